/*
 * Wraps the view tree of R.layout.view_grab_common_layout and exposes each required child as a
 * typed, final field. The inflate overloads inflate that layout and hand the resulting root to
 * bind. bind looks up every child by id beneath that root, in a fixed order, and stops at the
 * first one that is absent, throwing with that id's resource name. When all are found, bind passes
 * them by position to the private constructor. The root must be a ConstraintLayout because bind
 * casts it. A built binding never queries the tree again, so its references stay fixed to the
 * views found at bind time.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.progress.PushRoomTaskProgressView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.HorMarqueeTextView;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.weight.AvatarImageView;

/**
 * Instances come only from bind, since the constructor is private; every field is public final,
 * and holding a binding keeps the whole view tree reachable through them.
 */
public final class ViewGrabCommonLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same View object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.civ_user1. Like every field here, it is non-null because bind throws before
   * construction when a lookup fails, and it is final, so it always points at the view present
   * when bind ran.
   */
  @NonNull
  public final CircleImageView civUser1;

  /**
   * Found under R.id.civ_user2; a separate CircleImageView instance from civUser1 and civUser3.
   */
  @NonNull
  public final CircleImageView civUser2;

  /**
   * Found under R.id.civ_user3; if this is the first id missing, bind reports it even though
   * civ_user1 and civ_user2 were already found.
   */
  @NonNull
  public final CircleImageView civUser3;

  /**
   * Declared as AvatarImageView rather than CircleImageView, so the view under
   * R.id.civ_user_header must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AvatarImageView civUserHeader;

  /**
   * Found under R.id.civ_user_header_holder as a CircleImageView; it is a distinct view from
   * civUserHeader despite the shared prefix.
   */
  @NonNull
  public final CircleImageView civUserHeaderHolder;

  /**
   * Found under R.id.fl_play_time; typed as FrameLayout, so any FrameLayout subclass under that id
   * passes the lookup.
   */
  @NonNull
  public final FrameLayout flPlayTime;

  @NonNull
  public final FrameLayout flPushDeplane;

  /**
   * The id is the camelCase R.id.flPushOnlineTip rather than the underscore form most ids here
   * use, so the field name and the id spelling differ in style from their neighbours.
   */
  @NonNull
  public final FrameLayout flPushOnlineTip;

  /**
   * Found under R.id.fl_room_notice; flRoomNoticeContent is a separate FrameLayout under
   * R.id.fl_room_notice_content.
   */
  @NonNull
  public final FrameLayout flRoomNotice;

  @NonNull
  public final FrameLayout flRoomNoticeContent;

  /**
   * Found under R.id.fyt_push_task_other, typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout fytPushTaskOther;

  /**
   * Typed as the app's GoCustomerTaskView, so a plain View carrying the id go_customer_task would
   * fail the cast in bind.
   */
  @NonNull
  public final GoCustomerTaskView goCustomerTask;

  /**
   * One of three PushRoomTaskProgressView fields; this one comes from R.id.grab_task_progress,
   * while pushTaskProgress and pushTaskProgressContent come from their own ids.
   */
  @NonNull
  public final PushRoomTaskProgressView grabTaskProgress;

  /**
   * Space draws nothing, but this one, like every Space field here, is still required: bind fails
   * if R.id.guide_avatar_y is absent.
   */
  @NonNull
  public final Space guideAvatarY;

  @NonNull
  public final Space guideGrabRandom;

  @NonNull
  public final Space guideGrabTaskBottom;

  @NonNull
  public final Space guideGrabTaskTop;

  @NonNull
  public final Space guideTaskBottom;

  @NonNull
  public final Space guideTaskGetFlagStart;

  @NonNull
  public final Space guideTaskGetFlagTop;

  @NonNull
  public final Space guideTaskTop;

  /**
   * Found under R.id.img_coin_integral; the ImageView fields from here through ivUserLevel are
   * consecutive in both the field list and the constructor parameters.
   */
  @NonNull
  public final ImageView imgCoinIntegral;

  @NonNull
  public final ImageView imgGrabTask;

  @NonNull
  public final ImageView imgGrabTaskGet;

  @NonNull
  public final ImageView imgGrabTaskGetInAdvanceGuide;

  @NonNull
  public final ImageView imgIntegralHead;

  /**
   * Found under R.id.img_pus_task, spelled that way in both the id and the field.
   */
  @NonNull
  public final ImageView imgPusTask;

  /**
   * Found under R.id.img_push_task_fold_state; distinct from viewGuideFoldState, which is typed as
   * a plain View.
   */
  @NonNull
  public final ImageView imgPushTaskFoldState;

  @NonNull
  public final ImageView imgRandom;

  @NonNull
  public final ImageView imgRoomNoticeGo;

  @NonNull
  public final ImageView imgTaskGet;

  @NonNull
  public final ImageView imgTaskGetFlag;

  @NonNull
  public final ImageView imgTaskGetInAdvanceGuide;

  @NonNull
  public final ImageView imgTaskStart;

  @NonNull
  public final ImageView ivBossCharterHeader;

  @NonNull
  public final ImageView ivClose;

  /**
   * Uses the camelCase id R.id.ivOnlineNet.
   */
  @NonNull
  public final ImageView ivOnlineNet;

  /**
   * Uses the camelCase id R.id.ivPushOnlineTip; flPushOnlineTip is a separate FrameLayout under
   * its own camelCase id.
   */
  @NonNull
  public final ImageView ivPushOnlineTip;

  @NonNull
  public final ImageView ivUserLevel;

  /**
   * Uses the camelCase id R.id.llNetState; stvNetState is a separate CommonShapeTextView under
   * R.id.stv_net_state.
   */
  @NonNull
  public final LinearLayout llNetState;

  @NonNull
  public final LinearLayout llRoundPeople;

  @NonNull
  public final LinearLayout lytCoinNotice;

  @NonNull
  public final LinearLayout lytGrabTaskContent;

  @NonNull
  public final LinearLayout lytPushTaskContent;

  @NonNull
  public final LinearLayout lytPushTaskReward;

  /**
   * Typed as HorMarqueeTextView, so the view under R.id.mtv_notice must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final HorMarqueeTextView mtvNotice;

  /**
   * Found under R.id.progress_time as a stock ProgressBar.
   */
  @NonNull
  public final ProgressBar progressTime;

  /**
   * Found under R.id.push_task_progress; pushTaskProgressContent is a different instance of the
   * same class under R.id.push_task_progress_content.
   */
  @NonNull
  public final PushRoomTaskProgressView pushTaskProgress;

  @NonNull
  public final PushRoomTaskProgressView pushTaskProgressContent;

  /**
   * One of two RecyclerView fields. This class attaches no adapter or layout manager to either, so
   * both hold only what the inflated layout gave them.
   */
  @NonNull
  public final RecyclerView rcvPushTask;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Found under R.id.rv_grab_task; kept separate from rcvPushTask, which is found under
   * R.id.rcv_push_task.
   */
  @NonNull
  public final RecyclerView rvGrabTask;

  @NonNull
  public final Space spCharter;

  /**
   * Holds the ViewStub itself, not the layout it inflates. Once ViewStub.inflate() runs, the stub
   * removes itself from the hierarchy, so this field no longer refers to a view on screen, and the
   * inflated content must be reached through the value inflate() returns.
   */
  @NonNull
  public final ViewStub stubPushOnline;

  /**
   * Found under R.id.stv_net_state as a CommonShapeTextView.
   */
  @NonNull
  public final CommonShapeTextView stvNetState;

  @NonNull
  public final CommonShapeTextView stvPushChallengeTime;

  /**
   * Declared as a plain TextView, unlike stvNetState, stvPushChallengeTime and stvPushOnlineTitle,
   * which are CommonShapeTextView; any TextView subclass under R.id.stv_push_deplane passes the
   * lookup.
   */
  @NonNull
  public final TextView stvPushDeplane;

  @NonNull
  public final CommonShapeTextView stvPushOnlineTitle;

  @NonNull
  public final TextView tvCharterNum;

  @NonNull
  public final TextView tvCountDownTip;

  @NonNull
  public final TextView tvGrabTaskCountDown;

  @NonNull
  public final TextView tvLookUser;

  /**
   * Found under R.id.tv_name; tvName1 to tvName4 are four further views whose ids use the
   * camelCase forms R.id.tvName1 to R.id.tvName4.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvPushIntegral;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtGrabTaskName;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTaskReward;

  /**
   * Typed as plain View, so a view of any class under R.id.view_guide_fold_state satisfies bind.
   */
  @NonNull
  public final View viewGuideFoldState;

  /**
   * Only bind calls this, passing views in exactly the parameter order. Many neighbouring
   * parameters share a type (the eighteen ImageView parameters run consecutively, for example), so
   * swapping two arguments of the same type would still compile but wire fields to the wrong
   * views.
   */
  private ViewGrabCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser1, @NonNull CircleImageView civUser2,
      @NonNull CircleImageView civUser3, @NonNull AvatarImageView civUserHeader,
      @NonNull CircleImageView civUserHeaderHolder, @NonNull FrameLayout flPlayTime,
      @NonNull FrameLayout flPushDeplane, @NonNull FrameLayout flPushOnlineTip,
      @NonNull FrameLayout flRoomNotice, @NonNull FrameLayout flRoomNoticeContent,
      @NonNull FrameLayout fytPushTaskOther, @NonNull GoCustomerTaskView goCustomerTask,
      @NonNull PushRoomTaskProgressView grabTaskProgress, @NonNull Space guideAvatarY,
      @NonNull Space guideGrabRandom, @NonNull Space guideGrabTaskBottom,
      @NonNull Space guideGrabTaskTop, @NonNull Space guideTaskBottom,
      @NonNull Space guideTaskGetFlagStart, @NonNull Space guideTaskGetFlagTop,
      @NonNull Space guideTaskTop, @NonNull ImageView imgCoinIntegral, @NonNull ImageView imgGrabTask,
      @NonNull ImageView imgGrabTaskGet, @NonNull ImageView imgGrabTaskGetInAdvanceGuide,
      @NonNull ImageView imgIntegralHead, @NonNull ImageView imgPusTask,
      @NonNull ImageView imgPushTaskFoldState, @NonNull ImageView imgRandom,
      @NonNull ImageView imgRoomNoticeGo, @NonNull ImageView imgTaskGet,
      @NonNull ImageView imgTaskGetFlag, @NonNull ImageView imgTaskGetInAdvanceGuide,
      @NonNull ImageView imgTaskStart, @NonNull ImageView ivBossCharterHeader,
      @NonNull ImageView ivClose, @NonNull ImageView ivOnlineNet,
      @NonNull ImageView ivPushOnlineTip, @NonNull ImageView ivUserLevel,
      @NonNull LinearLayout llNetState, @NonNull LinearLayout llRoundPeople,
      @NonNull LinearLayout lytCoinNotice, @NonNull LinearLayout lytGrabTaskContent,
      @NonNull LinearLayout lytPushTaskContent, @NonNull LinearLayout lytPushTaskReward,
      @NonNull HorMarqueeTextView mtvNotice, @NonNull ProgressBar progressTime,
      @NonNull PushRoomTaskProgressView pushTaskProgress,
      @NonNull PushRoomTaskProgressView pushTaskProgressContent, @NonNull RecyclerView rcvPushTask,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvGrabTask, @NonNull Space spCharter,
      @NonNull ViewStub stubPushOnline, @NonNull CommonShapeTextView stvNetState,
      @NonNull CommonShapeTextView stvPushChallengeTime, @NonNull TextView stvPushDeplane,
      @NonNull CommonShapeTextView stvPushOnlineTitle, @NonNull TextView tvCharterNum,
      @NonNull TextView tvCountDownTip, @NonNull TextView tvGrabTaskCountDown,
      @NonNull TextView tvLookUser, @NonNull TextView tvName, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4,
      @NonNull TextView tvPlayState, @NonNull TextView tvPushIntegral, @NonNull TextView tvTime,
      @NonNull TextView txtGrabTaskName, @NonNull TextView txtTaskName,
      @NonNull TextView txtTaskReward, @NonNull View viewGuideFoldState) {
    // Assignments only: no view is configured here, so each view keeps the state inflation gave
    // it.
    this.rootView = rootView;
    this.civUser1 = civUser1;
    this.civUser2 = civUser2;
    this.civUser3 = civUser3;
    this.civUserHeader = civUserHeader;
    this.civUserHeaderHolder = civUserHeaderHolder;
    this.flPlayTime = flPlayTime;
    this.flPushDeplane = flPushDeplane;
    this.flPushOnlineTip = flPushOnlineTip;
    this.flRoomNotice = flRoomNotice;
    this.flRoomNoticeContent = flRoomNoticeContent;
    this.fytPushTaskOther = fytPushTaskOther;
    this.goCustomerTask = goCustomerTask;
    this.grabTaskProgress = grabTaskProgress;
    this.guideAvatarY = guideAvatarY;
    this.guideGrabRandom = guideGrabRandom;
    this.guideGrabTaskBottom = guideGrabTaskBottom;
    this.guideGrabTaskTop = guideGrabTaskTop;
    this.guideTaskBottom = guideTaskBottom;
    this.guideTaskGetFlagStart = guideTaskGetFlagStart;
    this.guideTaskGetFlagTop = guideTaskGetFlagTop;
    this.guideTaskTop = guideTaskTop;
    this.imgCoinIntegral = imgCoinIntegral;
    this.imgGrabTask = imgGrabTask;
    this.imgGrabTaskGet = imgGrabTaskGet;
    this.imgGrabTaskGetInAdvanceGuide = imgGrabTaskGetInAdvanceGuide;
    this.imgIntegralHead = imgIntegralHead;
    this.imgPusTask = imgPusTask;
    this.imgPushTaskFoldState = imgPushTaskFoldState;
    this.imgRandom = imgRandom;
    this.imgRoomNoticeGo = imgRoomNoticeGo;
    this.imgTaskGet = imgTaskGet;
    this.imgTaskGetFlag = imgTaskGetFlag;
    this.imgTaskGetInAdvanceGuide = imgTaskGetInAdvanceGuide;
    this.imgTaskStart = imgTaskStart;
    this.ivBossCharterHeader = ivBossCharterHeader;
    this.ivClose = ivClose;
    this.ivOnlineNet = ivOnlineNet;
    this.ivPushOnlineTip = ivPushOnlineTip;
    this.ivUserLevel = ivUserLevel;
    this.llNetState = llNetState;
    this.llRoundPeople = llRoundPeople;
    this.lytCoinNotice = lytCoinNotice;
    this.lytGrabTaskContent = lytGrabTaskContent;
    this.lytPushTaskContent = lytPushTaskContent;
    this.lytPushTaskReward = lytPushTaskReward;
    this.mtvNotice = mtvNotice;
    this.progressTime = progressTime;
    this.pushTaskProgress = pushTaskProgress;
    this.pushTaskProgressContent = pushTaskProgressContent;
    this.rcvPushTask = rcvPushTask;
    this.rlHeader = rlHeader;
    this.rvGrabTask = rvGrabTask;
    this.spCharter = spCharter;
    this.stubPushOnline = stubPushOnline;
    this.stvNetState = stvNetState;
    this.stvPushChallengeTime = stvPushChallengeTime;
    this.stvPushDeplane = stvPushDeplane;
    this.stvPushOnlineTitle = stvPushOnlineTitle;
    this.tvCharterNum = tvCharterNum;
    this.tvCountDownTip = tvCountDownTip;
    this.tvGrabTaskCountDown = tvGrabTaskCountDown;
    this.tvLookUser = tvLookUser;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvPlayState = tvPlayState;
    this.tvPushIntegral = tvPushIntegral;
    this.tvTime = tvTime;
    this.txtGrabTaskName = txtGrabTaskName;
    this.txtTaskName = txtTaskName;
    this.txtTaskReward = txtTaskReward;
    this.viewGuideFoldState = viewGuideFoldState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object is returned on every call: the root produced by inflate or the view passed
    // to bind.
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no LayoutParams for the root from its XML
   * layout attributes, and the root stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static ViewGrabCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGrabCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so LayoutInflater still
    // builds LayoutParams from parent but returns the layout's own root. bind needs that root to
    // cast it to ConstraintLayout; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.view_grab_common_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // view is added after inflation and before bind, so bind runs on an attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, and that NullPointerException propagates out of this
    // method with nothing attached being detached again.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every required id somewhere beneath it.
   */
  @NonNull
  public static ViewGrabCommonLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // The label shares the name missingId with the String declared after the block; Java keeps
    // labels and variables in separate namespaces, so they do not clash.
    missingId: {
      // id is overwritten just before each lookup, so at any break it names the view that failed.
      // For example, if civ_user1 is found and civ_user2 is absent, the break leaves id equal to
      // R.id.civ_user2.
      id = R.id.civ_user1;
      // The result type is inferred from the declaration, so a view of the wrong class under this
      // id fails with ClassCastException at this assignment instead of reaching the null check.
      CircleImageView civUser1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found beneath rootView; break skips every
      // later lookup and the construction below.
      if (civUser1 == null) {
        break missingId;
      }

      id = R.id.civ_user2;
      CircleImageView civUser2 = ViewBindings.findChildViewById(rootView, id);
      if (civUser2 == null) {
        break missingId;
      }

      id = R.id.civ_user3;
      CircleImageView civUser3 = ViewBindings.findChildViewById(rootView, id);
      if (civUser3 == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order, so when several ids are missing, only the
      // first in this order is reported.
      id = R.id.civ_user_header;
      AvatarImageView civUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeader == null) {
        break missingId;
      }

      id = R.id.civ_user_header_holder;
      CircleImageView civUserHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeaderHolder == null) {
        break missingId;
      }

      id = R.id.fl_play_time;
      FrameLayout flPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (flPlayTime == null) {
        break missingId;
      }

      id = R.id.fl_push_deplane;
      FrameLayout flPushDeplane = ViewBindings.findChildViewById(rootView, id);
      if (flPushDeplane == null) {
        break missingId;
      }

      // This lookup and those for ivOnlineNet, ivPushOnlineTip, llNetState and tvName1 to tvName4
      // use camelCase ids; the rest use underscores.
      id = R.id.flPushOnlineTip;
      FrameLayout flPushOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (flPushOnlineTip == null) {
        break missingId;
      }

      id = R.id.fl_room_notice;
      FrameLayout flRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (flRoomNotice == null) {
        break missingId;
      }

      id = R.id.fl_room_notice_content;
      FrameLayout flRoomNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (flRoomNoticeContent == null) {
        break missingId;
      }

      id = R.id.fyt_push_task_other;
      FrameLayout fytPushTaskOther = ViewBindings.findChildViewById(rootView, id);
      if (fytPushTaskOther == null) {
        break missingId;
      }

      id = R.id.go_customer_task;
      GoCustomerTaskView goCustomerTask = ViewBindings.findChildViewById(rootView, id);
      if (goCustomerTask == null) {
        break missingId;
      }

      id = R.id.grab_task_progress;
      PushRoomTaskProgressView grabTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (grabTaskProgress == null) {
        break missingId;
      }

      id = R.id.guide_avatar_y;
      Space guideAvatarY = ViewBindings.findChildViewById(rootView, id);
      if (guideAvatarY == null) {
        break missingId;
      }

      id = R.id.guide_grab_random;
      Space guideGrabRandom = ViewBindings.findChildViewById(rootView, id);
      if (guideGrabRandom == null) {
        break missingId;
      }

      id = R.id.guide_grab_task_bottom;
      Space guideGrabTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideGrabTaskBottom == null) {
        break missingId;
      }

      id = R.id.guide_grab_task_top;
      Space guideGrabTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (guideGrabTaskTop == null) {
        break missingId;
      }

      id = R.id.guide_task_bottom;
      Space guideTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskBottom == null) {
        break missingId;
      }

      id = R.id.guide_task_get_flag_start;
      Space guideTaskGetFlagStart = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskGetFlagStart == null) {
        break missingId;
      }

      id = R.id.guide_task_get_flag_top;
      Space guideTaskGetFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskGetFlagTop == null) {
        break missingId;
      }

      id = R.id.guide_task_top;
      Space guideTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskTop == null) {
        break missingId;
      }

      id = R.id.img_coin_integral;
      ImageView imgCoinIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIntegral == null) {
        break missingId;
      }

      id = R.id.img_grab_task;
      ImageView imgGrabTask = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabTask == null) {
        break missingId;
      }

      id = R.id.img_grab_task_get;
      ImageView imgGrabTaskGet = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabTaskGet == null) {
        break missingId;
      }

      id = R.id.img_grab_task_get_in_advance_guide;
      ImageView imgGrabTaskGetInAdvanceGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabTaskGetInAdvanceGuide == null) {
        break missingId;
      }

      id = R.id.img_integral_head;
      ImageView imgIntegralHead = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegralHead == null) {
        break missingId;
      }

      id = R.id.img_pus_task;
      ImageView imgPusTask = ViewBindings.findChildViewById(rootView, id);
      if (imgPusTask == null) {
        break missingId;
      }

      id = R.id.img_push_task_fold_state;
      ImageView imgPushTaskFoldState = ViewBindings.findChildViewById(rootView, id);
      if (imgPushTaskFoldState == null) {
        break missingId;
      }

      id = R.id.img_random;
      ImageView imgRandom = ViewBindings.findChildViewById(rootView, id);
      if (imgRandom == null) {
        break missingId;
      }

      id = R.id.img_room_notice_go;
      ImageView imgRoomNoticeGo = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomNoticeGo == null) {
        break missingId;
      }

      id = R.id.img_task_get;
      ImageView imgTaskGet = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGet == null) {
        break missingId;
      }

      id = R.id.img_task_get_flag;
      ImageView imgTaskGetFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGetFlag == null) {
        break missingId;
      }

      id = R.id.img_task_get_in_advance_guide;
      ImageView imgTaskGetInAdvanceGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGetInAdvanceGuide == null) {
        break missingId;
      }

      id = R.id.img_task_start;
      ImageView imgTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskStart == null) {
        break missingId;
      }

      id = R.id.iv_boss_charter_header;
      ImageView ivBossCharterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBossCharterHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOnlineNet;
      ImageView ivOnlineNet = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineNet == null) {
        break missingId;
      }

      id = R.id.ivPushOnlineTip;
      ImageView ivPushOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPushOnlineTip == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.llNetState;
      LinearLayout llNetState = ViewBindings.findChildViewById(rootView, id);
      if (llNetState == null) {
        break missingId;
      }

      id = R.id.ll_round_people;
      LinearLayout llRoundPeople = ViewBindings.findChildViewById(rootView, id);
      if (llRoundPeople == null) {
        break missingId;
      }

      id = R.id.lyt_coin_notice;
      LinearLayout lytCoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (lytCoinNotice == null) {
        break missingId;
      }

      id = R.id.lyt_grab_task_content;
      LinearLayout lytGrabTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (lytGrabTaskContent == null) {
        break missingId;
      }

      id = R.id.lyt_push_task_content;
      LinearLayout lytPushTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (lytPushTaskContent == null) {
        break missingId;
      }

      id = R.id.lyt_push_task_reward;
      LinearLayout lytPushTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (lytPushTaskReward == null) {
        break missingId;
      }

      id = R.id.mtv_notice;
      HorMarqueeTextView mtvNotice = ViewBindings.findChildViewById(rootView, id);
      if (mtvNotice == null) {
        break missingId;
      }

      id = R.id.progress_time;
      ProgressBar progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.push_task_progress;
      PushRoomTaskProgressView pushTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (pushTaskProgress == null) {
        break missingId;
      }

      id = R.id.push_task_progress_content;
      PushRoomTaskProgressView pushTaskProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (pushTaskProgressContent == null) {
        break missingId;
      }

      id = R.id.rcv_push_task;
      RecyclerView rcvPushTask = ViewBindings.findChildViewById(rootView, id);
      if (rcvPushTask == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_grab_task;
      RecyclerView rvGrabTask = ViewBindings.findChildViewById(rootView, id);
      if (rvGrabTask == null) {
        break missingId;
      }

      id = R.id.sp_charter;
      Space spCharter = ViewBindings.findChildViewById(rootView, id);
      if (spCharter == null) {
        break missingId;
      }

      // On a root whose stub has already been inflated, no ViewStub is found under this id,
      // because inflation removes the stub from the tree, so bind cannot be repeated on such a
      // root.
      id = R.id.stub_push_online;
      ViewStub stubPushOnline = ViewBindings.findChildViewById(rootView, id);
      if (stubPushOnline == null) {
        break missingId;
      }

      id = R.id.stv_net_state;
      CommonShapeTextView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.stv_push_challenge_time;
      CommonShapeTextView stvPushChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (stvPushChallengeTime == null) {
        break missingId;
      }

      // The lookup is assigned to a TextView, so here a CommonShapeTextView or any other TextView
      // under this id is accepted.
      id = R.id.stv_push_deplane;
      TextView stvPushDeplane = ViewBindings.findChildViewById(rootView, id);
      if (stvPushDeplane == null) {
        break missingId;
      }

      id = R.id.stv_push_online_title;
      CommonShapeTextView stvPushOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvPushOnlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_charter_num;
      TextView tvCharterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCharterNum == null) {
        break missingId;
      }

      id = R.id.tv_count_down_tip;
      TextView tvCountDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTip == null) {
        break missingId;
      }

      id = R.id.tv_grab_task_count_down;
      TextView tvGrabTaskCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabTaskCountDown == null) {
        break missingId;
      }

      id = R.id.tv_look_user;
      TextView tvLookUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_push_integral;
      TextView tvPushIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvPushIntegral == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_grab_task_name;
      TextView txtGrabTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtGrabTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_name;
      TextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_reward;
      TextView txtTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskReward == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field argument below is non-null.
      id = R.id.view_guide_fold_state;
      View viewGuideFoldState = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideFoldState == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all child lookups, so a root that is
      // not a ConstraintLayout throws ClassCastException only once every child id has been found.
      return new ViewGrabCommonLayoutBinding((ConstraintLayout) rootView, civUser1, civUser2,
          civUser3, civUserHeader, civUserHeaderHolder, flPlayTime, flPushDeplane, flPushOnlineTip,
          flRoomNotice, flRoomNoticeContent, fytPushTaskOther, goCustomerTask, grabTaskProgress,
          guideAvatarY, guideGrabRandom, guideGrabTaskBottom, guideGrabTaskTop, guideTaskBottom,
          guideTaskGetFlagStart, guideTaskGetFlagTop, guideTaskTop, imgCoinIntegral, imgGrabTask,
          imgGrabTaskGet, imgGrabTaskGetInAdvanceGuide, imgIntegralHead, imgPusTask,
          imgPushTaskFoldState, imgRandom, imgRoomNoticeGo, imgTaskGet, imgTaskGetFlag,
          imgTaskGetInAdvanceGuide, imgTaskStart, ivBossCharterHeader, ivClose, ivOnlineNet,
          ivPushOnlineTip, ivUserLevel, llNetState, llRoundPeople, lytCoinNotice,
          lytGrabTaskContent, lytPushTaskContent, lytPushTaskReward, mtvNotice, progressTime,
          pushTaskProgress, pushTaskProgressContent, rcvPushTask, rlHeader, rvGrabTask, spCharter,
          stubPushOnline, stvNetState, stvPushChallengeTime, stvPushDeplane, stvPushOnlineTitle,
          tvCharterNum, tvCountDownTip, tvGrabTaskCountDown, tvLookUser, tvName, tvName1, tvName2,
          tvName3, tvName4, tvPlayState, tvPushIntegral, tvTime, txtGrabTaskName, txtTaskName,
          txtTaskReward, viewGuideFoldState);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the full package:type/entry name, for example one ending in id/civ_user3 when civ_user3 was
    // missing, so the message names the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the NullPointerException propagates unchanged out of both
    // inflate overloads as well as out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
