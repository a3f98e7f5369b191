/*
 * Stand-in for pager2banner's Banner (com.to.aboomy:pager2banner is not served here): a
 * FrameLayout holding a ViewPager2 that shows the adapter's pages and, while the banner is on
 * screen with more than one page, turns to the next page every auto-turning time, wrapping
 * round after the last.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 viewPager;
    private long autoTurningTime = 3000L;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
        startTurning();
        return this;
    }

    /** The position of the page shown, in the adapter's items. */
    public int getCurrentPager() {
        return viewPager.getCurrentItem();
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    private void startTurning() {
        stopTurning();
        turning = true;
        postDelayed(turnTask, autoTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager.getAdapter() != null) {
            startTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && viewPager.getAdapter() != null) {
            startTurning();
        } else {
            stopTurning();
        }
    }
}
