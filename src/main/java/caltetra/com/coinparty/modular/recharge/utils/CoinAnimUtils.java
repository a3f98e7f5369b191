/*
 * Flies small coin icons from one view to another and then updates the shown balance.
 * startCoinAnim turns both views' screen positions into coordinates for contentView and emits five
 * ticks 50 ms apart on the main thread. On each tick, startGetCoinAnim adds a 15dp ImageView at
 * the start point, slides it to the end point over 800 ms, and removes it. After the fifth tick, a
 * 1000 ms delay comes before a local balance bump on an IntegralView target. A further 500 ms
 * delay comes before the dialog callback. Activity liveness is checked before each animation and
 * before the balance stage.
 */
package caltetra.com.coinparty.modular.recharge.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.widget.IntegralView;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoinAnimUtils {

    /**
     * startPos and endPos hold x at index 0 and y at index 1, in contentView's coordinate space,
     * so both need at least two elements. rootView is only null-checked and is not otherwise used.
     */
    public static void startGetCoinAnim(BaseActivity context,int[] startPos,int[] endPos,View rootView, ViewGroup contentView) {
        if (rootView == null || contentView == null) {
            return;
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.integral));

        // The same pixel size is used for width and height, so the icon is square.
        int size = DensityUtils.dp2px(15);
        int top = startPos[1];
        int left = startPos[0];
        ViewGroup.MarginLayoutParams layoutParams = null;
        // In a ConstraintLayout the icon is constrained to contentView's start and top, so the
        // margins below measure from contentView's own edges; any other parent gets plain margin
        // params.
        if (contentView instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(size, size);
            layoutParams1.startToStart = contentView.getId();
            layoutParams1.topToTop = contentView.getId();
            layoutParams = layoutParams1;
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(size,size);
        }
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        contentView.addView(imageView,layoutParams);

        // Translation is relative to the laid-out position, so the start offset is subtracted, and
        // x also drops half the icon so the icon centres on endPos. Example: size 30, left 100,
        // endPos x 400 gives a shift of 400-15-100 = 285; y gets no half-size correction.
        Animator animator1 = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, 0, endPos[0] - (size / 2) - left);
        Animator animator2 = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, endPos[1] - top);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1,animator2);
        set.setDuration(800);
        // Each call adds a fresh view to contentView, so removing it at the end keeps finished
        // icons from piling up.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ActivityUtils.safeRemoveViewInAnim(imageView);
            }
        });
        set.start();
    }

    /**
     * offsetX shifts the start point left, and coin is the amount added to the displayed balance.
     * dlgCallBack is finally called with code 5.
     */
    public static void startCoinAnim(BaseActivity context,View coinView,View wallRoot, ViewGroup contentView,int offsetX,int coin,ComDlgCallBack dlgCallBack) {
        if (coinView == null || wallRoot == null || contentView == null) {
            return;
        }
        int[] startPos = new int[2];
        coinView.getLocationOnScreen(startPos);
        int[] endPos = new int[2];
        wallRoot.getLocationOnScreen(endPos);
        int statusBarHeight = SystemUtil.getStatusBarHeight(context);
        // Moves the start point to the centre of coinView and subtracts the status bar height.
        // Example: coinView at screen y 500, height 100, status bar 60 gives y = 500+50-60 = 490.
        startPos[0] += coinView.getWidth() / 2 - offsetX;//转成view中央
        startPos[1] += (coinView.getHeight() / 2 - statusBarHeight);
        // The end point is 10dp right of the target's left edge, at the target's vertical centre
        // less the status bar height.
        endPos[0] += DensityUtils.dp2px(10);//矫正,设置的时候多
        endPos[1] += (wallRoot.getHeight() / 2 - statusBarHeight);

        // take(5) yields five icons; interval waits 50 ms before the first one. observeOn
        // mainThread makes sure views are added on the UI thread.
        Observable.interval(50, TimeUnit.MILLISECONDS)
                .take(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        if (!ActivityUtils.checkNoFinish(context)) {
                            return;
                        }
                        // Waits 1000 ms so the balance changes after the last icon's 800 ms flight
                        // has ended.
                        contentView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!ActivityUtils.checkNoFinish(context)) {
                                    return;
                                }
                                // Only an IntegralView target gets the local refresh. It shows the
                                // stored bonus points plus coin without changing the stored value.
                                // Example: stored "120" and coin 30 display "150".
                                if (wallRoot instanceof IntegralView) {
                                    //模拟刷新
                                    if (coin != 0) {
                                        long beforeCoin = NumberUtils.getLongValue(UserUtils.getUserBounsPoint(context));
                                        String mockRefresh = String.valueOf(beforeCoin + coin);
                                        ((IntegralView) wallRoot).setIntegral(mockRefresh, true);
                                    }
                                }
                                // The callback fires 500 ms after the balance update, posted on
                                // coinView.
                                coinView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (dlgCallBack != null) {
                                            dlgCallBack.onDialogBtnBack(null, null, 5);
                                        }
                                    }
                                }, 500);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Once the activity is finishing, later ticks add no more icons.
                        if (!ActivityUtils.checkNoFinish(context)) {
                            return;
                        }
                        //开启动画
                        startGetCoinAnim(context, startPos, endPos, coinView, contentView);
                    }
                });
    }
}
