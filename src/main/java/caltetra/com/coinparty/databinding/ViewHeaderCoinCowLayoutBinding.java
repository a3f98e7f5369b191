/*
 * Gives typed, final access to the children of the view_header_coin_cow_layout resource, so
 * callers never look views up by id themselves. Both inflate overloads build the view tree and
 * pass it to bind, which finds every required child by id in a fixed order and only then calls the
 * private constructor. Callers that already hold an inflated tree call bind directly. No field can
 * end up null, because bind throws before construction when any child is absent, and an instance
 * keeps no other state.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.HorMarqueeTextView;
import caltetra.com.coinparty.weight.AvatarImageView;

public final class ViewHeaderCoinCowLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser1;

  @NonNull
  public final CircleImageView civUser2;

  @NonNull
  public final CircleImageView civUser3;

  @NonNull
  public final AvatarImageView civUserHeader;

  @NonNull
  public final CircleImageView civUserHeaderHolder;

  @NonNull
  public final FrameLayout flPlayTime;

  @NonNull
  public final FrameLayout flRoomNotice;

  @NonNull
  public final FrameLayout flRoomNoticeContent;

  /**
   * A Space and, below, a Guideline are bound like the visible views, so removing either from the
   * layout makes bind throw even though neither draws anything.
   */
  @NonNull
  public final Space guideAvatarY;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgRoomNoticeGo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a TextView, so the layout element must be a TextView or a subclass; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivDeplane;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llRoundPeople;

  @NonNull
  public final LinearLayout lytCoinNotice;

  @NonNull
  public final HorMarqueeTextView mtvNotice;

  @NonNull
  public final ProgressBar progressTime;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final CommonShapeTextView stvNetState;

  @NonNull
  public final TextView tvCountDownTip;

  @NonNull
  public final TextView tvLookUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and it passes views already checked for
   * null. Arguments must follow the field order exactly: several parameters share a type, so
   * swapping two CircleImageViews would still compile but bind the wrong views.
   */
  private ViewHeaderCoinCowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser1, @NonNull CircleImageView civUser2,
      @NonNull CircleImageView civUser3, @NonNull AvatarImageView civUserHeader,
      @NonNull CircleImageView civUserHeaderHolder, @NonNull FrameLayout flPlayTime,
      @NonNull FrameLayout flRoomNotice, @NonNull FrameLayout flRoomNoticeContent,
      @NonNull Space guideAvatarY, @NonNull Guideline guidelineTop,
      @NonNull ImageView imgRoomNoticeGo, @NonNull ImageView ivClose, @NonNull TextView ivDeplane,
      @NonNull ImageView ivUserLevel, @NonNull LinearLayout llRoundPeople,
      @NonNull LinearLayout lytCoinNotice, @NonNull HorMarqueeTextView mtvNotice,
      @NonNull ProgressBar progressTime, @NonNull RelativeLayout rlHeader,
      @NonNull CommonShapeTextView stvNetState, @NonNull TextView tvCountDownTip,
      @NonNull TextView tvLookUser, @NonNull TextView tvName, @NonNull TextView tvPlayState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civUser1 = civUser1;
    this.civUser2 = civUser2;
    this.civUser3 = civUser3;
    this.civUserHeader = civUserHeader;
    this.civUserHeaderHolder = civUserHeaderHolder;
    this.flPlayTime = flPlayTime;
    this.flRoomNotice = flRoomNotice;
    this.flRoomNoticeContent = flRoomNoticeContent;
    this.guideAvatarY = guideAvatarY;
    this.guidelineTop = guidelineTop;
    this.imgRoomNoticeGo = imgRoomNoticeGo;
    this.ivClose = ivClose;
    this.ivDeplane = ivDeplane;
    this.ivUserLevel = ivUserLevel;
    this.llRoundPeople = llRoundPeople;
    this.lytCoinNotice = lytCoinNotice;
    this.mtvNotice = mtvNotice;
    this.progressTime = progressTime;
    this.rlHeader = rlHeader;
    this.stvNetState = stvNetState;
    this.tvCountDownTip = tvCountDownTip;
    this.tvLookUser = tvLookUser;
    this.tvName = tvName;
    this.tvPlayState = tvPlayState;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the layout params of the XML root cannot be resolved, and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewHeaderCoinCowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCoinCowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attachment is always
    // false here, so the explicit addView below is the one place the view joins the parent.
    View root = inflater.inflate(R.layout.view_header_coin_cow_layout, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child makes bind throw while the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Checks the children in the order listed below and stops at the first absent one. A view that
   * is not a ViewGroup has no children, so its first lookup returns null and civ_user1 is
   * reported.
   */
  @NonNull
  public static ViewHeaderCoinCowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup so that after a break it still names the view that was not
      // found; swapping the two lines would report the wrong id.
      id = R.id.civ_user1;
      CircleImageView civUser1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.guide_avatar_y;
      Space guideAvatarY = ViewBindings.findChildViewById(rootView, id);
      if (guideAvatarY == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.img_room_notice_go;
      ImageView imgRoomNoticeGo = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomNoticeGo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_deplane;
      TextView ivDeplane = ViewBindings.findChildViewById(rootView, id);
      if (ivDeplane == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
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

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.stv_net_state;
      CommonShapeTextView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.tv_count_down_tip;
      TextView tvCountDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTip == null) {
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

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root cast comes last, so a wrong
      // root type shows up only after every child was found.
      return new ViewHeaderCoinCowLayoutBinding((ConstraintLayout) rootView, civUser1, civUser2,
          civUser3, civUserHeader, civUserHeaderHolder, flPlayTime, flRoomNotice,
          flRoomNoticeContent, guideAvatarY, guidelineTop, imgRoomNoticeGo, ivClose, ivDeplane,
          ivUserLevel, llRoundPeople, lytCoinNotice, mtvNotice, progressTime, rlHeader,
          stvNetState, tvCountDownTip, tvLookUser, tvName, tvPlayState, tvTime);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tv_time, so the
    // message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
