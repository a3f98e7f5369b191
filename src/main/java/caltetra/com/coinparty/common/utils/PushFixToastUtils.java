/*
 * Shows a countdown banner over a GrabDollDetailActivity. The constructor inflates the layout
 * once, centres it with 45dp side margins and adds it, hidden, to the activity's content view.
 * toast fills the three text views, shows the banner and starts a one-second interval that counts
 * down the main text. While the activity is in fix, each tick also passes the remaining seconds to
 * its danmu layout. Each toast call and gameOver unsubscribes the previous interval, so only one
 * countdown runs at a time.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class PushFixToastUtils {
    public static final int STATE_FIX_NORMAL = 0;
    public static final int STATE_FIX_FIXER_COMING = 1;
    public static final int STATE_FIX_HAS_CALL_FIXER = 2;
    public static final int STATE_FIX_CALL_FIXER_COMING= 3;

    private View mViewToast;
    private TextView mTxtMain;
    private TextView mTxtSub;
    private TextView mTxtTip;
    private Subscription mSubscription;
    private GrabDollDetailActivity activity;
    public PushFixToastUtils(GrabDollDetailActivity context) {
        // Inflated with no parent, so the explicit LayoutParams below are what size and place it.
        mViewToast = LayoutInflater.from(context).inflate(R.layout.weight_push_fix_toast, null);
        mTxtMain = mViewToast.findViewById(R.id.txt_main);
        mTxtSub = mViewToast.findViewById(R.id.txt_sub);
        mTxtTip = mViewToast.findViewById(R.id.txt_tip);
        this.activity =context;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(DensityUtils.dp2px(45));
        layoutParams.setMarginEnd(DensityUtils.dp2px(45));
        layoutParams.gravity = Gravity.CENTER;

        mViewToast.setLayoutParams(layoutParams);

        mViewToast.setVisibility(View.GONE);
        ViewGroup contentView = (ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content);
        // The view is added once here and reused by every later toast, so create one instance per
        // activity.
        contentView.addView(mViewToast);
    }

    public void toast(int duration, int mainTextId, String subText, String tip) {
        toast(duration,mainTextId,subText,tip,true);
    }

    /**
     * When isJustMainCountDown is true, mainTextId must be a format string taking one int.
     * Otherwise it is shown as fixed text and the ticks change nothing, but the banner still hides
     * after duration ticks.
     */
    public void toast(int duration, final int mainTextId, String subText, String tip, final boolean isJustMainCountDown) {
        final Context application = ApplicationEntrance.getInstance();

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        if (isJustMainCountDown) {
            mTxtMain.setText(application.getString(mainTextId, duration));
        } else {
            mTxtMain.setText(mainTextId);
        }

        mTxtSub.setText(subText);
        mTxtTip.setText(tip);
        if(!TextUtils.isEmpty(tip)){
            mTxtTip.setVisibility(View.VISIBLE);
        }else{
            mTxtTip.setVisibility(View.GONE);
        }
        mViewToast.setVisibility(View.VISIBLE);
        mViewToast.bringToFront();
        // The first tick comes after one second, and take(duration) stops after duration ticks.
        // With duration 5 the ticks 0 to 4 give 4, 3, 2, 1, 0. A duration of 0 completes at once
        // and hides the banner.
        mSubscription = Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .compose(SchedulersCompat.applyIoSchedulers())
                .take(duration)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        if (mSubscription != null) {
                            mSubscription.unsubscribe();
                        }
                        mViewToast.setVisibility(View.GONE);
                    }

                    // Errors are ignored, so the banner stays visible if the interval fails.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long num) {
                        if (isJustMainCountDown) {
                            // max keeps the shown value at zero or above.
                            int l = (int) Math.max(duration - num - 1, 0);
                            if(activity.inFix()){
                                activity.getmDanmuLayout().setFixTime(l);
                            }
                            mTxtMain.setText(application.getString(mainTextId, l));
                            if (l == 0) {
                                // Hides at zero without waiting for onCompleted; in fixed-text
                                // mode onCompleted does the hiding.
                                mSubscription.unsubscribe();
                                mViewToast.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Stops any running countdown and hides the banner at once.
     */
    public void gameOver() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mViewToast.setVisibility(View.GONE);
    }
}
