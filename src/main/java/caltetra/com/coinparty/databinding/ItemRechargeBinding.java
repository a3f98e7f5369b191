/*
 * Holds typed references to the root FrameLayout of one inflated layout and to eleven views found
 * beneath it, all resolved once at bind time. Both inflate overloads end in bind, and a view
 * inflated by other code can be passed to bind directly. bind looks the children up in a fixed
 * order. It stops at the first one absent and throws with that view's resource name, so a binding
 * exists only when every field is filled. Unlike a root-aliasing binding, every public field here
 * is a separate child, and the root is reachable only through getRoot.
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
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final FrameLayout fytFullValue;

  @NonNull
  public final ConstraintLayout fytPriceOriginal;

  @NonNull
  public final ImageView ivChargeActivity;

  @NonNull
  public final ImageView ivChargePic;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final CommonShapeTextView stvCoinAmount;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final StrokeTextView txtFullValue;

  @NonNull
  public final StrokeTextView txtPriceOriginal;

  /**
   * Called only from bind once all eleven lookups have returned non-null views, which is what
   * makes every field safe to treat as non-null.
   */
  private ItemRechargeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull FrameLayout fytFullValue, @NonNull ConstraintLayout fytPriceOriginal,
      @NonNull ImageView ivChargeActivity, @NonNull ImageView ivChargePic,
      @NonNull ImageView ivCoupon, @NonNull CommonShapeTextView stvCoinAmount,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvMoney,
      @NonNull StrokeTextView txtFullValue, @NonNull StrokeTextView txtPriceOriginal) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.fytFullValue = fytFullValue;
    this.fytPriceOriginal = fytPriceOriginal;
    this.ivChargeActivity = ivChargeActivity;
    this.ivChargePic = ivChargePic;
    this.ivCoupon = ivCoupon;
    this.stvCoinAmount = stvCoinAmount;
    this.tvGiftAmount = tvGiftAmount;
    this.tvMoney = tvMoney;
    this.txtFullValue = txtFullValue;
    this.txtPriceOriginal = txtPriceOriginal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout parameters for that container, while false keeps
    // the inflater from attaching it. With true, the inflater would return the parent rather than
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below leaves this block without reaching the return and lands on the
    // exception that follows. Because id is overwritten before each lookup, it always holds the id
    // of the lookup that failed.
    missingId: {
      id = R.id.fl_item;
      // If a view with this id exists but is of another class, the assignment throws
      // ClassCastException rather than reaching the null check. The null check only covers an id
      // absent from the tree under rootView.
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.fyt_full_value;
      FrameLayout fytFullValue = ViewBindings.findChildViewById(rootView, id);
      if (fytFullValue == null) {
        break missingId;
      }

      id = R.id.fyt_price_original;
      ConstraintLayout fytPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (fytPriceOriginal == null) {
        break missingId;
      }

      id = R.id.iv_charge_activity;
      ImageView ivChargeActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeActivity == null) {
        break missingId;
      }

      id = R.id.iv_charge_pic;
      ImageView ivChargePic = ViewBindings.findChildViewById(rootView, id);
      if (ivChargePic == null) {
        break missingId;
      }

      // This lookup uses the camel-case resource name ivCoupon, and that name is the one an error
      // message would show if the view were absent.
      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.stv_coin_amount;
      CommonShapeTextView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.txt_full_value;
      StrokeTextView txtFullValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFullValue == null) {
        break missingId;
      }

      id = R.id.txt_price_original;
      StrokeTextView txtPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOriginal == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a FrameLayout
      // therefore throws ClassCastException only at this point, after all the lookups have run.
      return new ItemRechargeBinding((FrameLayout) rootView, flItem, fytFullValue, fytPriceOriginal,
          ivChargeActivity, ivChargePic, ivCoupon, stvCoinAmount, tvGiftAmount, tvMoney,
          txtFullValue, txtPriceOriginal);
    }
    // Reached only through a break, so id is the one that just failed. For example, a layout
    // without tv_money produces a message ending in package:id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
