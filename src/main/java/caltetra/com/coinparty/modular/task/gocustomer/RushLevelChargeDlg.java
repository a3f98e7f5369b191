/*
 * A dialog that offers a paid gift package for a sub-task. It shows the rewards in a three-column
 * grid, a level title, a countdown and a buy button. Construction calls initView; after that,
 * setDlgData binds the package, decides through canBug whether buying is allowed, and starts the
 * countdown. Buying caches the gift with challengeGiftCache and then opens the recharge dialog.
 * When the countdown ends or the dialog detaches, the timer stops and the recharge dialog is
 * hidden. dlgMMBack receives code 3 on close, on expiry, and when the success dialog is dismissed.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.base.GridComDecoration;
import caltetra.com.coinparty.base.OnSingleCMMListener;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.databinding.DialogRushLevelChargeBinding;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.RechargeParamBean;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.common.widget.HideBarDialog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 抢关付费礼包
 */
public class RushLevelChargeDlg extends HideBarDialog {
    private DialogRushLevelChargeBinding chargeBinding;
    private RushLevelChargeAdapter chargeAdapter;
    private final Context context;
    private ComDlgMMBack dlgMMBack;
    /**
     * Remaining milliseconds at the start of the current countdown. onNext subtracts the elapsed
     * ticks from it.
     */
    private long timeReward;
    /**
     * The running countdown, or null when none runs. cancelTime clears it.
     */
    private Subscription timeSubscr;
    private boolean fromH5;
    private RushLevelChargeBean chargeBean;
    /**
     * The recharge dialog opened by the buy button. It is hidden on expiry and on detach.
     */
    private Dialog rechargeDlg;
    /**
     * 0 means the buy button is live. 1 shows the wait text (an H5 package with taskStatus below
     * 3). 2 shows the cannot-buy text (an H5 package already past its deadline). Both 1 and 2
     * disable the button.
     */
    private int canBug;

    public RushLevelChargeDlg(@NonNull Context context) {
        super(context, R.style.BASE_DIALOG);
        this.context = context;
        // Must be set before initView, which reads landSpace for the window size and the item
        // sizes.
        this.landSpace = false;
        initView();
    }

    public RushLevelChargeDlg(@NonNull Context context, boolean landSpace, boolean fromH5) {
        super(context, landSpace ? R.style.BASE_DIALOG_FULL_SCREEN : R.style.BASE_DIALOG);
        this.context = context;
        this.landSpace = landSpace;
        this.fromH5 = fromH5;
        initView();
    }

    private void initView() {
        chargeBinding = DialogRushLevelChargeBinding.inflate(LayoutInflater.from(context));
        if (landSpace) {
            // In landscape the window spans the full width and height.
            ComDlgUtils.setDlgMMAttr(this,false,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,0.8f);
        } else {
            ComDlgUtils.setDlgMMAttr(this);
        }
        setContentView(chargeBinding.getRoot());
        chargeBinding.rcvReward.setLayoutManager(new GridLayoutManager(context,3));
        // Spacing is 6dp in landscape and 8dp otherwise. The decoration's column count of 3 must
        // match the grid's span count.
        chargeBinding.rcvReward.addItemDecoration(new GridComDecoration(3, DensityUtils.dp2px(landSpace?6:8),false));
        chargeBinding.ivClose.setOnClickListener(new OnSingleCMMListener() {
            @Override
            protected void onMMClick(View v) {
                RushLevelChargeDlg.this.dismiss();
                // Closing by hand sends code 3, the same code sent on expiry and after a
                // successful purchase.
                if (dlgMMBack != null){
                    dlgMMBack.onBtnMMBack(null,null, 3);
                }
            }
        });
        if (landSpace){
            // The 168dp value is used both as the grid width and as the button's minimum width, so
            // the two line up.
            int w = DensityUtils.dp2px(168);
            chargeBinding.rcvReward.getLayoutParams().width = w;
            chargeBinding.tvLevelTitle.setTextSize(14);
            chargeBinding.stvBtn.setTextSize(16);
            chargeBinding.stvBtn.setMinWidth(w);
        }
    }

