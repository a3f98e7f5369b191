/*
 * Shows a full-screen daily recharge gift dialog with up to three tabs, each offering three coin
 * packages unlocked by recharging on consecutive days. newInstance stores the data and callbacks
 * in fields, onCreateView inflates the layout, initView binds the three-slot view arrays and hides
 * unused tabs, and initEvent starts a one-second countdown, wires the tabs and the close button,
 * then renders the current tab through selectTab. When the countdown runs out, or after a
 * successful recharge, refreshCharge reloads the list and runs initEvent again on the new data.
 * mSubscription holds the countdown and is cancelled on close, on refresh and when the view is
 * destroyed; mInRefresh blocks the recharge button while a reload is in flight.
 */
package caltetra.com.coinparty.main.home.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.HomeDailyRechargeGiftPackEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 首页弹窗：每日限时充值
 */
public class UserDailyRechargeGiftMultiFragment extends DialogFragment {


    public static final String TAG = "UserDailyRechargeGiftMultiFragment";
    private View mView;
    /**
     * Chooses what happens on close and after a recharge: 0 makes the close button call
     * HomeShowDialogUtils.reset() directly, and 2 closes the dialog and runs onDismissListenerStep
     * once no pack is left to buy, while other values reload the list instead.
     */
    public int main;
    /**
     * Run only when main is 2, after the success dialog closes and
     * HomeDailyRechargeGiftPackEntity.canShowChargeMain reports nothing more to buy.
     */
    public Runnable onDismissListenerStep;
    /**
     * Run only from the close button, before the countdown is stopped and the dialog is dismissed.
     */
    public Runnable onDismissListenerNotRecharge;
    private View imgClose;
    private View imgIndicator;
    private View[] imgSplash;
    /**
     * Each view array holds three slots in layout order (0, 1, 2), and the code indexes them by
     * tab position or by package day.
     */
    private CommonShapeTextView[] txtTab;
    private View[] fytTab;
    private TextView txtCountDown;
    private View[] viewTabTip;
    private TextView[] txtStatus;
    private View[] lyts;
    private View[] lytBGs;
    private TextView[] txtAmounts;
    private TextView[] txtMoreGift;
    private MoreLayerTextView txtGo;
    private CommonShapeTextView[] txtIndicator;
    private CommonShapeTextView[] txtIndicatorSelected;
    private View[] viewIndicatorComplete;
    private View[] viewIndicatorCompleteCharge;
    private Subscription mSubscription;
    private Context context;
    /**
     * Index into datas of the tab on show; it survives a refresh, so initEvent reselects the same
     * tab on the new list.
     */
    private int mCurrentIndex;
    public String from;
    /**
     * True from the start of refreshCharge until its response, failure or error is handled; the
     * recharge button ignores clicks while it is set.
     */
    private boolean mInRefresh;
    /**
     * Replaced wholesale by refreshCharge; entry 0 also drives the shared countdown through its
     * lessTime.
     */
    public List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> datas;

