/*
 * Binds coin_cow_operation_layout, a ConstraintLayout holding twenty-three looked-up views, to
 * typed final fields. The inflate overloads create the tree and delegate to bind. bind resolves
 * every id against the given root in a fixed order and constructs the holder only when all are
 * present. The first absent id aborts the remaining lookups and is reported by resource name in a
 * NullPointerException. Besides plain widgets, the fields include two ConstraintLayout helpers, a
 * Group and a Guideline, and three entries typed only as View.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.mobile.rollingtextview.RollingTextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.grabdoll.view.LongEventImageView;

public final class CoinCowOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPushStart;

  /**
   * A ConstraintLayout Group references other views of the same layout by id, so changing its
   * visibility also changes theirs. It is looked up like any other child.
   */
  @NonNull
  public final Group groupOpt;

  /**
   * A Guideline is a constraint positioning helper that is not drawn. It is kept only as a
   * reference; nothing here reads or changes it.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final ImageView imgCoinAmount;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast; the same holds
   * for ivCoinBg and viewCantClick.
   */
  @NonNull
  public final View ivBalanceBg;

  @NonNull
  public final ImageView ivCoinAmount;

  @NonNull
  public final View ivCoinBg;

  /**
   * One of two fields of type LongEventImageView; the other is livScreenClick.
   */
  @NonNull
  public final LongEventImageView ivFire;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPushStart;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final LongEventImageView livScreenClick;

  @NonNull
  public final LinearLayout llCharge;

  /**
   * This field and tvCoinBalance share the RollingTextView type, while stvIntegralAmount and
   * stvRecharge use CommonShapeTextView despite the shared stv prefix.
   */
  @NonNull
  public final RollingTextView stvCoinAmount;

  @NonNull
  public final CommonShapeTextView stvIntegralAmount;

  @NonNull
  public final CommonShapeTextView stvRecharge;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final RollingTextView tvCoinBalance;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartAmount;

  @NonNull
  public final View viewCantClick;

  private CoinCowOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPushStart, @NonNull Group groupOpt, @NonNull Guideline guideBottom,
      @NonNull ImageView imgCoinAmount, @NonNull View ivBalanceBg, @NonNull ImageView ivCoinAmount,
      @NonNull View ivCoinBg, @NonNull LongEventImageView ivFire, @NonNull ImageView ivLeft,
      @NonNull ImageView ivPushStart, @NonNull ImageView ivRight, @NonNull ImageView ivTarget,
      @NonNull LongEventImageView livScreenClick, @NonNull LinearLayout llCharge,
      @NonNull RollingTextView stvCoinAmount, @NonNull CommonShapeTextView stvIntegralAmount,
      @NonNull CommonShapeTextView stvRecharge, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinAmount, @NonNull RollingTextView tvCoinBalance,
      @NonNull TextView tvStart, @NonNull TextView tvStartAmount, @NonNull View viewCantClick) {
    this.rootView = rootView;
    this.flPushStart = flPushStart;
    this.groupOpt = groupOpt;
    this.guideBottom = guideBottom;
    this.imgCoinAmount = imgCoinAmount;
    this.ivBalanceBg = ivBalanceBg;
    this.ivCoinAmount = ivCoinAmount;
    this.ivCoinBg = ivCoinBg;
    this.ivFire = ivFire;
    this.ivLeft = ivLeft;
    this.ivPushStart = ivPushStart;
    this.ivRight = ivRight;
    this.ivTarget = ivTarget;
    this.livScreenClick = livScreenClick;
    this.llCharge = llCharge;
    this.stvCoinAmount = stvCoinAmount;
    this.stvIntegralAmount = stvIntegralAmount;
    this.stvRecharge = stvRecharge;
    this.tvCoin = tvCoin;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinBalance = tvCoinBalance;
    this.tvStart = tvStart;
    this.tvStartAmount = tvStartAmount;
    this.viewCantClick = viewCantClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCowOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinCowOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets a non-null parent's LayoutParams shape the root. The
    // addView that follows needs parent to be non-null whenever attachToParent is true, or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.coin_cow_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinCowOperationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the twenty-three ids is tried in field order. A layout missing both iv_fire and
    // tv_start reports iv_fire, because the break leaves id at the first failure.
    missingId: {
      id = R.id.fl_push_start;
      FrameLayout flPushStart = ViewBindings.findChildViewById(rootView, id);
      if (flPushStart == null) {
        break missingId;
      }

      id = R.id.group_opt;
      Group groupOpt = ViewBindings.findChildViewById(rootView, id);
      if (groupOpt == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.img_coin_amount;
      ImageView imgCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinAmount == null) {
        break missingId;
      }

      id = R.id.iv_balance_bg;
      View ivBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceBg == null) {
        break missingId;
      }

      id = R.id.iv_coin_amount;
      ImageView ivCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinAmount == null) {
        break missingId;
      }

      id = R.id.iv_coin_bg;
      View ivCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBg == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      LongEventImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_push_start;
      ImageView ivPushStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStart == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.liv_screen_click;
      LongEventImageView livScreenClick = ViewBindings.findChildViewById(rootView, id);
      if (livScreenClick == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.stv_coin_amount;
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

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      RollingTextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_amount;
      TextView tvStartAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAmount == null) {
        break missingId;
      }

      // The last lookup: reaching the constructor below means every earlier check found its view.
      id = R.id.view_cant_click;
      View viewCantClick = ViewBindings.findChildViewById(rootView, id);
      if (viewCantClick == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A wrong root type
      // with a missing child reports the missing id; with all children present, it throws
      // ClassCastException.
      return new CoinCowOperationLayoutBinding((ConstraintLayout) rootView, flPushStart, groupOpt,
          guideBottom, imgCoinAmount, ivBalanceBg, ivCoinAmount, ivCoinBg, ivFire, ivLeft,
          ivPushStart, ivRight, ivTarget, livScreenClick, llCharge, stvCoinAmount, stvIntegralAmount,
          stvRecharge, tvCoin, tvCoinAmount, tvCoinBalance, tvStart, tvStartAmount, viewCantClick);
    }
    // getResourceName turns the failed int id into its package:type/entry name. It can itself
    // throw Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
