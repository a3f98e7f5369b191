/*
 * Shows the VIP level screen: a ViewPager with one page per level, previous and next arrows, the
 * user's avatar and level badge, and a progress bar toward the next level. fillLevel attaches the
 * adapter, reads the stored level into mLevel and opens the page for that level. fillBtnStatus
 * then uses each arrow's selected state to mean "can move". onResume reruns both steps when the
 * stored level has risen, for example after the recharge button has opened RechargeActivity. Page
 * changes, arrow clicks and drags past the last page all go through fillBtnStatus or the upgrade
 * toast.
 */
package caltetra.com.coinparty.modular.user.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class VipPrivilegeActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {

    /**
     * Page index treated as the last one for the arrows, along with the adapter's own last index.
     */
    public static final int MAX_LEVEL = 11;
    private ViewPager mViewPager;
    private ImageView mImgPre;
    private ImageView mImgNext;
    private ImageView civ_user_header;
    private ImageView iv_user_level;
    private ProgressBar progress_group;
    private TextView tv_less;
    private VipPrivilegeViewPagerAdapter mVipPrivilegeViewPagerAdapter;
    /**
     * The level currently on screen; onResume compares the stored level against it to decide
     * whether to redraw.
     */
    private int mLevel;
    private TextView tv_recharge;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_privilege;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mImgPre = findViewById(R.id.img_pre);
        mImgNext = findViewById(R.id.img_next);
        civ_user_header = findViewById(R.id.civ_user_header);
        iv_user_level = findViewById(R.id.iv_user_level);
        progress_group = findViewById(R.id.progress_group);
        tv_less = findViewById(R.id.tv_less);
        tv_recharge = findViewById(R.id.tv_recharge);
        stv_start_press = findViewById(R.id.stv_start_press);

        FontsUtils.setTextViewTypefaceBold(tv_less);
    }

    @Override
    protected void initFromWhere() {
        super.initFromWhere();

        checkFinishOtherRechargeActivity();
    }

    private void checkFinishOtherRechargeActivity() {
        // Runs only when fromWhere is RechargeActivity's simple name; it then passes this class
        // and this instance to AppManager.
        if (TextUtils.equals(fromWhere, RechargeActivity.class.getSimpleName())) {
            AppManager.checkFinishOneActivityWithOutSelf(VipPrivilegeActivity.class,this);
        }
    }

    @Override
    protected void initData() {
        // fillLevel must run first because it loads mLevel, which initUserInfo reads for the
        // badge, avatar ring and next-level text.
        fillLevel();
        initUserInfo();
    }

    @Override
    protected void initEvent() {
        mImgPre.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.user_vip_check();
                // The selected state is set by fillBtnStatus, so a click on a disabled arrow does
                // nothing.
                if (mImgPre.isSelected()) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                }

            }
        });
        mImgNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.user_vip_check();
                if (mImgNext.isSelected()) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    // Pressing next on the last page shows the upgrade hint instead of moving.
                    Toaster.toast(R.string.vip_privilege_upgrade_level_find);
                }

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("onPageScrolled  ", "position  " + position);
                Log.e("onPageScrolled  ", "positionOffset   " + positionOffset);
                Log.e("onPageScrolled  ", "positionOffsetPixels   " + positionOffsetPixels);

                // State 1 is a drag, as the field comment says. A drag on the last page with zero
                // offset means the user tried to pull past the end, so the same hint as the next
                // arrow appears.
                if (mScrollStata == 1 && positionOffset == 0 && position == mVipPrivilegeViewPagerAdapter.getCount() - 1) {
                    Toaster.toast(R.string.vip_privilege_upgrade_level_find);
                }

            }

            @Override
            public void onPageSelected(int position) {
                fillBtnStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollStata = state;
            }
        });

        tv_recharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.user_vip_recharge();
                RechargeActivity.start(mContext, "VipPrivilegeActivity", VipPrivilegeActivity.class.getSimpleName());
                RechargeSourceBean.getInstance().onStateStart(18);
            }
        });
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<IBaseView>();
    }

    private int mScrollStata;//0静止。1拖动。2自动滑动。

    /**
     * Makes sure the offscreen limit is applied only on the first resume.
     */
    private boolean mFirst = true;
    private View stv_start_press;

    @Override
    protected void onResume() {
        super.onResume();

        int userLevel = UserUtils.getUserLevel(mContext);
        // Only a rise redraws the screen; an equal or lower stored level leaves it as is.
        if (userLevel > mLevel) {
            mLevel = userLevel;
            initUserInfo();
            fillLevel();
        }


        if (mFirst) {
            mFirst = false;
            // Posted so the change runs on a later main-thread message. A limit of 4 keeps up to
            // four pages on each side of the current one alive.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setOffscreenPageLimit(4);
                }
            });

        }
    }

    private void fillLevel() {
        if (mVipPrivilegeViewPagerAdapter == null) {
            mVipPrivilegeViewPagerAdapter = new VipPrivilegeViewPagerAdapter(this);
            mViewPager.setAdapter(mVipPrivilegeViewPagerAdapter);
        } else {
            // Later calls notify the existing adapter instead of attaching a new one.
            mVipPrivilegeViewPagerAdapter.notifyDataSetChanged();
        }
        mLevel = UserUtils.getUserLevel(mContext);

        // The page index equals the level, so level 0 opens page 0; the jump is made without
        // animation.
        mViewPager.setCurrentItem(mLevel, false);
        fillBtnStatus(mLevel);
    }

    private void fillBtnStatus(int currentItem) {
        // With MAX_LEVEL 11, page 0 enables only next, page 11 (or the adapter's last page)
        // enables only previous, and page 5 enables both.
        if (currentItem == 0) {
            mImgNext.setSelected(true);
            mImgPre.setSelected(false);
        } else if (currentItem == MAX_LEVEL || currentItem == mVipPrivilegeViewPagerAdapter.getCount() - 1) {
            mImgNext.setSelected(false);
            mImgPre.setSelected(true);
        } else {
            mImgNext.setSelected(true);
            mImgPre.setSelected(true);
        }
    }

    private void initUserInfo() {
        // Above level 5 the avatar gets 2dp of padding with the level's header background behind
        // it. Otherwise both are cleared, which matters when onResume redraws after a level
        // change.
        if (mLevel > 5) {
            int padding = DensityUtils.dp2px(2);
            civ_user_header.setPadding(padding, padding, padding, padding);
            civ_user_header.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(mLevel)));
        } else {
            civ_user_header.setPadding(0, 0, 0, 0);
            civ_user_header.setBackground(null);
        }
        // Level 0 uses the generic badge; higher levels use the badge from UserUtils.getUserLogo.
        iv_user_level.setImageDrawable(ContextCompat.getDrawable(mContext, mLevel > 0 ? UserUtils.getUserLogo(mLevel) : R.drawable.user_level_v));
        ViewHelper.display(UserUtils.getPortrait(mContext), civ_user_header, R.drawable.holder_avatar);


        // The bar's maximum is the total; progress is the truncated difference between total and
        // amount. With total 1000 and amount 950, the difference is 50 and the ratio 0.05 is below
        // 0.08, so 0 is shown. With amount 500, the ratio is 0.5 and the progress is 500.
        float amount = UserUtils.getUserLevelUpperAmount(mContext);
        float userLevelUpTotalAmount = UserUtils.getUserLevelUpTotalAmount(mContext);
        progress_group.setMax((int) userLevelUpTotalAmount);
        if (userLevelUpTotalAmount > amount) {
            stv_start_press.setVisibility(View.VISIBLE);
            int amountLess = (int) userLevelUpTotalAmount - (int) amount;
            float prePro = amountLess / userLevelUpTotalAmount;
            if (prePro < 0.08f) {
                progress_group.setProgress(0);
            } else {
                progress_group.setProgress(amountLess);
            }
        } else {
            // When the amount reaches or passes the total, the start marker is hidden and the
            // progress is 0.
            stv_start_press.setVisibility(View.GONE);
            progress_group.setProgress(0);
        }
        // The label combines the amount, formatted by NumberUtils.moveLast0, with the next level's
        // name; level 3 shows "V4".
        tv_less.setText(getString(R.string.user_vip_privilege_level_des, NumberUtils.moveLast0(amount), ("V" + (mLevel + 1))));
    }


    public static final int LEVEL_SHOW_COLLECT_COIN = 1;
    public static final int LEVEL_GET_COLLECT_COIN = 2;



}