    /**
     * The arguments Bundle stays empty, because the data and callbacks go straight into public
     * fields on the new instance.
     */
    public static UserDailyRechargeGiftMultiFragment newInstance(String from, List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> data, Runnable onDismissListenerStep, Runnable onDismissListenerNotRecharge, int main) {
        UserDailyRechargeGiftMultiFragment dialog = new UserDailyRechargeGiftMultiFragment();
        dialog.from = from;
        dialog.main = main;
        dialog.onDismissListenerStep = onDismissListenerStep;
        dialog.onDismissListenerNotRecharge = onDismissListenerNotRecharge;
        dialog.datas = data;
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_app);
        // Kept as a field because string, color and dialog calls further down all take this
        // context.
        context = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title and the decor padding and stretches the window to MATCH_PARENT both
        // ways, so the layout fills the screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(param);
        View view = inflater.inflate(R.layout.dialog_user_daily_recharge_gift_pack, container);
        mView = view;
        initView(view);
        initEvent();
        return view;
    }

    /**
     * Records the recharge source page first, then binds every slot array by view ID. When datas
     * is empty it stops after the tab views, so the indicator, text and button fields stay
     * unbound.
     */
    private void initView(View mView) {
        BuriedPointUtils.recharge_sourcePage("recheck_page_pushroom", "recharge_sourcePage_everyday");
        lyts = new View[]{mView.findViewById(R.id.lyt_amount_0), mView.findViewById(R.id.lyt_amount_1), mView.findViewById(R.id.lyt_amount_2)};
        lytBGs = new View[]{mView.findViewById(R.id.lyt_amount_bg_0), mView.findViewById(R.id.lyt_amount_bg_1), mView.findViewById(R.id.lyt_amount_bg_2)};
        ViewHelper.setLayerTypeSoftWithAndroidP(lytBGs);
        txtAmounts = new TextView[]{mView.findViewById(R.id.txt_amount_0), mView.findViewById(R.id.txt_amount_1), mView.findViewById(R.id.txt_amount_2)};
        txtStatus = new TextView[]{mView.findViewById(R.id.txt_status_0), mView.findViewById(R.id.txt_status_1), mView.findViewById(R.id.txt_status_2)};
        imgSplash = new View[]{mView.findViewById(R.id.img_splash_0), mView.findViewById(R.id.img_splash_1), mView.findViewById(R.id.img_splash_2)};
        txtCountDown = mView.findViewById(R.id.txt_refresh_count_down);
        View fytTab0 = mView.findViewById(R.id.fyt_tab_0);
        fytTab = new View[]{fytTab0, mView.findViewById(R.id.fyt_tab_1), mView.findViewById(R.id.fyt_tab_2)};
        txtTab = new CommonShapeTextView[]{mView.findViewById(R.id.txt_tab_0), mView.findViewById(R.id.txt_tab_1), mView.findViewById(R.id.txt_tab_2)};
        viewTabTip = new View[]{mView.findViewById(R.id.img_most_popular), mView.findViewById(R.id.img_notice_1), mView.findViewById(R.id.img_notice_2)};
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        // If the layout has no first tab, the dialog closes at once and nothing more is bound.
        if (fytTab0 == null) {
            dismiss();
            return;
        }
        // Hides tab slots that have no entry: with two entries slot 2 is GONE. With a single entry
        // every tab badge is hidden too.
        for (int i = 0; i < fytTab.length; i++) {
            if (i >= datas.size()) {
                fytTab[i].setVisibility(View.GONE);
            }
            if (datas.size() == 1) {
                viewTabTip[i].setVisibility(View.GONE);
            }
        }

        CommonShapeTextView txtIndicator0 = mView.findViewById(R.id.txt_indicator_0);
        txtIndicator = new CommonShapeTextView[]{txtIndicator0, mView.findViewById(R.id.txt_indicator_1), mView.findViewById(R.id.txt_indicator_2)};
        imgIndicator = mView.findViewById(R.id.img_indicator);
        // Slot 0 of the selected-indicator array is the same view as slot 0 of the plain indicator
        // array, so only slots 1 and 2 have separate selected views.
        txtIndicatorSelected = new CommonShapeTextView[]{txtIndicator0, mView.findViewById(R.id.txt_indicator_1_selected), mView.findViewById(R.id.txt_indicator_2_selected)};
        viewIndicatorComplete = new View[]{mView.findViewById(R.id.img_indicator_0), mView.findViewById(R.id.img_indicator_1), mView.findViewById(R.id.img_indicator_2)};
        viewIndicatorCompleteCharge = new View[]{mView.findViewById(R.id.img_complete_charge_0), mView.findViewById(R.id.img_complete_charge_1), mView.findViewById(R.id.img_complete_charge_2)};
        txtMoreGift = new TextView[]{mView.findViewById(R.id.txt_more_gift_0), mView.findViewById(R.id.txt_more_gift_1), mView.findViewById(R.id.txt_more_gift_2)};
        imgClose = mView.findViewById(R.id.img_close_base);
        txtGo = mView.findViewById(R.id.more_layer_center_txt_base);
        TextView txtTip = mView.findViewById(R.id.txt_tip);
        //字体
        FontsUtils.setTextViewTypefaceMedium(txtTip, txtCountDown);
        FontsUtils.setTextViewTypefaceMedium(txtAmounts);
        FontsUtils.setTextViewTypefaceMedium(txtStatus);
        FontsUtils.setTextViewTypefaceMedium(txtTab);
        FontsUtils.setTextViewTypefaceBold(txtIndicator);
        //提示文字高亮
        String tip = context.getString(R.string.daily_recharge_gift_pack_tip_multi);
        String tipIndexer0 = context.getString(R.string.daily_recharge_gift_pack_tip_index_0);
        String tipIndexer1 = context.getString(R.string.daily_recharge_gift_pack_tip_index_1);
        int index0 = tip.indexOf(tipIndexer0);
        int index1 = tip.indexOf(tipIndexer1);
        SpannableString spannableString = new SpannableString(tip);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D541FF)), index0, index0 + tipIndexer0.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D541FF)), index1, index1 + tipIndexer1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtTip.setText(spannableString);
    }


    private void initEvent() {
        // Ticks start at 0 and then come every second. Each tick subtracts tick × 1000 from entry
        // 0's lessTime, which is read as milliseconds.
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example: lessTime 5000 shows 5 s down to 0 s for ticks 0 through 5, and
                        // tick 6 gives -1000, which ends the timer.
                        long time = datas.get(0).lessTime - aLong * 1000;
                        if (time < 0) {
                            // Stops this countdown before reloading, so refreshCharge does not
                            // receive more ticks; refreshCharge then starts a fresh one through
                            // initEvent.
                            unsubscribe();
                            txtCountDown.setText("");
                            refreshCharge();
                        } else {
                            txtCountDown.setText(context.getString(R.string.task_center_date_refresh, DateUtils.convertSecToHHmmss(time / 1000)));
                        }
                    }
                });
        // Each tab click renders that tab, and finalI fixes the loop index for the listener. A
        // missing tab view ends initEvent here, skipping the first render and the close-button
        // wiring.
        for (int i = 0; i < fytTab.length; i++) {
            View view = fytTab[i];
            if (view == null) {
                return;
            }
            int finalI = i;
            view.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    selectTab(finalI);
                }
            });
        }
        // Renders the first tab on first show, or the same tab again after a refresh replaced
        // datas.
        selectTab(mCurrentIndex);
        if (imgClose == null) {
            return;
        }
        // Closing fires the analytics count and the not-recharged callback, stops the countdown,
        // then dismisses. The overridden dismissAllowingStateLoss resets HomeShowDialogUtils even
        // when main is not 0.
        imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("daily_pop1");
                Runnable onDismiss = onDismissListenerNotRecharge;
                if (onDismiss != null) {
                    onDismiss.run();
                }
                mSubscription.unsubscribe();
                if (main == 0) {
                    HomeShowDialogUtils.reset();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Reloads the pack list. On success it cancels the running countdown, swaps in the new datas,
     * and calls initEvent only while the fragment still has a view, which restarts the timer and
     * re-renders. Failure or error only clears mInRefresh, so the old datas stay in place.
     */
    private void refreshCharge() {
        mInRefresh = true;
        HttpFactory.getHttpApi()
                .dailyGiftPackageListMulti(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        CommonResponse4List<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> commonResponse = CommonResponse4List
                                .fromJson(result, HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean.class);
                        if (mSubscription != null) {
                            mSubscription.unsubscribe();
                        }
                        datas = commonResponse.getData();
                        // Without a view the new data is kept, but nothing is rebound or
                        // restarted.
                        if (getView() == null) {
                            mInRefresh = false;
                            return;
                        }
                        initEvent();
                        mInRefresh = false;
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        mInRefresh = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mInRefresh = false;
                    }
                });
    }


    /**
     * Out-of-range or empty data leaves the view unchanged. Otherwise it restyles every tab, fills
     * the three package slots of the chosen entry, sizes the progress bar and sets up the recharge
     * button.
     */
    private void selectTab(int index) {
        if (ListUtils.isEmpty(datas) || index > datas.size() - 1) {
            return;
        }
        mCurrentIndex = index;
        final HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean dataSelected = datas.get(index);
        //tab
        for (int i = 0; i < datas.size(); i++) {
            HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean data = datas.get(i);
            // The selected tab gets no top padding, and the others drop by 8dp, so the selected
            // one appears raised.
            fytTab[i].setPadding(0, mCurrentIndex == i ? 0 : DensityUtils.dp2px(8), 0, 0);
            // Tab 0 uses its own dark fill when it is not selected, the selected tab always uses
            // the 4543BC fill, and tabs 1 and 2 use the light fill otherwise.
            txtTab[i].setFillColor(ContextCompat.getColor(context, i == 0 && mCurrentIndex != i ? R.color.color_131250 :
                    mCurrentIndex == i ? R.color.color_4543BC : R.color.color_9594f2));
            if (i != 0) {
                // Tabs 1 and 2 show their badge only when their streak is past day one, today's
                // recharge is not done, and more than one entry exists.
                if (data.rechargeSort > 1 && data.rechargeFlag != 1 && datas.size() > 1) {
                    viewTabTip[i].setVisibility(View.VISIBLE);
                } else {
                    viewTabTip[i].setVisibility(View.GONE);
                }
            }
            txtTab[i].setText(context.getString(R.string.daily_recharge_gift_pack_tab, NumberUtils.moveLast0(data.rechargeAmountModel.rechargeMoney)));
        }

        // Icons for the success dialog, picked by todayIndex, so todayIndex must be 0, 1 or 2.
        int[] coinIcons = {R.drawable.recharge_coin_38, R.drawable.recharge_coin_198, R.drawable.recharge_coin_498};
        // rechargeSort is the 1-based day of the streak; rechargeSort 2 makes slot 1 today's
        // package.
        final int todayIndex = dataSelected.rechargeSort - 1;
        final RechargeTypeListEntity.DataBean.AmountListBean rechargeBeanToday = dataSelected.rechargeAmountModel;
        final HomeDailyRechargeGiftPackEntity.PackageGiftBean packageGiftBeanToday = dataSelected.packageModels.get(todayIndex);
        ViewGroup.LayoutParams layoutParams = imgIndicator.getLayoutParams();
        String money = "0";
        int last = 0;
        // The loop covers at least three slots and reads that many packages from packageModels.
        int maxSize = Math.max(3, dataSelected.packageModels.size());
        for (int i = 0; i < maxSize; i++) {
            HomeDailyRechargeGiftPackEntity.PackageGiftBean packageGiftBean = dataSelected.packageModels.get(i);
            txtMoreGift[i].setText(context.getString(R.string.daily_recharge_gift_pack_more_gift, packageGiftBean.desc + "%"));
            txtAmounts[i].setText(context.getString(R.string.common_coin_input_bi, String.valueOf(packageGiftBean.coin)));
            // Earlier days count as bought, and today counts only once rechargeFlag is 1. Example:
            // todayIndex 1 with flag 0 gives slot 0 bought, slot 1 buyable and slot 2 still
            // locked.
            boolean hasGet = i < todayIndex || (i == todayIndex && dataSelected.rechargeFlag == 1);
            // Stored on the bean because a later slot reads the previous slot's flag, which relies
            // on the loop running in ascending order.
            packageGiftBean.recharged = hasGet;
            boolean isToday = todayIndex == i;
            //设置选中与不选中的状态
            if (hasGet) {//已领取状态
                imgSplash[i].setVisibility(View.GONE);
                AnimUtils.cancelAnim(imgSplash[i]);
                // last ends as 1 only when today's own slot is bought, since any bought slot
                // before today writes 0 and no slot after today can be bought.
                last = isToday ? 1 : 0;
                //充值状态显示
                txtStatus[i].setTextColor(ContextCompat.getColor(context, R.color.color_white_trans_50));
                txtStatus[i].setText(R.string.daily_recharge_gift_pack_today_can_not_buy);
                lyts[i].setSelected(true);
                // If today's bought slot is the last one, it keeps full opacity and the normal
                // background and says it can be bought again tomorrow. Other bought slots fade to
                // half opacity and take the outlined background.
                if (isToday && i == maxSize - 1) {//最后一个
                    lytBGs[i].setSelected(false);
                    txtStatus[i].setTextColor(ContextCompat.getColor(context, R.color.white));
                    txtStatus[i].setText(R.string.daily_recharge_gift_pack_today_can_buy_tomorrow);

                    lytBGs[i].setAlpha(1);
                    txtMoreGift[i].setAlpha(1);
                    lytBGs[i].setBackgroundResource(R.drawable.bg_daily_recharge_gift_pack_noraml);
                } else {
                    lytBGs[i].setAlpha(0.5f);
                    txtMoreGift[i].setAlpha(0.5f);
                    lytBGs[i].setBackgroundResource(R.drawable.shape_f29000_50_stroke_242360_8);
                }
                txtIndicatorSelected[i].setVisibility(View.VISIBLE);
                // Slots 0 and 1 show check marks with no label, and slot 2 shows the "3+" label
                // without check marks.
                if (i != 2) {
                    txtIndicatorSelected[i].setText("");
                    viewIndicatorComplete[i].setVisibility(View.VISIBLE);
                    viewIndicatorCompleteCharge[i].setVisibility(View.VISIBLE);
                } else {
                    txtIndicatorSelected[i].setText("3+");
                    viewIndicatorComplete[i].setVisibility(View.GONE);
                    viewIndicatorCompleteCharge[i].setVisibility(View.GONE);
                }
            } else {
                lyts[i].setSelected(false);
                lytBGs[i].setAlpha(1);
                txtMoreGift[i].setAlpha(1);
                lytBGs[i].setBackgroundResource(R.drawable.bg_daily_recharge_gift_pack_noraml);
                viewIndicatorComplete[i].setVisibility(View.GONE);
                viewIndicatorCompleteCharge[i].setVisibility(View.GONE);
                if (isToday) {
                    txtIndicatorSelected[i].setVisibility(View.VISIBLE);
                    // Labels read "1", "2" and "3+" by slot.
                    txtIndicatorSelected[i].setText((i + 1) + (i == 2 ? "+" : ""));
                    money = NumberUtils.moveLast0(rechargeBeanToday.rechargeMoney);
                    lyts[i].setSelected(true);

                    txtStatus[i].setText(R.string.daily_recharge_gift_pack_today_can_buy);
                    txtStatus[i].setTextColor(ContextCompat.getColor(context, R.color.color_FEE202));

                    imgSplash[i].setVisibility(View.VISIBLE);
                    // The sweep distance is about one card width, taken as a third of the screen
                    // minus 124dp, plus 75%. Example: 1080px screen at density 3 gives (1080 −
                    // 372) / 3 = 236, then 236 + 177 = 413px.
                    int width = (SystemUtil.getScreenWidth(context) - DensityUtils.dp2px(124)) / 3;
                    width = width + (60 * width) / 80;
                    ViewHelper.setLayerTypeSoftWithAndroidP(imgSplash[i]);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgSplash[i], View.TRANSLATION_X, 0, width);
                    objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                    objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    objectAnimator.setDuration(1600);
                    // Cancelling first keeps repeated tab selections from stacking several endless
                    // animations on the same view.
                    AnimUtils.cancelAnim(imgSplash[i]);
                    AnimUtils.startAnim(imgSplash[i], objectAnimator);
                } else {
                    imgSplash[i].setVisibility(View.GONE);
                    AnimUtils.cancelAnim(imgSplash[i]);
                    txtIndicatorSelected[i].setVisibility(View.GONE);
                    txtIndicator[i].setText((i + 1) + (i == 2 ? "+" : ""));
                    txtStatus[i].setTextColor(ContextCompat.getColor(context, R.color.white));
                    // Reached only for slots after today, so i − 1 is never negative here. The
                    // previous slot's flag decides between "buy tomorrow" (yesterday's slot done
                    // today) and the "keep recharging N days" text, which has its own string for
                    // day three.
                    HomeDailyRechargeGiftPackEntity.PackageGiftBean lastPackageGift = dataSelected.packageModels.get(i - 1);
                    if (lastPackageGift.recharged) {
                        txtStatus[i].setText(R.string.daily_recharge_gift_pack_today_can_buy_tomorrow);
                    } else {
                        txtStatus[i].setText(context.getString(i + 1 == 3 ? R.string.daily_recharge_gift_pack_continue_input_three : R.string.daily_recharge_gift_pack_continue_input, (i + 1)));
                    }
                }
            }
        }
        // The progress bar grows in units of a quarter of the screen width minus 168dp. Width is
        // todayIndex × 2 + last units, or all 4 on day three. Example: 1080px screen at density 3
        // gives a unit of 144px, and todayIndex 1 with last 1 gives 432px.
        int maxWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(168)) / 4;
        int width = todayIndex == 2 ? maxWidth * 4 : maxWidth * (todayIndex * 2 + last);
        layoutParams.width = width;
        // Finishing day one adds 10dp so the bar reaches past the first dot.
        if (todayIndex == 0 && last == 1) {//多了一个点的位置
            layoutParams.width = width + DensityUtils.dp2px(10);
        }
        // The button opens payment only while today's package is unbought; after that its listener
        // is cleared.
        if (last == 0) {
            txtGo.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Clicks during a reload are dropped, so the payment is never built from data
                    // that is about to be replaced.
                    if (mInRefresh) {
                        return;
                    }
                    BuriedPointUtils.addBuriedPointCount(mCurrentIndex == 0 ? "daily_pop0" : "daily_pop2");
                    BuriedPointUtils.everyday_recharge_sourcePage("EverydayCheck_recharge", from);
                    // The order takes today's recharge config and price, today's package coin
                    // amount, and fixed payType 1 and levelFlag 1.
                    RechargeTypeListEntity.DataBean.AmountListBean bean = new RechargeTypeListEntity.DataBean.AmountListBean();
                    bean.configId = rechargeBeanToday.configId;
                    bean.rechargeMoney = rechargeBeanToday.rechargeMoney;
                    bean.convertAmount = packageGiftBeanToday.coin;
                    bean.alipayGiftAmount = rechargeBeanToday.alipayGiftAmount;
                    bean.payType = 1;
                    bean.levelFlag = 1;
                    // The source tag ends in "_" plus rechargeSort, so each streak day is tracked
                    // separately.
                    RechargeDlgUtils.showRechargeDiscountDlg(context, "recheck_page_pushroom", "recharge_sourcePage_everyday", "_" + dataSelected.rechargeSort,
                            bean, new PayUtils.RechargeListenerWithSourceListener() {
                                @Override
                                public void rechargeSuccess(String amount, String bi, String orderId, int payType, int source) {
                                    // When ActivityUtils.checkNoFinish(context) returns false the
                                    // result is ignored and no dialog is shown.
                                    if (!ActivityUtils.checkNoFinish(context)) {
                                        return;
                                    }
                                    // Marks the local entry as bought before canShowChargeMain
                                    // runs, so haveMore already counts this purchase.
                                    dataSelected.rechargeFlag = 1;
                                    boolean haveMore = HomeDailyRechargeGiftPackEntity.canShowChargeMain(datas);
                                    AppManager.hideProgressDialog();
                                    // With main 2 and nothing left to buy, the gift dialog closes
                                    // before the success dialog appears.
                                    if (main == 2 && !haveMore) {
                                        dismissAllowingStateLoss();
                                    }
                                    int coin = packageGiftBeanToday.coin;
                                    // 这两种支付方式额外赠送金币
                                    if (payType == 3 || payType == 23) {
                                        // Example: a 100-coin package paid with type 3 or 23 and
                                        // alipayGiftAmount 20 shows 120 coins.
                                        coin += rechargeBeanToday.alipayGiftAmount;
                                    }
                                    RechargeDlgUtils.showRechargeSucDlg(context, coin, coinIcons[todayIndex], true, new OnSingleClickListener() {
                                        @Override
                                        protected void onSingleClick(View v) {
                                            BuriedPointUtils.everyday_recharge_sourcePage("EverydayCheck_Succeed", from, payType);
                                        }
                                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // When the success dialog closes, any main other than
                                            // 2 reloads the list. With main 2 the step callback
                                            // runs once nothing is left, and otherwise the list is
                                            // reloaded.
                                            if (main != 2) {
                                                refreshCharge();
                                            } else {
                                                if (!haveMore) {
                                                    if (onDismissListenerStep != null) {
                                                        onDismissListenerStep.run();
                                                    }
                                                } else {
                                                    refreshCharge();
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void rechargeFail() {
                                    AppManager.hideProgressDialog();
                                }

                                @Override
                                public void exchangeSuccess(int mCoinTotal) {

                                }
                            },
                                    new PayUtils.OnClickPayTypeListener() {
                                        @Override
                                        public void onClickPayType(int type) {
                                            // Only pay types 3 and 8 send analytics, each under
                                            // its own tag; other types send nothing.
                                            if (type == 3) {
                                                BuriedPointUtils.everyday_recharge_sourcePage("Everyday_rechargeB", from);
                                            } else if (type == 8) {
                                                BuriedPointUtils.everyday_recharge_sourcePage("Everyday_rechargeX", from);
                                            }
                                        }
                                    });
                }
            });
        } else {
            txtGo.setOnClickListener(null);
        }
        // Style 1 with the breathing animation marks a buyable day, and style 2 with the animation
        // cancelled marks a finished one. The label shows today's price or the "already bought"
        // text to match.
        txtGo.setStyle(last == 0 ? 1 : 2);
        txtGo.setText(last != 0 ? context.getString(R.string.daily_recharge_gift_pack_today_can_not_buy_center) :
                context.getString(R.string.daily_recharge_gift_pack_recharge_input, money));
        if (last != 0) {
            AnimUtils.cancelAnim(txtGo);
        } else {
            AnimUtils.startBreathAnim(txtGo);
        }
    }

    /**
     * Both dismissal paths reset HomeShowDialogUtils before the fragment goes.
     */
    @Override
    public void dismissAllowingStateLoss() {
        HomeShowDialogUtils.reset();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        HomeShowDialogUtils.reset();
        super.dismiss();
    }

    /**
     * Stops the countdown once the views are gone, so later ticks cannot write to txtCountDown or
     * start a reload.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
