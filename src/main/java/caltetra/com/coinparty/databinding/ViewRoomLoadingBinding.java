/*
 * Binds the view_room_loading layout. bind looks up five children by id in order, takes
 * rlLoadingRoot from the root itself, and passes all of them to the private constructor. If a
 * child is absent, it throws a NullPointerException that names the first absent id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewRoomLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifLoading;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views can be constrained to;
   * holding it lets code move that line at runtime, for example through setGuidelinePercent or
   * setGuidelineBegin.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivLoadingClose;

  @NonNull
  public final ImageView ivPushLoading;

  /**
   * Same object as rootView: bind assigns it from the root by a cast rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout rlLoadingRoot;

  @NonNull
  public final TextView tvRoomDes;

  private ViewRoomLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifLoading, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivLoadingClose, @NonNull ImageView ivPushLoading,
      @NonNull ConstraintLayout rlLoadingRoot, @NonNull TextView tvRoomDes) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.guidelineTop = guidelineTop;
    this.ivLoadingClose = ivLoadingClose;
    this.ivPushLoading = ivPushLoading;
    this.rlLoadingRoot = rlLoadingRoot;
    this.tvRoomDes = tvRoomDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; attaching, if asked, is done
    // by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_room_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomLoadingBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.gif_loading;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_loading_close;
      ImageView ivLoadingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingClose == null) {
        break missingId;
      }

      id = R.id.iv_push_loading;
      ImageView ivPushLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPushLoading == null) {
        break missingId;
      }

      // Because this cast of the root sits between lookups, it can throw a ClassCastException only
      // after the four earlier ids were found.
      ConstraintLayout rlLoadingRoot = (ConstraintLayout) rootView;

      id = R.id.tv_room_des;
      TextView tvRoomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDes == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument; it is the same object as rlLoadingRoot.
      return new ViewRoomLoadingBinding((ConstraintLayout) rootView, gifLoading, guidelineTop,
          ivLoadingClose, ivPushLoading, rlLoadingRoot, tvRoomDes);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
