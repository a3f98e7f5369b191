/*
 * Shows a week and a month cyclical recharge card in a view; each card displays its purchase
 * price, a pulsing claim-today button, or a countdown to the next claim. bindCardView rebuilds
 * both cards, and fillCardText picks each card's state and starts a one-second countdown that both
 * cards share. When the countdown ends, reFreshMoneyList fetches the cards again and rebinds them;
 * claiming calls getCardCoin, which shows a success dialog or restores the claim button on
 * failure. Network calls run only while the dialog passed to setRoomRechargeDlg is showing, and
 * dismissing it stops the countdown.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.modular.recharge.RechargePresenter;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class BindCardViewUtils {
    BaseActivity context;
    private View ll_week_month_card, cv_week_card, cv_month_card;

    private TextView stv_week_amount, stv_month_amount, mTxtMonthCardLast, mTxtWeekCardLast;
    private MoreLayerTextView stv_week_money, stv_month_money;

    /**
     * Index 0 is the week card and index 1, if present, the month card; the claim handlers change
     * these beans in place and rebind from this list, and reFreshMoneyList replaces it.
     */
    private List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cyclicalCardList;
    /**
     * Every network call here returns early unless roomRechargeDlg is showing; getSucDlg is the
     * claim-success dialog, closed after 3000 ms or when roomRechargeDlg is dismissed.
     */
    private Dialog roomRechargeDlg, getSucDlg;
    private OnSingleClickListener singleClickListener;
    /**
     * Its time field is one countdown in milliseconds shared by both cards; each countdown tick
     * subtracts 1000 from it in place.
     */
    private RechargeTypeListEntity.DataBean mRechargeBean;
    /**
     * Holds at most one running countdown; it is cancelled before any new one starts and on every
     * rebind.
     */
    private Subscription mSubscriber;

    /**
     * Each is created on the first claimable bind of its card and reused afterwards, so cancelling
     * the field stops the animation running on that card's button.
     */
    private AnimatorSet mAnimWeekReward, mAnimMonthReward;

    /**
     * rechargeBean must be non-null because its cyclicalCards is read at once; when
     * ListUtils.isEmpty reports the list empty, bindCardView is skipped, which matters because it
     * calls cards.get(0) unchecked.
     */
    public BindCardViewUtils(BaseActivity context, View view, RechargeTypeListEntity.DataBean rechargeBean, OnSingleClickListener singleClickListener) {
        this.context = context;
        this.mRechargeBean = rechargeBean;
        this.cyclicalCardList = rechargeBean.cyclicalCards;
        this.singleClickListener = singleClickListener;

        ll_week_month_card = view.findViewById(R.id.ll_week_month_card);
        cv_week_card = view.findViewById(R.id.cv_week_card);
        cv_month_card = view.findViewById(R.id.cv_month_card);
        stv_week_amount = (TextView) view.findViewById(R.id.stv_week_amount);
        stv_week_money = (MoreLayerTextView) view.findViewById(R.id.stv_week_money);
        stv_month_amount = (TextView) view.findViewById(R.id.stv_month_amount);
        stv_month_money = (MoreLayerTextView) view.findViewById(R.id.stv_month_money);
        mTxtWeekCardLast = (TextView) view.findViewById(R.id.txt_week_card_last);
        mTxtMonthCardLast = (TextView) view.findViewById(R.id.txt_monty_card_last);

        FontsUtils.getInstance(context).setTextViewTypeface(stv_week_amount, 0);
        FontsUtils.getInstance(context).setTextViewTypeface(stv_month_amount, 0);
        FontsUtils.getInstance(context).setTextViewTypeface(mTxtMonthCardLast, 0);
        FontsUtils.getInstance(context).setTextViewTypeface(mTxtWeekCardLast, 0);

        // Both money labels get 12-size bold text once here; later binds change only their text,
        // style and click handler.
        fillAmount(stv_week_money);
        fillAmount(stv_month_money);
        if (!ListUtils.isEmpty(rechargeBean.cyclicalCards)) {
            bindCardView(rechargeBean.cyclicalCards);
        }
    }

    /**
     * Passing null stops the countdown at once; a non-null dialog gets a dismiss listener that
     * stops the countdown and closes a still-open success dialog, so no timer keeps writing to the
     * labels after the dialog is gone.
     */
    public void setRoomRechargeDlg(Dialog roomRechargeDlg) {
        this.roomRechargeDlg = roomRechargeDlg;
        if (roomRechargeDlg != null) {
            this.roomRechargeDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    checkUnSubscribe();
                    if (getSucDlg != null && getSucDlg.isShowing()) {
                        getSucDlg.dismiss();
                    }
                }
            });
        } else {
            checkUnSubscribe();
        }
    }

    private void fillAmount(MoreLayerTextView stv) {
        TextView tv = stv.getTextView();
        FontsUtils f = FontsUtils.getInstance(context);
        tv.setTextSize(12);
        ViewHelper.setTextBold(tv, true);
        f.setTextViewTypeface(tv, 0);
    }

    private void fillCardText(RechargeTypeListEntity.DataBean.CyclicalCardsBean bean, MoreLayerTextView stv, boolean bMonthCard, String leftDay) {
        // Style 10 is the claimable week button and 11 the claimable month button; style 2 is used
        // below for a card already claimed today.
        int style = bMonthCard ? 11 : 10;
        // getStatus 0 means today's coins were already taken: the label shows the time to the next
        // claim and a tap only toasts the days left; any other value turns the label into a claim
        // button.
        if (bean.getStatus == 0) {
            checkStartCountDown();
            stv.setText(context.getString(R.string.recharge_card_get_coin_next, DateUtils.convertSecToHHmmss((bean.expirationTimeNext))));
            stv.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    Toaster.toast(context.getString(R.string.recharge_card_get_coin_next_toast, String.valueOf(leftDay)));
                }
            });
            stv.setStyle(2);
            if (bMonthCard) {
                if (mAnimMonthReward != null) {
                    mAnimMonthReward.cancel();
                }
            } else {
                if (mAnimWeekReward != null) {
                    mAnimWeekReward.cancel();
                }
            }
        } else {
            stv.setStyle(style);
            stv.setText(context.getString(R.string.recharge_card_get_coin, String.valueOf(bean.dayAmount)));
            stv.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The card is marked claimed and rebound before the request is sent, so the
                    // button switches to the countdown at once and a second tap only toasts; if
                    // the request fails, onFailed in getCardCoin sets getStatus back to 1 and
                    // rebinds.
                    bean.getStatus = 0;
                    bindCardView(cyclicalCardList);
                    getCardCoin(bean.dayAmount, bMonthCard);
                }
            });
            if (bMonthCard) {
                if (mAnimMonthReward == null) {
                    mAnimMonthReward = getAnimReward(stv);
                }
                // Cancelling before starting restarts the animation from its beginning when the
                // card is rebound while it is still running.
                mAnimMonthReward.cancel();
                mAnimMonthReward.start();
            } else {
                if (mAnimWeekReward == null) {
                    mAnimWeekReward = getAnimReward(stv);
                }
                mAnimWeekReward.cancel();
                mAnimWeekReward.start();
            }
        }
    }

    private AnimatorSet getAnimReward(View view) {
        return HomeShowDialogUtils.getAnimReward(view);
    }

    /**
     * Rebuilds both cards on every call and is the one path every state change goes through:
     * texts, styles, click handlers, animations and the countdown are all reset here.
     */
    private void bindCardView(List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cards) {
        ll_week_month_card.setVisibility(View.VISIBLE);

        RechargeTypeListEntity.DataBean.CyclicalCardsBean bean = cards.get(0);
        // The total is split into an upfront part plus seven daily parts; for example totalAmount
        // 1000 and dayAmount 50 give 1000 - 350 = 650, shown as "650+50*7".
        int weekDeposit = bean.totalAmount - bean.dayAmount * 7;
        stv_week_amount.setText(weekDeposit + "+" + bean.dayAmount + "*7");
        cv_week_card.setTag(bean);
        cv_week_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean comes from the view tag, so the handler sees the bean from the latest
                // bind.
                RechargeTypeListEntity.DataBean.CyclicalCardsBean bean1 = (RechargeTypeListEntity.DataBean.CyclicalCardsBean) view.getTag();
                // Only a negative expirationTime means the card was never bought: the recharge
                // dialog closes and the click goes to the caller's listener; a tap on an active
                // card does nothing here.
                if (bean1 != null && bean1.expirationTime < 0) {//未购买过，点击去充值
                    if (roomRechargeDlg != null) {
                        roomRechargeDlg.dismiss();
                    }
                    singleClickListener.onClick(view);
                }
            }
        });
        // expirationTime is in milliseconds and is divided by 1000 before DateUtils.getDays; the
        // day count shown is one more than that result.
        long weekLeftTime = bean.expirationTime / 1000;
        int weekDay = DateUtils.getDays(weekLeftTime) + 1;

        // Taps on the money labels are sent to the card containers, so a label and its card share
        // one purchase behaviour.
        stv_week_money.setOnClickListener(view -> cv_week_card.performClick());

        stv_month_money.setOnClickListener(view -> cv_month_card.performClick());

        // Stops any earlier countdown before the cards decide again whether one is needed;
        // fillCardText starts it again only for a claimed, active card.
        checkUnSubscribe();
        // A positive expirationTime means the card is active, so the days-left label and the claim
        // state are shown; zero or less shows the purchase price, passed through moveLast0,
        // instead.
        if (bean.expirationTime > 0) {
            mTxtWeekCardLast.setVisibility(View.VISIBLE);
            String leftDay = String.valueOf(weekDay);
            mTxtWeekCardLast.setText(context.getString(R.string.recharge_card_day_last, leftDay));
            fillCardText(bean, stv_week_money, false, leftDay);
        } else {
            if (mAnimWeekReward != null) {
                mAnimWeekReward.cancel();
            }
            stv_week_money.setText(context.getString(R.string.recharge_money_num, (NumberUtils.moveLast0(bean.rechargeMoney))));
            mTxtWeekCardLast.setVisibility(View.INVISIBLE);
            stv_week_money.setStyle(10);
        }

        //month card
        if (cards.size() > 1) {
            RechargeTypeListEntity.DataBean.CyclicalCardsBean monthBean = cards.get(1);
            // Same split over 30 days; for example totalAmount 3000 and dayAmount 60 give 3000 -
            // 1800 = 1200, shown as "1200+60*30".
            int monthDot = monthBean.totalAmount - monthBean.dayAmount * 30;
            stv_month_amount.setText(monthDot + "+" + monthBean.dayAmount + "*30");
            cv_month_card.setTag(monthBean);
            cv_month_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RechargeTypeListEntity.DataBean.CyclicalCardsBean bean = (RechargeTypeListEntity.DataBean.CyclicalCardsBean) view.getTag();
                    if (bean != null && bean.expirationTime < 0) {//未购买过，点击去充值
                        if (roomRechargeDlg != null) {
                            roomRechargeDlg.dismiss();
                        }
                        singleClickListener.onClick(view);
                    }
                }
            });
            long monthLeftTime = monthBean.expirationTime / 1000;
            int monthDay = DateUtils.getDays(monthLeftTime) + 1;
            if (monthBean.expirationTime > 0) {
                mTxtMonthCardLast.setVisibility(View.VISIBLE);
                String leftDay = String.valueOf(monthDay);
                fillCardText(monthBean, stv_month_money, true, leftDay);
                mTxtMonthCardLast.setText(context.getString(R.string.recharge_card_day_last, leftDay));
            } else {
                if (mAnimMonthReward != null) {
                    mAnimMonthReward.cancel();
                }
                stv_month_money.setText(context.getString(R.string.recharge_money_num, (NumberUtils.moveLast0(monthBean.rechargeMoney))));
                stv_month_money.setStyle(11);
                mTxtMonthCardLast.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called once for each claimed card during a bind; because it cancels the previous timer
     * first, two claimed cards still leave a single interval running.
     */
    private void checkStartCountDown() {
        checkUnSubscribe();
        // Emits at once and then every second, on the schedulers chosen by
        // SchedulersCompat.applyIoSchedulers.
        mSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        reFreshMoneyList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mRechargeBean != null) {
                            // The countdown is kept in the shared bean rather than per card, so
                            // both claimed cards always show the same time.
                            mRechargeBean.time = mRechargeBean.time - 1000;
                        }
                        List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cards = mRechargeBean.cyclicalCards;
                        if (!ListUtils.isEmpty(cards)) {
                            // time is in milliseconds and is divided by 1000 before formatting;
                            // only cards that are active and already claimed get the new text.
                            String timeToHHmmss = DateUtils.convertSecToHHmmss(mRechargeBean.time / 1000);
                            String getText = context.getString(R.string.recharge_card_get_coin_next, (timeToHHmmss));
                            RechargeTypeListEntity.DataBean.CyclicalCardsBean bean1 = cards.get(0);
                            if (bean1.expirationTime > 0 && bean1.getStatus == 0) {
                                stv_week_money.setText(getText);
                            }
                            if (cards.size() > 1) {
                                RechargeTypeListEntity.DataBean.CyclicalCardsBean bean2 = cards.get(1);
                                if (bean2.expirationTime > 0 && bean2.getStatus == 0) {
                                    stv_month_money.setText(getText);
                                }
                            }
                        }
                        // Ends once less than a second remains; for time 5000 the ticks leave
                        // 4000, 3000, 2000, 1000 and 0, so the fifth tick, about four seconds
                        // after start, stops the timer and fetches the cards again.
                        if (mRechargeBean.time < 1000) {
                            mSubscriber.unsubscribe();
                            reFreshMoneyList();
                        }
                    }
                });
    }

    private void checkUnSubscribe() {
        if (mSubscriber != null) {
            // mSubscriber stays set after this, so later calls unsubscribe the same subscription
            // again, which RxJava treats as a no-op.
            mSubscriber.unsubscribe();
        }
    }

    private void reFreshMoneyList() {
        // A refresh is only done while the recharge dialog is on screen and the activity is not
        // finishing; otherwise the cards keep their current state.
        if (roomRechargeDlg == null || !roomRechargeDlg.isShowing()) {
            return;
        }
        if (!ActivityUtils.checkNoFinish(context)) return;
        context.showProgressDialog();

        HttpFactory.getHttpApi().rechargeMoneyList(RechargePresenter.getRechargeParams(0))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        if (!ActivityUtils.checkNoFinish(context)) return;
                        context.hideProgressDialog();
                        RechargeTypeListEntity entity = new Gson().fromJson(s, RechargeTypeListEntity.class);
                        // The response replaces mRechargeBean, and with it the shared countdown
                        // time, as well as the card list; the rebind then starts a new countdown
                        // if a card is still claimed.
                        mRechargeBean = entity.data;
                        cyclicalCardList = mRechargeBean.cyclicalCards;
                        if (!ListUtils.isEmpty(cyclicalCardList)) {
                            bindCardView(cyclicalCardList);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (ActivityUtils.checkNoFinish(context)) {
                            context.hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * coin is used only in the success message; month selects the request flag, "1" for the month
     * card and "0" for the week card, and chooses which card onFailed restores.
     */
    private void getCardCoin(int coin, boolean month) {
        if (roomRechargeDlg == null || !roomRechargeDlg.isShowing()) {
            return;
        }
        if (!ActivityUtils.checkNoFinish(context)) return;
        context.showProgressDialog();

        HttpFactory.getHttpApi().dailyBonus(ApiConfig.getCommParamAuthMap(context, new String[]{"weekMonth", month ? "1" : "0"}))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        if (!ActivityUtils.checkNoFinish(context)) return;
                        context.hideProgressDialog();
                        String text = context.getString(R.string.user_get_task_suc_coin, String.valueOf(coin));
                        // Kept in getSucDlg so that both the delayed runnable and the dismiss
                        // listener of roomRechargeDlg can close it.
                        getSucDlg = UserDialogUtils.showUserSignScuDlg(context, text, true);
                        if (ll_week_month_card != null) {
                            // Closes the success dialog after 3000 ms, checking again that the
                            // activity is alive and the dialog still showing, since the dismiss
                            // listener may have closed it first.
                            ll_week_month_card.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ActivityUtils.checkNoFinish(context) && getSucDlg != null && getSucDlg.isShowing()) {
                                        getSucDlg.dismiss();
                                    }
                                }
                            }, 3000);
                        }
                        // Signals subscribers that the coin amount should be refreshed after a
                        // successful claim.
                        EventBus.getDefault().post(new RefreshAmountEvent());
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (!ActivityUtils.checkNoFinish(context) || mRechargeBean == null) {
                            return;
                        }
                        context.hideProgressDialog();
                        // Rolls back the claim: the card chosen by month gets getStatus 1 again
                        // and is rebound, which brings back its claim button and animation; a
                        // month claim when only one card exists leaves bean null and changes
                        // nothing.
                        List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cards = mRechargeBean.cyclicalCards;
                        if (!ListUtils.isEmpty(cards)) {
                            RechargeTypeListEntity.DataBean.CyclicalCardsBean bean = null;
                            if (month) {
                                if (cards.size() > 1) {
                                    bean = cards.get(1);
                                }
                            } else {
                                bean = cards.get(0);
                            }
                            if (bean != null) {
                                bean.getStatus = 1; // 没领取
                                bindCardView(mRechargeBean.cyclicalCards);
                            }
                        }
                    }
                });
    }
}
