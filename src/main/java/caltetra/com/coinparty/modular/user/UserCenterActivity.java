/*
 * Shows the signed-in user's profile screen: avatar, nickname, ID, coin balance, points, VIP
 * status and a column of menu rows that each open another screen or dialog. initData first fills
 * the views from locally cached user values. Every onResume then asks the presenter to query the
 * server, and fillUserCenterSuccess writes the fresh values back to local storage and refills the
 * same views through fillUserInfo. fillUserInfo always ends with setInfoTeenView, which hides or
 * shows whole groups of rows depending on a stored teen-mode string and an in-apply check. A
 * single click listener routes every tap by view ID, and the activity stays registered with
 * EventBus from initView to onDestroy so that EditUserInformationEvent can trigger a refill.
 */
package caltetra.com.coinparty.modular.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.CodeExchangeBean;
import caltetra.com.coinparty.bean.user.UserCenterInfoEntity;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.CustomerUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.GifUtils;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.ViewUtils;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.common.widget.IntegralView;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.bean.MainConfigBase;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.MainConfigUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectCoinDialogUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectionCoinParamsBean;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.aboutus.AboutUsActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.badge.BadgeActivity;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.bean.RedPacketConfigBean;
import caltetra.com.coinparty.modular.user.bean.UserEffectBean;
import caltetra.com.coinparty.modular.user.card.CardListActivity;
import caltetra.com.coinparty.modular.user.edit.EditUserInfoActivity;
import caltetra.com.coinparty.modular.user.edit.EditUserInformationEvent;
import caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct;
import caltetra.com.coinparty.modular.user.game.GameRecordActivity;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;
import caltetra.com.coinparty.modular.user.set.SettingActivity;
import caltetra.com.coinparty.modular.user.ui.UserTeenSetAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.user.vip.VipPrivilegeActivity;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Describe:用户中心
 */
public class UserCenterActivity extends BaseMvpActivity<UserCenterContract.UserCenterView, UserInfoPresenter> implements UserCenterContract.UserCenterView {

    private UserCenterCommonLayout mCommonInfoInvite;
    private UserCenterCommonLayout mCommonInfoRecord;
    private UserCenterCommonLayout mCommonInfoVerify;
    private UserCenterCommonLayout mCommonInfoAboutUs;
    private UserCenterCommonLayout mCommonInfoSet;
    private UserCenterCommonLayout mCommonInfoPhone;
    /**
     * Teen-mode row. setInfoTeenView changes its visibility only in the restricted branch; in the
     * normal branch it only sets the row's end text.
     */
    private UserCenterCommonLayout common_teen_mode;
    private View mViewVip;
    private AvatarImageView mImgAvatar;
    private TextView mTxtNickName;
    private TextView mTxtID;
    private TextView mTxtCoin;
    private TextView mTxtIntegral;
    /**
     * Balance block, points block, copy-ID icon and edit icon. setInfoTeenView hides the balance
     * and points blocks in restricted mode.
     */
    private View mViewCoin, mViewIntegral, iv_copy_id, mViewEdit;
    private TextView mTxtVipOpen;
    private TextView mTxtVipGo;
    private UserCenterCommonLayout mCommonInfoService;
    private UserCenterCommonLayout mCommonInfoPrivate;

    private UserCenterCommonLayout mCommonInfoCard;
    private GifImageView mViewCollectionCoin;
    private UserCenterCommonLayout mCommonInfoBadge;
    private UserCenterCommonLayout mCommonInfoGift, mCommonInfoQYWX;

    /**
     * Last successful server result, or null until the first query succeeds. Copy-ID, edit,
     * gift-code and enterprise-WeChat taps check it before use, so they do nothing or show a toast
     * before any reply arrives.
     */
    private UserCenterInfoEntity.DataBean mCenterEntity;
    /**
     * Set from the "bundle_all" extra passed to start. When true, the badge guide overlay is
     * scheduled, unless the badge row is hidden.
     */
    private boolean mShowGuide;
    /**
     * mFytGuide is looked up only when the badge guide runs. flEffect is made visible only when
     * the main config's vipEffectSwitch is 1.
     */
    private View mFytGuide, flEffect;
    /**
     * Effect options from the red-packet config. The field stays null until userPacketConfigSuc
     * receives a non-null bean, and it is passed to the effect dialog as it is.
     */
    private List<UserEffectBean> effectBeans;


