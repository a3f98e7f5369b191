/*
 * Shows cards in a three-page ViewPager with three tab views kept in step with it. Tapping a tab
 * moves the pager, and swiping to a page restyles the tabs through onPageSelected. Page 0 is the
 * unused tab, 1 the used tab and 2 the expired tab, so the field order here does not match page
 * order. initView must run before initData and initEvent, because both use the views it looks up.
 */
package caltetra.com.coinparty.modular.user.card;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public class CardListActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {

    /**
     * 已使用
     */
    private MoreLayerTextView mTabUsed;

    /**
     * 未使用
     */
    private MoreLayerTextView mTabUnused;

    /**
     * 已过期
     */
    private MoreLayerTextView mTabExpired;

    private ViewPager mViewPager;

    /**
     * Maps each tab to its page index and also calls setSelectItem directly, so the tab styles
     * update even when the tapped tab's page is already showing and the pager reports no page
     * change.
     */
    private OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.more_layer_unused) {
                mViewPager.setCurrentItem(0);
                setSelectItem(0);
            }else if (viewId == R.id.more_layer_used) {
                mViewPager.setCurrentItem(1);
                setSelectItem(1);
            }else if (viewId == R.id.more_layer_expired) {
                mViewPager.setCurrentItem(2);
                setSelectItem(2);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        mTabUsed = findViewById(R.id.more_layer_used);
        mTabUnused = findViewById(R.id.more_layer_unused);
        mTabExpired = findViewById(R.id.more_layer_expired);
        mViewPager = findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        CardListViewPagerAdapter adapter = new CardListViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        mTabUsed.setOnClickListener(mOnSingleClickListener);
        mTabUnused.setOnClickListener(mOnSingleClickListener);
        mTabExpired.setOnClickListener(mOnSingleClickListener);
        // Only onPageSelected is used; it keeps the tab highlight following swipes, since taps are
        // handled by the click listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the tab for the index style 1 and the other two style 2; for example index 1
     * highlights the used tab. An index outside 0 to 2 leaves every tab as it was.
     */
    private void setSelectItem(int index){
        switch (index) {
            case 0:
                mTabUnused.setStyle(1);
                mTabUsed.setStyle(2);
                mTabExpired.setStyle(2);
                break;
            case 1:
                mTabUnused.setStyle(2);
                mTabUsed.setStyle(1);
                mTabExpired.setStyle(2);
                break;
            case 2:
                mTabUnused.setStyle(2);
                mTabUsed.setStyle(2);
                mTabExpired.setStyle(1);
                break;
            default:break;
        }
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<IBaseView>();
    }
}
