/*
 * Image button that tells a tap from a hold. A press dims it and schedules a check 500 ms later.
 * If the finger is still down then, the handler marks a long click and calls the repeat listener
 * every mRepeatDelay ms. On release the alpha is restored and either the short-click or the
 * long-click-cancel listener fires. All timing runs through a static handler with a weak
 * reference, which is cleared on detach.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class TouchLongView extends AppCompatImageView {

    private MyHandler handler;
    private LongClickRepeatListener repeatListener;
    /**
     * Gap between repeats, 100 ms until setLongClickRepeatListener replaces it.
     */
    private long mRepeatDelay = 100;
    /**
     * Shared with MyHandler: CLICK_STATE_CHECK sets it, DOWN and UP clear it, and the repeat loop
     * runs only while it is true.
     */
    private boolean mInLongClick;
    private ShortClickListener mShortClickListener;
    private OnLongClickCancelListener mOnLongClickCancelListener;
    public static final int CLICK_STATE_CHECK = 1;
    public static final int MSG_REPEAT = 2;

    public void setShortClickListener(ShortClickListener l) {
        mShortClickListener = l;
    }

    public TouchLongView(Context context) {
        super(context);
        init();
    }

    public TouchLongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchLongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        handler = new MyHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInLongClick = false;
                setAlpha(0.7f);
                // Drops timers left from an earlier press so a new press never has two checks or
                // repeat loops running.
                handler.removeMessages(CLICK_STATE_CHECK);
                handler.removeMessages(MSG_REPEAT);
                handler.sendEmptyMessageDelayed(CLICK_STATE_CHECK, 500);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both messages are removed before mInLongClick is read. A release at 300 ms
                // cancels the pending check, so the short-click listener fires; a release at 800
                // ms finds a long click already running and fires the cancel listener instead.
                handler.removeMessages(CLICK_STATE_CHECK);
                handler.removeMessages(MSG_REPEAT);
                setAlpha(1f);
                if (!mInLongClick) {
                    if (mShortClickListener != null) {
                        mShortClickListener.onClick(this);
                    }
                }
                // Must come before mInLongClick is cleared, because checkResetLongClick reads it.
                checkResetLongClick();
                mInLongClick = false;
                break;
            default:
                break;
        }
        // Every event is consumed and super.onTouchEvent is never called, so the view gets the
        // whole gesture and View's own click handling does not run.
        return true;
    }

    private void checkResetLongClick() {
        if (mInLongClick && mOnLongClickCancelListener != null) {
            mOnLongClickCancelListener.onLongClickCancel(this);
        }
    }

    /**
     * The new delay is read on each repeat, so it also applies to a repeat loop already running.
     */
    public void setLongClickRepeatListener(LongClickRepeatListener l, long delay) {
        this.repeatListener = l;
        this.mRepeatDelay = delay;
    }

    public void setOnLongClickCancelListener(OnLongClickCancelListener l) {
        mOnLongClickCancelListener = l;
    }

    public interface LongClickRepeatListener {

        void repeatAction(View v);
    }

    public interface OnLongClickCancelListener {
        void onLongClickCancel(View v);
    }

    public static interface ShortClickListener {
        void onClick(View v);
    }

    /**
     * Static with a WeakReference so queued messages do not keep the view alive; messages for a
     * collected view are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<TouchLongView> ref;

        MyHandler(TouchLongView v) {
            this.ref = new WeakReference<TouchLongView>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            TouchLongView v = ref.get();
            if (v != null) {
                switch (msg.what) {
                    case CLICK_STATE_CHECK:
                        v.mInLongClick = true;
                        // The first repeat fires right away and then every mRepeatDelay ms. At
                        // 100 ms, holding for 1 s gives about six repeatAction calls, at roughly
                        // 500, 600, …, 1000 ms.
                        sendEmptyMessage(MSG_REPEAT);
                        break;
                    case MSG_REPEAT:
                        if (v.repeatListener != null) {
                            v.repeatListener.repeatAction(v);
                        }
                        // Re-posts itself only while the hold lasts; release removes the queued
                        // message and clears the flag, so the loop ends.
                        if (v.mInLongClick) {
                            sendEmptyMessageDelayed(MSG_REPEAT, v.mRepeatDelay);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending check or repeat so nothing fires after the view leaves the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
