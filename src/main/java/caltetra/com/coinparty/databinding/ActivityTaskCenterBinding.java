/*
 * Inflates the activity_task_center layout, or takes an already inflated root, and resolves a
 * fixed set of its descendant views by id into typed public final fields, so callers can reach
 * them without their own lookups. Both inflate overloads funnel into bind. bind looks the ids up
 * one at a time, stops at the first that is absent and throws, and otherwise hands every found
 * view to the private constructor. An instance keeps no state beyond references into one view
 * tree, so it stays valid as long as that tree does. getRoot returns the top of that tree for the
 * caller to display or attach.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

/**
 * Instances can only be obtained through bind, either directly or via inflate, because the
 * constructor is private. Every field is final, so the references never change after construction,
 * and a new view tree needs a new binding.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreLayerTextView bgSign;

  @NonNull
  public final ConstraintLayout cytVipContinueLogin;

  @NonNull
  public final ConstraintLayout cytVipGift;

  @NonNull
  public final FrameLayout fytContentDaily;

  @NonNull
  public final FrameLayout fytContentVip;

  @NonNull
  public final FrameLayout fytVipGiftDetail;

  @NonNull
  public final LinearLayout gifLoading;

  @NonNull
  public final Group groupSignIn;

  @NonNull
  public final Space guideSignBg;

  @NonNull
  public final Space guideVip;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgGiftDetail;

  @NonNull
  public final ImageView imgLevelGift;

  @NonNull
  public final ImageView imgSignTip;

  @NonNull
  public final ImageView imgTabDailyUnread;

  @NonNull
  public final ImageView imgTabVipUnread;

  @NonNull
  public final ImageView imgVipSignReward;

  @NonNull
  public final LinearLayout lytDaily;

  @NonNull
  public final LinearLayout lytHead;

  @NonNull
  public final FrameLayout lytTaskDone;

  @NonNull
  public final LinearLayout lytTaskIn;

  @NonNull
  public final ConstraintLayout lytVip;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvSign;

  @NonNull
  public final RecyclerView rcvVipContinueLogin;

  @NonNull
  public final RecyclerView rcvVipTask;

  @NonNull
  public final NestedScrollView taskContent;

  @NonNull
  public final CommonShapeTextView txtContinueLoginUpgrade;

  @NonNull
  public final TextView txtContinueSign;

  @NonNull
  public final TextView txtMyCoin;

  @NonNull
  public final TextView txtNextLevel;

  @NonNull
  public final TextView txtNextLevelTip;

  @NonNull
  public final MoreLayerTextView txtSignGet;

  @NonNull
  public final TextView txtSignTip;

  @NonNull
  public final MoreLayerTextView txtTabDaily;

  @NonNull
  public final TextView txtTabDailyTxt;

  @NonNull
  public final MoreLayerTextView txtTabVip;

  @NonNull
  public final TextView txtTabVipTxt;

  @NonNull
  public final TextView txtTaskDone;

  @NonNull
  public final ImageView txtTaskDoneUnread;

  @NonNull
  public final TextView txtTaskIn;

  @NonNull
  public final TextView txtTaskTitle;

  @NonNull
  public final TextView txtVip;

  @NonNull
  public final TextView txtVipContinueLogin;

  @NonNull
  public final TextView txtVipGiftDetail;

  @NonNull
  public final MoreLayerTextView txtVipGiftGot;

  @NonNull
  public final TextView txtVipLoginReward;

  @NonNull
  public final TextView txtVipProgress;

  @NonNull
  public final TextView viewLoadingTxt;

  @NonNull
  public final ProgressBar vipProgress;

  /**
   * Parameters follow the field order one for one. Many share a type, such as the run of TextViews
   * from txtContinueSign onward, so a view passed in the wrong position still compiles and wires a
   * field to the wrong view. A new view therefore has to go in the same place in the fields, this
   * list, the assignments, the lookups in bind and the final call in bind.
   */
  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MoreLayerTextView bgSign, @NonNull ConstraintLayout cytVipContinueLogin,
      @NonNull ConstraintLayout cytVipGift, @NonNull FrameLayout fytContentDaily,
      @NonNull FrameLayout fytContentVip, @NonNull FrameLayout fytVipGiftDetail,
      @NonNull LinearLayout gifLoading, @NonNull Group groupSignIn, @NonNull Space guideSignBg,
      @NonNull Space guideVip, @NonNull ImageView imgBadge, @NonNull ImageView imgGiftDetail,
      @NonNull ImageView imgLevelGift, @NonNull ImageView imgSignTip,
      @NonNull ImageView imgTabDailyUnread, @NonNull ImageView imgTabVipUnread,
      @NonNull ImageView imgVipSignReward, @NonNull LinearLayout lytDaily,
      @NonNull LinearLayout lytHead, @NonNull FrameLayout lytTaskDone,
      @NonNull LinearLayout lytTaskIn, @NonNull ConstraintLayout lytVip, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvSign, @NonNull RecyclerView rcvVipContinueLogin,
      @NonNull RecyclerView rcvVipTask, @NonNull NestedScrollView taskContent,
      @NonNull CommonShapeTextView txtContinueLoginUpgrade, @NonNull TextView txtContinueSign,
      @NonNull TextView txtMyCoin, @NonNull TextView txtNextLevel,
      @NonNull TextView txtNextLevelTip, @NonNull MoreLayerTextView txtSignGet,
      @NonNull TextView txtSignTip, @NonNull MoreLayerTextView txtTabDaily,
      @NonNull TextView txtTabDailyTxt, @NonNull MoreLayerTextView txtTabVip,
      @NonNull TextView txtTabVipTxt, @NonNull TextView txtTaskDone,
      @NonNull ImageView txtTaskDoneUnread, @NonNull TextView txtTaskIn,
      @NonNull TextView txtTaskTitle, @NonNull TextView txtVip,
      @NonNull TextView txtVipContinueLogin, @NonNull TextView txtVipGiftDetail,
      @NonNull MoreLayerTextView txtVipGiftGot, @NonNull TextView txtVipLoginReward,
      @NonNull TextView txtVipProgress, @NonNull TextView viewLoadingTxt,
      @NonNull ProgressBar vipProgress) {
    // Each final field must be assigned exactly once here or the class will not compile. The order
    // of the assignments has no effect.
    this.rootView = rootView;
    this.bgSign = bgSign;
    this.cytVipContinueLogin = cytVipContinueLogin;
    this.cytVipGift = cytVipGift;
    this.fytContentDaily = fytContentDaily;
    this.fytContentVip = fytContentVip;
    this.fytVipGiftDetail = fytVipGiftDetail;
    this.gifLoading = gifLoading;
    this.groupSignIn = groupSignIn;
    this.guideSignBg = guideSignBg;
    this.guideVip = guideVip;
    this.imgBadge = imgBadge;
    this.imgGiftDetail = imgGiftDetail;
    this.imgLevelGift = imgLevelGift;
    this.imgSignTip = imgSignTip;
    this.imgTabDailyUnread = imgTabDailyUnread;
    this.imgTabVipUnread = imgTabVipUnread;
    this.imgVipSignReward = imgVipSignReward;
    this.lytDaily = lytDaily;
    this.lytHead = lytHead;
    this.lytTaskDone = lytTaskDone;
    this.lytTaskIn = lytTaskIn;
    this.lytVip = lytVip;
    this.rcv = rcv;
    this.rcvSign = rcvSign;
    this.rcvVipContinueLogin = rcvVipContinueLogin;
    this.rcvVipTask = rcvVipTask;
    this.taskContent = taskContent;
    this.txtContinueLoginUpgrade = txtContinueLoginUpgrade;
    this.txtContinueSign = txtContinueSign;
    this.txtMyCoin = txtMyCoin;
    this.txtNextLevel = txtNextLevel;
    this.txtNextLevelTip = txtNextLevelTip;
    this.txtSignGet = txtSignGet;
    this.txtSignTip = txtSignTip;
    this.txtTabDaily = txtTabDaily;
    this.txtTabDailyTxt = txtTabDailyTxt;
    this.txtTabVip = txtTabVip;
    this.txtTabVipTxt = txtTabVipTxt;
    this.txtTaskDone = txtTaskDone;
    this.txtTaskDoneUnread = txtTaskDoneUnread;
    this.txtTaskIn = txtTaskIn;
    this.txtTaskTitle = txtTaskTitle;
    this.txtVip = txtVip;
    this.txtVipContinueLogin = txtVipContinueLogin;
    this.txtVipGiftDetail = txtVipGiftDetail;
    this.txtVipGiftGot = txtVipGiftGot;
    this.txtVipLoginReward = txtVipLoginReward;
    this.txtVipProgress = txtVipProgress;
    this.viewLoadingTxt = viewLoadingTxt;
    this.vipProgress = vipProgress;
  }

  /**
   * Returns the LinearLayout passed to bind. When inflate ran with attachToParent false, this root
   * has no parent yet, and it is up to the caller to display it or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the width, height
    // and margins declared on the root tag are dropped. If the root is later added without
    // explicit params, it gets the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params of the parent's type from the root tag. Adding the
    // view in a separate step means this call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, parent may be null and serves only to build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout only when the binding is built. A root of another class
   * therefore throws a ClassCastException, and it does so only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // The block's last statement returns, so the code after the block runs only through one of the
    // breaks.
    missingId: {
      // Lookups run in alphabetical order of id, which decides which id gets reported. If both
      // lyt_head and txt_my_coin are absent, lyt_head is checked first and is the one named in the
      // exception.
      id = R.id.bg_sign;
      // findChildViewById searches among rootView's descendants, not rootView itself. Its generic
      // result is cast to the local's declared type on assignment, so a view found under this id
      // but of another class throws a ClassCastException before the null check runs.
      MoreLayerTextView bgSign = ViewBindings.findChildViewById(rootView, id);
      if (bgSign == null) {
        break missingId;
      }

      id = R.id.cyt_vip_continue_login;
      ConstraintLayout cytVipContinueLogin = ViewBindings.findChildViewById(rootView, id);
      if (cytVipContinueLogin == null) {
        break missingId;
      }

      id = R.id.cyt_vip_gift;
      ConstraintLayout cytVipGift = ViewBindings.findChildViewById(rootView, id);
      if (cytVipGift == null) {
        break missingId;
      }

      id = R.id.fyt_content_daily;
      FrameLayout fytContentDaily = ViewBindings.findChildViewById(rootView, id);
      if (fytContentDaily == null) {
        break missingId;
      }

      id = R.id.fyt_content_vip;
      FrameLayout fytContentVip = ViewBindings.findChildViewById(rootView, id);
      if (fytContentVip == null) {
        break missingId;
      }

      id = R.id.fyt_vip_gift_detail;
      FrameLayout fytVipGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (fytVipGiftDetail == null) {
        break missingId;
      }

      id = R.id.gif_loading;
      LinearLayout gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      // The Group is required here, but bind does not check the views the Group references.
      id = R.id.group_sign_in;
      Group groupSignIn = ViewBindings.findChildViewById(rootView, id);
      if (groupSignIn == null) {
        break missingId;
      }

      id = R.id.guide_sign_bg;
      Space guideSignBg = ViewBindings.findChildViewById(rootView, id);
      if (guideSignBg == null) {
        break missingId;
      }

      id = R.id.guide_vip;
      Space guideVip = ViewBindings.findChildViewById(rootView, id);
      if (guideVip == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_gift_detail;
      ImageView imgGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftDetail == null) {
        break missingId;
      }

      id = R.id.img_level_gift;
      ImageView imgLevelGift = ViewBindings.findChildViewById(rootView, id);
      if (imgLevelGift == null) {
        break missingId;
      }

      id = R.id.img_sign_tip;
      ImageView imgSignTip = ViewBindings.findChildViewById(rootView, id);
      if (imgSignTip == null) {
        break missingId;
      }

      id = R.id.img_tab_daily_unread;
      ImageView imgTabDailyUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgTabDailyUnread == null) {
        break missingId;
      }

      id = R.id.img_tab_vip_unread;
      ImageView imgTabVipUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgTabVipUnread == null) {
        break missingId;
      }

      id = R.id.img_vip_sign_reward;
      ImageView imgVipSignReward = ViewBindings.findChildViewById(rootView, id);
      if (imgVipSignReward == null) {
        break missingId;
      }

      id = R.id.lyt_daily;
      LinearLayout lytDaily = ViewBindings.findChildViewById(rootView, id);
      if (lytDaily == null) {
        break missingId;
      }

      id = R.id.lyt_head;
      LinearLayout lytHead = ViewBindings.findChildViewById(rootView, id);
      if (lytHead == null) {
        break missingId;
      }

      id = R.id.lyt_task_done;
      FrameLayout lytTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (lytTaskDone == null) {
        break missingId;
      }

      id = R.id.lyt_task_in;
      LinearLayout lytTaskIn = ViewBindings.findChildViewById(rootView, id);
      if (lytTaskIn == null) {
        break missingId;
      }

      id = R.id.lyt_vip;
      ConstraintLayout lytVip = ViewBindings.findChildViewById(rootView, id);
      if (lytVip == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_sign;
      RecyclerView rcvSign = ViewBindings.findChildViewById(rootView, id);
      if (rcvSign == null) {
        break missingId;
      }

      id = R.id.rcv_vip_continue_login;
      RecyclerView rcvVipContinueLogin = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipContinueLogin == null) {
        break missingId;
      }

      id = R.id.rcv_vip_task;
      RecyclerView rcvVipTask = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipTask == null) {
        break missingId;
      }

      id = R.id.task_content;
      NestedScrollView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.txt_continue_login_upgrade;
      CommonShapeTextView txtContinueLoginUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueLoginUpgrade == null) {
        break missingId;
      }

      id = R.id.txt_continue_sign;
      TextView txtContinueSign = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueSign == null) {
        break missingId;
      }

      id = R.id.txt_my_coin;
      TextView txtMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCoin == null) {
        break missingId;
      }

      id = R.id.txt_next_level;
      TextView txtNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtNextLevel == null) {
        break missingId;
      }

      id = R.id.txt_next_level_tip;
      TextView txtNextLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (txtNextLevelTip == null) {
        break missingId;
      }

      id = R.id.txt_sign_get;
      MoreLayerTextView txtSignGet = ViewBindings.findChildViewById(rootView, id);
      if (txtSignGet == null) {
        break missingId;
      }

      id = R.id.txt_sign_tip;
      TextView txtSignTip = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTip == null) {
        break missingId;
      }

      id = R.id.txt_tab_daily;
      MoreLayerTextView txtTabDaily = ViewBindings.findChildViewById(rootView, id);
      if (txtTabDaily == null) {
        break missingId;
      }

      id = R.id.txt_tab_daily_txt;
      TextView txtTabDailyTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtTabDailyTxt == null) {
        break missingId;
      }

      id = R.id.txt_tab_vip;
      MoreLayerTextView txtTabVip = ViewBindings.findChildViewById(rootView, id);
      if (txtTabVip == null) {
        break missingId;
      }

      id = R.id.txt_tab_vip_txt;
      TextView txtTabVipTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtTabVipTxt == null) {
        break missingId;
      }

      id = R.id.txt_task_done;
      TextView txtTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskDone == null) {
        break missingId;
      }

      id = R.id.txt_task_done_unread;
      ImageView txtTaskDoneUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskDoneUnread == null) {
        break missingId;
      }

      id = R.id.txt_task_in;
      TextView txtTaskIn = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskIn == null) {
        break missingId;
      }

      id = R.id.txt_task_title;
      TextView txtTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskTitle == null) {
        break missingId;
      }

      id = R.id.txt_vip;
      TextView txtVip = ViewBindings.findChildViewById(rootView, id);
      if (txtVip == null) {
        break missingId;
      }

      id = R.id.txt_vip_continue_login;
      TextView txtVipContinueLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtVipContinueLogin == null) {
        break missingId;
      }

      id = R.id.txt_vip_gift_detail;
      TextView txtVipGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtVipGiftDetail == null) {
        break missingId;
      }

      id = R.id.txt_vip_gift_got;
      MoreLayerTextView txtVipGiftGot = ViewBindings.findChildViewById(rootView, id);
      if (txtVipGiftGot == null) {
        break missingId;
      }

      id = R.id.txt_vip_login_reward;
      TextView txtVipLoginReward = ViewBindings.findChildViewById(rootView, id);
      if (txtVipLoginReward == null) {
        break missingId;
      }

      id = R.id.txt_vip_progress;
      TextView txtVipProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtVipProgress == null) {
        break missingId;
      }

      // view_loading_txt and vip_progress are looked up last, so they are reported missing only
      // when every earlier id is present.
      id = R.id.view_loading_txt;
      TextView viewLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTxt == null) {
        break missingId;
      }

      id = R.id.vip_progress;
      ProgressBar vipProgress = ViewBindings.findChildViewById(rootView, id);
      if (vipProgress == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The argument order must match the
      // constructor's parameter order exactly, because neighbouring arguments of the same type can
      // be swapped without any error.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, bgSign, cytVipContinueLogin,
          cytVipGift, fytContentDaily, fytContentVip, fytVipGiftDetail, gifLoading, groupSignIn,
          guideSignBg, guideVip, imgBadge, imgGiftDetail, imgLevelGift, imgSignTip,
          imgTabDailyUnread, imgTabVipUnread, imgVipSignReward, lytDaily, lytHead, lytTaskDone,
          lytTaskIn, lytVip, rcv, rcvSign, rcvVipContinueLogin, rcvVipTask, taskContent,
          txtContinueLoginUpgrade, txtContinueSign, txtMyCoin, txtNextLevel, txtNextLevelTip,
          txtSignGet, txtSignTip, txtTabDaily, txtTabDailyTxt, txtTabVip, txtTabVipTxt, txtTaskDone,
          txtTaskDoneUnread, txtTaskIn, txtTaskTitle, txtVip, txtVipContinueLogin, txtVipGiftDetail,
          txtVipGiftGot, txtVipLoginReward, txtVipProgress, viewLoadingTxt, vipProgress);
    }
    // Reached only through a break, so id still holds the resource id of the failed lookup.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first lookup that came back null. For
    // example, a layout without bg_sign gives "Missing required view with ID:
    // caltetra.com.coinparty:id/bg_sign". Views after that one are never looked up, so only one
    // missing id is reported per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
