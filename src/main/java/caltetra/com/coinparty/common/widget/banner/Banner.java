/*
 * Compound banner that inflates the chosen layout and looks up its pager, indicator, indicator
 * container and title by fixed ids, so any layout given in layout_res needs views with those ids
 * and types. syncIndicator recomputes point count, current point, indicator visibility and title
 * in one place. It runs when a new adapter is set, on each data change reported through the
 * registered observer, and when the show flag changes. Page selection updates only the current
 * point and the title. start and stop pass through to the auto-turning pager.
 */
package caltetra.com.coinparty.common.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;

/**
 * Auto-turning banner: the layout given by layout_res (view_banner unless set) with its pager,
 * page points and title. The points follow the adapter's page count; the title shows the
 * adapter's page title and hides when there is none.
 */
public class Banner extends FrameLayout {

    private final AutoFlingPager mPager;
    private final GalleryIndicator mIndicator;
    private final View mIndicatorLayout;
    private final TextView mTvTitle;
    private boolean mShowIndicator = true;

    /**
     * Registered on whichever adapter is current, so that adapter's notifyDataSetChanged re-syncs
     * points and title.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            syncIndicator();
        }
    };

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutRes = R.layout.view_banner;
        if (attrs != null) {
            // layout_res has to be read before inflation, since it chooses what gets inflated.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            layoutRes = a.getResourceId(R.styleable.Banner_layout_res, layoutRes);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        mPager = findViewById(R.id.pager_adbanner);
        mIndicator = findViewById(R.id.indicator);
        mIndicatorLayout = findViewById(R.id.indicator_layout);
        mTvTitle = findViewById(R.id.tv_title);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrent(position);
                showTitle(position);
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = mPager.getAdapter();
        if (old != null) {
            // Unregister from the old adapter first so its later changes stop re-syncing this
            // banner.
            old.unregisterDataSetObserver(mObserver);
        }
        mPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Also runs for a null adapter, giving zero points, a hidden indicator and a hidden title.
        syncIndicator();
    }

    public void setShowInficator(boolean show) {
        mShowIndicator = show;
        syncIndicator();
    }

    /**
     * Starts turning pages every three seconds.
     */
    public void start() {
        mPager.startAutoFling();
    }

    public void stop() {
        mPager.stopAutoFling();
    }

    private void syncIndicator() {
        PagerAdapter adapter = mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        mIndicator.setCount(count);
        mIndicator.setCurrent(mPager.getCurrentItem());
        // Hidden when turned off or with fewer than two pages; turning the flag back on shows it
        // only once there are at least two.
        mIndicatorLayout.setVisibility(mShowIndicator && count > 1 ? VISIBLE : GONE);
        showTitle(mPager.getCurrentItem());
    }

    private void showTitle(int position) {
        PagerAdapter adapter = mPager.getAdapter();
        // The bound check covers a position left over from a larger data set; an out-of-range
        // position or a missing adapter clears the title.
        CharSequence title = adapter != null && position < adapter.getCount() ? adapter.getPageTitle(position) : null;
        mTvTitle.setText(title);
        // A null or empty page title hides the view rather than leaving a blank bar.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
