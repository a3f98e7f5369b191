/*
 * Binds the home advert dialog layout to typed fields: inflate builds the tree from
 * R.layout.dialog_home_advert and hands its root to bind. bind looks up the close ImageView and
 * the ScaleBanner below that root and keeps them beside the LinearLayout root. Whichever entry
 * point a caller uses, the path ends in bind, which throws if either child is missing.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.ScaleBanner.ScaleBanner;

public final class DialogHomeAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScaleBanner scaleBanner;

  private DialogHomeAdvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ScaleBanner scaleBanner) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.scaleBanner = scaleBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params and the inflated
    // root, not the parent, is what bind receives; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_home_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdvertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view; with iv_close found and scale_banner absent, the message names scale_banner.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scale_banner;
      ScaleBanner scaleBanner = ViewBindings.findChildViewById(rootView, id);
      if (scaleBanner == null) {
        break missingId;
      }

      return new DialogHomeAdvertBinding((LinearLayout) rootView, ivClose, scaleBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
