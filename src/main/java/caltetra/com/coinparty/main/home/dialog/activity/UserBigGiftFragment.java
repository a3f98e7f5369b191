/*
 * Shows a two-tab new-user gift dialog: one tab offers a free weekly bonus and a cyclical card
 * that can be bought or have its daily coins claimed, the other lists up to three recharge-day
 * rewards. Data comes in as a HomeBigGiftBean through newInstance or setGiftData, and setViewData
 * binds every view and sets click handlers that call UserServerAPI, update the bean's status
 * fields locally, then play a coin animation or show a toast and refresh the balance. After each
 * successful claim, checkGotAll calls the done listener if no reward can still be claimed. The
 * fragment is registered on EventBus from initView to onDestroy, and a RefreshBigGiftEvent fetches
 * the data again and rebinds it. The static showDialog fetches the data first and passes it to
 * HomeShowDialogUtils.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.dialog.ActivityDialogParamsBean;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.main.home.event.RefreshBigGiftEvent;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.HomeBigGiftBean;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.recharge.utils.CoinAnimUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新用户三签好礼
 */
public class UserBigGiftFragment extends BaseActivityDialogFragment {
    /**
     * The two tab panels; the tab click handlers make exactly one of them visible.
     */
    private View group_week_card;
    private ViewGroup ll_recharge_reward;
    private ImageView iv_tab_week_card,iv_tab_recharge_reward;

    private TextView tv_time;
    private View viewUnread;
    private TextView tv_free_card_integral,stv_card_day_amount,stv_card_total_amount,tv_card_get,tv_free_card_get;

    /**
     * Current gift data, assigned directly by newInstance and replaced by setGiftData; setViewData
     * does nothing while it is null, but checkGotAll requires it to be non-null.
     */
    public HomeBigGiftBean giftBean;
    private ViewGroup contentView;

