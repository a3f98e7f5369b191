/*
 * Builds and shows the home screen's pop-up dialogs: a multi-day daily recharge gift pack fetched
 * from the server, a new-user reward and agreement dialog, a mail inbox with per-mail and
 * claim-all rewards, an advert banner carousel, a first-recharge offer, a paged activity dialog
 * and an invite guide, plus two pulsing scale animations. Three static fields hold the gift-pack
 * dialogs and the activity dialog so that repeat calls can return early or be tracked, and reset
 * clears them. In the mail dialog, the adapter, an RcvLoadManager and an application-wide resume
 * listener are shared across its callbacks; the listener is removed when the dialog is dismissed.
 * The activity dialog puts unfinished pages first and removes some pages when their fragments
 * report they are done.
 */
package caltetra.com.coinparty.main.home.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComParamDlgBack;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.message.SystemMsgEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.callback.StringCallBack2;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.ScaleBanner.ScaleBanner;
import caltetra.com.coinparty.common.widget.anim.BreatheInterpolator;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.main.home.dialog.activity.ActivityDialogAdapter;
import caltetra.com.coinparty.main.home.dialog.activity.ActivityDialogIndicatorAdapter;
import caltetra.com.coinparty.main.home.dialog.activity.BaseActivityDialogFragment;
import caltetra.com.coinparty.main.home.dialog.activity.LimitActivityFragment;
import caltetra.com.coinparty.main.home.dialog.activity.QYWXDialogFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserBackFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserBigGiftFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserGiftEggFragment;
import caltetra.com.coinparty.main.home.dialog.activity.UserSignFragment;
import caltetra.com.coinparty.main.home.event.ActivityDialogUnreadChangeEvent;
import caltetra.com.coinparty.main.home.event.MailClearEvent;
import caltetra.com.coinparty.main.home.event.RechargeAmountChangeEvent;
import caltetra.com.coinparty.main.home.event.UserTicketDotEvent;
import caltetra.com.coinparty.main.message.SysMessageApi;
import caltetra.com.coinparty.main.message.SystemMessageAdapter;
import caltetra.com.coinparty.main.message.bean.MailGetResultBean;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.event.FirstChargeSuccessEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.CouponUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class HomeShowDialogUtils {

    /**
     * Source tags that end up as the fromWhat argument of the gift-pack fragment; the one-argument
     * overload uses the home tag.
     */
    public static final String DAILY_RECHARGE_FROM_HOME = "index";
    public static final String DAILY_RECHARGE_DOZER_ROOM = "Dozer_Room";
    public static final String DAILY_RECHARGE_CLAW_ROOM = "Claw_Room";
    private static Dialog sDialogUserDailyRechargeGiftPack;
    /**
     * Holds the last fragment shown by showUserDailyRechargeGiftPackNew;
     * showUserDailyRechargeGiftPack returns early while it is visible, so a second request does
     * not stack another copy.
     */
    public static DialogFragment sDialogUserDailyRechargeGiftPackMulti;
    /**
     * Set only when the activity dialog is shown over MainActivity, and cleared again by that
     * dialog's close button or by reset.
     */
    public static Dialog sDialogActivity;

    /**
     * Only drops the references and dismisses nothing, so a dialog still on screen stays up but is
     * no longer tracked, and the visibility guards no longer block a new gift-pack request.
     */
    public static void reset() {
        sDialogUserDailyRechargeGiftPack = null;
        sDialogUserDailyRechargeGiftPackMulti = null;
        sDialogActivity = null;
    }

    /**
     * 新版弹窗，多天数
     */
    public static void showUserDailyRechargeGiftPack(BaseActivity context) {
        // Home entry point: source tag index, no dismiss callback, and isRoom false so the
        // fragment gets type 1.
        showUserDailyRechargeGiftPack(context, DAILY_RECHARGE_FROM_HOME, null, false);
    }

    /**
     * 新版弹窗，多天数
     */
    public static void showUserDailyRechargeGiftPack(BaseActivity context, String from, DialogInterface.OnDismissListener onDismissListenerStep, boolean isRoom) {
        //显示中 直接返回
        if (sDialogUserDailyRechargeGiftPack != null && sDialogUserDailyRechargeGiftPack.isShowing())
            return;

        // isVisible is the Fragment check, true only while the fragment is added and shown; once
        // dismissed it fails and a new request goes ahead.
        if (sDialogUserDailyRechargeGiftPackMulti != null && sDialogUserDailyRechargeGiftPackMulti.isVisible()) {
            return;
        }

        // The progress dialog opens before the request and is hidden on each outcome: data, empty
        // list, failure and error.
        AppManager.showProgressDialog();
        HttpFactory.getHttpApi().dailyGiftPackageListMulti(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String t) {
                        AppManager.hideProgressDialog();
                        // The body arrives as a string and fromJson parses it into a list wrapper
                        // of gift-pack beans; getData may be empty, which the check below handles.
                        CommonResponse4List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> responsePack = CommonResponse4List.fromJson(t, HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean.class);

                        // Sets the static recharge source to 6 before the check, so it is set
                        // whether or not any gift pack comes back.
                        PayParamsBean.rechargeSource = 6;
                        if (!ListUtils.isEmpty(responsePack.getData())) {
                            // The caller's OnDismissListener is wrapped as the exit Runnable and
                            // called with a null DialogInterface, so a listener must not use its
                            // argument; the step Runnable is null, and isRoom picks type 2 for a
                            // room or 1 otherwise.
                            showUserDailyRechargeGiftPackNew(context, from, responsePack.getData(), new Runnable() {
                                @Override
                                public void run() {
                                    if (onDismissListenerStep != null) {
                                        onDismissListenerStep.onDismiss(null);
                                    }
                                }
                            }, null, isRoom ? 2 : 1);
                        } else {
                            AppManager.hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // The superclass handler runs first, then the progress dialog is hidden so
                        // it does not stay up after a failed request.
                        super.onFailed(message);
                        AppManager.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        AppManager.hideProgressDialog();
                    }
                });
    }

    /**
     * 新版弹窗
     */
    public static DialogFragment showUserDailyRechargeGiftPackNew(BaseActivity context,
                                                        String fromWhat,
                                                        List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> data,
                                                        Runnable onDismissListenerExit,
                                                        Runnable onDismissListenerStep,
                                                        int type) {

        // No network call here: the fragment is built from the list the caller already has, plus
        // both callbacks and the type.
        UserDailyRechargeGiftMultiFragment fragment = UserDailyRechargeGiftMultiFragment.newInstance(fromWhat, data, onDismissListenerExit, onDismissListenerStep, type);
        // The context must be a BaseActivity because its support FragmentManager hosts the
        // fragment; the reference is stored right after show so the guard in
        // showUserDailyRechargeGiftPack can check it.
        fragment.show(context.getSupportFragmentManager(), "UserDailyRechargeGiftMultiFragment");
        sDialogUserDailyRechargeGiftPackMulti = fragment;
        return fragment;
    }

    public static Dialog showNewUserRewardDialog(Context context, final String reward) {
        return showNewUserRewardDialog(context, reward, false);
    }

    public static Dialog showNewUserRewardDialog(Context context, final String reward, boolean isSameDevice) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_weight_new_user_reward, null);
        SparklingDialogBean dlgBean = new SparklingDialogBean();
        // Because of the short-circuit, reward is parsed only when the new-reward flag is set, and
        // then it must be a decimal integer or parseInt throws. For example "50" with the flag set
        // shows the reward text with 50, while "0" or a cleared flag shows the same-device text.
        if (UserUtils.isNewRewardDlg(context) && Integer.parseInt(reward) > 0) {
            dlgBean.textCenter = context.getString(R.string.new_user_reward_input, reward);
        } else {
            dlgBean.textCenter = context.getString(R.string.new_user_reward_input_same_device);
        }
        dlgBean.viewInside = view;
        // The inflated view is handed in as viewInside, so the lookups below find views inside the
        // returned dialog.
        Dialog dialog = DialogUtils.showSparklingDialog(context, dlgBean);
        View mViewContract = view.findViewById(R.id.view_contract);
        TextView mTvContract = view.findViewById(R.id.txt_contract);
        String content = context.getString(R.string.new_user_reward_contract_end);
        SpannableString ss = new SpannableString(content);
        // Underlines the whole contract label, from index 0 to its length, with flags 0.
        ss.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mTvContract.setText(ss);
        mTvContract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Opens a web page titled with the same label text, at the URL given by
                // H5AddressUtils.getUserMinorUrl.
                WebActivity.start(context, content, H5AddressUtils.getUserMinorUrl(context));
            }
        });
        final MoreLayerTextView moreLayerTextView = view.findViewById(R.id.txt_accept);
        mViewContract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Toggles the agreement check: when it becomes selected the accept button gets
                // style 1, and when it is cleared it returns to style 2.
                boolean selected = mViewContract.isSelected();
                mViewContract.setSelected(!selected);
                if (!selected) {
                    moreLayerTextView.setStyle(1);
                } else {
                    moreLayerTextView.setStyle(2);
                }
            }
        });
        moreLayerTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Accept does nothing until the check is selected. The agreement request is then
                // sent, and only its success clears the new-reward and first-login flags, sets the
                // treaty flag to 1, posts a balance-change event and dismisses, so a failed
                // request leaves the dialog open.
                if (mViewContract.isSelected()) {
                    Map<String, String> map = new LinkedHashMap<String, String>();
                    map.put("userId", UserUtils.getUserId(context));
                    // getParamMap takes the map holding userId and returns the map that is
                    // actually sent, which replaces the local reference.
                    map = ApiConfig.getParamMap(context, map);
                    HttpFactory.getHttpApi().agreeUserAgreement(map).compose(SchedulersCompat.applyIoSchedulers())
                            .subscribe(new BaseSubscriber<ResponseBody>() {
                                @Override
                                protected void onDone(String t) {
                                    UserUtils.setNewRewardDlg(context, false);
                                    UserUtils.setFirstLogin(context, false);
                                    UserUtils.setUserTreaty(context, 1);
                                    EventBus.getDefault().post(new RechargeAmountChangeEvent());
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });
        return dialog;
    }

    /**
     * 邮件
     *
     * @param context
     */
    public static Dialog showSystemMessageDialog(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.weight_dialog_system_message, null);
        RecyclerView rcv = view.findViewById(R.id.rcv);
        LoadStatusLayout loadStatusLayout = view.findViewById(R.id.load_status_layout);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        //通知打开提示
        View fytNotice = view.findViewById(R.id.fyt_notice);
        TextView txtNoticeReward = view.findViewById(R.id.txt_notice_reward);
        // Sets the empty-list text that LoadStatusLayout shows when the inbox has no mail.
        loadStatusLayout.setEmptyTipText(R.string.mail_empty_tip);

        // Read once while the dialog is built; the resume listener below reads it again after the
        // user comes back from settings.
        final boolean openSystemPush = SystemUtil.isSystemNoticeEnable();//是否有通知权限

        // This one adapter is shared by the list, the item decoration, the resume listener, the
        // item click handler and the load manager.
        final SystemMessageAdapter systemMessageAdapter = new SystemMessageAdapter();

        // coin stays 0 unless the notice reward can still be claimed: main info present, gift not
        // yet received, and openSysMessage positive. For example openSysMessage 20 with
        // hasReceivedMsgGift 0 gives coin 20 and shows the reward label.
        int coin = 0;
        final MainPageInfoEntity.DataBean mainInfoEntity = HomeDialogUtils.mMainInfoEntity;
        //是否能领取系统消息开启提示奖励
        if (mainInfoEntity == null || mainInfoEntity.hasReceivedMsgGift == 1 || mainInfoEntity.openSysMessage <= 0) {
            txtNoticeReward.setVisibility(View.GONE);
        } else {
            coin = mainInfoEntity.openSysMessage;
            txtNoticeReward.setText(context.getString(R.string.mail_system_notice_reward, coin));
            txtNoticeReward.setVisibility(View.VISIBLE);
        }

        // Copied into a final local so the resume listener can capture it; 0 means no reward is
        // requested later.
        final int integrate = coin;
        if (openSystemPush) {
            //已开启通知
            fytNotice.setVisibility(View.GONE);
            // Notifications are already on, so any resume listener left from before is removed.
            ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(null);
        } else {
            // Installs one application-wide listener that rechecks the permission on each resume.
            // The first resume after permission is granted removes the listener, hides the notice
            // row, and refreshes the list so the first row's top gap is recomputed. It asks for
            // the reward only if the latest main info still shows the reward unclaimed and
            // integrate is positive.
            ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(new SupportCheckOnResumeCheckListener() {
                @Override
                public void onResume() {
                    boolean enable = SystemUtil.isSystemNoticeEnable();
                    if (enable) {
                        ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(null);
                        fytNotice.setVisibility(View.GONE);
                        systemMessageAdapter.notifyDataSetChanged();
                        //已开启系统通知
                        final MainPageInfoEntity.DataBean latestInfo = HomeDialogUtils.mMainInfoEntity;
                        if (latestInfo != null && latestInfo.hasReceivedMsgGift == 0 && integrate > 0) {
                            UserServerAPI.getSystemNoticeReward(context, new BaseReturnSubscriber<ResponseBody>() {
                                @Override
                                protected void onDone(String json) {
                                    // The context is cast to BaseActivity, so the dialog has to be
                                    // opened from one; the balance refresh and toast run only
                                    // while that activity is not finishing.
                                    if (ActivityUtils.checkNoFinish((BaseActivity) context)) {
                                        UserServerAPI.updateUserInfoBalance(context);
                                        Toaster.toast(context.getString(R.string.mail_system_notice_reward_tip, integrate));
                                    }
                                }
                            });
                        }
                    }
                }
            });
            fytNotice.setVisibility(View.VISIBLE);
            fytNotice.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    UMStatisticsHelper.onEvent(context, "mailbox_opennotice_go");
                    // 开启推送通知
                    SystemUtil.goToPushSetting(context);
                }
            });
        }
        // Pull-to-refresh is off; pages are loaded through RcvLoadManager, which calls onLoadData
        // for each page it needs.
        refreshLayout.setEnableRefresh(false);
        rcv.setAdapter(systemMessageAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                outRect.bottom = 0;
                // Only the first row gets a top gap, 16dp while notifications are enabled and 0
                // otherwise, and only the last row gets a 22dp bottom gap. Because the first
                // branch wins, a list with a single row gets no bottom gap.
                if (childAdapterPosition == 0) {
                    outRect.top = DensityUtils.dp2px(SystemUtil.isSystemNoticeEnable() ? 16 : 0);
                } else if (childAdapterPosition == systemMessageAdapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(22);
                }

            }
        });

        final RcvLoadManager<SystemMsgEntity.DataBean> rcvLoadManager = new RcvLoadManager<>(refreshLayout, systemMessageAdapter, loadStatusLayout, new RcvLoadManager.RcvLoadCallBack<SystemMsgEntity.DataBean>() {

            @Override
            public void onLoadData(RcvLoadManager<SystemMsgEntity.DataBean> rcvLoadManager, int page) {
                // Paging passes a null dialog, so only the initial load, which passes the dialog,
                // can hide the claim-all button for an empty inbox.
                loadSystemMessageData(context, rcvLoadManager, page, null);
            }
        });
        rcvLoadManager.needRefreshLastItem = true;


        // The inbox view is placed inside a common centre dialog whose bottom button is the
        // claim-all action, drawn in style 1.
        CenterInsideDialogBean dlgConfirmBean = new CenterInsideDialogBean(true);
        dlgConfirmBean.moreLayerTextStyle = 1;
        dlgConfirmBean.viewInside = view;
        dlgConfirmBean.title = context.getString(R.string.common_message);
        dlgConfirmBean.centerBottomText = context.getString(R.string.mail_get_all);
        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dlgConfirmBean);

        // With main info present, the claim-all button is enabled in style 1 only when
        // msgUnGetCount is positive, and disabled in style 2 otherwise; without main info the
        // bean's default is kept.
        if (mainInfoEntity != null) {
            MoreLayerTextView titleTxtView = dialog.findViewById(R.id.more_layer_center_txt_base);
            if (titleTxtView != null) {
                titleTxtView.setEnabled(mainInfoEntity.msgUnGetCount > 0);
                titleTxtView.setStyle(mainInfoEntity.msgUnGetCount > 0 ? 1 : 2);
            }
        }

        systemMessageAdapter.setBaseOnItemClickListener(new BaseRecycleViewHolderAdapter.BaseOnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                UMStatisticsHelper.onEvent(context, "mailbox_rewardmail_go");
                SystemMsgEntity.DataBean dataBean = systemMessageAdapter.getItem(position);

                //指定房间修复邮件
                if (dataBean != null) {
                    //少年模式下不自动跳转指定房间
                    String openTeenMode = SPUtil.getString(context, "SP_OPEN_TEEN_MODE");
                    // Room-repair mail: handled only when no teen-mode value is stored, param is
                    // non-empty and game type 5 is not hidden. param is split by the barrage
                    // separator into a room id and a status, and both parts must be integers or
                    // parseInt throws. For example room 12 with status 0 notifies the server,
                    // clears param and jumps to room 12, returning before the reward logic.
                    if (TextUtils.isEmpty(openTeenMode) && !TextUtils.isEmpty(dataBean.param) && !UserUtils.isHideGameType(5, true)) {
                        String[] ss = dataBean.param.split(Constans.BARRAGE_SPLITE_REGEX);
                        if (ss.length > 1) {
                            int roomId = Integer.parseInt(ss[0]);
                            int status = Integer.parseInt(ss[1]);
                            if (roomId > 0 && status == 0) {
                                Map<String, String> map = ParamsUtils.getUserIDParams();
                                map.put("messageId", String.valueOf(dataBean.messageId));
                                map = ApiConfig.getParamMap(context, map);
                                // The response is ignored and the jump does not wait for it;
                                // clearing param means a later tap on this mail skips this branch.
                                HttpFactory.getHttpApi().getEmailGoFixRoom(map).compose(SchedulersCompat.applyIoSchedulers())
                                        .subscribe(new BaseSubscriber<ResponseBody>() {
                                            @Override
                                            protected void onDone(String t) {
                                            }
                                        });
                                dataBean.param = "";
                                CommUtils.jumpToRoom((BaseActivity) context, 5, roomId, false, null);
                                return;
                            }
                        }
                    }
                }

                // subType 1 with receiveStatus 0 marks a claimable reward mail; any other mail
                // that was not a room jump does nothing when tapped.
                if (dataBean != null && dataBean.subType == 1 && dataBean.receiveStatus == 0) {//可领取

                    final BaseActivity baseContext = (BaseActivity) context;
                    baseContext.showProgressDialog();
                    // Claims one mail by its id with "0" as the second argument; the claim-all
                    // path passes id "0" and "1" instead.
                    UserServerAPI.getMailReward(context, String.valueOf(dataBean.messageId), "0", new BaseSubscriber() {
                        @Override
                        protected void onDone(String t) {
                            if (ActivityUtils.checkNoFinish(baseContext)) {
                                baseContext.hideProgressDialog();
                                CommonResponse<MailGetResultBean> response = CommonResponse.fromJson(t, MailGetResultBean.class);
                                MailGetResultBean data = response.getData();
                                // Looks up the item at the position again inside the callback and
                                // marks it claimed, so that row redraws without reloading the
                                // list.
                                SystemMsgEntity.DataBean dataBean = systemMessageAdapter.getItem(position);
                                if (dataBean != null) {
                                    dataBean.receiveStatus = 1;
                                    systemMessageAdapter.notifyItemChanged(position);
                                }
                                // An unGetFlag of 0 means nothing is left to claim, so the claim-all
                                // button is disabled (style 2).
                                if (data != null && data.unGetFlag == 0) {
                                    MoreLayerTextView titleTxtView = dialog.findViewById(R.id.more_layer_center_txt_base);
                                    if (titleTxtView != null) {
                                        titleTxtView.setEnabled(false);
                                        titleTxtView.setStyle(2);
                                    }
                                }
                                // Shows the coupon dialog or a toast for what was received, then
                                // refreshes the balance.
                                setGetEmailDlg(context, data);
                                UserServerAPI.updateUserInfoBalance(context);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Hides the progress dialog here as well, independent of the
                            // not-finishing check in onDone.
                            baseContext.hideProgressDialog();
                        }
                    });
                }
            }
        });

        dlgConfirmBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog confirmDialog, View v) {
                UMStatisticsHelper.onEvent(context, "mailbox_allget_go");
                final BaseActivity baseContext = (BaseActivity) context;
                baseContext.showProgressDialog();
                //领取所有邮件
                UserServerAPI.getMailReward(context, "0", "1", new BaseSubscriber() {
                    @Override
                    protected void onDone(String t) {
                        if (ActivityUtils.checkNoFinish(baseContext)) {
                            baseContext.hideProgressDialog();
                            CommonResponse<MailGetResultBean> response = CommonResponse.fromJson(t, MailGetResultBean.class);
                            MailGetResultBean data = response.getData();
                            // After claim-all the list reloads from page 1 with a null dialog, so
                            // the button stays visible but is disabled just below.
                            loadSystemMessageData(context, rcvLoadManager, 1, null);
                            MoreLayerTextView titleTxtView = confirmDialog.findViewById(R.id.more_layer_center_txt_base);
                            if (titleTxtView != null) {
                                titleTxtView.setEnabled(false);
                                titleTxtView.setStyle(2);
                            }
                            setGetEmailDlg(context, data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        baseContext.hideProgressDialog();
                    }
                });
            }

            @Override
            public void negative(Dialog dialog, View v) {

            }
        };
        // Initial page-1 load; passing the dialog lets an empty inbox hide the claim-all button.
        loadSystemMessageData(context, rcvLoadManager, 1, dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismiss removes the resume listener, which holds this dialog's views and
                // adapter. It marks the home dialog sequence as done when no other home dialog is
                // showing, then posts MailClearEvent.
                ApplicationEntrance.getInstance().setSupportCheckOnResumeCheckListener(null);
                if (!HomeDialogUtils.isCurrentShow()) {
                    HomeDialogUtils.isShowDlgDone = true;
                }
                EventBus.getDefault().post(new MailClearEvent());

            }
        });
        return dialog;
    }

    /**
     * Coupons come first. If giveCardModels is non-empty, the coupon dialog shows the tip, and its
     * positive button (posOrNgt 1) opens recharge with source email. Otherwise a non-empty tip is
     * shown as a toast, and an empty tip shows nothing.
     */
    private static void setGetEmailDlg(Context context, MailGetResultBean data) {
        if (data != null) {

            String contentTip = getMailRewardTip(context, data, "1");
            //优惠券
            if (!ListUtils.isEmpty(data.giveCardModels)) {
                ComParamDlgBack comParamDlgBack = new ComParamDlgBack(contentTip) {
                    @Override
                    public void onBtnMMBack(Dialog confirmDialog, View v, int posOrNgt) {
                        if (posOrNgt == 1) {
                            RechargeActivity.start(context, "email");
                        }
                    }
                };
                CouponUtils.showGotCouponDialog(context, data.giveCardModels, 1, comParamDlgBack);
            } else if (!StringUtil.isEmpty(contentTip)) {
                Toaster.toast(contentTip);
            }
        }
    }

    /**
     * Builds the tip by adding one part per reward, each followed by the 、 separator, then drops
     * the last separator with substring(0, length - 1). For example coins 100 and one card give
     * two parts joined by a single separator. Each part also records a statistics event.
     */
    private static String getMailRewardTip(Context context, MailGetResultBean data, String prefix) {
        String contentTip = "";
        if (data != null) {
            boolean isGiveCard = false;
            StringBuilder builder = new StringBuilder();
            if (data.totalCoin > 0) {
                UMStatisticsHelper.onEvent(context, "mailbox_rewardmail1_go");
                builder.append(context.getString(R.string.mail_get_coin_tip, data.totalCoin)).append("、");
            }
            if (data.totalBonus > 0) {

                UMStatisticsHelper.onEvent(context, "mailbox_rewardmail2_go");
                builder.append(context.getString(R.string.integral_input, String.valueOf(data.totalBonus))).append("、");
            }

            if (!ListUtils.isEmpty(data.cardModels)) {
                for (int i = 0; i < data.cardModels.size(); i++) {
                    MailGetResultBean.CardModelsBean cardModelsBean = data.cardModels.get(i);
                    builder.append(context.getString(R.string.mail_all_get_card_tip, cardModelsBean.num, cardModelsBean.cardName)).append("、");
                    isGiveCard = true;


                    // cardConfigId 1 records the event ending in 4, and any other id records the
                    // one ending in 3.
                    UMStatisticsHelper.onEvent(context, cardModelsBean.cardConfigId == 1 ? "mailbox_rewardmail4_go" : "mailbox_rewardmail3_go");
                }
            }
            // When coupons were given and at least one coin, bonus or card part exists, the coupon
            // wording is returned at once, which skips the ticket-dot event and the batch header.
            // Coupons alone leave the builder empty and fall through to the code below.
            if (!ListUtils.isEmpty(data.giveCardModels)) {
                isGiveCard = true;
                if (builder.length() > 0) {
                    contentTip = context.getString(R.string.mail_coupon_get_tip, builder.substring(0, builder.length() - 1));
                    return contentTip;
                }
            }

            //打开个人中心门票红点界面
            if (isGiveCard) {
                // Reached with isGiveCard true when cards were received, or when coupons came with
                // no other part.
                EventBus.getDefault().post(new UserTicketDotEvent(true));
            }


            if (builder.length() > 0) {
                // batchFlag 1 adds the claim-all header in front; an empty builder leaves the tip
                // empty, which setGetEmailDlg treats as nothing to show.
                contentTip = (data.batchFlag == 1 ? context.getString(R.string.mail_all_get_head_tip) : "") + context.getString(R.string.mail_get_tip, builder.substring(0, builder.length() - 1));
            }
        }
        return contentTip;
    }

    private static void loadSystemMessageData(Context context, RcvLoadManager<SystemMsgEntity.DataBean> rcvLoadManager, int page, Dialog dialog) {
        // Requests pages of 50 mails; a failure marks the load as failed in the manager.
        SysMessageApi.systemMsgList(context, 50, page, new StringCallBack2() {
            @Override
            public void onFailed() {
                rcvLoadManager.fillDataError();
            }

            @Override
            public void onSuccess(String s) {
                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                // An empty first page with the dialog given hides the claim-all button and sets
                // its container's bottom margin to 0. The context is cast to BaseActivity for the
                // finishing check.
                if (page == 1 && dialog != null && ListUtils.isEmpty(systemMsgEntity.data)
                        && ActivityUtils.checkNoFinish((BaseActivity) context)) {
                    MoreLayerTextView titleTxtView = dialog.findViewById(R.id.more_layer_center_txt_base);
                    if (titleTxtView != null) {
                        titleTxtView.setVisibility(View.GONE);
                    }
                    View centerFyt = dialog.findViewById(R.id.fyt_center_txt_base);
                    if (centerFyt != null) {
                        ((ViewGroup.MarginLayoutParams) centerFyt.getLayoutParams()).bottomMargin = 0;
                    }
                }
                // Records the requested page before handing the parsed list to the manager.
                rcvLoadManager.setPage(page);
                rcvLoadManager.fillData(systemMsgEntity.data);
            }
        });
    }

    public static Dialog showAdvertDialog(Context context, List<BannerBean> activityDialogModels) {
        final List<View> listViews = new ArrayList<>();

        final Dialog mAdvertDialog = new Dialog(context, R.style.dialog_app);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_advert, null);
        ComDlgUtils.setDlgComAttributes(mAdvertDialog, false, -1, -1, 0);
        mAdvertDialog.setContentView(view);
        ScaleBanner scaleBanner = view.findViewById(R.id.scale_banner);
        final View close = view.findViewById(R.id.iv_close);

        // If the list is null or the activity is finishing, the configured dialog is returned
        // without being shown.
        if (activityDialogModels == null ||
                context == null ||
                ((BaseActivity) context).isFinishing()) {
            return mAdvertDialog;
        }

        // One FIT_XY image per banner, added in list order, so the carousel order matches the
        // server list.
        for (int index = 0; index < activityDialogModels.size(); index++) {
            ImageView imgView = new ImageView(context);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewHelper.display(activityDialogModels.get(index).bannerPic, imgView, R.drawable.iv_room_holder, 16);
            // The index is copied into a final i for the click handler. A click dismisses, logs
            // popup_ plus i, and forwards a new BannerBean with link, title, params and a 1-based
            // position, so the third image sends bannerPosition 3.
            final int i = index;
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdvertDialog.dismiss();
                    UMStatisticsHelper.onEvent(context, "popup_" + i);
                    BannerBean bannerBean = activityDialogModels.get(i);
                    BannerBean bean = new BannerBean();
                    bean.bannerLinkUrl = bannerBean.bannerLinkUrl;
                    bean.bannerTitle = bannerBean.bannerTitle;
                    bean.bannerPosition = i + 1;
                    bean.params = bannerBean.params;
                    IntentUtil.skipAction(context, bean, false);
                }
            });
            listViews.add(imgView);

        }
        scaleBanner.setData(listViews);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdvertDialog.dismiss();
                UMStatisticsHelper.onEvent(context, "act_popup_close");
            }
        });

        // Shown only for a BaseActivity that is not finishing; the dialog is returned either way.
        if (context instanceof BaseActivity && !((BaseActivity) context).isFinishing()) {
            mAdvertDialog.show();
        }
        return mAdvertDialog;
    }

    /**
     * Scales both axes 1.0, 0.9, 1.0 together over 1000 ms, repeating forever and reversing each
     * cycle, with the breathe interpolator set on the whole set. It is returned without being
     * started.
     */
    public static AnimatorSet getAnimReward(View anchorView) {
        ValueAnimator scaleX = ObjectAnimator.ofFloat(anchorView, View.SCALE_X, 1.0F, 0.9F, 1.0F);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(anchorView, View.SCALE_Y, 1.0F, 0.9F, 1.0F);
        final AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        set.setInterpolator(new BreatheInterpolator());
        set.playTogether(scaleX, scaleY);

        return set;
    }

    /**
     * Unlike getAnimReward, this goes only from 1.0 to 0.9 and restarts instead of reversing, so
     * each 1000 ms cycle shrinks and then snaps back.
     */
    public static AnimatorSet getRechargeBtnAnim(View view) {
        ValueAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F, 0.9F);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 0.9F);
        final AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        set.setInterpolator(new BreatheInterpolator());
        set.playTogether(scaleX, scaleY);
        return set;
    }

    /**
     * 首充弹窗
     */
    public static Dialog showHomeFirstDlg(Context context, String imgUrl, RechargeTypeListEntity.DataBean.AmountListBean rechargeBean, final ComDlgCallBack dlgCallBack) {
        final Dialog dialog = new Dialog(context, R.style.dialog_app);
        View rootView = View.inflate(context, R.layout.dialog_user_first_recharge, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(rootView);
        ImageView imgGif = rootView.findViewById(R.id.img_gif);
        TextView tvBuy = rootView.findViewById(R.id.tv_buy);
        TextView tvCoin = rootView.findViewById(R.id.tv_coin);
        // This is the same view as tvBuy. The pulse starts at once and stops when the button
        // leaves the window.
        View viewBuy = rootView.findViewById(R.id.tv_buy);
        AnimUtils.startWhileAttached(viewBuy, getRechargeBtnAnim(viewBuy));
        // The labels come from the recharge bean: getAllCoin for the coin text, and rechargeMoney
        // passed through NumberUtils.moveLast0 for the button.
        tvCoin.setText(context.getString(R.string.collect_coin_unit_coin, String.valueOf(rechargeBean.getAllCoin())));
        tvBuy.setText(context.getString(R.string.first_charge_dialog_go, NumberUtils.moveLast0(rechargeBean.rechargeMoney)));
        // Flags the caller's bean as a first recharge before the discount dialog receives it.
        rechargeBean.firstRechargeStatus = true;
        viewBuy.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("first_pop0");
                // A successful recharge dismisses this dialog, shows the success dialog, posts
                // FirstChargeSuccessEvent and reports code 4 with the success dialog. Closing
                // reports code 3 with this dialog.
                RechargeDlgUtils.showRechargeDiscountDlg(context, "first_home_pop", "home", "", null, rechargeBean, null, false, new PayUtils.RechargeListenerWithSourceListener() {
                    @Override
                    public void rechargeSuccess(String amount, String sign2, String type_name, int response, int is_discount) {
                        dialog.dismiss();
                        Dialog dialog = RechargeDlgUtils.showRechargeSucDlg(context, is_discount, null);
                        EventBus.getDefault().post(new FirstChargeSuccessEvent());
                        if (dlgCallBack != null) {
                            dlgCallBack.onDialogBtnBack(dialog, v, 4);
                        }
                    }

                    @Override
                    public void exchangeSuccess(int response) {

                    }

                    @Override
                    public void rechargeFail() {

                    }
                }, new PayUtils.OnClickPayTypeListener() {
                    @Override
                    public void onClickPayType(int payType) {
                        // payType 3 logs the B event, and any other type logs the X event.
                        UMStatisticsHelper.onEvent(context, payType == 3 ? "firstrecharge_pop_Recharge_B_go" : "firstrecharge_pop_Recharge_X_go");
                    }
                });
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("first_pop1");
                dialog.dismiss();
                if (dlgCallBack != null) {
                    dlgCallBack.onDialogBtnBack(dialog, v, 3);
                }
            }
        });
        // An exception from show is only printed, and the unshown dialog is still returned.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialog;
    }

    public static Dialog showActivityDialog(FragmentActivity context, ActivityDialogParamsBean activityDialogParamsBean) {
        // Unless currentStep is 9, opening the dialog stores today's date under the user's
        // no-display key at once; the close button later rewrites it with today or an empty
        // string, depending on the check.
        if (activityDialogParamsBean.contentBean.currentStep != 9) {
            SPUtil.setString(context, UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"), DateUtils.getCurrentYYMMDD());
        }
        final Dialog dialog = new Dialog(context, R.style.dialog_app);
        View rootView = View.inflate(context, R.layout.dialog_activity, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(rootView);
        ViewPager2 viewPage = rootView.findViewById(R.id.view_pager2);
        View viewNoDisplayed = rootView.findViewById(R.id.lyt_no_displayed_today);
        RecyclerView rcvIndicator = rootView.findViewById(R.id.rcv_indicator);
        View ivClose = rootView.findViewById(R.id.iv_close);
        //未完成的
        List<Fragment> fragmentListHasData = new ArrayList<>();
        //已经完成的
        List<Fragment> fragmentListNoData = new ArrayList<>();
        //回归用户
        if (activityDialogParamsBean.canShowBackDialog) {
            fragmentListHasData.add(UserBackFragment.newInstance(activityDialogParamsBean.contentBean.returnBonus));
        }
        //新用户礼物
        if (activityDialogParamsBean.canShowUserGiftEgg) {
            ActivityDialogResultBean contentBean = activityDialogParamsBean.contentBean;
            fragmentListHasData.add(UserGiftEggFragment.newInstance(contentBean.newUserGiftPic, contentBean.newUserGiftAmount));
        }
        //限时活动
        if (activityDialogParamsBean.canShowLimitActivities) {
            // Each limited-time banner's read flag is stored per user under the key plus separator
            // plus bannerId; unread banners go to the unfinished group and read ones to the
            // finished group.
            for (BannerBean bannerBean : activityDialogParamsBean.contentBean.activityModels) {
                boolean readState = SPUtil.getBoolean(context, UserUtils.getKeyAppendUserID("SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS" + Constans.BARRAGE_SPLITE_REGEX + bannerBean.bannerId), false);
                if (!readState) {
                    fragmentListHasData.add(LimitActivityFragment.newInstance(bannerBean));
                } else {
                    fragmentListNoData.add(LimitActivityFragment.newInstance(bannerBean));
                }
            }
        }
        //签到
        if (activityDialogParamsBean.canShowSignDialog) {
            UserSignFragment userSignFragment = UserSignFragment.newInstance(activityDialogParamsBean.contentBean.userSignModel);
            // isSignStatus 0 counts as unfinished; any other value puts the sign page with the
            // finished ones.
            if (activityDialogParamsBean.contentBean.userSignModel.isSignStatus == 0) {
                fragmentListHasData.add(userSignFragment);
            } else {
                fragmentListNoData.add(userSignFragment);
            }
        }
//      新用户大礼包
        if (activityDialogParamsBean.canShowUserBigGift) {
            UserBigGiftFragment userBigGiftFragment = UserBigGiftFragment.newInstance(activityDialogParamsBean.contentBean.newUserGiftPacks, activityDialogParamsBean);
            // The big-gift page counts as unfinished while canGetReward is true; the WeChat Work
            // page below always joins the unfinished group.
            if (activityDialogParamsBean.contentBean.newUserGiftPacks.canGetReward()) {
                fragmentListHasData.add(userBigGiftFragment);
            } else {
                fragmentListNoData.add(userBigGiftFragment);
            }
        }
//      企业微信
        if (activityDialogParamsBean.canShowQyWxDialog) {
            fragmentListHasData.add(QYWXDialogFragment.newInstance());
        }

        // Final order is all unfinished pages in the order added, then the finished ones. The
        // unread event is true when at least one unfinished page exists.
        List<Fragment> fragmentList = new ArrayList<>();
        if (fragmentListHasData.size() > 0) {
            EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(true));
        } else {
            EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(false));
        }
        fragmentList.addAll(fragmentListHasData);
        fragmentList.addAll(fragmentListNoData);
        RecyclerViewUtils.setNoSupportsChangeAnimations(rcvIndicator);
        rcvIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ActivityDialogIndicatorAdapter activityDialogIndicatorAdapter = new ActivityDialogIndicatorAdapter();
        rcvIndicator.setAdapter(activityDialogIndicatorAdapter);

        // One indicator flag per page, true only at index 0, so three pages give true, false,
        // false. With one page the indicator is hidden with INVISIBLE and keeps its space.
        List<Boolean> booleanList = new ArrayList<>();
        for (int index = 0; index < fragmentList.size(); index++) {
            booleanList.add(index == 0);
        }

        activityDialogIndicatorAdapter.setData(booleanList);
        if (activityDialogIndicatorAdapter.getItemCount() == 1) {
            rcvIndicator.setVisibility(View.INVISIBLE);
        }
        ActivityDialogAdapter activityDialogAdapter = new ActivityDialogAdapter(context, fragmentList);
        viewPage.setAdapter(activityDialogAdapter);

        for (int index = 0; index < fragmentList.size(); index++) {
            // Each page must be a BaseActivityDialogFragment or this cast throws. Each one gets a
            // done listener that clears its own show flag. Gift-egg and back pages are also
            // removed from the pager, and the back page sets returnUser to 0 on the shared main
            // info; sign, big-gift and limit pages stay where they are.
            BaseActivityDialogFragment activityDialogFragment = (BaseActivityDialogFragment) fragmentList.get(index);
            activityDialogFragment.setActivityDialogDoneListener(() -> {
                if (activityDialogFragment instanceof UserSignFragment) {
                    activityDialogParamsBean.canShowSignDialog = false;
                } else if (activityDialogFragment instanceof UserGiftEggFragment) {
                    removeItem(ivClose, activityDialogFragment, activityDialogIndicatorAdapter, activityDialogAdapter);
                    activityDialogParamsBean.canShowUserGiftEgg = false;
                } else if (activityDialogFragment instanceof UserBackFragment) {
                    removeItem(ivClose, activityDialogFragment, activityDialogIndicatorAdapter, activityDialogAdapter);
                    activityDialogParamsBean.canShowBackDialog = false;
                    if (HomeDialogUtils.getmMainInfoEntity() != null) {
                        HomeDialogUtils.getmMainInfoEntity().returnUser = 0;
                    }
                } else if (activityDialogFragment instanceof UserBigGiftFragment) {
                    activityDialogParamsBean.canShowUserBigGift = false;
                } else if (activityDialogFragment instanceof LimitActivityFragment) {

                }
                // Outside the new-user flow, once no unread page remains the unread event is
                // posted as false.
                if (!activityDialogParamsBean.contentBean.newUserFlow && !activityDialogParamsBean.hasUnreadDialog())
                    EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(false));
            });
        }

        // Keeps the indicator selection in step with the page the pager lands on.
        viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                activityDialogIndicatorAdapter.selected(position);
            }
        });
        //动态设置当前页左右间隔
        RecyclerView recyclerView = (RecyclerView) viewPage.getChildAt(0);
        int margin = (int) (ScreenUtils.getScreenWidth(context) * 0.1);
        recyclerView.setPadding(margin, 0, margin, 0);
        recyclerView.setClipToPadding(false);
        // The check starts selected when the stored date is today, which is already true after the
        // write above unless currentStep is 9.
        viewNoDisplayed.setSelected(TextUtils.equals(DateUtils.getCurrentYYMMDD(), SPUtil.getString(context, UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"))));
        viewNoDisplayed.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("act_pop2");
                viewNoDisplayed.setSelected(!viewNoDisplayed.isSelected());
            }
        });
        //首次礼物 不显示今日不再显示
        if (activityDialogParamsBean.contentBean.newUserFlow && activityDialogParamsBean.contentBean.currentStep == 9) {
            // In the new-user flow at step 9, the no-display check is hidden but keeps its space.
            viewNoDisplayed.setVisibility(View.INVISIBLE);
        }

        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The static reference is cleared before dismissing. At step 9, closing stores
                // nothing and posts no unread event.
                sDialogActivity = null;
                dialog.dismiss();
                BuriedPointUtils.addBuriedPointCount("act_pop1");
                if (activityDialogParamsBean.contentBean.currentStep != 9) {
                    SPUtil.setString(context, UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"), viewNoDisplayed.isSelected() ? DateUtils.getCurrentYYMMDD() : "");
                    EventBus.getDefault().post(new ActivityDialogUnreadChangeEvent(activityDialogParamsBean.hasUnreadDialog()));
                }
            }
        });
        try {
            // The dialog is stored only when shown over MainActivity; if show throws, the field is
            // not touched.
            dialog.show();
            if (context instanceof MainActivity) {
                sDialogActivity = dialog;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialog;
    }

    /**
     * When only one page remains, removal clicks the close view, which runs the close bookkeeping
     * and dismisses. Otherwise the indicator entry at the fragment's index is removed and
     * selection stays on that index, or moves to the new last entry, so removing index 2 of 3
     * selects index 1. A fragment that is not found changes nothing.
     */
    private static void removeItem(View ivClose, Fragment activityDialogFragment, ActivityDialogIndicatorAdapter activityDialogIndicatorAdapter, ActivityDialogAdapter activityDialogAdapter) {
        List<Fragment> fragments = activityDialogAdapter.getFragments();
        //只剩一个时直接关闭
        if (fragments.size() == 1) {
            ivClose.performClick();
            return;
        }
        int indexFragment = fragments.indexOf(activityDialogFragment);
        if (indexFragment > -1) {
            activityDialogIndicatorAdapter.removeData(indexFragment);
            if (activityDialogIndicatorAdapter.getItemCount() > indexFragment) {
                activityDialogIndicatorAdapter.selected(indexFragment);
            } else {
                activityDialogIndicatorAdapter.selected(activityDialogIndicatorAdapter.getItemCount() - 1);
            }
            activityDialogAdapter.removeFragment(activityDialogFragment);
        }
    }

    public static Dialog showInviteGuideDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog_app);
        View rootView = View.inflate(context, R.layout.dialog_invite_guide, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.setContentView(rootView);
        // Confirm dismisses, logs the invite point, and opens WebActivity with the title and
        // invite URL in a bundle, plus bundle_flags 5 and this class's simple name as fromWhere.
        rootView.findViewById(R.id.tv_pos).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                BuriedPointUtils.user_invite();
                Bundle mBundle = new Bundle();
                mBundle.putString("title", context.getString(R.string.invite_user));
                mBundle.putString("url", UserUtils.getInviteUrl(context));
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtras(mBundle);
                intent.putExtra("bundle_flags", 5);
                intent.putExtra("fromWhere", HomeShowDialogUtils.class.getSimpleName());
                context.startActivity(intent);
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialog;
    }

    /**
     * Passed to ApplicationEntrance through setSupportCheckOnResumeCheckListener; the mail dialog
     * sets it to watch the notification permission and clears it on dismiss or once permission is
     * granted.
     */
    public interface SupportCheckOnResumeCheckListener {
        void onResume();
    }
}
