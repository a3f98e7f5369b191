/*
 * Binds a layout whose ConstraintLayout root holds a clickable overlay view, a state frame, an
 * arrow image and two texts for a name and a state. The inflate overloads build the tree, then
 * bind resolves the children. bind searches for five ids in a fixed order and reuses the root
 * itself as cslContent. The binding is created only if every search succeeds; otherwise a
 * NullPointerException names the first id that was missing.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ViewDevilMidLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so only View methods such as click listeners are available
   * without a cast.
   */
  @NonNull
  public final View contentClick;

  /**
   * This is the same object as rootView, so layout changes made through it apply to the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final FrameLayout flRushState;

  @NonNull
  public final ImageView ivRushArrow;

  @NonNull
  public final TextView tvRushName;

  @NonNull
  public final TextView tvRushState;

  private ViewDevilMidLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View contentClick,
      @NonNull ConstraintLayout cslContent, @NonNull FrameLayout flRushState,
      @NonNull ImageView ivRushArrow, @NonNull TextView tvRushName, @NonNull TextView tvRushState) {
    this.rootView = rootView;
    this.contentClick = contentClick;
    this.cslContent = cslContent;
    this.flRushState = flRushState;
    this.ivRushArrow = ivRushArrow;
    this.tvRushName = tvRushName;
    this.tvRushState = tvRushState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDevilMidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching is requested, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDevilMidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the addView call in the next step does
    // that only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_devil_mid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDevilMidLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id currently looked up, for the error message.
    int id;
    // contentClick is checked first, so a layout missing both contentClick and any later id
    // reports contentClick.
    missingId: {
      id = R.id.contentClick;
      View contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      // This needs no null check because the root itself is used. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout cslContent = (ConstraintLayout) rootView;

      // The remaining four lookups run in field order, and each sets id before searching so the
      // error message can name the id that failed.
      id = R.id.flRushState;
      FrameLayout flRushState = ViewBindings.findChildViewById(rootView, id);
      if (flRushState == null) {
        break missingId;
      }

      id = R.id.ivRushArrow;
      ImageView ivRushArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRushArrow == null) {
        break missingId;
      }

      id = R.id.tvRushName;
      TextView tvRushName = ViewBindings.findChildViewById(rootView, id);
      if (tvRushName == null) {
        break missingId;
      }

      id = R.id.tvRushState;
      TextView tvRushState = ViewBindings.findChildViewById(rootView, id);
      if (tvRushState == null) {
        break missingId;
      }

      return new ViewDevilMidLayoutBinding((ConstraintLayout) rootView, contentClick, cslContent,
          flRushState, ivRushArrow, tvRushName, tvRushState);
    }
    // id still holds the failed lookup's value here, and getResourceName turns it into
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