    /**
     * Puts shouldShowTip under the "bundle_all" extra. initView reads that extra back into
     * mShowGuide, with false as the default when it is absent.
     */
    public static void start(Context context, boolean shouldShowTip) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("bundle_all", shouldShowTip);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        // Registration is needed for onEvent to receive EditUserInformationEvent. onDestroy pairs
        // it with unregister so the bus does not keep a destroyed activity.
        EventBus.getDefault().register(this);
        mShowGuide = getIntent().getBooleanExtra("bundle_all", false);
        mImgAvatar = (AvatarImageView) findViewById(R.id.img_avatar);
        mTxtNickName = (TextView) findViewById(R.id.txt_nickname);
        mTxtID = (TextView) findViewById(R.id.txt_id);
        mViewVip = findViewById(R.id.view_vip);
        mCommonInfoInvite = (UserCenterCommonLayout) findViewById(R.id.common_invite);
        mCommonInfoRecord = (UserCenterCommonLayout) findViewById(R.id.common_record);
        mCommonInfoVerify = (UserCenterCommonLayout) findViewById(R.id.common_verify);
        mCommonInfoAboutUs = (UserCenterCommonLayout) findViewById(R.id.common_about_us);
        mCommonInfoService = (UserCenterCommonLayout) findViewById(R.id.common_service);
        mCommonInfoPrivate = (UserCenterCommonLayout) findViewById(R.id.common_private);
        mCommonInfoPhone = (UserCenterCommonLayout) findViewById(R.id.common_phone);
        mCommonInfoSet = (UserCenterCommonLayout) findViewById(R.id.common_set);
        mCommonInfoCard = (UserCenterCommonLayout) findViewById(R.id.common_card_list);
        common_teen_mode = (UserCenterCommonLayout) findViewById(R.id.common_teen_mode);
        mCommonInfoGift = (UserCenterCommonLayout) findViewById(R.id.common_gift);
        mViewCoin = findViewById(R.id.lyt_amount);
        mViewIntegral = findViewById(R.id.lyt_integral);
        mTxtCoin = (TextView) findViewById(R.id.txt_amount);
        mTxtIntegral = (TextView) findViewById(R.id.txt_integral);
        iv_copy_id = findViewById(R.id.iv_copy_id);
        mTxtVipOpen = (TextView) findViewById(R.id.txt_vip);
        mTxtVipGo = (TextView) findViewById(R.id.txt_vip_go);
        mViewCollectionCoin = (GifImageView) findViewById(R.id.img_collect_coin);
        mCommonInfoBadge = (UserCenterCommonLayout) findViewById(R.id.common_badge);
        mViewEdit = findViewById(R.id.img_edit);
        mCommonInfoQYWX = (UserCenterCommonLayout) findViewById(R.id.common_qywx);
        flEffect = findViewById(R.id.flEffect);

        GifUtils.processCollectionCoinGif(mViewCollectionCoin);

        FontsUtils.setTextViewTypefaceMedium(mTxtID);
        FontsUtils.setTextViewTypefaceBold(mTxtCoin, mTxtIntegral);

        boolean toastPushTip = SPUtil.getBoolean(mContext, "shouldToastPushTip", false);
        if (!toastPushTip) {
            SPUtil.setBoolean(mContext, "shouldToastPushTip", true);

        }
        // One-shot red dot: the stored flag is cleared as soon as the dot is shown. Later openings
        // show no dot unless something sets the flag again, and tapping the card row hides the
        // current dot.
        boolean shouldShowCenterTicket = SPUtil.getBoolean(mContext, "shouldShowCenterTicketDot", false);
        if (shouldShowCenterTicket) {
            //卡券入口显示红点
            SPUtil.setBoolean(mContext, "shouldShowCenterTicketDot", false);
            mCommonInfoCard.setShowUnread(true);
        }

