/*
 * Control button that steps through a fixed press sequence and sends option bytes through
 * OnTouchBackOption. In STATE_RIGHT, a press sends OPTION_RIGHT through a zero-delay runnable and
 * the release sends OPTION_LEFT. One second later a fixed byte is sent and the state becomes
 * STATE_UP. In STATE_UP, a press sends OPTION_BACK and the release sends OPTION_FRONT. Both paths
 * leave STATE_NORMAL, where touches send nothing until setState or the toggle runnable changes the
 * state. setBackOption also registers the view with EventBus to track the camera angle.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import caltetra.com.coinparty.modular.grabdoll.event.TurnAngleEvent;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoGrabOptView extends AppCompatImageView {
    /**
     * STATE_NORMAL is the idle step: neither the press runnable nor the release branch acts on it.
     */
    public static final int STATE_NORMAL = -1;
    public static final int STATE_RIGHT = 0;
    public static final int STATE_UP = 1;
    private int state = STATE_RIGHT;
    /**
     * Zero, so the press action is posted to run on the next pass of the main loop rather than
     * after a real hold.
     */
    private static final long LONG_CLICK_DURATION = 0L;
    private Handler mHandlerLongClick;
    private Runnable mRunnableLongClick;
    private Handler mHandlerToggle;
    /**
     * Last camera angle delivered by TurnAngleEvent.
     */
    private BasePlayerLayout.Angle angle = BasePlayerLayout.Angle.FIRST;

    /**
     * The isRegistered check keeps repeated calls from registering twice, which EventBus rejects
     * with an exception.
     */
    public void setBackOption(OnTouchBackOption backOption) {
        this.backOption = backOption;
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private OnTouchBackOption backOption;
    /**
     * True once the current press has been handled; reset on DOWN and read on release.
     */
    private boolean mInOpt;

    private Runnable mRunnableToggle;
    private long mCurrentDownTimer;

    public TwoGrabOptView(Context context) {
        this(context, null);

    }

    public TwoGrabOptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoGrabOptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHandlerLongClick = new Handler();
        mRunnableLongClick = new Runnable() {
            @Override
            public void run() {
                // Marks the press as handled so the release branch goes straight to the second
                // command of the step.
                mInOpt = true;
                if (backOption != null) {
                    if (state == STATE_RIGHT) {
                        backOption.touchBackOption(OptionEnum.OPTION_RIGHT.cmd);
                    } else if (state == STATE_UP) {
                        backOption.touchBackOption(OptionEnum.OPTION_BACK.cmd);
                    }
                }
            }
        };
        mHandlerToggle = new Handler();
        mRunnableToggle = new Runnable() {
            @Override
            public void run() {
                // Runs one second after a STATE_RIGHT release; it sends a fixed byte and moves to
                // STATE_UP so the next press uses OPTION_BACK and OPTION_FRONT.
                backOption.touchBackOption((byte) 0x65);
                state = STATE_UP;
            }
        };
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Delivered on the main thread, so angle is only written from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TurnAngleEvent turnAngleEvent) {
        angle = turnAngleEvent.angle;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                mInOpt = false;
                mCurrentDownTimer = System.currentTimeMillis();
                // Removes a press action still queued from an earlier touch so it cannot run
                // twice.
                mHandlerLongClick.removeCallbacks(mRunnableLongClick);
                mHandlerLongClick.postDelayed(mRunnableLongClick, LONG_CLICK_DURATION);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (backOption != null) {
                    if (!mInOpt) {
                        mHandlerLongClick.removeCallbacks(mRunnableLongClick);
                        // When the press action has not run yet, it is cancelled here and the
                        // release still counts as handled.
                        mInOpt = System.currentTimeMillis() - mCurrentDownTimer >= 0;
                    }
                    if (mInOpt) {
                        if (state == STATE_RIGHT) {
                            backOption.touchBackOption(OptionEnum.OPTION_LEFT.cmd);
                            // STATE_NORMAL blocks further presses during the one-second wait;
                            // removing the old toggle first keeps only one pending.
                            state = STATE_NORMAL;
                            mHandlerToggle.removeCallbacks(mRunnableToggle);
                            mHandlerToggle.postDelayed(mRunnableToggle, 1000);
                        } else if (state == STATE_UP) {
                            state = STATE_NORMAL;
                            backOption.touchBackOption(OptionEnum.OPTION_FRONT.cmd);
                        }
                    }
                }
                break;
        }
        return true;
    }

    public interface OnTouchBackOption {
        void touchBackOption(byte option);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters and drops both pending runnables so no option is sent after the view leaves
        // the window.
        EventBus.getDefault().unregister(this);
        mHandlerLongClick.removeCallbacks(mRunnableLongClick);
        mHandlerToggle.removeCallbacks(mRunnableToggle);
    }
}
