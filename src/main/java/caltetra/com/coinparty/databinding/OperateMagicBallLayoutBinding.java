/*
 * Binds the magic-ball play panel layout to 21 typed public view fields. These include
 * ConstraintLayout helpers, project background and text views, and a RollingTextView for the coin
 * amount. Each of the two inflate methods inflates R.layout.operate_magic_ball_layout and gives
 * the root to bind. bind looks up 20 children by id in a fixed sequence and uses the
 * ConstraintLayout root as cslContent. It then passes everything to the private constructor, which
 * stores each reference once. Any child id that is not found makes bind throw a
 * NullPointerException naming that id, so a successful binding has every field non-null.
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
import caltetra.com.coinparty.common.widget.textview.MoreLayerBGView;

public final class OperateMagicBallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoreLayerBGView coinBg;

  /**
   * This field refers to the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ConstraintLayout cslPlay;

  @NonNull
  public final FrameLayout flPushStart;

  /**
   * A Group has no drawing of its own but is still a View with an id, so it must exist in the
   * layout like any other child or bind fails.
   */
  @NonNull
  public final Group groupPlay;

  /**
   * A Guideline is also a View child, so it is looked up and checked like the others.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final ImageView imgCoinAmount;

  @NonNull
  public final MoreLayerBGView integralBg;

  @NonNull
  public final ImageView ivDeplane;

  @NonNull
  public final ImageView ivPushStart;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final RollingTextView stvCoinAmount;

  @NonNull
  public final CommonShapeTextView stvCoinPlay;

  @NonNull
  public final CommonShapeTextView stvIntegralAmount;

  @NonNull
  public final CommonShapeTextView stvIntegralPlay;

  @NonNull
  public final CommonShapeTextView stvRecharge;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartAmount;

  /**
   * The 22 parameters are taken in the exact order bind passes them; any change to the fields
   * needs matching edits to this signature, the assignments and the call in bind.
   */
  private OperateMagicBallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoreLayerBGView coinBg, @NonNull ConstraintLayout cslContent,
      @NonNull ConstraintLayout cslPlay, @NonNull FrameLayout flPushStart,
      @NonNull Group groupPlay, @NonNull Guideline guideBottom, @NonNull ImageView imgCoinAmount,
      @NonNull MoreLayerBGView integralBg, @NonNull ImageView ivDeplane,
      @NonNull ImageView ivPushStart, @NonNull ImageView ivScore, @NonNull LinearLayout llCharge,
      @NonNull RollingTextView stvCoinAmount, @NonNull CommonShapeTextView stvCoinPlay,
      @NonNull CommonShapeTextView stvIntegralAmount, @NonNull CommonShapeTextView stvIntegralPlay,
      @NonNull CommonShapeTextView stvRecharge, @NonNull TextView tvPlay,
      @NonNull TextView tvPrice, @NonNull TextView tvStart, @NonNull TextView tvStartAmount) {
    this.rootView = rootView;
    this.coinBg = coinBg;
    this.cslContent = cslContent;
    this.cslPlay = cslPlay;
    this.flPushStart = flPushStart;
    this.groupPlay = groupPlay;
    this.guideBottom = guideBottom;
    this.imgCoinAmount = imgCoinAmount;
    this.integralBg = integralBg;
    this.ivDeplane = ivDeplane;
    this.ivPushStart = ivPushStart;
    this.ivScore = ivScore;
    this.llCharge = llCharge;
    this.stvCoinAmount = stvCoinAmount;
    this.stvCoinPlay = stvCoinPlay;
    this.stvIntegralAmount = stvIntegralAmount;
    this.stvIntegralPlay = stvIntegralPlay;
    this.stvRecharge = stvRecharge;
    this.tvPlay = tvPlay;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvStartAmount = tvStartAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; the view is added by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.operate_magic_ball_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateMagicBallLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Twenty ids are checked in sequence from coin_bg to tv_start_amount, and the first one
    // missing ends the block. For example, if iv_score is missing, the later ids from ll_charge
    // onward are never looked up.
    missingId: {
      id = R.id.coin_bg;
      MoreLayerBGView coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      // The root stands in for cslContent without a lookup; a non-ConstraintLayout root throws a
      // ClassCastException here, before any later child is checked.
      ConstraintLayout cslContent = (ConstraintLayout) rootView;

      id = R.id.csl_play;
      ConstraintLayout cslPlay = ViewBindings.findChildViewById(rootView, id);
      if (cslPlay == null) {
        break missingId;
      }

      id = R.id.fl_push_start;
      FrameLayout flPushStart = ViewBindings.findChildViewById(rootView, id);
      if (flPushStart == null) {
        break missingId;
      }

      id = R.id.group_play;
      // Helper views such as this Group are found by the same descendant search as ordinary
      // children.
      Group groupPlay = ViewBindings.findChildViewById(rootView, id);
      if (groupPlay == null) {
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

      id = R.id.integral_bg;
      MoreLayerBGView integralBg = ViewBindings.findChildViewById(rootView, id);
      if (integralBg == null) {
        break missingId;
      }

      id = R.id.iv_deplane;
      ImageView ivDeplane = ViewBindings.findChildViewById(rootView, id);
      if (ivDeplane == null) {
        break missingId;
      }

      id = R.id.iv_push_start;
      ImageView ivPushStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStart == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.stv_coin_amount;
      // The lookup's result is cast to RollingTextView on assignment, so a view with this id but
      // another class throws a ClassCastException rather than reaching the missing-view error.
      RollingTextView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinAmount == null) {
        break missingId;
      }

      id = R.id.stv_coin_play;
      CommonShapeTextView stvCoinPlay = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinPlay == null) {
        break missingId;
      }

      id = R.id.stv_integral_amount;
      CommonShapeTextView stvIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegralAmount == null) {
        break missingId;
      }

      id = R.id.stv_integral_play;
      CommonShapeTextView stvIntegralPlay = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegralPlay == null) {
        break missingId;
      }

      id = R.id.stv_recharge;
      CommonShapeTextView stvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (stvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Many of the arguments share a type (four CommonShapeTextViews, four TextViews, four
      // ImageViews, two MoreLayerBGViews). Swapping any two still compiles, so this order must
      // track the constructor's parameters one for one.
      return new OperateMagicBallLayoutBinding((ConstraintLayout) rootView, coinBg, cslContent,
          cslPlay, flPushStart, groupPlay, guideBottom, imgCoinAmount, integralBg, ivDeplane,
          ivPushStart, ivScore, llCharge, stvCoinAmount, stvCoinPlay, stvIntegralAmount,
          stvIntegralPlay, stvRecharge, tvPlay, tvPrice, tvStart, tvStartAmount);
    }
    // The reported name is the full resource name of the id that caused the break, for example one
    // ending in id/tv_start_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
