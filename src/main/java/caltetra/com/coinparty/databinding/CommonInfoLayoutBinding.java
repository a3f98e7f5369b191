/*
 * Binds the views of the common_info_layout resource to typed final fields: a RelativeLayout root
 * holding eleven children, which are eight ImageViews, one LinearLayout and two TextViews. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up every child id in
 * a fixed order and passes the root plus all eleven views to the private constructor. If any child
 * is absent, bind throws instead of returning a partial binding, so every field of a returned
 * instance is non-null. An instance only points into the view tree, and its fields are never
 * reassigned.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class CommonInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivLineBottomLong;

  @NonNull
  public final ImageView ivLineBottomShort;

  @NonNull
  public final ImageView ivLineTopLong;

  @NonNull
  public final ImageView ivLineTopShort;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout lytRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private CommonInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgMiddle, @NonNull ImageView imgRight, @NonNull ImageView ivLineBottomLong,
      @NonNull ImageView ivLineBottomShort, @NonNull ImageView ivLineTopLong,
      @NonNull ImageView ivLineTopShort, @NonNull ImageView ivUnread,
      @NonNull LinearLayout lytRight, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgMiddle = imgMiddle;
    this.imgRight = imgRight;
    this.ivLineBottomLong = ivLineBottomLong;
    this.ivLineBottomShort = ivLineBottomShort;
    this.ivLineTopLong = ivLineTopLong;
    this.ivLineTopShort = ivLineTopShort;
    this.ivUnread = ivUnread;
    this.lytRight = lytRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root, and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type from
    // the root's layout attributes; attaching is done separately below. With attachToParent true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.common_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each break leaves this labeled block and skips the return, falling through to the error path
    // below, so lookups stop at the first missing id. For example, if img_left is found but
    // img_middle is not, id still equals R.id.img_middle when the block exits.
    missingId: {
      id = R.id.img_left;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. A view that has the id but is of another type fails the cast at this assignment with
      // ClassCastException.
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_middle;
      ImageView imgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddle == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_line_bottom_long;
      ImageView ivLineBottomLong = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBottomLong == null) {
        break missingId;
      }

      id = R.id.iv_line_bottom_short;
      ImageView ivLineBottomShort = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBottomShort == null) {
        break missingId;
      }

      id = R.id.iv_line_top_long;
      ImageView ivLineTopLong = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTopLong == null) {
        break missingId;
      }

      id = R.id.iv_line_top_short;
      ImageView ivLineTopShort = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTopShort == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.lyt_right;
      LinearLayout lytRight = ViewBindings.findChildViewById(rootView, id);
      if (lytRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootView itself must be a RelativeLayout; any other
      // type throws ClassCastException here.
      return new CommonInfoLayoutBinding((RelativeLayout) rootView, imgLeft, imgMiddle, imgRight,
          ivLineBottomLong, ivLineBottomShort, ivLineTopLong, ivLineTopShort, ivUnread, lytRight,
          tvLeft, tvRight);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which the message
    // below appends.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
