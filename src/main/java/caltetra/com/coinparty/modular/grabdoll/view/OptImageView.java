/*
 * Turns raw touches on a control button into two callbacks: press, and release or cancel.
 * ACTION_DOWN calls the repeat listener once, and ACTION_UP or ACTION_CANCEL calls the cancel
 * listener. Repeating is left to the listeners.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class OptImageView extends AppCompatImageView {

    private LongClickRepeatListener repeatListener;

    private OnLongClickCancelListener mOnLongClickCancelListener;

    public OptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (repeatListener != null) {
                    repeatListener.repeatAction(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnLongClickCancelListener != null) {
                    mOnLongClickCancelListener.onLongClickCancel(this);
                }
                break;
        }
        // Returning true claims the whole gesture, so later events such as UP reach this view and
        // the release callback always fires.
        return true;
    }

    public interface LongClickRepeatListener {
        void repeatAction(View view);
    }

    public interface OnLongClickCancelListener {
        void onLongClickCancel(View view);
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener, long interval) {
        this.repeatListener = listener;
    }

    /**
     * Passes 10 as the interval, and the two-argument overload stores only the listener.
     */
    public void setLongClickRepeatListener(LongClickRepeatListener listener) {
        setLongClickRepeatListener(listener, 10);
    }

    public void setOnLongClickCancelListener(OnLongClickCancelListener listener) {
        mOnLongClickCancelListener = listener;
    }
}
