/*
 * FrameLayout that, while mCatchAllTouch is true (the default), stops its ancestors from
 * intercepting a gesture that starts inside it. This keeps scrolling parents from taking the touch
 * stream away from its children.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NeedAllTouchEventFrameLayout extends FrameLayout {

    private boolean mCatchAllTouch = true;

    public NeedAllTouchEventFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NeedAllTouchEventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NeedAllTouchEventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean ismCatchAllTouch() {
        return mCatchAllTouch;
    }

    public void setCatchAllTouch(boolean mCatchAllTouch) {
        this.mCatchAllTouch = mCatchAllTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCatchAllTouch) {
            // The request covers one gesture: it is made on ACTION_DOWN and withdrawn on ACTION_UP
            // or ACTION_CANCEL. Every event still passes unchanged to super.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
