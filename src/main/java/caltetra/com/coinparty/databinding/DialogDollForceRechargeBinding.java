/*
 * Binds the views of the dialog_doll_force_recharge layout to typed final fields, so dialog code
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up fifteen child ids in a fixed order and builds an instance only when every one is
 * found. The first absent id stops binding with an exception that names it. The root must be a
 * ConstraintLayout, and getRoot returns that same view.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * 娃娃机强制充值dialog
 *
 * DialogDollForceRechargeBinding
 */
public final class DialogDollForceRechargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public field below are non-null once an instance exists, because bind
   * never builds one while any of them is missing.
   */
  @NonNull
  public final FrameLayout flChargeItem1;

  @NonNull
  public final FrameLayout flChargeItem2;

  /**
   * A Space takes part in layout but draws nothing, so this field helps with positioning rather
   * than content.
   */
  @NonNull
  public final Space guideTitle;

  @NonNull
  public final ImageView imgBaseCenter;

  @NonNull
  public final ImageView imgBaseGradient;

  @NonNull
  public final ImageView imgBaseTitle;

  @NonNull
  public final LinearLayout llForceItem;

  @NonNull
  public final LinearLayout llRechargeType;

  @NonNull
  public final TextView tvForceTime;

  @NonNull
  public final TextView tvLaterTry;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWxRecharge;

  @NonNull
  public final TextView tvZfbRecharge;

  @NonNull
  public final TextView txtBaseCenter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under the given root. The constructor itself only stores the references.
   */
  private DialogDollForceRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChargeItem1, @NonNull FrameLayout flChargeItem2,
      @NonNull Space guideTitle, @NonNull ImageView imgBaseCenter,
      @NonNull ImageView imgBaseGradient, @NonNull ImageView imgBaseTitle,
      @NonNull LinearLayout llForceItem, @NonNull LinearLayout llRechargeType,
      @NonNull TextView tvForceTime, @NonNull TextView tvLaterTry, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvWxRecharge, @NonNull TextView tvZfbRecharge,
      @NonNull TextView txtBaseCenter) {
    this.rootView = rootView;
    this.flChargeItem1 = flChargeItem1;
    this.flChargeItem2 = flChargeItem2;
    this.guideTitle = guideTitle;
    this.imgBaseCenter = imgBaseCenter;
    this.imgBaseGradient = imgBaseGradient;
    this.imgBaseTitle = imgBaseTitle;
    this.llForceItem = llForceItem;
    this.llRechargeType = llRechargeType;
    this.tvForceTime = tvForceTime;
    this.tvLaterTry = tvLaterTry;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvWxRecharge = tvWxRecharge;
    this.tvZfbRecharge = tvZfbRecharge;
    this.txtBaseCenter = txtBaseCenter;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed more narrowly than the View
   * the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no layout params from a container are applied to
   * the root. Callers that need them should use the three-argument overload.
   */
  @NonNull
  public static DialogDollForceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollForceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root, which bind needs,
    // while parent can still supply layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_doll_force_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollForceRechargeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips construction. Lookups run in
    // declaration order, so if both fl_charge_item1 and tv_left are absent, fl_charge_item1 is the
    // one reported.
    missingId: {
      id = R.id.fl_charge_item1;
      FrameLayout flChargeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (flChargeItem1 == null) {
        break missingId;
      }

      id = R.id.fl_charge_item2;
      FrameLayout flChargeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (flChargeItem2 == null) {
        break missingId;
      }

      id = R.id.guide_title;
      Space guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.img_base_center;
      ImageView imgBaseCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseCenter == null) {
        break missingId;
      }

      id = R.id.img_base_gradient;
      ImageView imgBaseGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseGradient == null) {
        break missingId;
      }

      id = R.id.img_base_title;
      ImageView imgBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseTitle == null) {
        break missingId;
      }

      id = R.id.ll_force_item;
      LinearLayout llForceItem = ViewBindings.findChildViewById(rootView, id);
      if (llForceItem == null) {
        break missingId;
      }

      id = R.id.ll_recharge_type;
      LinearLayout llRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeType == null) {
        break missingId;
      }

      id = R.id.tv_force_time;
      TextView tvForceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvForceTime == null) {
        break missingId;
      }

      id = R.id.tv_later_try;
      TextView tvLaterTry = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterTry == null) {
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

      id = R.id.tv_wx_recharge;
      TextView tvWxRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvWxRecharge == null) {
        break missingId;
      }

      id = R.id.tv_zfb_recharge;
      TextView tvZfbRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbRecharge == null) {
        break missingId;
      }

      id = R.id.txt_base_center;
      TextView txtBaseCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseCenter == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogDollForceRechargeBinding((ConstraintLayout) rootView, flChargeItem1,
          flChargeItem2, guideTitle, imgBaseCenter, imgBaseGradient, imgBaseTitle, llForceItem,
          llRechargeType, tvForceTime, tvLaterTry, tvLeft, tvRight, tvWxRecharge, tvZfbRecharge,
          txtBaseCenter);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, and no instance is created, so nothing
    // is ever partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
