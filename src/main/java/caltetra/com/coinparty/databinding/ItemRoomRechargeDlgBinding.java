/*
 * Binds the item_room_recharge_dlg layout, whose root is a FrameLayout, to typed fields: an inner
 * frame, two plain image views, a GIF image view, a shaped coin amount label, and text views for
 * the gift amount and money. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up the seven children and builds the binding only when all exist; otherwise it
 * throws with the missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemRoomRechargeDlgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout inside the root, separate from rootView even though both have the same type;
   * getRoot returns the outer one.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivChargeActivity;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library, so bind fails with
   * ClassCastException if the view under iv_charge_pic is a plain ImageView.
   */
  @NonNull
  public final GifImageView ivChargePic;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final CommonShapeTextView stvCoinAmount;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvMoney;

  private ItemRoomRechargeDlgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivChargeActivity, @NonNull GifImageView ivChargePic,
      @NonNull ImageView ivCoupon, @NonNull CommonShapeTextView stvCoinAmount,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivChargeActivity = ivChargeActivity;
    this.ivChargePic = ivChargePic;
    this.ivCoupon = ivCoupon;
    this.stvCoinAmount = stvCoinAmount;
    this.tvGiftAmount = tvGiftAmount;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRechargeDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRechargeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and attach is always false, so the call returns the
    // FrameLayout root for bind; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_recharge_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRechargeDlgBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so the throw below reports the first missing view in this
    // order: fl_item, iv_charge_activity, iv_charge_pic, ivCoupon, stv_coin_amount,
    // tv_gift_amount, tv_money.
    missingId: {
      id = R.id.fl_item;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.iv_charge_activity;
      ImageView ivChargeActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeActivity == null) {
        break missingId;
      }

      id = R.id.iv_charge_pic;
      GifImageView ivChargePic = ViewBindings.findChildViewById(rootView, id);
      if (ivChargePic == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root passed in is not a FrameLayout.
      return new ItemRoomRechargeDlgBinding((FrameLayout) rootView, flItem, ivChargeActivity,
          ivChargePic, ivCoupon, stvCoinAmount, tvGiftAmount, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
