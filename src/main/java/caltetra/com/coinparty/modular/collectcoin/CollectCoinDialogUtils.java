/*
 * Fetches the user's coin-bucket data from the savingPortInfo endpoint, passes the parsed
 * CollectionCoinBean to a callback or to EventBus, and can then show one of two full-screen
 * dialogs for it. getShowCollectCoinDialogInfo is the entry point; it keeps the latest
 * subscription, parameters and dialog in static fields, so a newer dialog request cancels a
 * pending one and replaces a dialog that is still showing. canOpenFlag picks the dialog: 1 opens
 * the claim dialog, whose tap calls openSavingPort, and any other value opens the info dialog that
 * leads to recharging. A GIF passed in the parameters is paused while a dialog is up and restarted
 * when it is dismissed.
 */
package caltetra.com.coinparty.modular.collectcoin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fly.verify.util.p$$ExternalSyntheticApiModelOutline0;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.CollectionCoinBeanEvent;
import caltetra.com.coinparty.main.home.event.GetCollectionCoinEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * 获取领币桶的信息
 */

public class CollectCoinDialogUtils {

    /**
     * Subscription of the most recent savingPortInfo request, kept so a later dialog request can
     * unsubscribe it while it is still running.
     */
    private static Subscription sSubscriptions;

    /**
     * Starts the request and returns its subscription, which is also stored in sSubscriptions; the
     * callback or event always fires on success, and the dialog steps run only when showDialog is
     * true.
     */
    @SuppressLint("CheckResult")
    public static Subscription getShowCollectCoinDialogInfo(final Context context, final CollectionCoinParamsBean collectionCoinParamsBean) {
        // A pending request is cancelled only when both the previous and the new parameters ask
        // for a dialog; a data-only request never cancels a dialog request, and a dialog request
        // never cancels a data-only one.
        if (sParamsBean != null && sParamsBean.showDialog && collectionCoinParamsBean.showDialog && sSubscriptions != null && !sSubscriptions.isUnsubscribed()) {
            sSubscriptions.unsubscribe();
        }
        // Stored before subscribing, so the GIF handling below reads whichever parameters were
        // passed last, not necessarily the ones captured by this subscriber.
        sParamsBean = collectionCoinParamsBean;
        // The request is built from the user-id parameter map and composed with applyIoSchedulers
        // before subscribing.
        Observable<ResponseBody> getCollectionCoinObserver = HttpFactory.getHttpApi().savingPortInfo(ParamsUtils.getMapUserIdParams()).compose(SchedulersCompat.applyIoSchedulers());
        // When showLoading is set, processLoadAndComplete is composed with the caller's iBaseView;
        // otherwise the plain request observable is subscribed.
        return sSubscriptions = (collectionCoinParamsBean.showLoading ? getCollectionCoinObserver.compose(SchedulersCompat.processLoadAndComplete(collectionCoinParamsBean.iBaseView)) : getCollectionCoinObserver).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String json) {
                CommonResponse<CollectionCoinBean> commonResponse = CommonResponse.fromJson(json, CollectionCoinBean.class);
                CollectionCoinBean collectionCoinBean = commonResponse.getData();
                // Copies inRechargeActivity onto the bean so the info dialog's go button can tell
                // whether recharging is already open.
                collectionCoinBean.inRechargeActivity = collectionCoinParamsBean.inRechargeActivity;

                // A supplied callback takes the place of the CollectionCoinBeanEvent; the two are
                // never both delivered.
                if (collectionCoinParamsBean.callBack != null)
                    collectionCoinParamsBean.callBack.onCollectCoinCallBack(collectionCoinBean);
                else
                    EventBus.getDefault().post(new CollectionCoinBeanEvent(collectionCoinBean));

                // Data-only requests stop here, after the bean has been delivered.
                if (!collectionCoinParamsBean.showDialog) {
                    return;
                }
                // Tracking call with -1 for the dialog being requested; the go button logs 1 and
                // the claim tap logs 0.
                BuriedPointUtils.polycoinbeastMap(collectionCoinParamsBean.userSource, -1);
                //若一个币都没有就不显示
                if (TextUtils.equals(collectionCoinBean.totalCoin, "0")) {
                    Toaster.toast(R.string.collect_coin_got_null);
                    return;
                }
                // The GIF is paused before the new dialog opens and restarted only by that
                // dialog's dismiss listener.
                if (sParamsBean.viewGif != null)
                    ViewHelper.pauseGif(sParamsBean.viewGif);
                // The old dialog's listener is cleared before dismissing it; otherwise it would
                // restart the GIF that was just paused while the replacement is still on screen.
                if (mDialogCollectionCoin != null && mDialogCollectionCoin.isShowing()) {
                    mDialogCollectionCoin.setOnDismissListener(null);
                    DialogUtils.dismissDialog(mDialogCollectionCoin);
                }
                // canOpenFlag 1 selects the claim dialog; any other value, 0 included, selects the
                // info dialog.
                if (collectionCoinBean.canOpenFlag == 1)
                    mDialogCollectionCoin = showCollectCoinDialogGet(context, collectionCoinParamsBean, collectionCoinBean);
                else
                    mDialogCollectionCoin = showCollectCoinDialog(context, collectionCoinParamsBean, commonResponse.getData());
                // Attached after the dialog methods have already called show(), which is fine
                // because it only reacts to the later dismiss.
                mDialogCollectionCoin.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (sParamsBean.viewGif != null)
                            ViewHelper.startGif(sParamsBean.viewGif);
                    }
                });
            }
        });
    }

    /**
     * The one dialog this class tracks at a time; each new dialog request overwrites it.
     */
    private static Dialog mDialogCollectionCoin;
    /**
     * Parameters of the last call to getShowCollectCoinDialogInfo, read again when a response
     * arrives and when a dialog is dismissed.
     */
    private static CollectionCoinParamsBean sParamsBean;

    /**
     * Lets a caller receive the bean directly instead of through a CollectionCoinBeanEvent.
     */
    public static interface CollectCoinInfoCallBack {
        void onCollectCoinCallBack(CollectionCoinBean collectionCoinBean);
    }

    /**
     * 显示领币桶信息的dialog
     */
    public static Dialog showCollectCoinDialog(final Context context, final CollectionCoinParamsBean collectionCoinParamsBean, final CollectionCoinBean coinRecharge) {
        // Calls onStateStart(17) on the recharge-source singleton before the dialog is built; the
        // claim dialog makes the same call.
        RechargeSourceBean.getInstance().onStateStart(17);
        final Dialog dialog = new Dialog(context, R.style.translate_dialog);
        final ViewGroup mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_collect_coin_wait_ungrade_level_get, null);
        Window window = dialog.getWindow();
        // Clearing the decor padding and using MATCH_PARENT makes the window fill the screen, and
        // from Android P on the short-edge cutout mode lets it extend into a display cutout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        lp.dimAmount = 0.6f;
        // showInCenter chooses between the two window animation styles; the claim dialog uses the
        // same choice.
        window.setWindowAnimations(collectionCoinParamsBean.showInCenter ? R.style.anim_collection_coin_center : R.style.anim_collection_coin);
        window.setAttributes(lp);
        // Back and outside touches are disabled, so the dialog closes only through the close
        // button or the go button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mViewGroup);
        mViewGroup.findViewById(R.id.img_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        TextView coinAll = (TextView) mViewGroup.findViewById(R.id.txt_coin_all);
        TextView allUnit = (TextView) mViewGroup.findViewById(R.id.txt_coin_all_unit);
        TextView txtCoin = (TextView) mViewGroup.findViewById(R.id.txt_coin_other);
        TextView txtGo = (TextView) mViewGroup.findViewById(R.id.txt_go);
        // Shows the next user level, but never below 2: level 0 or 1 shows 2, level 5 shows 6.
        txtGo.setText(context.getString(R.string.collect_coin_go_input, String.valueOf(Math.max(UserUtils.getUserLevel(context) + 1, 2))));
        FontsUtils.setTextViewTypefaceMedium(coinAll, txtCoin);
        FontsUtils.setTextViewTypefaceBold(txtGo);
        // Index 0 holds the number text and index 1 the unit, which is formatted into the unit
        // string.
        String[] coinStrArray = CoinUtils.getMaxShowCoinStrWithUnit(coinRecharge.totalCoin);
        coinAll.setText(coinStrArray[0]);
        String unit = context.getString(R.string.collect_coin_unit_coin, coinStrArray[1]);
        allUnit.setText(unit);
        // Width available for the amount and its unit, 31.1% of the screen; a 1080 px screen gives
        // 335 px.
        int maxWidth = (int) (SystemUtil.getScreenWidth(context) * 0.311);
        // The unit's measured width is subtracted from maxWidth and the number's text size is set
        // in pixels to fit the rest; if the unit measured 60 px on a 1080 px screen, the number
        // gets 275 px.
        coinAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, InputUtils.getMaxTextSizeWithMaxWidth(coinStrArray[0], coinAll.getPaint(), maxWidth - allUnit.getPaint().measureText(unit)));
        // The other-coins line fills the collect_coin_get_other_input string from ttlCostCoin,
        // ttlRechargeCoin and ttlOnlineCoin in that order.
        txtCoin.setText(context.getString(R.string.collect_coin_get_other_input, CoinUtils.getMaxShowCoinStr(coinRecharge.ttlCostCoin), CoinUtils.getMaxShowCoinStr(coinRecharge.ttlRechargeCoin), CoinUtils.getMaxShowCoinStr(coinRecharge.ttlOnlineCoin)));
        ImageView imgGo = (ImageView) mViewGroup.findViewById(R.id.img_go);
        imgGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.polycoinbeastMap(collectionCoinParamsBean.userSource, 1);
                // A caller-supplied clickGoCallBack replaces the default action completely,
                // including the recharge statistics event.
                if (collectionCoinParamsBean.clickGoCallBack != null)
                    collectionCoinParamsBean.clickGoCallBack.run();
                else {
                    // When the bean was fetched from inside the recharge screen, no second
                    // recharge screen is opened and the button only closes the dialog.
                    if (!coinRecharge.inRechargeActivity) {
                        RechargeActivity.start(context, "recharge_sourcePage_index");
                        UMStatisticsHelper.onEventChargeStart(context, "Recharge_Currency", "polycoinbeast", UserUtils.getUserLevel(context));
                    }
                }
                // The dialog closes after either branch, whichever action ran.
                dialog.dismiss();
            }
        });
        // The dialog is already showing when it is returned.
        dialog.show();

        return dialog;
    }


    /**
     * 显示领币逻辑显示用户可领取
     */
    public static Dialog showCollectCoinDialogGet(final Context context, final CollectionCoinParamsBean collectionCoinParamsBean, final CollectionCoinBean coinRecharge) {
        RechargeSourceBean.getInstance().onStateStart(17);
        final Dialog dialog = new Dialog(context, R.style.translate_dialog);
        // The claim dialog inflates its own layout but uses the same window setup as the info
        // dialog, with centred gravity added.
        final ViewGroup mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_collect_coin_get_ungrade_level_get, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        lp.dimAmount = 0.6f;
        window.setWindowAnimations(collectionCoinParamsBean.showInCenter ? R.style.anim_collection_coin_center : R.style.anim_collection_coin);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mViewGroup);

        TextView coinAll = (TextView) mViewGroup.findViewById(R.id.txt_coin_all);
        FontsUtils.setTextViewTypefaceMedium(coinAll);
        TextView allUnit = (TextView) mViewGroup.findViewById(R.id.txt_coin_all_unit);
        String[] coinStrArray = CoinUtils.getMaxShowCoinStrWithUnit(coinRecharge.totalCoin);
        coinAll.setText(coinStrArray[0]);
        String unit = context.getString(R.string.collect_coin_unit_coin, coinStrArray[1]);
        allUnit.setText(unit);
        // Claim layout allows 28.1% of the screen width for the amount; a 1080 px screen gives
        // about 303.5 px before the unit's width is subtracted.
        float maxWidth = SystemUtil.getScreenWidth(context) * 0.28100002f;
        coinAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, InputUtils.getMaxTextSizeWithMaxWidth(coinStrArray[0], coinAll.getPaint(), maxWidth - allUnit.getPaint().measureText(unit)));
        View imgBgRotate = mViewGroup.findViewById(R.id.img_bg_rotate);

        //添加旋转动画
        RotateAnimation animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the speed steady, so each repeat joins the last without
        // easing at 0° and 360°.
        animation.setInterpolator(lin);
        animation.setDuration(3000);//配置动画效果执行的时间
        animation.setRepeatCount(RotateAnimation.INFINITE);//-1代表一直在旋转，数值代表旋转次数
        animation.setFillAfter(true);//TRUE，保存动画结束状态
        animation.setStartOffset(10);//执行前的等待时间
        imgBgRotate.startAnimation(animation);

        mViewGroup.findViewById(R.id.img_bg).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.polycoinbeastMap(collectionCoinParamsBean.userSource, 0);
                // getShowCollectCoinDialogInfo already stops on "0", so this case arises only when
                // the method is called directly with an empty bucket.
                if (TextUtils.equals(coinRecharge.totalCoin, "0")) {
                    Toaster.toast(R.string.collect_coin_got_null);
                    dialog.dismiss();
                    return;
                }
                // The progress dialog is hidden on success, failure and error alike, and the claim
                // dialog is dismissed in all three.
                AppManager.showProgressDialog();
                HttpFactory.getHttpApi().openSavingPort(ParamsUtils.getMapUserIdParams()).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        Toaster.toast(R.string.collect_coin_got_wait);
                        AppManager.hideProgressDialog();
                        dialog.dismiss();
                        // GetCollectionCoinEvent is posted only after a successful openSavingPort
                        // call.
                        EventBus.getDefault().post(new GetCollectionCoinEvent());
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The base handler runs first, before the progress dialog is hidden and
                        // the claim dialog dismissed.
                        super.onFailed(msg);
                        AppManager.hideProgressDialog();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppManager.hideProgressDialog();
                        dialog.dismiss();
                    }
                });
            }
        });
        final ImageView imageView = (ImageView) mViewGroup.findViewById(R.id.img_star);
        // The dialog is shown before the star animation is built and started, so the animation
        // runs in the visible window.
        dialog.show();
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes grow from scale 0 to 1 together, so the star expands evenly from its centre.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0, 1); //缩放中心默认在View中心，可通过setPivotX()修改
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0, 1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The star is made visible when the set starts, after the 300 ms delay, so it
                // appears as the scale-up begins.
                imageView.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.playTogether(animatorX, animatorY); //同时执行
        animatorSet.setDuration(500);
        // The star starts 300 ms after show() and takes 500 ms, finishing about 800 ms after the
        // dialog appears.
        animatorSet.setStartDelay(300);
        animatorSet.start();   //启动动画
        return dialog;
    }

}