    /**
     * All state lives in fields set here; the arguments Bundle stays empty.
     */
    public static UserBigGiftFragment newInstance(HomeBigGiftBean giftBean, ActivityDialogParamsBean contentBean) {
        Bundle args = new Bundle();
        UserBigGiftFragment fragment = new UserBigGiftFragment();
        fragment.giftBean = giftBean;
        fragment.mActivityDialogParamsBean = contentBean;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setGiftData writes into contentBean.newUserGiftPacks, so this bean and its contentBean must
     * be non-null before setGiftData runs.
     */
    public ActivityDialogParamsBean mActivityDialogParamsBean;
    @Override
    protected int onCreateViewResId() {
        return R.layout.dialog_home_big_gift;
    }

    @Override
    public void initView(View view) {
        //注册事件
        EventBus.getDefault().register(this);
        contentView = (ViewGroup) view;
        group_week_card = view.findViewById(R.id.group_week_card);
        ll_recharge_reward = view.findViewById(R.id.ll_recharge_reward);
        iv_tab_week_card = view.findViewById(R.id.iv_tab_week_card);
        iv_tab_recharge_reward = view.findViewById(R.id.iv_tab_recharge_reward);
        tv_time = view.findViewById(R.id.tv_time);
        viewUnread = view.findViewById(R.id.img_continue_unread);
        tv_free_card_integral = view.findViewById(R.id.tv_free_card_integral);
        stv_card_day_amount = view.findViewById(R.id.stv_card_day_amount);
        stv_card_total_amount = view.findViewById(R.id.stv_card_total_amount);
        tv_free_card_get = view.findViewById(R.id.tv_free_card_get);
        tv_card_get = view.findViewById(R.id.tv_card_get);
        // Each tab handler sets both tab images and both panel visibilities, so the two handlers
        // must stay mirror images of each other.
        iv_tab_week_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_tab_week_card.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.home_big_gift_week_card));
                iv_tab_recharge_reward.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.home_big_gift_recharge_reward));
                group_week_card.setVisibility(View.VISIBLE);
                ll_recharge_reward.setVisibility(View.GONE);
            }
        });
        iv_tab_recharge_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_tab_week_card.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.home_big_gift_week_card_n));
                iv_tab_recharge_reward.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.home_big_gift_recharge_reward_p));
                group_week_card.setVisibility(View.GONE);
                ll_recharge_reward.setVisibility(View.VISIBLE);
            }
        });
        // The analytics start event is logged every time the view is built.
        UMStatisticsHelper.onEventChargeStart(mContext, "Recharge_Currency", "beginner_pop", UserUtils.getUserLevel(mContext));
        ViewHelper.setTextBold(tv_free_card_integral,true);
        FontsUtils.setTextViewTypefaceMedium(tv_free_card_integral);
        FontsUtils.setTextViewTypefaceBold(stv_card_day_amount,stv_card_total_amount,tv_card_get);
    }

    @Override
    public void initData() {
        setViewData();
    }

    /**
     * Keeps the params bean in step with the fragment's own copy, then rebinds all views with the
     * new data.
     */
    public void setGiftData(HomeBigGiftBean giftBean){
        mActivityDialogParamsBean.contentBean.newUserGiftPacks = giftBean;
        this.giftBean = giftBean;
        setViewData();
    }

    /**
     * Runs from initData and from every setGiftData call, so each run replaces the click listeners
     * set by the previous one.
     */
    private void setViewData() {
        if (giftBean != null) {
            // The unread dot follows canGetContinueReward and is recomputed after each day reward
            // is claimed.
            viewUnread.setVisibility(giftBean.canGetContinueReward() ? View.VISIBLE : View.GONE);
            tv_time.setText(String.valueOf(giftBean.lessDays));

            // A status of 0 means the free weekly bonus is still unclaimed; any other value
            // disables the button and shows the already-claimed text.
            final boolean canGet = giftBean.status == 0;
            tv_free_card_get.setEnabled(canGet);
            tv_free_card_get.setText(mContext.getString(canGet ? R.string.task_center_progress_get : R.string.task_already_get));
            tv_free_card_get.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    UMStatisticsHelper.onEvent(mContext,"beginnergift_pop_go");
                    final BaseActivity baseActivity = mContext;
                    baseActivity.showProgressDialog();
                    // The same endpoint serves three callers: "1","0" here, "2" with a configId
                    // for day rewards, and "0","0" in the egg dialog.
                    UserServerAPI.getUserGiftIntegral(mContext, "1", "0", new BaseSubscriber() {
                        @Override
                        protected void onDone(String s) {
                            // The status is set and checkGotAll runs before the finished-activity
                            // check, so the bean records the claim even if the activity has gone.
                            giftBean.status = 1;
                            checkGotAll();
                            if (ActivityUtils.checkNoFinish(baseActivity)) {
                                baseActivity.hideProgressDialog();
                                //播放动画
                                View viewIntegral = baseActivity.findViewById(R.id.view_integral);
                                if (viewIntegral != null) {
                                    // The animation height is 12% of the screen width, truncated
                                    // to an int; for example, 1080 px gives 129.6, which becomes
                                    // 129.
                                    int height = (int) (SystemUtil.getScreenWidth(mContext) * 0.12f);
                                    // The balance is refreshed only from the animation callback,
                                    // so without a view_integral view this path plays no animation
                                    // and does no refresh.
                                    CoinAnimUtils.startCoinAnim(baseActivity, v, viewIntegral, contentView, height, giftBean.freeWeekBonus, new ComDlgCallBack() {
                                        @Override
                                        public void onDialogBtnBack(Dialog dialog, View view, int tag) {
                                            reFreshUserBalance();
                                        }
                                    });
                                }
                                tv_free_card_get.setEnabled(false);
                                tv_free_card_get.setText(R.string.task_already_get);
                            }
                        }
                    });
                }
            });
            tv_free_card_integral.setText(String.valueOf(giftBean.freeWeekBonus));

            // When cyclicalCard is null the whole card section is skipped and its views keep the
            // layout defaults.
            final RechargeTypeListEntity.DataBean.CyclicalCardsBean bean = giftBean.cyclicalCard;
            if (bean != null) {
                stv_card_day_amount.setText(String.valueOf(bean.dayAmount));
                stv_card_total_amount.setText(String.valueOf(bean.totalAmount));
                // Any hasCard value other than 1 takes the purchase path.
                if (bean.hasCard != 1) {//未购买
                    tv_card_get.setEnabled(true);
                    tv_card_get.setText(mContext.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(bean.rechargeMoney)));
                    tv_card_get.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // Writes the shared static rechargeSource before the purchase dialog
                            // opens; the day-reward recharge path writes 14 instead.
                            PayParamsBean.rechargeSource = 13;
                            RechargeDlgUtils.showRechargeDiscountDlg(mContext, "home_big_gift", "home_home", bean, null, false, new PayUtils.RechargeListenerWithSourceListener() {
                                @Override
                                public void rechargeSuccess(String outTradeNo, String outTradeCurrency, String storeId, int payType, int diamond) {
                                    RechargeDlgUtils.showRechargeSucDlg(mContext, diamond, new OnSingleClickListener() {
                                        @Override
                                        protected void onSingleClick(View v) {
                                            reFreshUserBalance();
                                        }
                                    });
                                    // After a purchase, data is fetched again so the card is
                                    // rebound in its owned state; the balance refreshes only when
                                    // the success dialog button is tapped.
                                    refreshData();
                                }

                                @Override
                                public void rechargeFail() {

                                }

                                @Override
                                public void exchangeSuccess(int diamond) {

                                }
                            });
                            // Called right after the purchase dialog is shown, whatever its
                            // outcome.
                            RechargeSourceBean.getInstance().onStateStart(6);
                        }
                    });
                } else {//已购买
                    // A getStatus of 0 means today's card coins are still unclaimed.
                    final boolean canGetDay = bean.getStatus == 0;
                    tv_card_get.setEnabled(canGetDay);
                    tv_card_get.setText(mContext.getString(canGetDay ? R.string.task_center_progress_get : R.string.task_already_get));
                    tv_card_get.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            final BaseActivity baseActivity = mContext;
                            baseActivity.showProgressDialog();
                            UserServerAPI.getUserWeekCardCoin(mContext, new BaseSubscriber() {
                                @Override
                                protected void onDone(String s) {
                                    // This path shows a toast with the day amount and refreshes
                                    // the balance directly, without a coin animation.
                                    bean.getStatus = 1;
                                    checkGotAll();
                                    if (ActivityUtils.checkNoFinish(baseActivity)) {
                                        baseActivity.hideProgressDialog();
                                        tv_card_get.setEnabled(false);
                                        tv_card_get.setText(R.string.task_already_get);
                                        Toaster.toast(mContext.getString(R.string.user_get_task_suc_coin, String.valueOf(bean.dayAmount)));
                                        reFreshUserBalance();
                                    }
                                }
                            });
                        }
                    });
                }
            }

            final List<HomeBigGiftBean.RechargeDaysModelsBean> list = giftBean.rechargeDaysModels;
            // A null or empty list returns early; because this is the last section, nothing else
            // is skipped.
            if (ListUtils.isEmpty(list)) return;

            int size = list.size();
            // There are always three slots, at children 3, 5 and 7 of ll_recharge_reward (index
            // i*2+3), so the layout must keep that order; slots with no list entry stay untouched,
            // and entries beyond the third are ignored.
            for (int i = 0; i < 3; ++i) {
                ViewGroup rewardGroup = (ViewGroup) ll_recharge_reward.getChildAt(i * 2 + 3);
                if (size > i) {
                    // Slot children by index: 0 is the day label (slot 0 shows day 1), 2 the
                    // amount, 3 and 4 the card unit and number, and 6 the action button.
                    final HomeBigGiftBean.RechargeDaysModelsBean daysModelsBean = list.get(i);
                    ((TextView) rewardGroup.getChildAt(0)).setText(mContext.getString(R.string.home_big_gift_reward_item_day, i + 1));
                    //奖励数量
                    TextView ivReward1 = (TextView) rewardGroup.getChildAt(2);
                    ivReward1.setText(String.valueOf(daysModelsBean.amount));
                    TextView unit = (TextView) rewardGroup.getChildAt(3);
                    TextView number = (TextView) rewardGroup.getChildAt(4);
                    // The unit and number are only ever made visible, never hidden again, so a
                    // later rebind with cardConfigId 0 leaves them showing.
                    if (daysModelsBean.cardConfigId > 0){
                        unit.setVisibility(View.VISIBLE);
                        number.setVisibility(View.VISIBLE);
                        ViewHelper.setTextBold(unit,true);
                        ViewHelper.setTextBold(number,true);
                    }
                    rewardGroup.setTag(daysModelsBean);

                    final TextView getTxt = (TextView) rewardGroup.getChildAt(6);
                    // Status 0 shows a red "go" button that opens recharge, 1 a yellow claim
                    // button, and 2 a disabled already-claimed button.
                    final boolean unGet = daysModelsBean.status != 2;
                    getTxt.setEnabled(unGet);
                    getTxt.setText(mContext.getString(daysModelsBean.status == 0 ? R.string.task_go : (daysModelsBean.status == 1 ? R.string.task_center_progress_get : R.string.task_already_get)));
                    getTxt.setBackground(ContextCompat.getDrawable(mContext, daysModelsBean.status == 0 ? R.drawable.comm_red_btn_6r : R.drawable.comm_yellow_btn_6r));
                    getTxt.setTextColor(ContextCompat.getColor(mContext, daysModelsBean.status == 0 ? R.color.white : R.color.black));
                    getTxt.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            if (daysModelsBean.status == 0) {//去充值
                                PayParamsBean.rechargeSource = 14;
                                RechargeActivity.start(mContext, "home_big_gift");
                            } else if (daysModelsBean.status == 1) {
                                // The event name embeds the day count; for example, days 2 gives
                                // "beginnergift_pop_continuous2recharge_go".
                                UMStatisticsHelper.onEvent(mContext,"beginnergift_pop_continuous"+daysModelsBean.days+"recharge_go");
                                final BaseActivity baseActivity = mContext;
                                baseActivity.showProgressDialog();
                                UserServerAPI.getUserGiftIntegral(mContext, "2", String.valueOf(daysModelsBean.configId), new BaseSubscriber() {
                                    @Override
                                    protected void onDone(String s) {
                                        // The entry is marked claimed locally so the unread dot
                                        // and checkGotAll see the new state without a refetch.
                                        daysModelsBean.status = 2;
                                        viewUnread.setVisibility(giftBean.canGetContinueReward() ? View.VISIBLE : View.GONE);
                                        checkGotAll();

                                        if (ActivityUtils.checkNoFinish(baseActivity)) {
                                            baseActivity.hideProgressDialog();
                                            //播放动画
                                            View viewIntegral = baseActivity.findViewById(R.id.view_integral);
                                            if (viewIntegral != null) {
                                                int height = (int) (SystemUtil.getScreenWidth(mContext) * 0.12f);
                                                CoinAnimUtils.startCoinAnim(baseActivity, v, viewIntegral, contentView, height, daysModelsBean.amount, new ComDlgCallBack() {
                                                    @Override
                                                    public void onDialogBtnBack(Dialog dialog, View view, int tag) {
                                                        reFreshUserBalance();
                                                    }
                                                });
                                            }
                                            getTxt.setEnabled(false);
                                            getTxt.setText(R.string.task_already_get);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    FontsUtils.setTextViewTypefaceMedium(ivReward1);
                }
            }

        }
    }

    /**
     * Delivered on the main thread because the handler touches views and the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBigGiftEvent event) {
        refreshData();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Shows the progress dialog, fetches the gift data, and if the activity is still alive builds
     * the params bean with canShowUserBigGift set; a null data payload is passed on unchanged.
     */
    public static void showDialog(final BaseActivity baseActivity){
        baseActivity.showProgressDialog();
        // 请求首页大礼包数据
        UserServerAPI.homeUserBigGift(baseActivity, new BaseSubscriber() {
            @Override
            protected void onDone(String jsonStr) {
                //弹出大礼包弹窗
                if (ActivityUtils.checkNoFinish(baseActivity)) {
                    baseActivity.hideProgressDialog();
                    CommonResponse<HomeBigGiftBean> response = CommonResponse.fromJson(jsonStr, HomeBigGiftBean.class);
                    HomeBigGiftBean data = response.getData();
                    ActivityDialogParamsBean paramsBean = new ActivityDialogParamsBean();
                    paramsBean.canShowUserBigGift = true;
                    paramsBean.contentBean = new ActivityDialogResultBean();
                    paramsBean.contentBean.newUserGiftPacks = data;
                    HomeShowDialogUtils.showActivityDialog(baseActivity, paramsBean);
                }
            }
        });
    }

    /**
     * Fetches the data again and rebinds it; a null data payload is ignored and the current views
     * are left as they are.
     */
    public void refreshData(){
        final BaseActivity baseActivity = mContext;
        baseActivity.showProgressDialog();
        UserServerAPI.homeUserBigGift(mContext, new BaseSubscriber() {
            @Override
            protected void onDone(String s) {
                if (ActivityUtils.checkNoFinish(baseActivity)) {
                    baseActivity.hideProgressDialog();
                    CommonResponse<HomeBigGiftBean> response = CommonResponse.fromJson(s, HomeBigGiftBean.class);
                    HomeBigGiftBean data = response.getData();
                    if (data != null) {
                        setGiftData(data);
                        checkGotAll();
                    }
                }
            }
        });
    }

    private void reFreshUserBalance() {
        //刷新货币
        UserServerAPI.updateUserInfoBalance(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls the done listener each time no reward remains claimable, so it can fire more than
     * once, for example once after a claim and again after refreshData.
     */
    public void checkGotAll() {
        if (!giftBean.canGetReward() && mActivityDialogDoneListener != null) {
            mActivityDialogDoneListener.onActivityDialogDone();
        }
    }

}
