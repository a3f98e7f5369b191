/*
 * Pager widget on an inflated layout that holds a ViewPager and a page-point indicator. setData
 * copies the caller's views into mViews, which the inner adapter serves directly as pages, then
 * resets the pager and the points to page 0. A page transformer shrinks each page by how far it
 * sits from the centre. A page-change listener keeps the indicator's current point on the selected
 * page.
 */
package caltetra.com.coinparty.common.widget.ScaleBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.databinding.ViewScaleBannerBinding;

/**
 * Pager of ready-made views (view_scale_banner) in which the pages beside the current one are
 * drawn smaller, with page points that follow the current page.
 */
public class ScaleBanner extends FrameLayout {

    /**
     * Scale of a page one full page or more from the centre; the centred page is drawn at 1.
     */
    private static final float SIDE_SCALE = 0.85f;

    private final ViewScaleBannerBinding mBinding;
    private final List<View> mViews = new ArrayList<>();

    /**
     * Each page object is the View itself, so isViewFromObject compares identity and destroyItem
     * removes the same view that instantiateItem added.
     */
    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The stored view is added itself, not a copy, and addView throws if a view already
            // has a parent, so each view in the list can be shown by only this pager.
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, as setData
            // may replace the whole list.
            return POSITION_NONE;
        }
    };

    public ScaleBanner(@NonNull Context context) {
        this(context, null);
    }

    public ScaleBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewScaleBannerBinding.inflate(LayoutInflater.from(context), this, true);
        ViewPager pager = mBinding.viewpager;
        pager.setAdapter(mAdapter);
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Linear blend from 1 at position 0 to SIDE_SCALE at |position| of 1 or more: a
                // page half off centre (0.5) gets 0.85 + 0.15 × 0.5 = 0.925.
                float scale = SIDE_SCALE + (1 - SIDE_SCALE) * (1 - Math.min(Math.abs(position), 1));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBinding.indicator.setCurrent(position);
            }
        });
    }

    /**
     * Replaces the pages; the points show only for more than one page.
     */
    public void setData(List<View> views) {
        // The caller's list is copied, so later edits to it reach the pager only through another
        // setData; null acts as an empty list.
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        mAdapter.notifyDataSetChanged();
        // Jump to page 0 without animation and set the points to match, since the old position may
        // not exist in the new list.
        mBinding.viewpager.setCurrentItem(0, false);
        mBinding.indicator.setCount(mViews.size());
        mBinding.indicator.setCurrent(0);
        mBinding.indicator.setVisibility(mViews.size() > 1 ? VISIBLE : GONE);
    }
}
