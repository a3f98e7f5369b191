/*
 * Binds the views of the activity_main layout into one object, so callers reach each view through
 * a typed field instead of repeated id lookups. A caller either inflates the layout through one of
 * the inflate overloads, which build the view tree and hand its root to bind, or passes an already
 * inflated tree straight to bind. bind resolves every required id beneath the root in a fixed
 * order. It stops at the first id it cannot find and throws with that id's resource name;
 * otherwise it passes all the views to the private constructor. The resulting object holds only
 * final references and keeps no other state.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.mobile.rollingtextview.RollingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CoinAmountView;
import caltetra.com.coinparty.common.widget.HomeGameContentView;
import caltetra.com.coinparty.common.widget.HomeTabView;
import caltetra.com.coinparty.common.widget.IntegralView;
import caltetra.com.coinparty.common.widget.banner.Banner;
import caltetra.com.coinparty.common.widget.notice.NoticeView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.weight.AvatarImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each public field points at one view of the bound tree and is set exactly once, in the
 * constructor. No field is ever reassigned or cleared, so an instance stays tied to the tree it
 * was bound from and must be rebuilt if the layout is inflated again.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the bound tree, handed out by getRoot. It is the same object as cytContainer,
   * because bind fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeaderDot;

  @NonNull
  public final ConstraintLayout cslTimeRush;

  /**
   * Unlike the other fields, this one is not looked up by id. bind casts the root view itself into
   * it, so it always equals rootView, and the layout's root must stay a ConstraintLayout for that
   * cast to work.
   */
  @NonNull
  public final ConstraintLayout cytContainer;

  @NonNull
  public final ConstraintLayout cytTitle;

  @NonNull
  public final FrameLayout flRushTask;

  @NonNull
  public final FrameLayout fytActivity;

  @NonNull
  public final FrameLayout fytBanner;

  /**
   * Although it shares the fyt prefix with the FrameLayout fields above, this field is typed
   * ConstraintLayout, and bind casts the view with this id to that type.
   */
  @NonNull
  public final ConstraintLayout fytCollectCoinOnlineTip;

  /**
   * GifImageView comes from a third-party GIF library, so the layout must declare that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final GifImageView gifCollectCoin;

  /**
   * Guideline views only serve as anchors for the constraints of sibling views and draw nothing,
   * but bind still requires each one to be present.
   */
  @NonNull
  public final Guideline gudeBgPushX;

  @NonNull
  public final Guideline guideActivity;

  @NonNull
  public final Guideline guideBanner;

  @NonNull
  public final Guideline guideContent;

  @NonNull
  public final Guideline guideContentGame;

  @NonNull
  public final Guideline guideIntegral;

  /**
   * Declared as Space, so the view with this id must be a Space or a subclass. A different widget
   * type under the same id makes bind fail with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final Space guideTab;

  @NonNull
  public final Space guideUnreadActivity;

  @NonNull
  public final Space guideUnreadRecharge;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final HomeGameContentView homeContentGameArcade;

  @NonNull
  public final HomeGameContentView homeContentGameGrab;

  @NonNull
  public final HomeGameContentView homeContentGameHalloween;

  @NonNull
  public final HomeGameContentView homeContentGamePush;

  @NonNull
  public final HomeGameContentView homeContentGamePushOnline;

  /**
   * Typed as plain View, which accepts whatever widget the layout places under this id, so
   * changing that widget's class does not affect this binding.
   */
  @NonNull
  public final View homeTabHelpSpace;

  @NonNull
  public final HomeTabView homeTabInvitation;

  @NonNull
  public final View homeTabInvitationSpace;

  @NonNull
  public final HomeTabView homeTabMessage;

  @NonNull
  public final View homeTabMessageSpace;

  @NonNull
  public final View homeTabMessageSpaceCenter;

  @NonNull
  public final HomeTabView homeTabRank;

  @NonNull
  public final HomeTabView homeTabRecharge;

  @NonNull
  public final View homeTabRechargeSpace;

  @NonNull
  public final View homeTabRushSpace;

  @NonNull
  public final HomeTabView homeTabTask;

  @NonNull
  public final View homeTabTaskSpace;

  @NonNull
  public final View homeTabTaskSpaceCenter;

  @NonNull
  public final AvatarImageView imgAvatar;

  @NonNull
  public final ImageView imgBgTab;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final ImageView imgFirstChargeTip;

  @NonNull
  public final GifImageView imgGifLevelUpPoint;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgRechargeActivity;

  @NonNull
  public final ImageView imgTitleBg;

  @NonNull
  public final ImageView imgUnreadActivity;

  @NonNull
  public final ImageView imgUnreadCharge;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout lytAmount;

  @NonNull
  public final LinearLayout lytCollectCoin;

  @NonNull
  public final LinearLayout lytCollectCoinOnlineTip;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final LinearLayout lytGameType;

  @NonNull
  public final LinearLayout lytShadowBadge;

  @NonNull
  public final LinearLayout lytTab;

  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final View shadowBadgeBottom;

  @NonNull
  public final View shadowBadgeTop;

  /**
   * Holds the ViewStub itself, not the view it inflates. Once the stub is inflated, Android
   * removes it from the hierarchy, so callers must use the view returned by the stub's inflate
   * call, not this field, to reach the inflated content.
   */
  @NonNull
  public final ViewStub stubTeenMode;

  @NonNull
  public final TextView textUnreadMail;

  /**
   * Typed as the third-party RollingTextView, so the layout must declare that class for this id or
   * bind fails on the cast.
   */
  @NonNull
  public final RollingTextView txtCollectCoin;

  @NonNull
  public final TextView txtCollectCoinChange;

  @NonNull
  public final TextView txtCollectCoinName;

  @NonNull
  public final TextView txtCollectCoinTopTipEnd;

  @NonNull
  public final TextView txtCollectCoinTopTipStart;

  @NonNull
  public final TextView txtCollectUnit;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final CommonShapeTextView txtTaskGoDayCount;

  @NonNull
  public final StrokeTextView txtTaskGoDayTip;

  @NonNull
  public final CommonShapeTextView txtTaskGoHour;

  @NonNull
  public final StrokeTextView txtTaskGoHourTip;

  @NonNull
  public final StrokeTextView txtTaskGoStart;

  @NonNull
  public final CoinAmountView viewCoinAmount;

  @NonNull
  public final IntegralView viewIntegral;

  @NonNull
  public final CircleImageView viewUnreadCardReward;

  @NonNull
  public final View viewUserCenter;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view;
   * that is what backs the NonNull annotations on all fields. The parameter order matches the
   * argument list in bind, so adding a view means adding a field, a parameter and a lookup
   * together.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeaderDot, @NonNull ConstraintLayout cslTimeRush,
      @NonNull ConstraintLayout cytContainer, @NonNull ConstraintLayout cytTitle,
      @NonNull FrameLayout flRushTask, @NonNull FrameLayout fytActivity,
      @NonNull FrameLayout fytBanner, @NonNull ConstraintLayout fytCollectCoinOnlineTip,
      @NonNull GifImageView gifCollectCoin, @NonNull Guideline gudeBgPushX,
      @NonNull Guideline guideActivity, @NonNull Guideline guideBanner,
      @NonNull Guideline guideContent, @NonNull Guideline guideContentGame,
      @NonNull Guideline guideIntegral, @NonNull Space guideTab,
      @NonNull Space guideUnreadActivity, @NonNull Space guideUnreadRecharge,
      @NonNull Banner homeBanner, @NonNull HomeGameContentView homeContentGameArcade,
      @NonNull HomeGameContentView homeContentGameGrab,
      @NonNull HomeGameContentView homeContentGameHalloween,
      @NonNull HomeGameContentView homeContentGamePush,
      @NonNull HomeGameContentView homeContentGamePushOnline, @NonNull View homeTabHelpSpace,
      @NonNull HomeTabView homeTabInvitation, @NonNull View homeTabInvitationSpace,
      @NonNull HomeTabView homeTabMessage, @NonNull View homeTabMessageSpace,
      @NonNull View homeTabMessageSpaceCenter, @NonNull HomeTabView homeTabRank,
      @NonNull HomeTabView homeTabRecharge, @NonNull View homeTabRechargeSpace,
      @NonNull View homeTabRushSpace, @NonNull HomeTabView homeTabTask,
      @NonNull View homeTabTaskSpace, @NonNull View homeTabTaskSpaceCenter,
      @NonNull AvatarImageView imgAvatar, @NonNull ImageView imgBgTab,
      @NonNull ImageView imgCharge, @NonNull ImageView imgFirstChargeTip,
      @NonNull GifImageView imgGifLevelUpPoint, @NonNull ImageView imgOther,
      @NonNull ImageView imgRechargeActivity, @NonNull ImageView imgTitleBg,
      @NonNull ImageView imgUnreadActivity, @NonNull ImageView imgUnreadCharge,
      @NonNull ImageView ivUserLevel, @NonNull LinearLayout lytAmount,
      @NonNull LinearLayout lytCollectCoin, @NonNull LinearLayout lytCollectCoinOnlineTip,
      @NonNull LinearLayout lytContent, @NonNull LinearLayout lytGameType,
      @NonNull LinearLayout lytShadowBadge, @NonNull LinearLayout lytTab,
      @NonNull NoticeView noticeView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlCatchAnim, @NonNull View shadowBadgeBottom,
      @NonNull View shadowBadgeTop, @NonNull ViewStub stubTeenMode,
      @NonNull TextView textUnreadMail, @NonNull RollingTextView txtCollectCoin,
      @NonNull TextView txtCollectCoinChange, @NonNull TextView txtCollectCoinName,
      @NonNull TextView txtCollectCoinTopTipEnd, @NonNull TextView txtCollectCoinTopTipStart,
      @NonNull TextView txtCollectUnit, @NonNull TextView txtNickname,
      @NonNull CommonShapeTextView txtTaskGoDayCount, @NonNull StrokeTextView txtTaskGoDayTip,
      @NonNull CommonShapeTextView txtTaskGoHour, @NonNull StrokeTextView txtTaskGoHourTip,
      @NonNull StrokeTextView txtTaskGoStart, @NonNull CoinAmountView viewCoinAmount,
      @NonNull IntegralView viewIntegral, @NonNull CircleImageView viewUnreadCardReward,
      @NonNull View viewUserCenter) {
    // Plain assignments with no checks of their own: the non-null guarantee comes entirely from
    // the lookups in bind.
    this.rootView = rootView;
    this.civHeaderDot = civHeaderDot;
    this.cslTimeRush = cslTimeRush;
    this.cytContainer = cytContainer;
    this.cytTitle = cytTitle;
    this.flRushTask = flRushTask;
    this.fytActivity = fytActivity;
    this.fytBanner = fytBanner;
    this.fytCollectCoinOnlineTip = fytCollectCoinOnlineTip;
    this.gifCollectCoin = gifCollectCoin;
    this.gudeBgPushX = gudeBgPushX;
    this.guideActivity = guideActivity;
    this.guideBanner = guideBanner;
    this.guideContent = guideContent;
    this.guideContentGame = guideContentGame;
    this.guideIntegral = guideIntegral;
    this.guideTab = guideTab;
    this.guideUnreadActivity = guideUnreadActivity;
    this.guideUnreadRecharge = guideUnreadRecharge;
    this.homeBanner = homeBanner;
    this.homeContentGameArcade = homeContentGameArcade;
    this.homeContentGameGrab = homeContentGameGrab;
    this.homeContentGameHalloween = homeContentGameHalloween;
    this.homeContentGamePush = homeContentGamePush;
    this.homeContentGamePushOnline = homeContentGamePushOnline;
    this.homeTabHelpSpace = homeTabHelpSpace;
    this.homeTabInvitation = homeTabInvitation;
    this.homeTabInvitationSpace = homeTabInvitationSpace;
    this.homeTabMessage = homeTabMessage;
    this.homeTabMessageSpace = homeTabMessageSpace;
    this.homeTabMessageSpaceCenter = homeTabMessageSpaceCenter;
    this.homeTabRank = homeTabRank;
    this.homeTabRecharge = homeTabRecharge;
    this.homeTabRechargeSpace = homeTabRechargeSpace;
    this.homeTabRushSpace = homeTabRushSpace;
    this.homeTabTask = homeTabTask;
    this.homeTabTaskSpace = homeTabTaskSpace;
    this.homeTabTaskSpaceCenter = homeTabTaskSpaceCenter;
    this.imgAvatar = imgAvatar;
    this.imgBgTab = imgBgTab;
    this.imgCharge = imgCharge;
    this.imgFirstChargeTip = imgFirstChargeTip;
    this.imgGifLevelUpPoint = imgGifLevelUpPoint;
    this.imgOther = imgOther;
    this.imgRechargeActivity = imgRechargeActivity;
    this.imgTitleBg = imgTitleBg;
    this.imgUnreadActivity = imgUnreadActivity;
    this.imgUnreadCharge = imgUnreadCharge;
    this.ivUserLevel = ivUserLevel;
    this.lytAmount = lytAmount;
    this.lytCollectCoin = lytCollectCoin;
    this.lytCollectCoinOnlineTip = lytCollectCoinOnlineTip;
    this.lytContent = lytContent;
    this.lytGameType = lytGameType;
    this.lytShadowBadge = lytShadowBadge;
    this.lytTab = lytTab;
    this.noticeView = noticeView;
    this.refreshLayout = refreshLayout;
    this.rlCatchAnim = rlCatchAnim;
    this.shadowBadgeBottom = shadowBadgeBottom;
    this.shadowBadgeTop = shadowBadgeTop;
    this.stubTeenMode = stubTeenMode;
    this.textUnreadMail = textUnreadMail;
    this.txtCollectCoin = txtCollectCoin;
    this.txtCollectCoinChange = txtCollectCoinChange;
    this.txtCollectCoinName = txtCollectCoinName;
    this.txtCollectCoinTopTipEnd = txtCollectCoinTopTipEnd;
    this.txtCollectCoinTopTipStart = txtCollectCoinTopTipStart;
    this.txtCollectUnit = txtCollectUnit;
    this.txtNickname = txtNickname;
    this.txtTaskGoDayCount = txtTaskGoDayCount;
    this.txtTaskGoDayTip = txtTaskGoDayTip;
    this.txtTaskGoHour = txtTaskGoHour;
    this.txtTaskGoHourTip = txtTaskGoHourTip;
    this.txtTaskGoStart = txtTaskGoStart;
    this.viewCoinAmount = viewCoinAmount;
    this.viewIntegral = viewIntegral;
    this.viewUnreadCardReward = viewUnreadCardReward;
    this.viewUserCenter = viewUserCenter;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's layout
   * methods without a cast. The value is the root of the tree built by inflate, or the view that
   * was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. It passes a null parent and false, so the
   * returned root is detached, and the layout attributes on the root element are not turned into
   * layout params because no parent exists to generate them.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_main, optionally attaches the result to parent, and binds it. When
   * attachToParent is true, parent must be non-null, because parent.addView is called with no
   * check and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching, so inflate returns the inflated
    // layout root rather than the parent. The parent, when given, is still used to build the
    // root's layout params, which the addView call below then applies.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching by hand after inflation is what lets bind receive the layout root; with
    // attachToRoot true, inflate would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as a NullPointerException from bind. If attachToParent was
    // true, the root has already been added to parent at that point and stays attached.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. The root must be a ConstraintLayout or the casts
   * below fail, and every id looked up below must exist under it with a compatible type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // The id is stored before each lookup, so when a null check breaks out of the block, this
      // variable still names the view that was not found.
      id = R.id.civ_header_dot;
      // findChildViewById searches the views beneath the root, skips the root itself, and returns
      // null when nothing matches. Its generic result is cast to the declared type on assignment,
      // so a view of the wrong class throws ClassCastException here instead of returning null.
      CircleImageView civHeaderDot = ViewBindings.findChildViewById(rootView, id);
      if (civHeaderDot == null) {
        // break missingId skips the return at the end of the block and goes straight to the throw,
        // and every later lookup is skipped with it, so only the first missing view is reported.
        // For example, if both cyt_title and fyt_banner were absent, the message would name
        // cyt_title only.
        break missingId;
      }

      id = R.id.cslTimeRush;
      ConstraintLayout cslTimeRush = ViewBindings.findChildViewById(rootView, id);
      if (cslTimeRush == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup never returns the root
      // itself. This cast runs after the first two lookups, so a root that is not a
      // ConstraintLayout but contains both of those views throws ClassCastException here, while a
      // root missing either view still gets the missing-view exception.
      ConstraintLayout cytContainer = (ConstraintLayout) rootView;

      id = R.id.cyt_title;
      ConstraintLayout cytTitle = ViewBindings.findChildViewById(rootView, id);
      if (cytTitle == null) {
        break missingId;
      }

      id = R.id.flRushTask;
      FrameLayout flRushTask = ViewBindings.findChildViewById(rootView, id);
      if (flRushTask == null) {
        break missingId;
      }

      id = R.id.fyt_activity;
      FrameLayout fytActivity = ViewBindings.findChildViewById(rootView, id);
      if (fytActivity == null) {
        break missingId;
      }

      id = R.id.fyt_banner;
      FrameLayout fytBanner = ViewBindings.findChildViewById(rootView, id);
      if (fytBanner == null) {
        break missingId;
      }

      id = R.id.fyt_collect_coin_online_tip;
      ConstraintLayout fytCollectCoinOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (fytCollectCoinOnlineTip == null) {
        break missingId;
      }

      id = R.id.gif_collect_coin;
      GifImageView gifCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (gifCollectCoin == null) {
        break missingId;
      }

      // Every block from here to the end repeats the same three steps: record the id, search
      // beneath the root, and break out on null. The order of the blocks decides which id is
      // reported when several are missing, and nothing else.
      id = R.id.gude_bg_push_x;
      Guideline gudeBgPushX = ViewBindings.findChildViewById(rootView, id);
      if (gudeBgPushX == null) {
        break missingId;
      }

      id = R.id.guide_activity;
      Guideline guideActivity = ViewBindings.findChildViewById(rootView, id);
      if (guideActivity == null) {
        break missingId;
      }

      id = R.id.guide_banner;
      Guideline guideBanner = ViewBindings.findChildViewById(rootView, id);
      if (guideBanner == null) {
        break missingId;
      }

      id = R.id.guide_content;
      Guideline guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.guide_content_game;
      Guideline guideContentGame = ViewBindings.findChildViewById(rootView, id);
      if (guideContentGame == null) {
        break missingId;
      }

      id = R.id.guide_integral;
      Guideline guideIntegral = ViewBindings.findChildViewById(rootView, id);
      if (guideIntegral == null) {
        break missingId;
      }

      id = R.id.guide_tab;
      Space guideTab = ViewBindings.findChildViewById(rootView, id);
      if (guideTab == null) {
        break missingId;
      }

      id = R.id.guide_unread_activity;
      Space guideUnreadActivity = ViewBindings.findChildViewById(rootView, id);
      if (guideUnreadActivity == null) {
        break missingId;
      }

      id = R.id.guide_unread_recharge;
      Space guideUnreadRecharge = ViewBindings.findChildViewById(rootView, id);
      if (guideUnreadRecharge == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_content_game_arcade;
      HomeGameContentView homeContentGameArcade = ViewBindings.findChildViewById(rootView, id);
      if (homeContentGameArcade == null) {
        break missingId;
      }

      id = R.id.home_content_game_grab;
      HomeGameContentView homeContentGameGrab = ViewBindings.findChildViewById(rootView, id);
      if (homeContentGameGrab == null) {
        break missingId;
      }

      id = R.id.home_content_game_halloween;
      HomeGameContentView homeContentGameHalloween = ViewBindings.findChildViewById(rootView, id);
      if (homeContentGameHalloween == null) {
        break missingId;
      }

      id = R.id.home_content_game_push;
      HomeGameContentView homeContentGamePush = ViewBindings.findChildViewById(rootView, id);
      if (homeContentGamePush == null) {
        break missingId;
      }

      id = R.id.home_content_game_push_online;
      HomeGameContentView homeContentGamePushOnline = ViewBindings.findChildViewById(rootView, id);
      if (homeContentGamePushOnline == null) {
        break missingId;
      }

      id = R.id.home_tab_help_space;
      View homeTabHelpSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTabHelpSpace == null) {
        break missingId;
      }

      id = R.id.home_tab_invitation;
      HomeTabView homeTabInvitation = ViewBindings.findChildViewById(rootView, id);
      if (homeTabInvitation == null) {
        break missingId;
      }

      id = R.id.home_tab_invitation_space;
      View homeTabInvitationSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTabInvitationSpace == null) {
        break missingId;
      }

      id = R.id.home_tab_message;
      HomeTabView homeTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeTabMessage == null) {
        break missingId;
      }

      id = R.id.home_tab_message_space;
      View homeTabMessageSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTabMessageSpace == null) {
        break missingId;
      }

      id = R.id.home_tab_message_space_center;
      View homeTabMessageSpaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (homeTabMessageSpaceCenter == null) {
        break missingId;
      }

      id = R.id.home_tab_rank;
      HomeTabView homeTabRank = ViewBindings.findChildViewById(rootView, id);
      if (homeTabRank == null) {
        break missingId;
      }

      id = R.id.home_tab_recharge;
      HomeTabView homeTabRecharge = ViewBindings.findChildViewById(rootView, id);
      if (homeTabRecharge == null) {
        break missingId;
      }

      id = R.id.home_tab_recharge_space;
      View homeTabRechargeSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTabRechargeSpace == null) {
        break missingId;
      }

      id = R.id.home_tab_rush_space;
      View homeTabRushSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTabRushSpace == null) {
        break missingId;
      }

      id = R.id.home_tab_task;
      HomeTabView homeTabTask = ViewBindings.findChildViewById(rootView, id);
      if (homeTabTask == null) {
        break missingId;
      }

      id = R.id.home_tab_task_space;
      View homeTabTaskSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTabTaskSpace == null) {
        break missingId;
      }

      id = R.id.home_tab_task_space_center;
      View homeTabTaskSpaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (homeTabTaskSpaceCenter == null) {
        break missingId;
      }

      // App-defined views such as AvatarImageView are resolved the same way, so the layout must
      // instantiate this class or a subclass for the assignment to succeed.
      id = R.id.img_avatar;
      AvatarImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_bg_tab;
      ImageView imgBgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTab == null) {
        break missingId;
      }

      id = R.id.img_charge;
      ImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_first_charge_tip;
      ImageView imgFirstChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstChargeTip == null) {
        break missingId;
      }

      id = R.id.img_gif_level_up_point;
      GifImageView imgGifLevelUpPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgGifLevelUpPoint == null) {
        break missingId;
      }

      id = R.id.img_other;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.img_recharge_activity;
      ImageView imgRechargeActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeActivity == null) {
        break missingId;
      }

      id = R.id.img_title_bg;
      ImageView imgTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleBg == null) {
        break missingId;
      }

      id = R.id.img_unread_activity;
      ImageView imgUnreadActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgUnreadActivity == null) {
        break missingId;
      }

      id = R.id.img_unread_charge;
      ImageView imgUnreadCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgUnreadCharge == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.lyt_amount;
      LinearLayout lytAmount = ViewBindings.findChildViewById(rootView, id);
      if (lytAmount == null) {
        break missingId;
      }

      id = R.id.lyt_collect_coin;
      LinearLayout lytCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCollectCoin == null) {
        break missingId;
      }

      id = R.id.lyt_collect_coin_online_tip;
      LinearLayout lytCollectCoinOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (lytCollectCoinOnlineTip == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.lytGameType;
      LinearLayout lytGameType = ViewBindings.findChildViewById(rootView, id);
      if (lytGameType == null) {
        break missingId;
      }

      id = R.id.lyt_shadow_badge;
      LinearLayout lytShadowBadge = ViewBindings.findChildViewById(rootView, id);
      if (lytShadowBadge == null) {
        break missingId;
      }

      id = R.id.lyt_tab;
      LinearLayout lytTab = ViewBindings.findChildViewById(rootView, id);
      if (lytTab == null) {
        break missingId;
      }

      id = R.id.notice_view;
      NoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from a third-party library and is found like any other view;
      // nothing in this binding configures it, so any setup happens in the code that uses the
      // field.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      id = R.id.shadow_badge_bottom;
      View shadowBadgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBadgeBottom == null) {
        break missingId;
      }

      id = R.id.shadow_badge_top;
      View shadowBadgeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowBadgeTop == null) {
        break missingId;
      }

      // The stub is found only while it is still in the hierarchy. Binding a tree whose stub has
      // already been inflated no longer finds a ViewStub under this id, because an inflated
      // ViewStub removes itself from its parent.
      id = R.id.stub_teen_mode;
      ViewStub stubTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (stubTeenMode == null) {
        break missingId;
      }

      id = R.id.text_unread_mail;
      TextView textUnreadMail = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadMail == null) {
        break missingId;
      }

      id = R.id.txt_collect_coin;
      RollingTextView txtCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectCoin == null) {
        break missingId;
      }

      id = R.id.txt_collect_coin_change;
      TextView txtCollectCoinChange = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectCoinChange == null) {
        break missingId;
      }

      id = R.id.txt_collect_coin_name;
      TextView txtCollectCoinName = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectCoinName == null) {
        break missingId;
      }

      id = R.id.txt_collect_coin_top_tip_end;
      TextView txtCollectCoinTopTipEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectCoinTopTipEnd == null) {
        break missingId;
      }

      id = R.id.txt_collect_coin_top_tip_start;
      TextView txtCollectCoinTopTipStart = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectCoinTopTipStart == null) {
        break missingId;
      }

      id = R.id.txt_collect_unit;
      TextView txtCollectUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectUnit == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_task_go_day_count;
      CommonShapeTextView txtTaskGoDayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoDayCount == null) {
        break missingId;
      }

      id = R.id.txt_task_go_day_tip;
      StrokeTextView txtTaskGoDayTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoDayTip == null) {
        break missingId;
      }

      id = R.id.txt_task_go_hour;
      CommonShapeTextView txtTaskGoHour = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoHour == null) {
        break missingId;
      }

      id = R.id.txt_task_go_hour_tip;
      StrokeTextView txtTaskGoHourTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoHourTip == null) {
        break missingId;
      }

      id = R.id.txt_task_go_start;
      StrokeTextView txtTaskGoStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoStart == null) {
        break missingId;
      }

      id = R.id.view_coin_amount;
      CoinAmountView viewCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinAmount == null) {
        break missingId;
      }

      id = R.id.view_integral;
      IntegralView viewIntegral = ViewBindings.findChildViewById(rootView, id);
      if (viewIntegral == null) {
        break missingId;
      }

      id = R.id.view_unread_card_reward;
      CircleImageView viewUnreadCardReward = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadCardReward == null) {
        break missingId;
      }

      // Last required view: reaching the return below means every lookup in the block has produced
      // a non-null view of the declared type.
      id = R.id.view_user_center;
      View viewUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCenter == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and cytContainer
      // end up as the same object. The arguments must follow the constructor's parameter order.
      // Many parameters share a type such as View, TextView or ImageView, so swapping two of them
      // would still compile and would quietly bind views to the wrong fields.
      return new ActivityMainBinding((ConstraintLayout) rootView, civHeaderDot, cslTimeRush,
          cytContainer, cytTitle, flRushTask, fytActivity, fytBanner, fytCollectCoinOnlineTip,
          gifCollectCoin, gudeBgPushX, guideActivity, guideBanner, guideContent, guideContentGame,
          guideIntegral, guideTab, guideUnreadActivity, guideUnreadRecharge, homeBanner,
          homeContentGameArcade, homeContentGameGrab, homeContentGameHalloween, homeContentGamePush,
          homeContentGamePushOnline, homeTabHelpSpace, homeTabInvitation, homeTabInvitationSpace,
          homeTabMessage, homeTabMessageSpace, homeTabMessageSpaceCenter, homeTabRank,
          homeTabRecharge, homeTabRechargeSpace, homeTabRushSpace, homeTabTask, homeTabTaskSpace,
          homeTabTaskSpaceCenter, imgAvatar, imgBgTab, imgCharge, imgFirstChargeTip,
          imgGifLevelUpPoint, imgOther, imgRechargeActivity, imgTitleBg, imgUnreadActivity,
          imgUnreadCharge, ivUserLevel, lytAmount, lytCollectCoin, lytCollectCoinOnlineTip,
          lytContent, lytGameType, lytShadowBadge, lytTab, noticeView, refreshLayout, rlCatchAnim,
          shadowBadgeBottom, shadowBadgeTop, stubTeenMode, textUnreadMail, txtCollectCoin,
          txtCollectCoinChange, txtCollectCoinName, txtCollectCoinTopTipEnd,
          txtCollectCoinTopTipStart, txtCollectUnit, txtNickname, txtTaskGoDayCount, txtTaskGoDayTip,
          txtTaskGoHour, txtTaskGoHourTip, txtTaskGoStart, viewCoinAmount, viewIntegral,
          viewUnreadCardReward, viewUserCenter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name, so the message names the layout entry that is missing
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload declares it and callers see it
    // propagate unchanged; a partly built binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
