/*
 * An image button that separates a short tap from a long press and, while it is held, can call a
 * repeat listener again and again. A long press either fires the repeat listener once or starts a
 * background thread. That thread polls isPressed() and posts messages to a handler, which calls
 * the listener. Releasing or cancelling the touch restores the alpha, stops the sound and notifies
 * the cancel listener if a long press was running. Taps run the short-click listener and play a
 * short move sound.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;

public class LongEventImageView extends AppCompatImageView {

    /**
     * 是否播放移动音效
     */
    private boolean playSound = true;

    /**
     * 按下时是否改变按钮透明度
     */
    private boolean clickViewState = false;

    private LongClickRepeatListener repeatListener;
    private OnLongClickCancelListener mOnLongClickCancelListener;
    private ShortClickListener mShortClickListener;
    /**
     * 长按只触发一次还是长按不放连续调用,默认连续调用
     */
    private boolean longClickNoRepeat;
    /**
     * Milliseconds between repeat callbacks; the polling thread sleeps a fifth of this per check.
     */
    private long intervalTime;//事件间间隔
    /**
     * Set when a long press starts and cleared on up or cancel, so the cancel listener fires once
     * per long press and never after a plain tap.
     */
    private boolean mInLongClick;
    private MyHandler handler;

    public LongEventImageView(Context context) {
        super(context);
        init();
    }

    public LongEventImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public LongEventImageView(Context context, AttributeSet attrs,
                              int defStyle) {

        super(context, attrs, defStyle);
        init();
    }

    public void setShortClickListener(ShortClickListener mShortClickListener) {
        this.mShortClickListener = mShortClickListener;
    }

    public void setLongClickNoRepeat(boolean longClickNoRepeat) {
        this.longClickNoRepeat = longClickNoRepeat;
    }

    private void init() {

        handler = new MyHandler(this);

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mInLongClick = true;
                if (longClickNoRepeat) {
                    if (repeatListener != null) {
                        repeatListener.repeatAction(v);
                    }
                } else {
                    // Each long press starts a fresh thread, which ends by itself once the view is
                    // no longer pressed.
                    new Thread(new LongClickThread()).start();
                }
                // Returning true consumes the long press, so the click listener does not also run
                // on release.
                return true;
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShortClickListener != null) {
                    mShortClickListener.onClick(v);
                }
                if (playSound) {
                    MediaController.getInstance().playActionMusic(v.getContext(), R.raw.move_short);
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is passed on so the framework still does click, long-click and pressed-state
        // handling, which init's listeners and the polling thread rely on.
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (clickViewState) {
                    setAlpha(0.7f);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (clickViewState) {
                    setAlpha(1f);
                }
                // Runs for both up and cancel, so a long press ended by the parent taking the
                // gesture is still reported.
                checkResetLongClick();
                // 停止播放音效
                if(playSound){
                    MediaController.getInstance().stop();
                }
                break;
        }
        return handled;
    }

    private void checkResetLongClick() {
        if (mInLongClick) {
            mInLongClick = false;
            handler.removeMessages(1);
            if (mOnLongClickCancelListener != null) {
                mOnLongClickCancelListener.onLongClickCancel(this);
            }
        }
    }

    /**
     * 设置是否播放点击音效
     */
    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    /**
     * 设置在点击时是否需要设置不同的显示状态
     */
    public void setClickViewState(boolean clickViewState) {
        this.clickViewState = clickViewState;
    }

    /**
     *设置长按重复监听
     */
    public void setLongClickRepeatListener(LongClickRepeatListener listener, long interval) {
        this.repeatListener = listener;
        this.intervalTime = interval;
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener) {
        // Default interval of 10 ms, so the polling thread checks every 10 / 5 = 2 ms.
        setLongClickRepeatListener(listener, 10);
    }

    public void setOnLongClickCancelListener(OnLongClickCancelListener listener) {
        mOnLongClickCancelListener = listener;
    }

    public interface OnLongClickCancelListener {
        void onLongClickCancel(View v);
    }

    public interface ShortClickListener {
        void onClick(View v);
    }

    public interface LongClickRepeatListener {
        void repeatAction(View v);
    }

    /**
     * Holds the view only through a weak reference, and drops callbacks once the view has been
     * collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LongEventImageView> ref;

        MyHandler(LongEventImageView imageView) {
            ref = new WeakReference<>(imageView);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message code is not checked; every message triggers one repeat action on the
            // handler's thread.
            super.handleMessage(msg);
            LongEventImageView imageView = ref.get();
            if (imageView != null && imageView.mInLongClick) {
                if (imageView.repeatListener != null) {
                    imageView.repeatListener.repeatAction(imageView);
                }
            }
        }
    }

    /**
     * Non-static, so it reads this view's pressed state, interval and handler from the background
     * thread.
     */
    private class LongClickThread implements Runnable {

        private int num;

        @Override
        public void run() {
            while (isPressed()) {
                // With an interval of 100 the loop sleeps 20 ms per pass, and every fifth pass
                // posts one message, so repeats come about every 100 ms.
                num++;
                if (num % 5 == 0) {
                    handler.sendEmptyMessage(1);
                }

                SystemClock.sleep(intervalTime / 5);
            }
        }
    }

}
