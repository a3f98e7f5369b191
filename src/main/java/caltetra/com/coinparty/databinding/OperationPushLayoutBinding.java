/*
 * Binds the views of the operation_push_layout resource to typed, final fields so callers avoid
 * their own findViewById calls. Either inflate method builds the view tree and passes it to bind,
 * or a caller runs bind on a tree it already has. bind looks up all twenty-four children by ID in
 * a fixed order and throws at the first one missing, so a returned instance has every field set.
 * The root must be a ConstraintLayout, and it is returned by getRoot. The field types are taken
 * from the layout, and several differ from what their names suggest, as noted below.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.mobile.rollingtextview.RollingTextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class OperationPushLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAutoPush;

  @NonNull
  public final FrameLayout flCharge;

  @NonNull
  public final FrameLayout flPushOne;

  @NonNull
  public final FrameLayout flPushTen;

  @NonNull
  public final FrameLayout flWiper;

  @NonNull
  public final ImageView imgCoinAmount;

  @NonNull
  public final ImageView ivPushStart;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llFunPlayingTip;

  @NonNull
  public final LinearLayout llPushOpt;

  /**
   * Typed as FrameLayout, unlike the other ll fields, which are LinearLayout; the view under
   * ll_push_start in the layout must therefore be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llPushStart;

  @NonNull
  public final CommonShapeTextView stvAutoPushCoin;

  /**
   * A RollingTextView here, while operation_layout binds the same ID, stv_coin_amount, as a
   * CommonShapeTextView; each binding follows its own layout, so code that shares handling between
   * the two cannot assume one type.
   */
  @NonNull
  public final RollingTextView stvCoinAmount;

  @NonNull
  public final CommonShapeTextView stvIntegralAmount;

  @NonNull
  public final CommonShapeTextView stvRecharge;

  @NonNull
  public final TextView tvAutoPushLess;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneAmount;

  @NonNull
  public final TextView tvPushAmount;

  /**
   * The second RollingTextView field; like stvCoinAmount, it is typed by the library class, not
   * the app's CommonShapeTextView.
   */
  @NonNull
  public final RollingTextView tvPushOptAmount;

  @NonNull
  public final TextView tvPushState;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvTenAmount;

  @NonNull
  public final TextView tvWiper;

  /**
   * Private, so bind is the only way to build an instance; it receives views that have already
   * passed their null checks, in field order.
   */
  private OperationPushLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAutoPush, @NonNull FrameLayout flCharge, @NonNull FrameLayout flPushOne,
      @NonNull FrameLayout flPushTen, @NonNull FrameLayout flWiper, @NonNull ImageView imgCoinAmount,
      @NonNull ImageView ivPushStart, @NonNull LinearLayout llCharge,
      @NonNull LinearLayout llFunPlayingTip, @NonNull LinearLayout llPushOpt,
      @NonNull FrameLayout llPushStart, @NonNull CommonShapeTextView stvAutoPushCoin,
      @NonNull RollingTextView stvCoinAmount, @NonNull CommonShapeTextView stvIntegralAmount,
      @NonNull CommonShapeTextView stvRecharge, @NonNull TextView tvAutoPushLess,
      @NonNull TextView tvOne, @NonNull TextView tvOneAmount, @NonNull TextView tvPushAmount,
      @NonNull RollingTextView tvPushOptAmount, @NonNull TextView tvPushState,
      @NonNull TextView tvTen, @NonNull TextView tvTenAmount, @NonNull TextView tvWiper) {
    this.rootView = rootView;
    this.flAutoPush = flAutoPush;
    this.flCharge = flCharge;
    this.flPushOne = flPushOne;
    this.flPushTen = flPushTen;
    this.flWiper = flWiper;
    this.imgCoinAmount = imgCoinAmount;
    this.ivPushStart = ivPushStart;
    this.llCharge = llCharge;
    this.llFunPlayingTip = llFunPlayingTip;
    this.llPushOpt = llPushOpt;
    this.llPushStart = llPushStart;
    this.stvAutoPushCoin = stvAutoPushCoin;
    this.stvCoinAmount = stvCoinAmount;
    this.stvIntegralAmount = stvIntegralAmount;
    this.stvRecharge = stvRecharge;
    this.tvAutoPushLess = tvAutoPushLess;
    this.tvOne = tvOne;
    this.tvOneAmount = tvOneAmount;
    this.tvPushAmount = tvPushAmount;
    this.tvPushOptAmount = tvPushOptAmount;
    this.tvPushState = tvPushState;
    this.tvTen = tvTen;
    this.tvTenAmount = tvTenAmount;
    this.tvWiper = tvWiper;
  }

  /**
   * Returns the root that bind received; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no parent layout params until the
   * caller places it.
   */
  @NonNull
  public static OperationPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the parent is dereferenced to add
   * the root.
   */
  @NonNull
  public static OperationPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the layout's own root, the one that
    // bind and the ConstraintLayout cast expect; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.operation_push_layout, parent, false);
    if (attachToParent) {
      // Adds the root before bind runs, so a missing child still leaves the root inside the parent
      // when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted in a ConstraintLayout that holds these IDs; children are searched
   * beneath rootView, not on it.
   */
  @NonNull
  public static OperationPushLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups below break out of this labeled block at the first null, leaving id on the
    // failing ID; falling through to the return means all twenty-four were found.
    missingId: {
      // Order matters only for reporting: with fl_charge and tv_wiper both absent, the message
      // names fl_charge, since the search stops at the first gap.
      id = R.id.fl_auto_push;
      FrameLayout flAutoPush = ViewBindings.findChildViewById(rootView, id);
      if (flAutoPush == null) {
        break missingId;
      }

      id = R.id.fl_charge;
      FrameLayout flCharge = ViewBindings.findChildViewById(rootView, id);
      if (flCharge == null) {
        break missingId;
      }

      id = R.id.fl_push_one;
      FrameLayout flPushOne = ViewBindings.findChildViewById(rootView, id);
      if (flPushOne == null) {
        break missingId;
      }

      id = R.id.fl_push_ten;
      FrameLayout flPushTen = ViewBindings.findChildViewById(rootView, id);
      if (flPushTen == null) {
        break missingId;
      }

      id = R.id.fl_wiper;
      FrameLayout flWiper = ViewBindings.findChildViewById(rootView, id);
      if (flWiper == null) {
        break missingId;
      }

      id = R.id.img_coin_amount;
      ImageView imgCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinAmount == null) {
        break missingId;
      }

      id = R.id.iv_push_start;
      ImageView ivPushStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStart == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_fun_playing_tip;
      LinearLayout llFunPlayingTip = ViewBindings.findChildViewById(rootView, id);
      if (llFunPlayingTip == null) {
        break missingId;
      }

      id = R.id.ll_push_opt;
      LinearLayout llPushOpt = ViewBindings.findChildViewById(rootView, id);
      if (llPushOpt == null) {
        break missingId;
      }

      id = R.id.ll_push_start;
      FrameLayout llPushStart = ViewBindings.findChildViewById(rootView, id);
      if (llPushStart == null) {
        break missingId;
      }

      id = R.id.stv_auto_push_coin;
      CommonShapeTextView stvAutoPushCoin = ViewBindings.findChildViewById(rootView, id);
      if (stvAutoPushCoin == null) {
        break missingId;
      }

      id = R.id.stv_coin_amount;
      // The lookup result is assigned to RollingTextView, so a different view type under
      // stv_coin_amount fails with a ClassCastException, not with the missing-view message.
      RollingTextView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinAmount == null) {
        break missingId;
      }

      id = R.id.stv_integral_amount;
      CommonShapeTextView stvIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegralAmount == null) {
        break missingId;
      }

      id = R.id.stv_recharge;
      CommonShapeTextView stvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (stvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_auto_push_less;
      TextView tvAutoPushLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPushLess == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_amount;
      TextView tvOneAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAmount == null) {
        break missingId;
      }

      id = R.id.tv_push_amount;
      TextView tvPushAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAmount == null) {
        break missingId;
      }

      id = R.id.tv_push_opt_amount;
      RollingTextView tvPushOptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPushOptAmount == null) {
        break missingId;
      }

      id = R.id.tv_push_state;
      TextView tvPushState = ViewBindings.findChildViewById(rootView, id);
      if (tvPushState == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      id = R.id.tv_ten_amount;
      TextView tvTenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTenAmount == null) {
        break missingId;
      }

      id = R.id.tv_wiper;
      TextView tvWiper = ViewBindings.findChildViewById(rootView, id);
      if (tvWiper == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout after every child is found; a root of another type gets
      // past all the checks and fails only here.
      return new OperationPushLayoutBinding((ConstraintLayout) rootView, flAutoPush, flCharge,
          flPushOne, flPushTen, flWiper, imgCoinAmount, ivPushStart, llCharge, llFunPlayingTip,
          llPushOpt, llPushStart, stvAutoPushCoin, stvCoinAmount, stvIntegralAmount, stvRecharge,
          tvAutoPushLess, tvOne, tvOneAmount, tvPushAmount, tvPushOptAmount, tvPushState, tvTen,
          tvTenAmount, tvWiper);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