        // When the check returns true, the badge row is hidden and the guide is never scheduled.
        // Otherwise the guide is posted to the row's message queue, so it runs later, once the row
        // normally has its size and window position.
        if (UserUtils.isHideGameType(5, true)) {
            mCommonInfoBadge.setVisibility(View.GONE);

        } else {
            if (mShowGuide) {
                mCommonInfoBadge.post(this::showBadgeGuide);
            }
        }
    }

    /**
     * 展示徽章引导
     */
    private void showBadgeGuide() {
        // The row may have been hidden between posting and running, for example by setInfoTeenView
        // in restricted mode. The guide is then skipped so it does not point at an invisible row.
        if (mCommonInfoBadge.getVisibility() != View.VISIBLE) {
            return;
        }
        mFytGuide = findViewById(R.id.fyt_guide);
        View layout_group = mFytGuide.findViewById(R.id.lyt_guide);
        PushGuideShadowLayout shadowLayout = mFytGuide.findViewById(R.id.shadowLayout);
        //设置动态margin
        int[] location = new int[2];
        mCommonInfoBadge.getLocationInWindow(location);
        int yPoint = location[1];//在窗口内的纵坐标
        int topMargin = yPoint + mCommonInfoBadge.getHeight() + DensityUtils.dp2px(10);

        // Edits the existing layout params object in place. The new margin applies on the next
        // layout pass, which follows the visibility change at the end of this method.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout_group.getLayoutParams();
        params.topMargin = topMargin;

        // Gives the shadow layout a translucent black color and the badge row's window rectangle:
        // x 0, y yPoint, and the row's width and height.
        shadowLayout.setColor(ContextCompat.getColor(this, R.color.color_black_trans_70));
        shadowLayout.setGuideMargin(0, yPoint, mCommonInfoBadge.getWidth(), mCommonInfoBadge.getHeight());

        // Returning true for every event makes the overlay consume all touches, so the screen
        // below it is blocked. Only an ACTION_DOWN inside the badge row's bounds opens
        // BadgeActivity and removes the overlay; touches anywhere else leave it in place.
        mFytGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (ViewUtils.inRangeOfView(mCommonInfoBadge, event)) {
                            skipAct(BadgeActivity.class);

                            mFytGuide.setVisibility(View.GONE);
                            ActivityUtils.safeRemoveViewInAnim(mFytGuide);
                        }
                        break;
                }
                return true;
            }
        });
        mFytGuide.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Fills from cached values first so the screen is not blank before the server reply.
        // onEvent also reuses this method to refill after an edit.
        fillUserInfo(UserUtils.getPortrait(mContext), UserUtils.getNickName(mContext), UserUtils.getUserUid(mContext), String.valueOf(UserUtils.getUserAmount(mContext)), String.valueOf(UserUtils.getUserBounsPoint(mContext)), UserUtils.getPhone(mContext), UserUtils.getUserLevel(mContext));
        MainConfigBase bean = MainConfigUtils.getInstance().getMainConfigBean();
        // Depends on flEffect having been found in initView. When the config bean is null or the
        // switch is not 1, the effect entry keeps its layout visibility and no packet config is
        // requested. Otherwise the result arrives in userPacketConfigSuc.
        if (bean != null && bean.vipEffectSwitch == 1) {
            flEffect.setVisibility(View.VISIBLE);
            presenter.userPacketConfig();
        }

    }

    @Override
    protected void initEvent() {
        // Every view shares one listener, which branches on the view ID. A view added here needs a
        // matching branch in mOnSingleClickListener, or its taps do nothing.
        mViewVip.setOnClickListener(mOnSingleClickListener);
        mViewCoin.setOnClickListener(mOnSingleClickListener);
        mViewIntegral.setOnClickListener(mOnSingleClickListener);
        mCommonInfoVerify.setOnClickListener(mOnSingleClickListener);
        mCommonInfoAboutUs.setOnClickListener(mOnSingleClickListener);
        mCommonInfoRecord.setOnClickListener(mOnSingleClickListener);
        mCommonInfoService.setOnClickListener(mOnSingleClickListener);
        mCommonInfoSet.setOnClickListener(mOnSingleClickListener);
        mTxtID.setOnClickListener(mOnSingleClickListener);
        mCommonInfoPrivate.setOnClickListener(mOnSingleClickListener);
        mCommonInfoInvite.setOnClickListener(mOnSingleClickListener);
        iv_copy_id.setOnClickListener(mOnSingleClickListener);
        mCommonInfoPhone.setOnClickListener(mOnSingleClickListener);
        mCommonInfoCard.setOnClickListener(mOnSingleClickListener);
        mViewCollectionCoin.setOnClickListener(mOnSingleClickListener);
        mCommonInfoBadge.setOnClickListener(mOnSingleClickListener);
        common_teen_mode.setOnClickListener(mOnSingleClickListener);
        mCommonInfoGift.setOnClickListener(mOnSingleClickListener);
        mCommonInfoQYWX.setOnClickListener(mOnSingleClickListener);
        mViewEdit.setOnClickListener(mOnSingleClickListener);
        flEffect.setOnClickListener(mOnSingleClickListener);
    }

    @NonNull
    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void fillUserCenterSuccess(UserCenterInfoEntity.DataBean centerEntity) {
        // Stored for the click handlers, which read nickname and portrait update status, uid,
        // hasNewService and the enterprise-WeChat data from it.
        mCenterEntity = centerEntity;
        // Stored as true only when loginOutFailUserStatus is exactly 1; any other value stores
        // false.
        SPUtil.setBoolean(UserCenterActivity.this, "SP_B_BAN_LOGOUT_FAILED", mCenterEntity.loginOutFailUserStatus == 1);
        SPUtil.setInt(UserCenterActivity.this, "SP_KEY_BIND_PHONE_GIFT_COIN", mCenterEntity.bindingPhoneAmount);
        UserServerAPI.checkUserLevelChangeAndSendEvent(mContext, centerEntity.userLevel);
        // Writes balance, points and phone into the local cache before refilling. That way the
        // next cached fill in initData, and the phone check on tap, see the new values.
        UserUtils.setUserAmount(mContext, centerEntity.balance);
        UserUtils.setUserBounsPoint(mContext, String.valueOf(centerEntity.bonusPoint));
        UserUtils.setUserPhone(mContext, centerEntity.mobileNum);

        // The level passed here only chooses between the open and upgrade VIP texts. The nickname
        // badge and the level number in the VIP text come from UserUtils.getUserLevel instead.
        fillUserInfo(centerEntity.portrait, centerEntity.nickName, centerEntity.uid, String.valueOf(centerEntity.balance), String.valueOf(centerEntity.bonusPoint), centerEntity.mobileNum, centerEntity.userLevel);
        // When activitySwitch is null, the stored push settings stay untouched. Otherwise it is
        // converted to int and saved along with systemSwitch and a fetched flag.
        if (null != centerEntity.activitySwitch) {
            SPUtil.setBoolean(mContext, "SP_USER_PUSH_GET", true);
            SPUtil.setInt(mContext, "SP_USER_PUSH_ACTIVITY", NumberUtils.getIntValue(centerEntity.activitySwitch));
            SPUtil.setInt(mContext, "SP_USER_PUSH_MESSAGE", centerEntity.systemSwitch);
        }
        // Only an unbound account gets a reward hint. For example, bindingPhoneAmount 50 formats
        // the tip with 50, and 0 or less clears the text. Bound accounts are marked in
        // fillUserInfo instead.
        if (TextUtils.isEmpty(centerEntity.mobileNum)) {
            if (centerEntity.bindingPhoneAmount > 0) {
                mCommonInfoPhone.setTextEnd(getString(R.string.user_center_phone_tip, centerEntity.bindingPhoneAmount));
            } else {
                mCommonInfoPhone.setTextEnd("");
            }
        }

        // The row shows when either the top-level qySwitch or the one inside huokeModel is 1; a
        // null huokeModel counts as off. A non-empty gift shows in a fixed yellow color, and an
        // empty gift clears the end text.
        if (centerEntity.qySwitch == 1 || (centerEntity.huokeModel != null && centerEntity.huokeModel.qySwitch == 1)) {
            mCommonInfoQYWX.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(centerEntity.getQyGift())) {
                mCommonInfoQYWX.setTextEnd(getString(R.string.gift_get_str, centerEntity.getQyGift()));
                mCommonInfoQYWX.setTextEndColor(Color.parseColor("#f8e556"));
            } else {
                mCommonInfoQYWX.setTextEnd("");
            }
        } else {
            mCommonInfoQYWX.setVisibility(View.GONE);
        }


    }

    /**
     * On failure nothing is updated, so the screen keeps the values from the last fill, whether
     * cached or from the server.
     */
    @Override
    public void fillUserCenterFailed() {

    }

    @Override
    public void onCodeExchangeGift(CodeExchangeBean bean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every return to this screen. Changes made in screens opened from here,
        // such as recharge, binding or verification, then appear without a manual refresh.
        GifUtils.checkShowCollectionCoin(mViewCollectionCoin);
        //获取更新信息
        presenter.queryUserCenter();
    }

    @Override
    public void userUpdateEffectSuc(int type, int level) {
        // Type 1 is the portrait effect: it is stored in the shared user info and the avatar is
        // redrawn with it. Any other type stores the room effect level, which this screen does not
        // display.
        if (type == 1) {
            GameAppUtils.getUserInfo().effectLevelPortrait = level;
            mImgAvatar.setImage(GameAppUtils.getUserInfo().portrait, UserUtils.getUserLevel(mContext), GameAppUtils.getUserInfo().effectLevelPortrait);

        } else {
            GameAppUtils.getUserInfo().effectLevelRoom = level;

        }
    }

    @Override
    public void userPacketConfigSuc(RedPacketConfigBean bean) {
        // A null bean leaves effectBeans unchanged, so a failed config reply keeps any earlier
        // list, or null.
        if (bean != null) {
            effectBeans = bean.vipConfigList;
        }
    }


    //点击事件
    private OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            if (v.getId() == R.id.common_record) {//游戏记录
                BuriedPointUtils.user_record();
                GameRecordActivity.start(mContext);

            } else if (v.getId() == R.id.common_verify) {//实名认证
                BuriedPointUtils.user_certification();
                // Status 0 opens the verification dialog; any other value only shows the
                // already-verified toast.
                if (UserUtils.getIdentityStatus(mContext) == 0) {
                    UserInfoEntity userEntity = HomeDialogUtils.getsUserInfoEntity();
                    boolean showIdCardCheck = HomeDialogUtils.isAmountIdentityCheck(userEntity);
                    boolean showBindPhone = false;
                    // showBindPhone can become true only when the home user entity exists,
                    // needVerifiedMark is 1 or 2 and verifiedPhoneNumberFlag is 1. Even then, a
                    // phone in either the entity or the local cache keeps it false.
                    if (userEntity != null && (userEntity.data.needVerifiedMark == 1 || userEntity.data.needVerifiedMark == 2)
                            && userEntity.data.verifiedPhoneNumberFlag == 1) {//需要绑定手机
                        showBindPhone = TextUtils.isEmpty(userEntity.data.mobileNum) && TextUtils.isEmpty(UserUtils.getPhone(mContext));
                    }
                    // When the dialog is dismissed, for any reason, the screen re-queries so a
                    // completed verification shows up at once.
                    UserDialogUtils.showUserVerifiedDialog(mContext, false, false, showIdCardCheck, showBindPhone).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            presenter.queryUserCenter();
                        }
                    });
                } else {
                    Toaster.toast(R.string.user_center_item_verify_ed_tip);
                }
            } else if (v.getId() == R.id.common_set) {//设置
                BuriedPointUtils.user_set();
                SettingActivity.start(mContext);

            } else if (v.getId() == R.id.common_invite) {//邀请好友
                BuriedPointUtils.user_invite();
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.invite_user));
                bundle.putString("url", UserUtils.getInviteUrl(mContext));
                skipAct(WebActivity.class, bundle, 5);
            } else if (v.getId() == R.id.common_about_us) {//关于我们
                BuriedPointUtils.user_about();
                AboutUsActivity.start(mContext);
            } else if (v.getId() == R.id.common_private) {//隐私政策
                WebActivity.start(mContext, mContext.getString(R.string.login_contract_private), H5AddressUtils.getPrivacyPolicyUrl(mContext));
            } else if (v.getId() == R.id.common_service) {//客服中心
                BuriedPointUtils.user_service();
                // With an unread service message, the flag is cleared locally, the dot is hidden
                // and the customer-service page opens. Otherwise the FAQ page opens, using the
                // stored URL or the built-in constant when the stored URL is empty.
                if (null != mCenterEntity && mCenterEntity.hasNewService == 1) {
                    mCenterEntity.hasNewService = 0;
                    mCommonInfoService.setShowUnread(false);
                    CustomerUtils.goCustomer(mContext, UserCenterActivity.this, "");
                } else {
                    BannerBean commonProblemData = new BannerBean();
                    commonProblemData.bannerTitle = getString(R.string.about_us_question);
                    String lastUrl = UserUtils.getCommonProblemUrl(mContext);
                    commonProblemData.bannerLinkUrl = StringUtil.isEmpty(lastUrl) ? Constans.COMMON_PROBLEM_URL : lastUrl;
                    IntentUtil.skipAction(mContext, commonProblemData, false);
                }

            } else if (v.getId() == R.id.lyt_amount) {//充值
                BuriedPointUtils.user_recharge();
                RechargeActivity.start(mContext, "recharge_sourcePage_user");
                RechargeSourceBean.getInstance().onStateStart(19);
            } else if (v.getId() == R.id.lyt_integral) {//积分兑换
                UserExchangeIntegralAct.start(mContext);

            } else if (v.getId() == R.id.txt_id || v.getId() == R.id.iv_copy_id) { // 复制id

                // Copying needs the server entity's uid. Before the first successful query the tap
                // is ignored, even though the ID text is already shown from the cache.
                if (null != mCenterEntity) {
                    ViewHelper.copyTextClipboard(mContext, mCenterEntity.uid, "ID");
                }

            } else if (v.getId() == R.id.common_phone) { // 绑定手机

                UMStatisticsHelper.onEvent(mContext, "user_number");
                // Uses the cached phone, which fillUserCenterSuccess keeps current. When binding
                // completes, the callback logs an event and re-queries.
                if (TextUtils.isEmpty(UserUtils.getPhone(mContext))) {
                    UserDialogUtils.showBindPhoneDlg(mContext, new Runnable() {
                        @Override
                        public void run() {
                            UMStatisticsHelper.onEvent(mContext, "user_number_complete");
                            presenter.queryUserCenter();
                        }
                    });

                } else {
                    Toaster.toast(R.string.bind_phone_always_bind_toast);
                }
            } else if (v.getId() == R.id.common_card_list) { // 卡券列表
                BuriedPointUtils.user_coupon();
                mCommonInfoCard.setShowUnread(false);
                skipAct(CardListActivity.class);
            } else if (v.getId() == R.id.view_vip) {
                BuriedPointUtils.user_vip();
                skipAct(VipPrivilegeActivity.class);
            } else if (v.getId() == R.id.img_collect_coin) {//集币
                // Hands this activity and the GIF view to the collect-coin helper, with the
                // center, dialog and loading flags all on.
                CollectionCoinParamsBean paramsBean = new CollectionCoinParamsBean(1);
                paramsBean.showInCenter = true;
                paramsBean.showDialog = true;
                paramsBean.showLoading = true;
                paramsBean.iBaseView = UserCenterActivity.this;
                paramsBean.viewGif = mViewCollectionCoin;
                CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, paramsBean);

            } else if (v.getId() == R.id.common_badge) {//徽章
                BuriedPointUtils.addBuriedPointCount("user_badge");
                skipAct(BadgeActivity.class);

            } else if (v.getId() == R.id.common_teen_mode) {//青少年模式
                UMStatisticsHelper.onEvent(mContext, "teenage");
                // A non-empty stored teen-mode string means teen mode is on, so 1 is passed; an
                // empty or missing string passes 0.
                String isOpenTeenMode = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                UserTeenSetAct.start(mContext, TextUtils.isEmpty(isOpenTeenMode) ? 0 : 1);

            } else if (v.getId() == R.id.img_edit) {
                // Passes whether nickname and portrait updates are allowed, each true only when
                // its status equals 1. Before the first server reply the tap does nothing.
                if (mCenterEntity != null) {
                    BuriedPointUtils.addBuriedPointCount("user_edit");
                    EditUserInfoActivity.start(mContext, mCenterEntity.nickNameUpdateStatus == 1, mCenterEntity.portraitUpdateStatus == 1);
                }
            } else if (v.getId() == R.id.common_gift) {
                if (mCenterEntity != null) {
                    // The dialog's callback re-queries the center so the result of a redeemed code
                    // shows on this screen.
                    UserDialogUtils.showGiftCodeDialog(mContext, () -> presenter.queryUserCenter());
                }
            } else if (v.getId() == R.id.common_qywx) {
                if (mCenterEntity != null) {
                    WxUtils.showHomeWxDlg(mContext, mCenterEntity);
                } else {
                    Toaster.toast(R.string.net_server_query_error);
                }
            } else if (v.getId() == R.id.flEffect) {
                // The clicked option's tag holds its level as text. selectedIndex 1 updates the
                // portrait effect and keeps the current room level. Example: tag "3" with room
                // level 2 sends ("2", "3", 1). Any other index sends (level, current portrait
                // level, 0).
                UserDialogUtils.showUserEffectDlg(mContext, effectBeans, new ComDlgMMBack() {
                    @Override
                    public void onBtnMMBack(Dialog dialog, View v, int selectedIndex) {
                        int level = NumberUtils.getIntValue(v.getTag().toString());
                        if (selectedIndex == 1) {
                            presenter.userUpdateEffect(String.valueOf(GameAppUtils.getUserInfo().effectLevelRoom), String.valueOf(level), 1);
                        } else {
                            presenter.userUpdateEffect(String.valueOf(level), String.valueOf(GameAppUtils.getUserInfo().effectLevelPortrait), 0);

                        }
                    }
                });
            }
        }
    };

    private void fillUserInfo(String avatar, String nickName, String uid, String amount, String bonusPoint, String phone, int level) {

        // Reads the cached level rather than the level parameter. It picks the drawable beside the
        // nickname, and 0 or below removes the drawable.
        int userLevel = UserUtils.getUserLevel(mContext);
        if (userLevel > 0) {
            mTxtNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, UserUtils.getUserLogo(userLevel)), null);
        } else {
            mTxtNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        GifUtils.checkShowCollectionCoin(mViewCollectionCoin);
        // Draws the avatar with the cached level and the current portrait effect level held in the
        // shared user info.
        mImgAvatar.setImage(avatar, UserUtils.getUserLevel(mContext), GameAppUtils.getUserInfo().effectLevelPortrait);
        // Shortens the nickname with getStartStr using a limit of 16 and the "…" suffix. Any
        // exception is printed, and the previous nickname text stays.
        try {
            mTxtNickName.setText(NumberUtils.getStartStr(nickName, 16, "…", true));

        } catch (Exception e) {
            e.printStackTrace();
        }
        mTxtID.setText(getString(R.string.user_center_id_input, uid));
        mTxtCoin.setText(IntegralView.getIntegralShowCount(amount));
        mTxtIntegral.setText(IntegralView.getIntegralShowCount(bonusPoint));
        // The verified mark and the phone-bound mark are only ever added here, never removed. A
        // row keeps its mark until the screen is recreated.
        if (UserUtils.getIdentityStatus(mContext) == 1) {
            mCommonInfoVerify.setRightTextCheck(mContext.getString(R.string.verified_tip));
        }

        if (!TextUtils.isEmpty(phone)) {
            mCommonInfoPhone.setRightTextCheck(getString(R.string.bind_phone_always_bind));
        }
        if (level > 0) {
            mTxtVipOpen.setText(R.string.user_center_vip_upgrade);
            mTxtVipGo.setText(getString(R.string.user_center_vip_upgrade_go, String.valueOf(userLevel)));
        } else {
            mTxtVipOpen.setText(R.string.user_center_vip_open);
            mTxtVipGo.setText(R.string.user_center_vip_open_go);
        }

        // The invite tip appears only when the stored switch is true. The default is false, so the
        // row has no tip before the flag is written.
        boolean isSwitch = SPUtil.getBoolean(mContext, "SP_KEY_INVITE_URL_SWITCH", false);
        if (isSwitch) {
            mCommonInfoInvite.setTextEnd(getString(R.string.user_center_invite_tip));
        }
        // Runs last so its visibility rules override anything set above, on both the cached and
        // the server fill.
        setInfoTeenView();
    }

    private void setInfoTeenView() {
        String isOpenTeenMode = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
        // Restricted mode applies when a teen-mode string is stored or the in-apply check passes.
        // It hides verification, records, service, invite, phone, cards, badge, gift, balance,
        // points and VIP.
        if (!TextUtils.isEmpty(isOpenTeenMode) || UserUtils.isInApply(mContext)) {
            mCommonInfoVerify.setVisibility(View.GONE);
            mCommonInfoRecord.setVisibility(View.GONE);
            mCommonInfoService.setVisibility(View.GONE);
            mCommonInfoInvite.setVisibility(View.GONE);
            mCommonInfoPhone.setVisibility(View.GONE);
            mCommonInfoCard.setVisibility(View.GONE);
            mCommonInfoBadge.setVisibility(View.GONE);
            mCommonInfoGift.setVisibility(View.GONE);
            mViewCoin.setVisibility(View.GONE);
            mViewIntegral.setVisibility(View.GONE);
            mViewVip.setVisibility(View.GONE);

            // In-apply takes precedence: it shows about-us and privacy and hides the teen row.
            // Teen mode alone hides about-us and privacy and shows the teen row. Both set the
            // locked text.
            if (UserUtils.isInApply(mContext)) {
                mCommonInfoAboutUs.setVisibility(View.VISIBLE);
                common_teen_mode.setVisibility(View.GONE);
                mCommonInfoPrivate.setVisibility(View.VISIBLE);
            } else {
                mCommonInfoAboutUs.setVisibility(View.GONE);
                common_teen_mode.setVisibility(View.VISIBLE);
                mCommonInfoPrivate.setVisibility(View.GONE);
            }
            common_teen_mode.setTextEnd(mContext.getString(R.string.teen_set_lock_setting));
        } else {
            mCommonInfoVerify.setVisibility(View.VISIBLE);
            mCommonInfoAboutUs.setVisibility(View.VISIBLE);
            mCommonInfoRecord.setVisibility(View.VISIBLE);
            mCommonInfoService.setVisibility(View.VISIBLE);
            mCommonInfoPrivate.setVisibility(View.VISIBLE);
            mCommonInfoPhone.setVisibility(View.VISIBLE);
            mCommonInfoCard.setVisibility(View.VISIBLE);
            mCommonInfoGift.setVisibility(View.VISIBLE);
            mViewCoin.setVisibility(View.VISIBLE);
            mViewIntegral.setVisibility(View.VISIBLE);
            mViewVip.setVisibility(View.VISIBLE);
            common_teen_mode.setTextEnd(mContext.getString(R.string.teen_set_unlock_setting));
            // The invite row is shown only when its stored switch is true, which is the default.
            // When the switch is false, the row keeps whatever visibility it already had.
            boolean isSwitch = SPUtil.getBoolean(this, "SP_KEY_INVITE_SWITCH", true);
            if (isSwitch) {
                mCommonInfoInvite.setVisibility(View.VISIBLE);
            }
            // Uses the same hide check as initView, so the badge row comes back here only when
            // that check allows it.
            if (!UserUtils.isHideGameType(5, true)) {
                mCommonInfoBadge.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserInformationEvent event) {
        // Runs on the main thread because it touches views. It refills from the cache and may
        // re-request the packet config; the fresh server query waits for the next onResume.
        initData();
    }
}
