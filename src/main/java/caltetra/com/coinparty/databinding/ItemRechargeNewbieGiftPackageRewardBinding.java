/*
 * Binds the ConstraintLayout root of one inflated layout to typed fields for five child views. The
 * inflate overloads inflate the layout and pass the result to bind. bind may also be handed an
 * already inflated view. bind resolves the children in order and throws on the first one that
 * cannot be found, naming it. Otherwise it builds an immutable holder through the private
 * constructor.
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

public final class ItemRechargeNewbieGiftPackageRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fytContent;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtBtn;

  private ItemRechargeNewbieGiftPackageRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fytContent, @NonNull View guide, @NonNull ImageView img,
      @NonNull TextView txt, @NonNull TextView txtBtn) {
    this.rootView = rootView;
    this.fytContent = fytContent;
    this.guide = guide;
    this.img = img;
    this.txt = txt;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeNewbieGiftPackageRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is given, so the root receives no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeNewbieGiftPackageRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is done separately so that bind gets
    // the layout's own root instead of the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.item_recharge_newbie_gift_package_reward, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeNewbieGiftPackageRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and falls through to the exception, which
    // reports whichever id was assigned last.
    missingId: {
      id = R.id.fyt_content;
      FrameLayout fytContent = ViewBindings.findChildViewById(rootView, id);
      if (fytContent == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      // The root cast happens after all five lookups succeed, so a root of another class fails
      // here with ClassCastException rather than with the missing-view message.
      return new ItemRechargeNewbieGiftPackageRewardBinding((ConstraintLayout) rootView, fytContent,
          guide, img, txt, txtBtn);
    }
    // getResourceName yields a package:id/name string, so a missing txt_btn yields a message
    // ending in id/txt_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
