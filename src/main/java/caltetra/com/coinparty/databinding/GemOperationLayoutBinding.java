/*
 * Binds the views of the gem_operation layout to typed public fields so callers reach each one
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind finds thirty-two required views by id under a ConstraintLayout root and passes them,
 * in one fixed order, to the private constructor. Only bind constructs instances, so every field
 * of an instance is non-null. A missing view makes bind throw instead of returning a partial
 * binding, and the instance holds nothing but these view references.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.weight.AvatarImageView;

/**
 * Final and created only through its static factories; every public field is final and set once,
 * so a binding keeps pointing at the views of the inflation it was made from.
 */
public final class GemOperationLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * root of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinAmountAdd;

  /**
   * Typed as ConstraintLayout while the other fields prefixed fl are FrameLayout; the lookup in
   * bind uses the same type, so changing this view's class in the layout means changing both
   * places.
   */
  @NonNull
  public final ConstraintLayout flCoin;

  @NonNull
  public final FrameLayout flFinalTime;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FrameLayout flWxServices;

  @NonNull
  public final FrameLayout fytBanOnlookers;

  @NonNull
  public final GoCustomerTaskView goCustomerTask;

  /**
   * A ConstraintLayout Group helper rather than a drawn view; visibility set on it is applied to
   * the views it references in the layout, so setting a referenced view's visibility directly can
   * be overridden by the group.
   */
  @NonNull
  public final Group groupOpt;

  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageView imgBanOnlookers;

  @NonNull
  public final ImageView imgCoinAmount;

  @NonNull
  public final ImageView imgIntegralBg;

  @NonNull
  public final ImageView ivCloseOpt;

  @NonNull
  public final ImageView ivDeplane;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHowPlay;

  @NonNull
  public final CircleImageView ivPlayingUserPortrait;

  @NonNull
  public final ImageView ivScreenMode;

  @NonNull
  public final ImageView ivSetScore;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rlPlayingUser;

  @NonNull
  public final CommonShapeTextView stvNetState;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFinalCountdown;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final StrokeTextView tvGift;

  @NonNull
  public final CommonShapeTextView tvPlayingUserName;

  @NonNull
  public final TextView tvPlayingUserStatus;

  @NonNull
  public final TextView tvRoomAmount;

  @NonNull
  public final TextView tvStartPlay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AvatarImageView viewAvatar;

  /**
   * Private so that only bind creates instances, after every view has been found; the arguments
   * must arrive in exactly the order bind passes them, and because eleven of them are plain
   * ImageView, swapping two would still compile but wire fields to the wrong views.
   */
  private GemOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinAmountAdd, @NonNull ConstraintLayout flCoin,
      @NonNull FrameLayout flFinalTime, @NonNull FrameLayout flScore,
      @NonNull FrameLayout flWxServices, @NonNull FrameLayout fytBanOnlookers,
      @NonNull GoCustomerTaskView goCustomerTask, @NonNull Group groupOpt,
      @NonNull Group groupStart, @NonNull ImageView imgBanOnlookers,
      @NonNull ImageView imgCoinAmount, @NonNull ImageView imgIntegralBg,
      @NonNull ImageView ivCloseOpt, @NonNull ImageView ivDeplane, @NonNull ImageView ivGo,
      @NonNull ImageView ivHowPlay, @NonNull CircleImageView ivPlayingUserPortrait,
      @NonNull ImageView ivScreenMode, @NonNull ImageView ivSetScore, @NonNull ImageView ivStart,
      @NonNull RelativeLayout rlPlayingUser, @NonNull CommonShapeTextView stvNetState,
      @NonNull TextView tvCoin, @NonNull TextView tvFinalCountdown, @NonNull TextView tvGameTime,
      @NonNull StrokeTextView tvGift, @NonNull CommonShapeTextView tvPlayingUserName,
      @NonNull TextView tvPlayingUserStatus, @NonNull TextView tvRoomAmount,
      @NonNull TextView tvStartPlay, @NonNull TextView tvTime,
      @NonNull AvatarImageView viewAvatar) {
    this.rootView = rootView;
    this.coinAmountAdd = coinAmountAdd;
    this.flCoin = flCoin;
    this.flFinalTime = flFinalTime;
    this.flScore = flScore;
    this.flWxServices = flWxServices;
    this.fytBanOnlookers = fytBanOnlookers;
    this.goCustomerTask = goCustomerTask;
    this.groupOpt = groupOpt;
    this.groupStart = groupStart;
    this.imgBanOnlookers = imgBanOnlookers;
    this.imgCoinAmount = imgCoinAmount;
    this.imgIntegralBg = imgIntegralBg;
    this.ivCloseOpt = ivCloseOpt;
    this.ivDeplane = ivDeplane;
    this.ivGo = ivGo;
    this.ivHowPlay = ivHowPlay;
    this.ivPlayingUserPortrait = ivPlayingUserPortrait;
    this.ivScreenMode = ivScreenMode;
    this.ivSetScore = ivSetScore;
    this.ivStart = ivStart;
    this.rlPlayingUser = rlPlayingUser;
    this.stvNetState = stvNetState;
    this.tvCoin = tvCoin;
    this.tvFinalCountdown = tvFinalCountdown;
    this.tvGameTime = tvGameTime;
    this.tvGift = tvGift;
    this.tvPlayingUserName = tvPlayingUserName;
    this.tvPlayingUserStatus = tvPlayingUserStatus;
    this.tvRoomAmount = tvRoomAmount;
    this.tvStartPlay = tvStartPlay;
    this.tvTime = tvTime;
    this.viewAvatar = viewAvatar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied and
   * the caller must add the view to a container.
   */
  @NonNull
  public static GemOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are generated from it;
   * attaching, if requested, is done separately below.
   */
  @NonNull
  public static GemOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with attachment
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.gem_operation_layout, parent, false);
    // A true attachToParent requires a non-null parent; addView appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, provided it is a ConstraintLayout; each id is
   * searched among rootView's children and their subtrees, not on rootView itself.
   */
  @NonNull
  public static GemOperationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break skips the constructor call and falls through to the throw after the block, while
    // the case where every view is found returns from inside it.
    missingId: {
      // Lookups run in declaration order; if both fl_score and tv_time were missing, only fl_score
      // would be reported, because the break happens at its check first.
      id = R.id.coin_amount_add;
      ImageView coinAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (coinAmountAdd == null) {
        break missingId;
      }

      id = R.id.fl_coin;
      ConstraintLayout flCoin = ViewBindings.findChildViewById(rootView, id);
      if (flCoin == null) {
        break missingId;
      }

      id = R.id.fl_final_time;
      FrameLayout flFinalTime = ViewBindings.findChildViewById(rootView, id);
      if (flFinalTime == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.flWxServices;
      FrameLayout flWxServices = ViewBindings.findChildViewById(rootView, id);
      if (flWxServices == null) {
        break missingId;
      }

      id = R.id.fyt_ban_onlookers;
      FrameLayout fytBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (fytBanOnlookers == null) {
        break missingId;
      }

      id = R.id.go_customer_task;
      // findChildViewById returns a generic type, so a view whose class differs from the declared
      // one fails with ClassCastException at this assignment rather than with the missing-id error
      // below.
      GoCustomerTaskView goCustomerTask = ViewBindings.findChildViewById(rootView, id);
      if (goCustomerTask == null) {
        break missingId;
      }

      id = R.id.group_opt;
      Group groupOpt = ViewBindings.findChildViewById(rootView, id);
      if (groupOpt == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.img_ban_onlookers;
      ImageView imgBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (imgBanOnlookers == null) {
        break missingId;
      }

      id = R.id.img_coin_amount;
      ImageView imgCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinAmount == null) {
        break missingId;
      }

      id = R.id.img_integral_bg;
      ImageView imgIntegralBg = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegralBg == null) {
        break missingId;
      }

      id = R.id.iv_close_opt;
      ImageView ivCloseOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOpt == null) {
        break missingId;
      }

      id = R.id.iv_deplane;
      ImageView ivDeplane = ViewBindings.findChildViewById(rootView, id);
      if (ivDeplane == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_how_play;
      ImageView ivHowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHowPlay == null) {
        break missingId;
      }

      id = R.id.iv_playing_user_portrait;
      CircleImageView ivPlayingUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingUserPortrait == null) {
        break missingId;
      }

      id = R.id.iv_screen_mode;
      ImageView ivScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMode == null) {
        break missingId;
      }

      id = R.id.iv_set_score;
      ImageView ivSetScore = ViewBindings.findChildViewById(rootView, id);
      if (ivSetScore == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.rl_playing_user;
      RelativeLayout rlPlayingUser = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayingUser == null) {
        break missingId;
      }

      id = R.id.stv_net_state;
      CommonShapeTextView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_final_countdown;
      TextView tvFinalCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalCountdown == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tvGift;
      StrokeTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_playing_user_name;
      CommonShapeTextView tvPlayingUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingUserName == null) {
        break missingId;
      }

      id = R.id.tv_playing_user_status;
      TextView tvPlayingUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_room_amount;
      TextView tvRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAmount == null) {
        break missingId;
      }

      id = R.id.tv_start_play;
      TextView tvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      AvatarImageView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed; the root cast is the last check and
      // throws ClassCastException if rootView is not a ConstraintLayout.
      return new GemOperationLayoutBinding((ConstraintLayout) rootView, coinAmountAdd, flCoin,
          flFinalTime, flScore, flWxServices, fytBanOnlookers, goCustomerTask, groupOpt,
          groupStart, imgBanOnlookers, imgCoinAmount, imgIntegralBg, ivCloseOpt, ivDeplane, ivGo,
          ivHowPlay, ivPlayingUserPortrait, ivScreenMode, ivSetScore, ivStart, rlPlayingUser,
          stvNetState, tvCoin, tvFinalCountdown, tvGameTime, tvGift, tvPlayingUserName,
          tvPlayingUserStatus, tvRoomAmount, tvStartPlay, tvTime, viewAvatar);
    }
    // Turns the numeric id left by the break into its full resource name, such as
    // <package>:id/fl_score, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required view fails at bind time rather
    // than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
