/*
 * Builds a tabbed screen of play records with one ViewPager page per game type, where tab order in
 * mTabH5 follows page order in mTypes. initData takes one of two paths. One forces a single type-3
 * page and hides the tab bar. The other calls checkGameTypeView, which adds each fixed tab that
 * UserUtils does not hide, plus one generated tab for each named H5 game; the adapter is then
 * built from mTypes. Tab clicks and page swipes both end in setSelectItem, which restyles the tabs
 * and fires analytics for three fixed tabs. Swipes also scroll the tab strip through onSelectPos.
 */
package caltetra.com.coinparty.modular.user.game;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.game.record.GameRecordViewPagerAdapter;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameTypeUtils;

/**
 * 个人 娃娃抓取记录
 */

public class GameRecordActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {

    private MoreLayerTextView mTabGrab, mTabPush, more_layer_devil, more_layer_gem, more_layer_coincow, more_layer_magic;
    private ViewPager mViewPager;
    private HorizontalScrollView mLytTab;
    private LinearLayout ll_scroll_content;

    /**
     * Game type codes in page order; the adapter receives this list, so entry i is page i.
     */
    private List<Integer> mTypes = new ArrayList<>();
    /**
     * The six fixed codes first, then the type of each named H5 game.
     */
    private List<Integer> allTypes = new ArrayList<>();
    /**
     * Visible tabs in page order, used to map a clicked view to its page index; on the forced
     * single-page path it stays empty.
     */
    private List<MoreLayerTextView> mTabH5 = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, GameRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public @NonNull WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_game_record;
    }

    @Override
    protected void initView() {
        mTabGrab = (MoreLayerTextView) findViewById(R.id.more_layer_grab);
        mTabPush = (MoreLayerTextView) findViewById(R.id.more_layer_push);
        more_layer_devil = (MoreLayerTextView) findViewById(R.id.more_layer_devil);
        more_layer_gem = (MoreLayerTextView) findViewById(R.id.more_layer_gem);
        more_layer_coincow = (MoreLayerTextView) findViewById(R.id.more_layer_coincow);
        more_layer_magic = (MoreLayerTextView) findViewById(R.id.more_layer_magic);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mLytTab = (HorizontalScrollView) findViewById(R.id.lyt_tab);
        ll_scroll_content = (LinearLayout) findViewById(R.id.ll_scroll_content);

        BuriedPointUtils.user_record_claw();
    }

    @Override
    protected void initData() {
        // On this path no tabs are built, so mTabH5 stays empty and setSelectItem has nothing to
        // style.
        if (UserUtils.isInApply(ApplicationEntrance.getInstance())) {
            mTypes.add(3);
            mLytTab.setVisibility(View.GONE);
        } else {
            checkGameTypeView();
        }
        GameRecordViewPagerAdapter gameRecordAdapter = new GameRecordViewPagerAdapter(getSupportFragmentManager(), mTypes);
        mViewPager.setAdapter(gameRecordAdapter);
        // Estimated tab-strip width is 116 dp per type plus 20 dp; for example, 4 types give 484
        // dp. onSelectPos compares it with the screen width to decide whether the strip must
        // scroll.
        scrollW = DensityUtils.dp2px((mTypes.size() * 116) + 20);
        screenW = ScreenUtils.getScreenWidth(mContext);
        // Highlights the first tab directly, because onSelectPos and the page listener only run on
        // later page changes.
        setSelectItem(0);
    }

    private void checkGameTypeView() {
        // Each fixed tab is either hidden or appended to both mTabH5 and mTypes in the same step,
        // so their order matches.
        mTabH5.clear();
        if (UserUtils.isHideGameType(3, false)) {
            mTabGrab.setVisibility(View.GONE);
        } else {
            mTabH5.add(mTabGrab);
            mTypes.add(3);
        }

        if (UserUtils.isHideGameType(5, false)) {
            mTabPush.setVisibility(View.GONE);
        } else {
            mTabH5.add(mTabPush);
            mTypes.add(5);
        }

        if (UserUtils.isHideGameType(6, false)) {
            more_layer_devil.setVisibility(View.GONE);
        } else {
            mTabH5.add(more_layer_devil);
            mTypes.add(6);
        }

        // Low-value users never see types 9, 10 and 8, whatever isHideGameType returns.
        boolean isLowValue = SPUtil.getBoolean(mContext, "SP_BOOLEAN_LOW_VALUE_USER", false);
        if (isLowValue) {
            more_layer_gem.setVisibility(View.GONE);
            more_layer_coincow.setVisibility(View.GONE);
            more_layer_magic.setVisibility(View.GONE);
        } else {
            if (UserUtils.isHideGameType(9, false)) {
                more_layer_gem.setVisibility(View.GONE);
            } else {
                mTabH5.add(more_layer_gem);
                mTypes.add(9);
            }

            if (UserUtils.isHideGameType(10, false)) {
                more_layer_coincow.setVisibility(View.GONE);
            } else {
                mTabH5.add(more_layer_coincow);
                mTypes.add(10);
            }

            if (UserUtils.isHideGameType(8, false)) {
                more_layer_magic.setVisibility(View.GONE);
            } else {
                mTabH5.add(more_layer_magic);
                mTypes.add(8);
            }
        }

        // Falls back to type 3 so the adapter always has at least one page; no tab is added for
        // it.
        if (mTypes.isEmpty()) {
            mTypes.add(3);
        }

        List<MainGameBean> showH5GameList = GameTypeUtils.getAllShowH5Game();
        int[] allType = {3, 5, 6, 9, 10, 8};
        int allTypeSize = allType.length;
        for (int i = 0; i < allTypeSize; i++) {
            int type = allType[i];
            allTypes.add(type);
        }

        int pos = mTypes.size();
        if (!ListUtils.isEmpty(showH5GameList)) {
            int showSize = showH5GameList.size();
            for (int i = 0; i < showSize; i++) {
                MainGameBean bean = showH5GameList.get(i);
                // Games with an empty name get neither a page nor a tab.
                if (TextUtils.isEmpty(bean.gameName)) {
                    continue;
                }
                mTypes.add(bean.type);
                allTypes.add(bean.type);

                MoreLayerTextView mo = new MoreLayerTextView(mContext);
                mo.setStyle(2);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(DensityUtils.dp2px(96), DensityUtils.dp2px(40));
                llp.weight = 1;
                mo.setText(bean.gameName);
                mo.setLayoutParams(llp);
                // Index of the page just appended. For example, with only types 3 and 5 visible,
                // the first H5 game gets index 2, and its click goes straight to that page.
                final int finalPos = mTypes.size() - 1;
                mo.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        GameRecordActivity.this.mViewPager.setCurrentItem(finalPos, false);
                        GameRecordActivity.this.setSelectItem(finalPos);
                    }
                });
                ll_scroll_content.addView(mo);
                mTabH5.add(mo);
            }
        }

        // One page or fewer hides the tab bar. Two or three tabs are centred in the strip by
        // changing the gravity on the existing layout params.
        if (mTypes.size() <= 1) {
            mLytTab.setVisibility(View.GONE);
        } else if (mTypes.size() <= 3) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_scroll_content.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
        }

    }

    @Override
    protected void initEvent() {
        // All six fixed tabs share one listener that finds the page from the tab's position in
        // mTabH5.
        mTabGrab.setOnClickListener(mOnSingleClickListener);
        mTabPush.setOnClickListener(mOnSingleClickListener);
        more_layer_devil.setOnClickListener(mOnSingleClickListener);
        more_layer_gem.setOnClickListener(mOnSingleClickListener);
        more_layer_coincow.setOnClickListener(mOnSingleClickListener);
        more_layer_magic.setOnClickListener(mOnSingleClickListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                GameRecordActivity.this.setSelectItem(position);
                // Restyles the tabs first, then scrolls the strip so the selected tab comes into
                // view.
                GameRecordActivity.this.onSelectPos(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private OnSingleClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            // indexOf gives -1 for a view not in mTabH5, and the click is then ignored.
            int pos = mTabH5.indexOf(view);
            if (pos != -1) {
                mViewPager.setCurrentItem(pos, false);
                setSelectItem(pos);
            }
        }
    };

    /**
     * Linear search for a game type's page index; a type that is not found falls back to page 0.
     */
    private int checkTypeClick(int gameType) {
        for (int i = 0; i < mTypes.size(); i++) {
            if (gameType == mTypes.get(i)) {
                return i;
            }
        }
        return 0;
    }

    private void setSelectItem(int pos) {
        // The size check keeps pos inside the tab list, e.g. when mTabH5 is empty. Analytics fire
        // only for the grab, push and devil tabs.
        if (mTabH5.size() > pos) {
            MoreLayerTextView textView = mTabH5.get(pos);
            if (textView == mTabGrab) {
                BuriedPointUtils.user_record_claw();
            } else if (textView == mTabPush) {
                BuriedPointUtils.user_record_dozer();
            } else if (textView == more_layer_devil) {
                UMStatisticsHelper.onEvent(mContext, "ghosts_record");
            }
        }
        List<MoreLayerTextView> list = mTabH5;
        for (int i = 0; i < list.size(); i++) {
            // Style 1 marks the selected tab and style 2 all the others; a pos outside the list
            // leaves every tab at style 2.
            list.get(i).setStyle(i == pos ? 1 : 2);
        }
    }

    /**
     * Both widths are in pixels and are set in initData.
     */
    private int scrollW;
    private int screenW;

    public void onSelectPos(int position) {
        // Spreads the strip's overflow evenly across page positions. For example, scrollW 1200 px,
        // screenW 1080 px and 5 types give 120 / 4 = 30 px per page, so page 3 scrolls to 90 px.
        // When the strip fits on screen, nothing scrolls.
        int leftScrollWidth = scrollW - screenW;
        if (scrollW > screenW) {
            int distance = leftScrollWidth / (mTypes.size() - 1);
            int scrollX = distance * position;
            mLytTab.smoothScrollTo(scrollX, 0);
        }
    }
}
