/*
 * Shows the recharge screen: a daily first-recharge offer, week and month cards that pay coins
 * each day, and a three-column grid of the other coin tiers. initData asks the presenter for the
 * tier list. The result comes back through fillRechargeMoneyListSuccess, which keeps the response
 * in mRechargeBean, picks the best coupon and calls setRechargeData; that method fills the
 * first-recharge row, takes the first tier into a separate cell and gives the rest to the grid
 * adapter. Card views are drawn by bindCardView and fillCardText, and a shared one-second
 * countdown reloads the list when the claim cooldown ends. Taps open RechargeDlgUtils dialogs with
 * this activity as payment listener. After a successful payment, refreshAmount fetches user info
 * after a short delay and reloads the list; the isDiscountLevel flag decides how that refresh is
 * timed.
 */
package caltetra.com.coinparty.modular.recharge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.GifUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.MMCommUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RechargeUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.SystemNoticeView;
import caltetra.com.coinparty.common.widget.anim.BreatheInterpolator;
import caltetra.com.coinparty.common.widget.recyclerview.GridSpacingItemDecoration;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.RefreshBigGiftEvent;
import caltetra.com.coinparty.main.home.event.SystemNoticeChangeEvent;
import caltetra.com.coinparty.modular.collectcoin.CollectCoinDialogUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectionCoinParamsBean;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.system.SystemSingleton;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.dealdetails.DealDetailsActivity;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.event.VIPLevelChangeEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.user.vip.VipPrivilegeActivity;
import caltetra.com.coinparty.utils.CouponUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * description：充值界面
 *
 */
public class RechargeActivity extends BaseMvpActivity<RechargeContract.RechargeView, RechargePresenter> implements RechargeContract.RechargeView, PayUtils.RechargeListenerWithSourceListener {

    /**
     * Week card container; bindCardView stores the week CyclicalCardsBean in its tag for
     * singleClickListener to read.
     */
    private View cv_week_card;

    /**
     * Month card container; its tag holds the month CyclicalCardsBean (list index 1) when the
     * response has a second card.
     */
    private View cv_month_card;

    private View ll_first_charge;

    private TextView tv_first_amount;

    private View viewFullValueFirst;

    private TextView txtFullValueFirst;

    private View viewOriginalFirst;

    private TextView txtOriginalFirst;

    private TextView tv_first_money;

    /**
     * Cell beside the first-recharge card that shows the first entry of amountList, which
     * setRechargeData removes from the list before the grid is filled.
     */
    private ViewGroup fl_charge_item1;

    private RecyclerView mRecyclerView;

    private RechargeAdapter rechargeAdapter;

    private SmartRefreshLayout refreshLayout;

    private SystemNoticeView mSystemNoticeView;

    /**
     * First-recharge card; its tag holds the first-recharge AmountListBean read by
     * singleClickListener.
     */
    private View cv_charge_first;

    /**
     * Row holding both cards; hidden when the response has no cyclical cards and shown again by
     * bindCardView.
     */
    private View ll_week_month_card;
    /**
     * Content area; shown once any section is bound and hidden together with the empty state on
     * failure.
     */
    private View mScrollView;
    private TextView stv_week_amount;
    /**
     * Serves as the week card's price label, its claim button, or its countdown, depending on the
     * card state set in bindCardView and fillCardText.
     */
    private MoreLayerTextView stv_week_money;

    private TextView stv_month_amount;
    private MoreLayerTextView stv_month_money;
    private LoadStatusLayout mLoadStatusLayout;
    /**
     * Remaining-days label for a purchased week card; made INVISIBLE, not GONE, when no card is
     * owned, so the layout keeps its space.
     */
    private TextView mTxtWeekCardLast;
    private TextView mTxtMonthCardLast;
    /**
     * Pulse animations, each built once per activity by getAnimReward; they run while a card's
     * daily coins can be claimed and are cancelled otherwise.
     */
    private AnimatorSet mAnimWeekReward;
    private AnimatorSet mAnimMonthReward;
    private TextView tv_high_level_des;
    private GifImageView mViewCollectionCoin;

    /**
     * Intent extra keys; both are read back in initView.
     */
    public static final String BUNLDE_recharge_page = "recharge_page";
    public static final String BUNLDE_recharge_sourcePage = "recharge_sourcePage";

