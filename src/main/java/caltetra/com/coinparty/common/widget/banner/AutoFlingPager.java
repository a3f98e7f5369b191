/*
 * ViewPager that advances itself through posts on its own message queue. mStarted gates the loop:
 * startAutoFling sets it and posts mTurn after INTERVAL, and each run of mTurn moves one page and
 * posts itself again. The loop runs until stopAutoFling clears the flag and removes the pending
 * post. Touches, attach and detach only remove or re-post that same runnable.
 */
package caltetra.com.coinparty.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns to the next page every three seconds while started, wrapping from the
 * last page to the first. A touch holds the turning until the finger lifts.
 */
public class AutoFlingPager extends ViewPager {

    private static final long INTERVAL = 3000;
    private boolean mStarted;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page the turn is skipped but the timer is still
            // re-posted, so pages added later start turning without another start call.
            if (mStarted && adapter != null && adapter.getCount() > 1) {
                // Wraps with modulo: with 4 pages, item 3 goes to (3 + 1) % 4 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public AutoFlingPager(@NonNull Context context) {
        super(context);
    }

    public AutoFlingPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoFling() {
        mStarted = true;
        schedule();
    }

    public void stopAutoFling() {
        mStarted = false;
        removeCallbacks(mTurn);
    }

    private void schedule() {
        // Removing first keeps at most one pending mTurn, however often schedule is called.
        removeCallbacks(mTurn);
        if (mStarted) {
            postDelayed(mTurn, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Finger down cancels the pending turn; up or cancel posts a fresh full interval, so
            // the next turn comes three seconds after release.
            removeCallbacks(mTurn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer after reattachment, but only while started, since schedule checks
        // mStarted.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post so a detached pager is not turned.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
