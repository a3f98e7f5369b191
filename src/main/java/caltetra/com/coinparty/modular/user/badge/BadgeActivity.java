/*
 * Loads the user's badges through the presenter on every resume and shows them as a list of titled
 * groups. It also shows an owned/total count, and fills an off-screen share layout with only the
 * badges the user owns. queryBadgeSuccessful is the single entry point for new data: it replaces
 * mDatas, then refreshes the list, the count and the share layout, in that order. Clicking a badge
 * logs a per-group event and opens a dialog for that badge's item list. The share button captures
 * the hidden scroll view as a bitmap and passes it to the share dialog.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.bean.badge.BadgeSubItemBean;
import caltetra.com.coinparty.bean.badge.BadgeWrapBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.bean.ShareContentBean;
import caltetra.com.coinparty.modular.user.utils.ShareDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class BadgeActivity extends BaseMvpActivity<BadgeContract.BadgeView, BadgePresenter> implements BadgeContract.BadgeView {
    private RecyclerView mRecyclerView;
    private BadgeAdapter mBadgeAdapter;
    private ImageView mImgShare;
    private ConstraintLayout mViewShare;
    private ScrollView mSlShare;
    private RecyclerView mRcvShare;
    private ImageView mImgAvatar, mImgQrCode;
    private TextView mTxtNickname, mTxtBadgeCount;
    private View mViewBgBottom, mTxtTipGo;
    private View mViewBack;
    private BadgeShareAdapter mBadgeShareAdapter;
    /**
     * Stays null until the first successful query. After that it is cleared and refilled in place,
     * never replaced, so the list adapter and share code all read the same list.
     */
    private List<BadgeWrapBean> mDatas;
    private TextView mTxtCount;

    @Override
    protected int getContentView() {
        return R.layout.activity_badge;
    }

    @Override
    protected void initView() {
        mTxtCount = findViewById(R.id.tv_count);
        mRecyclerView = findViewById(R.id.rcv);
        mImgShare = findViewById(R.id.img_share);
        mViewShare = findViewById(R.id.cyt_share);
        mSlShare = findViewById(R.id.sl_share);
        mRcvShare = findViewById(R.id.rcv_share);
        mTxtNickname = findViewById(R.id.txt_nickname);
        mTxtBadgeCount = findViewById(R.id.txt_badge_count);
        mImgAvatar = findViewById(R.id.img_avatar);
        mViewBgBottom = findViewById(R.id.bg_bottom);
        mTxtTipGo = findViewById(R.id.txt_tip_go);
        mViewBack = findViewById(R.id.img_back);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewUtils.setNoSupportsChangeAnimations(mRecyclerView);
        mBadgeAdapter = new BadgeAdapter();
        mRecyclerView.setAdapter(mBadgeAdapter);
        mImgQrCode = findViewById(R.id.img_qrcode);
        // The QR code is loaded only when a saved value exists; otherwise the view keeps whatever
        // its layout gives it.
        final String shareQrcode = SPUtil.getString(mContext, "SP_STRING_SHARE_QRCODE");
        if (!TextUtils.isEmpty(shareQrcode)) {
            ViewHelper.display(shareQrcode, mImgQrCode, R.color.transparent);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false on the first resume, before any data has arrived, and true on every
        // later resume once a query has succeeded.
        presenter.queryBadge(mDatas != null);
    }

    /**
     * Counts every BadgeItemBean across all groups and sub-items, counting the ones with flag 1 as
     * owned. For example, two groups holding item lists of sizes 2, 1 and 3, with two items
     * flagged, give badge_count(2, 6).
     */
    private void fillSelectCount(List<BadgeWrapBean> datas) {
        int hasBadgeCount = 0;
        int totalCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            BadgeWrapBean badgeWrapBean = datas.get(i);
            for (int j = 0; j < badgeWrapBean.subItemBeans.size(); j++) {
                BadgeSubItemBean badgeSubItemBean = badgeWrapBean.subItemBeans.get(j);
                for (int k = 0; k < badgeSubItemBean.itemLists.size(); k++) {
                    totalCount++;
                    // Only flag 1 counts as owned, the same test the badge adapters use to draw an
                    // owned badge.
                    if (badgeSubItemBean.itemLists.get(k).flag == 1) {
                        hasBadgeCount++;
                    }
                }
            }
        }
        mTxtCount.setText((getString(R.string.badge_count, hasBadgeCount, totalCount)));
    }

    @Override
    protected void initEvent() {
        mBadgeAdapter.setOnClickBadgeListener(new BadgeAdapter.OnClickBadgeListener() {
            @Override
            public void onClick(int groupPosition, int itemPosition) {
                // Each of groups 0, 1 and 2 logs its own event name. Any other group position logs
                // nothing but still opens the dialog.
                switch (groupPosition) {
                    case 1:
                        BuriedPointUtils.addBuriedPointCount("badge1");
                        break;
                    case 0:
                        BuriedPointUtils.addBuriedPointCount("badge0");
                        break;
                    case 2:
                        BuriedPointUtils.addBuriedPointCount("badge2");
                        break;
                }
                // The dialog receives the full item list of the clicked sub-item, along with that
                // sub-item's show index as the starting item and the group position.
                BadgeUtils.showBadgeDialog(mContext, mBadgeAdapter.getItem(groupPosition).subItemBeans.get(itemPosition).itemLists, mBadgeAdapter.getItem(groupPosition).subItemBeans.get(itemPosition).getShowIndex(), groupPosition);
            }
        });
        mImgShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Share does nothing until badge data has loaded at least once and is non-empty.
                if (ListUtils.isEmpty(mDatas)) {
                    return;
                }
                BuriedPointUtils.addBuriedPointCount("badge_share");
                ShareContentBean bean = new ShareContentBean();
                // Captured from the scroll view using its child's full height and width, so the
                // whole share content is included, not only the part that fits on screen.
                bean.shareBitmap = ViewHelper.getBitmapFromView(mSlShare, mSlShare.getChildAt(0).getHeight(), mSlShare.getChildAt(0).getWidth());
                bean.isShareQQ = true;
                bean.isOnlyPicture = true;
                ShareDialogUtils.showShareBoardDialog(mContext, bean);
            }
        });
        mViewBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        });
    }

    private void fillShareUI() {
        int w = ScreenUtils.getScreenWidth(this);
        // Each grid cell is a third of the screen width less 70dp. For example, a 1080px screen at
        // density 3 gives (1080 - 210) / 3 = 290px.
        final int rcvWidth = (w - DensityUtils.dp2px(70)) / 3;
        // INVISIBLE rather than GONE keeps the share layout measured and laid out, which both the
        // screen-position check below and the bitmap capture depend on.
        mSlShare.setVisibility(View.INVISIBLE);
        // Posted so it runs after layout, when getLocationOnScreen returns the grid's real
        // position.
        mRcvShare.post(() -> {
            List<BadgeItemBean> gotList = new ArrayList<>(BadgeWrapBean.getGotList(mDatas));
            // The avatar, nickname and adapter are set up only on the first fill. Later resumes
            // reuse the adapter and only swap its data.
            if (mBadgeShareAdapter == null) {
                ViewHelper.display(UserUtils.getPortrait(this), mImgAvatar, R.drawable.holder_avatar);
                mTxtNickname.setText(InputUtils.getMaxEmxLengthText(UserUtils.getNickName(this), 16, true));
                mBadgeShareAdapter = new BadgeShareAdapter(rcvWidth);
                mRcvShare.setAdapter(mBadgeShareAdapter);
            }
            // Span count is the number of owned badges clamped to 1..3. So 0 badges gives 1, 2
            // gives 2, and 7 gives 3.
            mRcvShare.setLayoutManager(new GridLayoutManager(this, Math.max(1, Math.min(gotList.size(), 3))));
            mBadgeShareAdapter.setData(gotList);
            mTxtBadgeCount.setText(getString(R.string.badge_unlock_number, gotList.size()));
            // Rows are ceil(count / 3). For example, 7 badges give 3 rows and 0 badges give 0
            // rows.
            int rows = (int) Math.ceil(gotList.size() / 3f);
            int[] a = new int[2];
            mRcvShare.getLocationOnScreen(a);
            // Each row is treated as rcvWidth tall. The test checks whether more than 180dp of
            // screen remains below the grid's estimated bottom edge.
            if (ScreenUtils.getScreenHeight(this) - (a[1] + rcvWidth * rows) > DensityUtils.dp2px(180)) {
                // With no owned badges, the empty grid is given a fixed 220dp height so the
                // captured picture is not collapsed.
                if (rows == 0) {
                    //存个图片显示起来不要难堪了
                    mRcvShare.getLayoutParams().height = DensityUtils.dp2px(110) * 2;
                }
            } else {
                // When space is short, the tip is padded at the bottom, and the bottom background
                // is constrained to end at the tip's bottom so it covers the padded tip.
                mTxtTipGo.setPadding(0, 0, 0, DensityUtils.dp2px(60));
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBgBottom.getLayoutParams();
                //直接一个约束顶着
                params.bottomToBottom = mTxtTipGo.getId();
            }
        });
    }

    @Override
    @NonNull
    public BadgePresenter createPresenter() {
        return new BadgePresenter();
    }

    @Override
    public void queryBadgeSuccessful(List<BadgeWrapBean> beans) {
        // Created lazily here, which also switches the flag passed to queryBadge to true on later
        // resumes.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(beans);
        // The list must be filled before the count and share layout, which both read mDatas.
        mBadgeAdapter.setData(mDatas);
        fillSelectCount(mDatas);
        fillShareUI();
    }

    @Override
    public void queryBadgeFailed() {

    }
}