    public void setDlgMMBack(ComDlgMMBack dlgMMBack) {
        this.dlgMMBack = dlgMMBack;
    }

    public void setDlgData(final RushLevelChargeBean levelChargeBean) {
        this.chargeBean = levelChargeBean;
        // Nothing is bound unless the package has a recharge amount and a positive expiry.
        // Otherwise the dialog keeps its bare layout and the buy button has no listener.
        if (levelChargeBean != null && levelChargeBean.rechargeModel != null && levelChargeBean.expireMinute > 0) {
            final List<GoCustomerTaskRewardBean> rewardList = levelChargeBean.taskRewards;
            RecyclerViewUtils.setNoSupportsChangeAnimations(chargeBinding.rcvReward);
            chargeAdapter = new RushLevelChargeAdapter(landSpace);
            chargeBinding.rcvReward.setAdapter(chargeAdapter);
            chargeAdapter.setData(rewardList);
            chargeBinding.tvLevelTitle.setText(context.getString(R.string.go_customer_level_title, String.valueOf(chargeBean.subTaskNum)));
            if (fromH5) {
                if (levelChargeBean.taskStatus < 3) {
                    canBug = 1;
                } else {
                    // Remaining time is the receive time plus the window, minus now. For example,
                    // with expireMinute 30 and the package received 10 minutes ago, 1,800,000 +
                    // receiveTime − now leaves 1,200,000 ms. The multiplication becomes long at
                    // 1000L.
                    long heTime = levelChargeBean.receiveTime + (chargeBean.expireMinute * 60 * 1000L) - System.currentTimeMillis();
                    if (heTime <= 0) {
                        canBug = 2;
                    }
                    // When heTime is zero or less, checkTime starts no timer and never calls
                    // updateTime(0), so the dialog stays open with the disabled button.
                    checkTime(heTime);
                }
            } else {
                // A package not opened from H5 always gets its full window. For example, 30
                // minutes gives 1,800,000 ms.
                checkTime((chargeBean.expireMinute * 60 * 1000L));
            }
            if (canBug == 0) {
                // The price is rechargeMoney scaled to two places and passed through
                // NumberUtils.moveLast0 before it fills the button text.
                chargeBinding.stvBtn.setText(context.getString(R.string.go_customer_buy, NumberUtils.moveLast0(NumberUtils.getScaleValue(chargeBean.rechargeModel.rechargeMoney, 2))));
                AnimUtils.startBreathAnim(chargeBinding.stvBtn);
                chargeBinding.stvBtn.setOnClickListener(new OnSingleCMMListener() {
                    @Override
                    protected void onMMClick(View v) {
                        checkRechargeLog();
                        // The recharge dialog opens whether the cache call succeeds or fails. Both
                        // paths first check that the activity can still be used, and the cast
                        // requires the context to be an Activity.
                        UserServerAPI.challengeGiftCache(levelChargeBean.subTaskId, new BaseSubscribe() {
                            @Override
                            public void onSucceeded(Object result) {
                                if (AppManager.checkCanUse((Activity) context)) {
                                    showRechargeDlg();
                                }
                            }

                            @Override
                            public void onFailed(HttpParamsResultBean bean) {
                                if (AppManager.checkCanUse((Activity) context)) {
                                    showRechargeDlg();
                                }
                            }
                        });
                    }
                });
            } else {
                int ccc = canBug == 1 ? R.string.go_customer_buy_wait : R.string.go_customer_buy_cant;
                // A disabled purchase gets the greyed background and HTML-formatted text. The
                // price shown is formatted the same way as on the live button.
                chargeBinding.stvBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.rush_level_chargepkg_dlg_btnun));
                chargeBinding.stvBtn.setText(Html.fromHtml(context.getString(ccc, NumberUtils.moveLast0(NumberUtils.getScaleValue(chargeBean.rechargeModel.rechargeMoney, 2)))));
            }
        }
    }

    private void checkRechargeLog() {

    }

    private void showRechargeDlg() {
        // This flag is set on the shared rechargeModel object that is passed to the recharge
        // dialog.
        chargeBean.rechargeModel.showRechargeContent = false;
        RechargeParamBean rechargeParamBean = new RechargeParamBean(108);
        rechargeParamBean.isLandSpace = landSpace;
        rechargeParamBean.amountBean = chargeBean.rechargeModel;
        rechargeParamBean.bottomAnimDlg = false;
        rechargeParamBean.listener = new PayUtils.RechargeListenerWithSourceListener() {
            @Override
            public void rechargeSuccess(String orderNo, String productName, String rateInfo, int payType, int rechargeType) {
                // The timer stops first, so a later onCompleted cannot dismiss the dialog or fire
                // the callback a second time. On success the balance is refreshed and a success
                // dialog lists the rewards. The code-3 callback waits until that dialog is
                // dismissed. If taskRewards is empty, no success dialog or callback follows.
                cancelTime();
                DialogUtils.hideDialog(RushLevelChargeDlg.this);
                UserServerAPI.updateUserInfoBalance(GameAppUtils.getInstance(),true,null);
                if (!ListUtils.isEmpty(chargeBean.taskRewards)) {
                    Dialog chargeSucDlg = GoCustomerTaskDialogUtils.showRushLvChargeSucDlg(context, landSpace, chargeBean.taskRewards);
                    if (dlgMMBack != null) {
                        chargeSucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dlgMMBack.onBtnMMBack(null, null, 3);
                            }
                        });
                    }
                }
            }

            @Override
            public void exchangeSuccess(int batteryLeft) {

            }

            @Override
            public void rechargeFail() {

            }
        };
        rechargeDlg = RechargeDlgUtils.showRechargeDiscountDlg(context, rechargeParamBean);
    }

    /**
     * Emits one tick per second, starting at once, for secondLong ticks. Tick n shows timeReward −
     * (n + 1) × 1000, and completion calls updateTime(0), which closes the dialog. For example,
     * 3500 ms shows 3500, then 2500 at once, then 1500 and 500, then closes.
     */
    public void checkTime(final long timeReward) {
        cancelTime();
        this.timeReward = timeReward;
        // Whole seconds only. A value under 1000 ms starts no timer and shows no time.
        int secondLong = (int) (timeReward / 1000);
        if (secondLong > 0) {
            updateTime(timeReward);
            timeSubscr = Observable.interval(0, 1, TimeUnit.SECONDS).take(secondLong).compose(SchedulersCompat.<Long>applyIoSchedulers()).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                    updateTime(0);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    long dTime = RushLevelChargeDlg.this.timeReward - (aLong + 1) * 1000;
                    updateTime(dTime);
                }
            });
        }
    }

    public void updateTime(long time) {
        if (time > 0){
            // Splits the time into whole days and the remainder. For example, 90,000,000 ms gives
            // day 1 and 3,600,000 ms for the hour, minute and second text; a day count above 0
            // uses the string resource that includes days.
            int day = (int) (time / 86400000L);
            long aWaveFromToday = time % 86400000L;
            final String timeStr = DateUtils.getHMDCountDown(aWaveFromToday);
            if (day == 0) {
                chargeBinding.tvTime.setText(context.getString(R.string.recharge_banner_countdown, timeStr));
            } else {
                chargeBinding.tvTime.setText(context.getString(R.string.recharge_expiration_time_day, String.valueOf(day), timeStr));
            }
        }else {
            // Reaching zero closes the recharge dialog and this dialog, then notifies code 3.
            DialogUtils.hideDialog(rechargeDlg);
            dismiss();
            if (dlgMMBack != null){
                dlgMMBack.onBtnMMBack(null,null, 3);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer stops on detach so no later tick updates this dialog's views.
        cancelTime();
        AnimUtils.cancelAnim(chargeBinding.stvBtn);
        DialogUtils.hideDialog(rechargeDlg);
    }

    /**
     * Can be called repeatedly; once the subscription is cleared it does nothing.
     */
    public void cancelTime() {
        if (timeSubscr != null) {
            timeSubscr.unsubscribe();
            timeSubscr = null;
        }
    }
}
