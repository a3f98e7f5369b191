/*
 * Inflates or wraps the weight_notice layout and exposes an image view, a HorMarqueeTextView and
 * the FrameLayout root. The root appears twice, once as rootView and once as llMarqueeRoot. bind
 * resolves the two children in order and throws naming the first missing id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.HorMarqueeTextView;

public final class WeightNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final FrameLayout llMarqueeRoot;

  @NonNull
  public final HorMarqueeTextView tvHorMarquee;

  private WeightNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTip,
      @NonNull FrameLayout llMarqueeRoot, @NonNull HorMarqueeTextView tvHorMarquee) {
    this.rootView = rootView;
    this.imgTip = imgTip;
    this.llMarqueeRoot = llMarqueeRoot;
    this.tvHorMarquee = tvHorMarquee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated FrameLayout is returned, not the parent.
    View root = inflater.inflate(R.layout.weight_notice, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // No lookup is done here because the root view itself fills this field; it cannot fail, and
      // both llMarqueeRoot and rootView end up referring to the same object.
      FrameLayout llMarqueeRoot = (FrameLayout) rootView;

      id = R.id.tv_hor_marquee;
      // A null from this lookup breaks with id set to tv_hor_marquee, because id was not changed
      // while llMarqueeRoot was taken.
      HorMarqueeTextView tvHorMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvHorMarquee == null) {
        break missingId;
      }

      // The root is cast twice to FrameLayout; a root of another type throws ClassCastException on
      // the first cast, at the llMarqueeRoot assignment above.
      return new WeightNoticeBinding((FrameLayout) rootView, imgTip, llMarqueeRoot, tvHorMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
