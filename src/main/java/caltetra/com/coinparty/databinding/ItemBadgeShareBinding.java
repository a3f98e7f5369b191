/*
 * Binds the two CircleImageView children of the item_badge_share layout under a FrameLayout root.
 * inflate creates the layout and calls bind, which looks up iv and then iv_bg. bind constructs the
 * instance only when both are present; if either is absent, it throws a NullPointerException
 * naming that id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

public final class ItemBadgeShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final CircleImageView ivBg;

  /**
   * Only bind calls this constructor, and only with both views already checked for null.
   */
  private ItemBadgeShareBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView iv,
      @NonNull CircleImageView ivBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but is not attached to here. attachToParent
    // set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_badge_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // iv is looked up first, so if both iv and iv_bg are absent, the message names iv.
    missingId: {
      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      CircleImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemBadgeShareBinding((FrameLayout) rootView, iv, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