    /**
     * Opens the page with the given source; the page extra is always "recharge_page_currency".
     */
    public static void start(Context mContext, String sourcePage) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra(BUNLDE_recharge_sourcePage, sourcePage);
        intent.putExtra(BUNLDE_recharge_page, "recharge_page_currency");
        mContext.startActivity(intent);
    }

    /**
     * Same as the two-argument start, plus a fromWhere extra whose value
     * checkFinishOtherRechargeActivity compares against VipPrivilegeActivity.
     */
    public static void start(Context mContext, String sourcePage, String fromWhere) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra(BUNLDE_recharge_sourcePage, sourcePage);
        intent.putExtra(BUNLDE_recharge_page, "recharge_page_currency");
        intent.putExtra("fromWhere", fromWhere);
        mContext.startActivity(intent);
    }

    /**
     * Coupons from the latest response. They go to the discount dialog except for VIP-level tiers
     * and first-recharge items; the list is replaced on each successful load and cleared after a
     * successful payment.
     */
    private List<CouponBean> mTicketList = new ArrayList<>();
    /**
     * True after a card or first-recharge item is chosen, false after a grid tier. It controls the
     * wait dialog in onResume, whether rechargeSuccess refreshes at once or on dialog dismiss, and
     * refreshAmount's 4 s or 2 s delay.
     */
    private boolean isDiscountLevel;
    private String sourcePage;
    private String page;

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initFromWhere() {
        super.initFromWhere();
        checkFinishOtherRechargeActivity();
    }

    /**
     * Runs only when opened from the VIP privilege page; it asks AppManager to finish another
     * RechargeActivity instance, leaving this one.
     */
    private void checkFinishOtherRechargeActivity() {
        if (TextUtils.equals(fromWhere, VipPrivilegeActivity.class.getSimpleName())) {
            AppManager.checkFinishOneActivityWithOutSelf(RechargeActivity.class, this);
        }
    }

    @Override
    protected void initView() {
        // Registers this activity for the three @Subscribe handlers below; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        sourcePage = getIntent().getStringExtra(BUNLDE_recharge_sourcePage);
        page = getIntent().getStringExtra(BUNLDE_recharge_page);
        // The source-page tracking event is sent only when the caller passed a non-empty source.
        if (!TextUtils.isEmpty(sourcePage)) {
            BuriedPointUtils.recharge_sourcePage(page, sourcePage);
        }

        // The notice view is filled here and filled again whenever a SystemNoticeChangeEvent
        // arrives.
        mSystemNoticeView = new SystemNoticeView(this);
        mSystemNoticeView.fillRecharge(this);

        mCommonTitle = findViewById(R.id.com_title);
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(mContext)));
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        ll_first_charge = findViewById(R.id.ll_first_charge);
        tv_first_amount = findViewById(R.id.tv_first_amount);
        viewFullValueFirst = findViewById(R.id.fyt_full_value_first);
        txtFullValueFirst = findViewById(R.id.txt_full_value_first);
        viewOriginalFirst = findViewById(R.id.fyt_price_original_first);
        txtOriginalFirst = findViewById(R.id.txt_price_original_first);
        tv_first_money = findViewById(R.id.tv_first_money);
        cv_charge_first = findViewById(R.id.cv_charge_first);
        fl_charge_item1 = findViewById(R.id.fl_charge_item1);

        ll_week_month_card = findViewById(R.id.ll_week_month_card);
        cv_week_card = findViewById(R.id.cv_week_card);
        cv_month_card = findViewById(R.id.cv_month_card);
        stv_week_amount = findViewById(R.id.stv_week_amount);
        stv_week_money = findViewById(R.id.stv_week_money);
        stv_month_amount = findViewById(R.id.stv_month_amount);
        stv_month_money = findViewById(R.id.stv_month_money);
        mLoadStatusLayout = findViewById(R.id.load_status_layout);
        mScrollView = findViewById(R.id.scroll_view);
        mTxtWeekCardLast = findViewById(R.id.txt_week_card_last);
        mTxtMonthCardLast = findViewById(R.id.txt_monty_card_last);
        tv_high_level_des = findViewById(R.id.tv_high_level_des);

        mViewCollectionCoin = findViewById(R.id.img_collect_coin);
        GifUtils.processCollectionCoinGif(mViewCollectionCoin);
        // Must run after stv_week_money and stv_month_money are found, because it styles their
        // inner TextViews.
        initAmountView();

        mRecyclerView = findViewById(R.id.recycler_recharge);
        // Three columns with 6dp gaps. The first tier is not in this grid; it sits in
        // fl_charge_item1 when a first-recharge offer exists.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(6f), DensityUtils.dp2px(6f), false));
        rechargeAdapter = new RechargeAdapter(mContext);
        mRecyclerView.setAdapter(rechargeAdapter);

    }

    private void initAmountView() {
        fillAmount(stv_week_money);
        fillAmount(stv_month_money);
    }

    /**
     * Styles the TextView inside a MoreLayerTextView: 14sp, bold, and typeface 0 from FontsUtils.
     */
    private void fillAmount(MoreLayerTextView tv) {
        TextView textView = tv.getTextView();
        FontsUtils fontsUtils = FontsUtils.getInstance(this);
        textView.setTextSize(14.0f);
        ViewHelper.setTextBold(textView,true);
        fontsUtils.setTextViewTypeface(textView, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GifUtils.checkShowCollectionCoin(mViewCollectionCoin);
        // Runs only when returning from a card or first-recharge payment that PayUtils marked as
        // pressed. The flag is reset here, so a later resume does not show the dialog again.
        if (isDiscountLevel) {
            if (PayUtils.isPayPressing) {
                hideProgressDialog();
                PayUtils.isPayPressing = false;
                showProgressDialog(false);
                // interval(5, 1).take(1) emits once after 5 seconds and then completes, so the
                // progress dialog stays up for about 5 seconds before onCompleted hides it. Errors
                // are ignored.
                addSubscribe(Observable.interval(5, 1, TimeUnit.SECONDS).take(1)
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                hideProgressDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                            }
                        }));
            }
        }
    }

    @Override
    protected void initData() {
        // The result comes back through fillRechargeMoneyListSuccess or
        // fillRechargeMoneyListFailed. The VIP tip is filled from locally stored user data without
        // waiting for it.
        presenter.rechargeMoneyList();
        setUserRechargeTipView();
    }

    @Override
    protected void initEvent() {
        // A tap on the coin amount does nothing; the end image opens the deal details list with
        // argument 0.
        mCommonTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickCoinAmount(View view) {
            }

            @Override
            public void onClickEndImage(View view) {
                super.onClickEndImage(view);
                DealDetailsActivity.start(mContext, 0);
            }
        });

        FontsUtils fontsUtils = FontsUtils.getInstance(mContext);
        fontsUtils.setTextViewTypeface(tv_first_amount, 0);
        fontsUtils.setTextViewTypeface(tv_first_money, 0);
        fontsUtils.setTextViewTypeface(stv_week_amount, 0);
        fontsUtils.setTextViewTypeface(stv_month_amount, 0);
        fontsUtils.setTextViewTypeface(mTxtMonthCardLast, 0);
        fontsUtils.setTextViewTypeface(mTxtWeekCardLast, 0);

        // Grid taps reset isDiscountLevel, so a payment here refreshes only after the success
        // dialog closes. VIP-level tiers (levelFlag 1) are offered without coupons.
        rechargeAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                RechargeTypeListEntity.DataBean.AmountListBean amountListBean = rechargeAdapter.getPositionData(position);
                if (amountListBean != null) {
                    isDiscountLevel = false;
                    boolean isVipLevel = amountListBean.levelFlag == 1;
                    RechargeDlgUtils.showRechargeDiscountDlg(mContext, page, sourcePage, "", null, amountListBean, isVipLevel ? null : mTicketList, false, RechargeActivity.this, null);
                }
            }
        });


        // Pull-to-refresh reloads the list; both result callbacks call finishRefresh to end the
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.rechargeMoneyList();
            }
        });

        mViewCollectionCoin.setOnClickListener(new OnSingleClickListener() {

            @Override
            protected void onSingleClick(View v) {
                // Opens the collect-coin dialog centered with loading, passing this activity and
                // the gif view so the dialog can work with them.
                CollectionCoinParamsBean collectionCoinParamsBean = new CollectionCoinParamsBean(4);
                collectionCoinParamsBean.showInCenter = true;
                collectionCoinParamsBean.showDialog = true;
                collectionCoinParamsBean.inRechargeActivity = true;
                collectionCoinParamsBean.showLoading = true;
                collectionCoinParamsBean.iBaseView = RechargeActivity.this;
                collectionCoinParamsBean.viewGif = mViewCollectionCoin;
                CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext, collectionCoinParamsBean);
            }
        });

        tv_high_level_des.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                skipAct(VipPrivilegeActivity.class);
            }
        });

        //如果开启了青少年模式，将该页面关闭
        String string = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
        // Any non-empty stored value counts as teen mode being on, and finish runs after all
        // listeners above are already set.
        if (!TextUtils.isEmpty(string)) {
            finish();
        }
    }

    @NonNull
    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }


    /**
     * Runs on every load, including pull-to-refresh, countdown expiry and after payments. On
     * success the old coupon list is cleared and its reference replaced by the new cardModels. The
     * best ticket is chosen from that list before setRechargeData binds everything.
     */
    @Override
    public void fillRechargeMoneyListSuccess(RechargeTypeListEntity data) {
        refreshLayout.finishRefresh();
        if (data.success) {
            mTicketList.clear();
            mTicketList = data.data.cardModels;
            CouponBean recommendTicket = CouponUtils.getBestTicket(mTicketList);
            mRechargeBean = data.data;
            setRechargeData(recommendTicket);
        } else {
            fillRechargeMoneyListFailed();
        }
    }

    /**
     * Binds a purchased card. When getStatus is 0, today's coins are already claimed: the label
     * shows a countdown, a tap toasts the days left and the pulse stops. Otherwise the label
     * offers dayAmount coins with the active style (11 for month, 10 for week, the same styles
     * used for unpurchased cards) and the pulse runs.
     */
    private void fillCardText(RechargeTypeListEntity.DataBean.CyclicalCardsBean weekCardBean, MoreLayerTextView stvMoney, boolean monthCard, String leftDay) {
        int activeStyle = monthCard ? 11 : 10;
        if (weekCardBean.getStatus == 0) {  //今日已领取，等待下次领取
            // Restarts the shared countdown. Calling it for both cards in one bind only restarts
            // the same subscription.
            checkStartCountDown();
            // The first text comes from expirationTimeNext in seconds. Later ticks overwrite it
            // using mRechargeBean.time.
            stvMoney.setText(getString(R.string.recharge_card_get_coin_next, DateUtils.convertSecToHHmmss(weekCardBean.expirationTimeNext)));  //倒计时到0之后刷新
            stvMoney.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    Toaster.toast(getString(R.string.recharge_card_get_coin_next_toast, String.valueOf(leftDay)));
                }
            });
            stvMoney.setStyle(2);
            if (monthCard) {
                if (mAnimMonthReward != null) {
                    mAnimMonthReward.cancel();
                }
            } else {
                if (mAnimWeekReward != null) {
                    mAnimWeekReward.cancel();
                }
            }
        } else {
            stvMoney.setStyle(activeStyle);
            stvMoney.setText(getString(R.string.recharge_card_get_coin, String.valueOf(weekCardBean.dayAmount)));
            stvMoney.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    // The claim is shown as done before the server answers: setting getStatus to 0
                    // and rebinding switches this card to the countdown. getCardCoinFailed puts
                    // getStatus back to 1 if the claim fails.
                    weekCardBean.getStatus = 0;
                    bindCardView(mRechargeBean.cyclicalCards);
                    presenter.getCardCoin(weekCardBean.dayAmount, monthCard);
                }
            });
            if (monthCard) {
                if (mAnimMonthReward == null) {
                    mAnimMonthReward = getAnimReward(stvMoney);
                }
                // Cancelling first makes each rebind restart the pulse from its start. The set
                // stays tied to the view it was first built for.
                mAnimMonthReward.cancel();
                mAnimMonthReward.start();
            } else {
                if (mAnimWeekReward == null) {
                    mAnimWeekReward = getAnimReward(stvMoney);
                }
                mAnimWeekReward.cancel();
                mAnimWeekReward.start();
            }
        }
    }

    /**
     * Builds a pulse that scales the view from 1.0 to 0.9 and back on both axes. Repeat count -1
     * is ValueAnimator.INFINITE, and REVERSE mode plays each cycle back and forth. The 1000 ms
     * duration set on the AnimatorSet applies to both child animators.
     */
    private AnimatorSet getAnimReward(View view) {
        ValueAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.9f, 1.0f);//缩放
        ValueAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.9f, 1.0f);//缩放
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(1000);
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        mAnimatorSet.setInterpolator(new BreatheInterpolator());
        mAnimatorSet.playTogether(scaleX, scaleY);
        return mAnimatorSet;
    }

    /**
     * The one countdown subscription shared by both cards; checkUnSubscribe cancels it before each
     * card bind and in onDestroy.
     */
    private Subscription mSubscriber;

    /**
     * Ticks once a second, with the first tick right away. Each tick takes 1000 ms off
     * mRechargeBean.time and writes the remaining time into the labels of claimed cards. Example:
     * time 3500 gives 2500, 1500 and then 500 on the third tick; 500 is below 1000, so the ticker
     * stops and the list reloads about 2 seconds after starting.
     */
    private void checkStartCountDown() {
        checkUnSubscribe();
        mSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        presenter.rechargeMoneyList();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //time为倒计时剩余的毫秒数
                        if (mRechargeBean != null) {
                            mRechargeBean.time = mRechargeBean.time - 1000;
                        }
                        List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cyclicalCards = mRechargeBean.cyclicalCards;
                        if (!ListUtils.isEmpty(cyclicalCards)) {
                            // Integer division drops the leftover milliseconds: 2500 ms gives 2
                            // seconds for the HH:mm:ss formatter.
                            String leftTime = DateUtils.convertSecToHHmmss(mRechargeBean.time / 1000);
                            String totalLeftText = getString(R.string.recharge_card_get_coin_next, leftTime);
                            RechargeTypeListEntity.DataBean.CyclicalCardsBean weekCardBean = cyclicalCards.get(0);
                            // Only cards that are purchased and already claimed get the countdown
                            // text, so a claimable card keeps its reward label.
                            if (weekCardBean.expirationTime > 0 && weekCardBean.getStatus == 0) {
                                stv_week_money.setText(totalLeftText);
                            }
                            if (cyclicalCards.size() > 1) {
                                RechargeTypeListEntity.DataBean.CyclicalCardsBean monthCardBean = cyclicalCards.get(1);
                                if (monthCardBean.expirationTime > 0 && monthCardBean.getStatus == 0) {
                                    stv_month_money.setText(totalLeftText);
                                }
                            }
                        }
                        if (mRechargeBean.time < 1000) {
                            mSubscriber.unsubscribe();
                            presenter.rechargeMoneyList();
                        }
                    }
                });
    }

    /**
     * Latest response data, changed in place after loading: amountList loses its first entry, card
     * getStatus values flip on claims, and time is decremented by the countdown.
     */
    private RechargeTypeListEntity.DataBean mRechargeBean; //充值数据类

    /**
     * Binds the whole page from mRechargeBean. failed stays true only when there are no cards, no
     * first-recharge offer and no tiers left for the grid; the empty state is shown in that case.
     */
    private void setRechargeData(CouponBean recommendTicket) {
        if (mRechargeBean == null) {
            fillRechargeMoneyListFailed();
            return;
        }
        // When no first-recharge tier is found, the whole first-charge row is hidden and
        // fl_charge_item1 is not filled, so every tier goes to the grid.
        RechargeTypeListEntity.DataBean.AmountListBean firstRechargeData = RechargeUtils.getFirstRechargeBean(mRechargeBean.amountList,true);    //每日首充
        List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cyclicalCards = mRechargeBean.cyclicalCards;
        boolean failed = true;
        if (!ListUtils.isEmpty(cyclicalCards)) {
            failed = false;
            bindCardView(cyclicalCards);
        } else {
            ll_week_month_card.setVisibility(View.GONE);
        }

        if (null != firstRechargeData) {    //首充判空
            failed = false;
            // The badge appears only when the reward percentage is strictly greater than the
            // server's rechargeProfitMultipleView threshold.
            int firstReward = MMCommUtils.getReward(firstRechargeData.getAllCoin(), firstRechargeData.rechargeMoney);
            if (firstReward <= SystemSingleton.getInstance().getSystemInfo().rechargeProfitMultipleView) {
                viewFullValueFirst.setVisibility(View.GONE);
            } else {
                viewFullValueFirst.setVisibility(View.VISIBLE);
                txtFullValueFirst.setText(mContext.getString(R.string.recharge_reward, firstReward + "%"));
            }
            double originalPricedouble = firstRechargeData.originalPrice;
            if (originalPricedouble > firstRechargeData.rechargeMoney) {
                String originalPrice = getString(R.string.recharge_money_num, NumberUtils.moveLast0(NumberUtils.moveLast0(originalPricedouble)));
                txtOriginalFirst.setText(originalPrice);
                viewOriginalFirst.setVisibility(View.VISIBLE);
            } else {
                viewOriginalFirst.setVisibility(View.GONE);
            }


            // The shown coin total adds the three parts: 600 converted + 60 gift + 100
            // first-recharge gift shows 760.
            tv_first_amount.setText(String.valueOf(firstRechargeData.convertAmount + firstRechargeData.giftAmount + firstRechargeData.firstRechargeGift));
            tv_first_money.setText(getString(R.string.recharge_money_num, NumberUtils.moveLast0(firstRechargeData.rechargeMoney)));
            cv_charge_first.setTag(firstRechargeData);
            cv_charge_first.setOnClickListener(singleClickListener);

            if (!ListUtils.isEmpty(mRechargeBean.amountList)) {
                boolean zfbRecommend = SPUtil.getBoolean(mContext, "SP_USER_RECOMMEND_ZFB", false);
                int screenWidth = SystemUtil.getScreenWidth(mContext);
                fl_charge_item1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = fl_charge_item1.getLayoutParams();
                // Gives the cell one third of the screen width minus 50dp. On a 1080 px screen
                // where 50dp is 150 px, the width is (1080 - 150) / 3 = 310 px.
                layoutParams.width = (screenWidth - DensityUtils.dp2px(50)) / 3;

                // Removing the first tier from the response list keeps it out of the grid, which
                // receives the same list further down. A second call on the same bean would take
                // out another tier, so this method runs once per fresh response.
                RechargeTypeListEntity.DataBean.AmountListBean amountListBean = mRechargeBean.amountList.remove(0);
                CommonShapeTextView stv_coin_amount = fl_charge_item1.findViewById(R.id.stv_coin_amount);
                View fl_item = fl_charge_item1.findViewById(R.id.fl_item);
                TextView tv_money = fl_charge_item1.findViewById(R.id.tv_money);
                TextView tv_gift_amount = fl_charge_item1.findViewById(R.id.tv_gift_amount);
                ImageView iv_charge_pic = fl_charge_item1.findViewById(R.id.iv_charge_pic);
                ImageView iv_charge_activity = fl_charge_item1.findViewById(R.id.iv_charge_activity);
                View fully_value = fl_charge_item1.findViewById(R.id.fyt_full_value);
                TextView txt_full_value = fl_charge_item1.findViewById(R.id.txt_full_value);
                View ivCoupon = fl_charge_item1.findViewById(R.id.ivCoupon);
                View viewPriceOriginal = fl_charge_item1.findViewById(R.id.fyt_price_original);
                TextView txt_price_original = fl_charge_item1.findViewById(R.id.txt_price_original);

                double originalPrice = amountListBean.originalPrice;
                if (originalPrice > amountListBean.rechargeMoney) {
                    String price = getString(R.string.recharge_money_num, NumberUtils.moveLast0(originalPrice));
                    txt_price_original.setText(price);
                    viewPriceOriginal.setVisibility(View.VISIBLE);
                } else {
                    viewPriceOriginal.setVisibility(View.GONE);
                }

                tv_gift_amount.setVisibility(View.GONE);
                // Activity tiers take the orange style. VIP-level tiers (levelFlag 1) take the VIP
                // style with a level gift label. Activity wins when both apply, because the
                // branches exclude each other.
                if (amountListBean.isActivity()) { //活动档位
                    fl_item.setBackgroundResource(R.drawable.round_orange_f29000_4r);
                    stv_coin_amount.setFillColor("#FFAA00");
                    tv_money.setBackgroundResource(R.drawable.comm_pink_btn_2r);
                    tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    iv_charge_activity.setVisibility(View.VISIBLE);
                } else if (amountListBean.levelFlag == 1) {
                    tv_gift_amount.setVisibility(View.VISIBLE);
                    fl_item.setBackgroundResource(R.drawable.recharge_item_vip_bg);
                    tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.recharge_gift_vip_bg));
                    tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEE202));

                    stv_coin_amount.setFillColor("#FFEE91");
                    stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
                    tv_money.setBackgroundResource(R.drawable.comm_red_btn_2r);
                    tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_gift_amount.setText(mContext.getString(R.string.recharge_high_level_gift_num, UserUtils.getUserLevelStr()));
                }

                iv_charge_pic.setImageResource(RechargeUtils.getRechargeCoinRes(amountListBean.convertAmount));

                FontsUtils.getInstance(mContext).setTextViewTypeface(stv_coin_amount, 0);
                FontsUtils.getInstance(mContext).setTextViewTypeface(tv_money, 0);
                FontsUtils.getInstance(mContext).setTextViewTypeface(tv_gift_amount, 0);

                tv_money.setText(getString(R.string.recharge_money_num, NumberUtils.moveLast0(amountListBean.rechargeMoney)));
                // A level bonus applies only to non-VIP tiers. It is computed on converted plus
                // gift coins and then added to the gift.
                int userRechargeReward = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
                if (userRechargeReward > 0 && amountListBean.levelFlag != 1) {
                    tv_gift_amount.setVisibility(View.VISIBLE);

                    if (zfbRecommend && amountListBean.giftAmount > 0) {
                        tv_gift_amount.setText(mContext.getString(R.string.recharge_gift_zfb_num, amountListBean.giftAmount));
                    } else {
                        // Example: convertAmount 300, giftAmount 30 and a 5% level reward give
                        // ceil(330 * 5 / 100) = ceil(16.5) = 17, so the label shows 17 + 30 = 47
                        // gift coins.
                        int moneyFromBasic = (int) Math.ceil((amountListBean.convertAmount + amountListBean.giftAmount) * userRechargeReward / 100f);
                        tv_gift_amount.setText(mContext.getString(R.string.recharge_gift_num, moneyFromBasic + amountListBean.giftAmount));
                    }
                } else if (amountListBean.giftAmount > 0) {
                    tv_gift_amount.setVisibility(View.VISIBLE);
                    tv_gift_amount.setText(mContext.getString(zfbRecommend ? R.string.recharge_gift_zfb_num : R.string.recharge_gift_num, amountListBean.giftAmount));
                }

                FontsUtils.getInstance(mContext).setTextViewTypeface(stv_coin_amount,
                        getString(R.string.recharge_amount_num_str, String.valueOf(amountListBean.convertAmount)), String.valueOf(amountListBean.convertAmount), 16);

                // For activity tiers with a gift, and when the ZFB recommendation is off, the gift
                // is added into the coin count instead of its own label: 300 + 30 shows 330 and
                // the gift label is hidden.
                if (amountListBean.isActivity() && !zfbRecommend && amountListBean.giftAmount > 0) {
                    tv_gift_amount.setVisibility(View.GONE);
                    FontsUtils.getInstance(mContext).setTextViewTypeface(stv_coin_amount,
                            getString(R.string.recharge_amount_num_str, String.valueOf(amountListBean.convertAmount + amountListBean.giftAmount)),
                            String.valueOf(amountListBean.convertAmount + amountListBean.giftAmount), 16);
                }

                fl_charge_item1.setTag(amountListBean);
                fl_charge_item1.setOnClickListener(singleClickListener);

                // The value badge never shows on activity tiers, even when the reward passes the
                // threshold.
                int reward = MMCommUtils.getReward(amountListBean.getAllCoin(), amountListBean.rechargeMoney);
                if (reward > SystemSingleton.getInstance().getSystemInfo().rechargeProfitMultipleView && !amountListBean.isActivity()) {
                    fully_value.setVisibility(View.VISIBLE);
                    txt_full_value.setText(mContext.getString(R.string.recharge_reward, reward + "%"));
                } else {
                    fully_value.setVisibility(View.GONE);
                }

                // The coupon icon shows only when the recommended ticket accepts this tier's price
                // and the tier is not VIP-level, matching the grid click, which passes no coupons
                // for VIP tiers.
                if (amountListBean.levelFlag != 1 && recommendTicket != null && recommendTicket.inLimitRecharge(amountListBean.rechargeMoney)) {
                    ivCoupon.setVisibility(View.VISIBLE);
                } else {
                    ivCoupon.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE, not GONE, so the first-recharge card keeps its width in the row.
                fl_charge_item1.setVisibility(View.INVISIBLE);
            }
        } else {
            ll_first_charge.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(mRechargeBean.amountList)) {
            failed = false;
            rechargeAdapter.setCouponBean(recommendTicket);
            // The grid gets the list without the tier already shown in fl_charge_item1, plus the
            // same recommended ticket for its coupon icons.
            rechargeAdapter.setData(mRechargeBean.amountList, true);
        }

        if (failed) {
            fillRechargeMoneyListFailed();
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mLoadStatusLayout.showContent();
        }
    }

    //绑定卡view，包含周卡和月卡
    private void bindCardView(List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cyclicalCards) {
        ll_week_month_card.setVisibility(View.VISIBLE);
        RechargeTypeListEntity.DataBean.CyclicalCardsBean weekCardBean = cyclicalCards.get(0);
        int totalLeftAmount = weekCardBean.totalAmount - weekCardBean.dayAmount * 7;
        stv_week_amount.setText(totalLeftAmount + "+" + weekCardBean.dayAmount + "*7");
        cv_week_card.setTag(weekCardBean);
        cv_week_card.setOnClickListener(singleClickListener);
        // One is added to the count from DateUtils.getDays. expirationTime is divided by 1000
        // before the call, as the countdown does with its millisecond time.
        int leftDays = (DateUtils.getDays(weekCardBean.expirationTime / 1000)) + 1;
        // These forwarders apply to unpurchased cards. For purchased cards, fillCardText, called
        // afterwards, replaces them with claim or toast listeners.
        stv_week_money.setOnClickListener(view -> {
            cv_week_card.performClick();
        });
        stv_month_money.setOnClickListener(view -> {
            cv_month_card.performClick();
        });
        // Any running countdown is stopped here; fillCardText starts it again if a purchased card
        // is already claimed.
        checkUnSubscribe();
        if (weekCardBean.expirationTime > 0) {//已购买周卡，显示剩余天数
            mTxtWeekCardLast.setVisibility(View.VISIBLE);
            String totalDays = String.valueOf((leftDays));
            mTxtWeekCardLast.setText(getString(R.string.recharge_card_day_last, totalDays));
            fillCardText(weekCardBean, stv_week_money, false, totalDays);
        } else { //周卡不存在或已经过期
            if (mAnimWeekReward != null) {
                mAnimWeekReward.cancel();
            }
            stv_week_money.setText(getString(R.string.recharge_money_num, NumberUtils.moveLast0(weekCardBean.rechargeMoney)));
            mTxtWeekCardLast.setVisibility(View.INVISIBLE);
            // Style 10 for the week card and style 11 for the month card match the active styles
            // that fillCardText uses.
            stv_week_money.setStyle(10);
        }

        if (cyclicalCards.size() > 1) {  //再绑定月卡，索引0为周卡，索引1为月卡
            RechargeTypeListEntity.DataBean.CyclicalCardsBean monthCardBean = cyclicalCards.get(1);
            // Example: totalAmount 3600 and dayAmount 100 give 3600 - 3000 = 600, shown as
            // "600+100*30".
            int monthTotalLeftAmount = monthCardBean.totalAmount - monthCardBean.dayAmount * 30;
            stv_month_amount.setText(monthTotalLeftAmount + "+" + monthCardBean.dayAmount + "*30");
            cv_month_card.setTag(monthCardBean);
            cv_month_card.setOnClickListener(singleClickListener);
            int monthLeftDays = DateUtils.getDays(monthCardBean.expirationTime / 1000) + 1;
            if (monthCardBean.expirationTime > 0) {//已购买月卡，显示剩余天数
                mTxtMonthCardLast.setVisibility(View.VISIBLE);
                String totalDays = String.valueOf((monthLeftDays));
                fillCardText(monthCardBean, stv_month_money, true, totalDays);
                mTxtMonthCardLast.setText(getString(R.string.recharge_card_day_last, totalDays));
            } else {
                if (null != mAnimMonthReward) {
                    mAnimMonthReward.cancel();
                }
                stv_month_money.setText(getString(R.string.recharge_money_num, NumberUtils.moveLast0(monthCardBean.rechargeMoney)));
                stv_month_money.setStyle(11);
                mTxtMonthCardLast.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Dispatches by view id. The tags it reads are set in setRechargeData and bindCardView, so a
     * tap before the data loads finds a null tag and does nothing.
     */
    OnSingleClickListener singleClickListener = new OnSingleClickListener() {

        @Override
        protected void onSingleClick(View view) {
            int i = view.getId();
            if (i == R.id.cv_week_card || i == R.id.cv_month_card) {
                // The flag is set even when no dialog opens. The purchase dialog appears only when
                // expirationTime is negative, so an expirationTime of 0 shows the price but a tap
                // does nothing.
                isDiscountLevel = true;
                RechargeTypeListEntity.DataBean.CyclicalCardsBean cardsBean = (RechargeTypeListEntity.DataBean.CyclicalCardsBean) view.getTag();
                if (cardsBean != null && cardsBean.expirationTime < 0) {
                    RechargeDlgUtils.showRechargeDiscountDlg(mContext, page, sourcePage, cardsBean, null, false, RechargeActivity.this);
                }

            } else if (i == R.id.cv_charge_first || i == R.id.fl_charge_item1) {
                RechargeTypeListEntity.DataBean.AmountListBean amountListBean = (RechargeTypeListEntity.DataBean.AmountListBean) view.getTag();
                if (amountListBean != null) {
                    // A first-recharge item sets isDiscountLevel and gets no coupon list. The
                    // standalone first tier in fl_charge_item1 usually clears the flag and
                    // receives the coupons.
                    isDiscountLevel = amountListBean.isFirstRecharge();
                    RechargeDlgUtils.showRechargeDiscountDlg(mContext, page, sourcePage, "", null, amountListBean, isDiscountLevel ? null : mTicketList, false, RechargeActivity.this, null);
                }

            }
        }
    };

    /**
     * Also reached from fillRechargeMoneyListSuccess and setRechargeData, so every failure path
     * ends the refresh and shows the empty state.
     */
    @Override
    public void fillRechargeMoneyListFailed() {
        refreshLayout.finishRefresh();
        mLoadStatusLayout.showEmpty();
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    public void exchangeSuccess(int amount) {
        //do nothing
    }

    /**
     * The coin balance is refreshed only after the reward dialog closes. refreshAmount's delay
     * then depends on whatever isDiscountLevel is at that moment.
     */
    @Override
    public void getCardCoinSuccess(int amount, boolean monthCard) {
        String title = mContext.getString(R.string.user_get_task_suc_coin, String.valueOf(amount));
        CountdownDlgUtils.showUserSignScuDlg(mContext, title, true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshAmount();
            }
        });
    }

    @Override
    public void getCardCoinFailed(int amount, boolean monthCard) {
        // Undoes the change made when the claim was tapped: getStatus goes back to 1 and the
        // rebind shows the claimable label and pulse again. A month failure with only one card
        // changes nothing.
        if (mRechargeBean != null) {
            List<RechargeTypeListEntity.DataBean.CyclicalCardsBean> cyclicalCards = mRechargeBean.cyclicalCards;
            if (!ListUtils.isEmpty(cyclicalCards)) {
                RechargeTypeListEntity.DataBean.CyclicalCardsBean cardsBean;
                if (monthCard) {
                    cardsBean = cyclicalCards.size() > 1 ? cyclicalCards.get(1) : null;
                } else {
                    cardsBean = cyclicalCards.get(0);
                }
                if (cardsBean != null) {
                    cardsBean.getStatus = 1;
                    bindCardView(mRechargeBean.cyclicalCards);
                }
            }
        }
    }

    @Override
    public void rechargeFail() {//do nothing
    }

    /**
     * 充值成功
     */
    @Override
    public void rechargeSuccess(String payMoney, String through, String payId, int reward, int coin) {
        // Coupons are cleared because the payment may have used one; the next list load provides a
        // fresh set.
        mTicketList.clear();
        Dialog rechargeSucDlg = RechargeDlgUtils.showRechargeSucDlg(mContext, coin, null);
        // After a card or first-recharge payment the balance refresh starts at once with the
        // longer 4 s delay. Other payments wait until the success dialog is dismissed.
        if (isDiscountLevel) {
            refreshAmount();
        } else {
            rechargeSucDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refreshAmount();
                }
            });
        }
        EventBus.getDefault().post(new RefreshBigGiftEvent());

    }

    /**
     * 刷新用户金币数量
     */
    private void refreshAmount() {
        // interval(delay, 2).take(1) emits once, after 4 s when isDiscountLevel is set and 2 s
        // otherwise. The 2 s period never matters because take(1) completes after the first
        // emission.
        addSubscribe(Observable.interval(isDiscountLevel ? 4 : 2, 2, TimeUnit.SECONDS).take(1)
                .compose(processLoadAndComplete())
                .subscribe(new Subscriber<Long>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Both results reload the tier list. Only success posts
                        // RefreshAmountEvent, which this activity also receives in
                        // onRefreshAmountEvent to update the title coins and the VIP tip.
                        addSubscribe(UserServerAPI.getUserInfo(mContext, new UserServerAPI.UserInfoCallBack() {
                            @Override
                            public void onSuccess(UserInfoEntity userInfoEntity) {
                                presenter.rechargeMoneyList();
                                EventBus.getDefault().post(new RefreshAmountEvent());
                            }

                            @Override
                            public void onFailed() {
                                presenter.rechargeMoneyList();
                            }
                        }));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the card countdown so its ticks no longer touch views or call the presenter after
        // destruction.
        checkUnSubscribe();
    }

    private void checkUnSubscribe() {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNoticeChangeEvent(SystemNoticeChangeEvent event) {
        mSystemNoticeView.fillRecharge(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        // Reads the coin amount and level from local user data, which getUserInfo has updated
        // before this event is posted in refreshAmount.
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(mContext)));
        setUserRechargeTipView();
    }

    /**
     * Level 0 shows the V1 tip, level 1 the V2 tip, each with the amount needed and "V" + (level +
     * 1), so level 0 shows "V1". Level 2 and above show the high-level tip with the level text and
     * reward, for example "5%". Negative levels fall into the first branch.
     */
    private void setUserRechargeTipView() {
        int userLevel = UserUtils.getUserLevel(mContext);
        if (userLevel < 1) {
            tv_high_level_des.setText(mContext.getString(R.string.recharge_v1_des_tip, NumberUtils.moveLast0(UserUtils.getUserLevelUpperAmount(mContext)), "V" + (userLevel + 1)));
        } else if (userLevel < 2) {
            tv_high_level_des.setText(mContext.getString(R.string.recharge_v2_des_tip, NumberUtils.moveLast0(UserUtils.getUserLevelUpperAmount(mContext)), "V" + (userLevel + 1)));
        } else {
            tv_high_level_des.setText(mContext.getString(R.string.recharge_v1_high_des_tip, UserUtils.getUserLevelStr(), UserUtils.getUserLevelRechargeReward(mContext) + "%"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIPLevelChangeEvent(VIPLevelChangeEvent event) {
        // A VIP level change can change whether the collect-coin gif should be shown, so its
        // visibility is checked again.
        GifUtils.checkShowCollectionCoin(mViewCollectionCoin);
    }
}
