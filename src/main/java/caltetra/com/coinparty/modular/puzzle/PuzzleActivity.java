/*
 * Shows a two-tab screen, push and devil, where each tab has a list of boxes and a grid of owned
 * pieces. initView builds all four adapters and picks the first tab, which sets mRoomType before
 * initData loads that tab through the presenter. Replies reach getPuzzleInfoSuccess, which fills
 * the adapters of the room type named in the reply. Opening a box goes through an exchange dialog
 * to getPuzzleRewardSuccess, which shows the reward and reloads the counts.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.PuzzleItemBean;
import caltetra.com.coinparty.bean.PuzzleWrapBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.ActivityPuzzleBinding;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

/**
 * Lucky puzzle: the pieces the user has won in pusher rooms (room type 5) and devil rooms (6),
 * and the boxes they open. A box shows its reward on a tap; opening it asks for the pieces it
 * needs and pays its reward. The intent's "bundle_all" picks the tab shown first.
 */
public class PuzzleActivity extends BaseMvpActivity<PuzzleContract.IPuzzleView, PuzzlePresenter> implements PuzzleContract.IPuzzleView {

    public static final String KEY_ROOM_TYPE = "bundle_all";
    private static final int ROOM_TYPE_PUSH = 5;
    private static final int ROOM_TYPE_DEVIL = 6;

    private ActivityPuzzleBinding mBinding;
    private PuzzleItemAdapter mPushAdapter;
    private PuzzleItemAdapter mDevilAdapter;
    private PuzzleItemConditionAdapter mPushMineAdapter;
    private PuzzleItemConditionAdapter mDevilMineAdapter;
    /**
     * The selected tab, 5 or 6; box clicks and the date line both read it.
     */
    private int mRoomType;

    public static void start(Context context, int roomType) {
        Intent intent = new Intent(context, PuzzleActivity.class);
        intent.putExtra(KEY_ROOM_TYPE, roomType);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public PuzzlePresenter createPresenter() {
        return new PuzzlePresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_puzzle;
    }

    @Override
    protected void initView() {
        // Binds to the root view already placed in the content frame instead of inflating a new
        // one.
        mBinding = ActivityPuzzleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Both box adapters share this listener, so the room type comes from mRoomType at click
        // time rather than from the adapter; only the selected tab's list is visible, so the two
        // agree.
        PuzzleItemAdapter.OnClickBoxListener boxListener = new PuzzleItemAdapter.OnClickBoxListener() {
            @Override
            public void onClickBox(View view, PuzzleItemBean data) {
                mBinding.txtBoxReward.setText(data.getConditionText(mContext, mRoomType));
                mBinding.lytBoxReward.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickOpenBox(View view, PuzzleItemBean data) {
                // The confirm callback passes the dialog on to the presenter, which hands it back
                // to getPuzzleRewardSuccess to be dismissed.
                PuzzleUtils.showPuzzleExchangeDialog(mContext, mRoomType, data,
                        dialog -> presenter.getPuzzleReward(mRoomType, data, dialog));
            }
        };
        mPushAdapter = new PuzzleItemAdapter(ROOM_TYPE_PUSH, boxListener);
        mDevilAdapter = new PuzzleItemAdapter(ROOM_TYPE_DEVIL, boxListener);
        // The owned-piece grids get no click listener.
        mPushMineAdapter = new PuzzleItemConditionAdapter(ROOM_TYPE_PUSH, true, null);
        mDevilMineAdapter = new PuzzleItemConditionAdapter(ROOM_TYPE_DEVIL, true, null);
        setList(mBinding.rcvPush, new LinearLayoutManager(this), mPushAdapter);
        setList(mBinding.rcvDevil, new LinearLayoutManager(this), mDevilAdapter);
        setList(mBinding.rcvPushMine, new GridLayoutManager(this, 4), mPushMineAdapter);
        setList(mBinding.rcvDevilMine, new GridLayoutManager(this, 4), mDevilMineAdapter);

        // Tabs show only for the puzzles that are on; without the home info both show.
        MainPageInfoEntity.DataBean mainInfo = HomeDialogUtils.mMainInfoEntity;
        boolean showPush = mainInfo == null || mainInfo.showPuzzlePush();
        boolean showDevil = mainInfo == null || mainInfo.showPuzzleDevil();
        mBinding.fytTabPush.setVisibility(showPush ? View.VISIBLE : View.GONE);
        mBinding.fytTabDevil.setVisibility(showDevil ? View.VISIBLE : View.GONE);
        // The default applies only when the extra is absent: with no extra and the push puzzle
        // off, the devil tab opens. Any value other than 6, for example 3, selects push.
        int roomType = getIntent().getIntExtra(KEY_ROOM_TYPE, showPush ? ROOM_TYPE_PUSH : ROOM_TYPE_DEVIL);
        selectTab(roomType == ROOM_TYPE_DEVIL ? ROOM_TYPE_DEVIL : ROOM_TYPE_PUSH);
    }

    private static void setList(RecyclerView rcv, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        rcv.setLayoutManager(layoutManager);
        rcv.setAdapter(adapter);
    }

    /**
     * Hides the FAQ and box-reward overlays so that one opened on the old tab does not stay over
     * the new one.
     */
    private void selectTab(int roomType) {
        mRoomType = roomType;
        boolean push = roomType == ROOM_TYPE_PUSH;
        mBinding.imgPushSelect.setVisibility(push ? View.VISIBLE : View.GONE);
        mBinding.imgPushNormal.setVisibility(push ? View.GONE : View.VISIBLE);
        mBinding.imgDevilSelect.setVisibility(push ? View.GONE : View.VISIBLE);
        mBinding.imgDevilNormal.setVisibility(push ? View.VISIBLE : View.GONE);
        mBinding.lytPush.setVisibility(push ? View.VISIBLE : View.GONE);
        mBinding.lytDevil.setVisibility(push ? View.GONE : View.VISIBLE);
        mBinding.lytFaq.setVisibility(View.GONE);
        mBinding.lytBoxReward.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        mBinding.viewBackPressed.setOnClickListener(v -> onBackPressed());
        // Each tab tap reloads that tab's data, not only the first tap.
        mBinding.fytTabPush.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                selectTab(ROOM_TYPE_PUSH);
                presenter.getPuzzleInfo(ROOM_TYPE_PUSH);
            }
        });
        mBinding.fytTabDevil.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                selectTab(ROOM_TYPE_DEVIL);
                presenter.getPuzzleInfo(ROOM_TYPE_DEVIL);
            }
        });
        // One toggle serves both tabs' FAQ buttons because a single lytFaq overlay is shared.
        View.OnClickListener faq = v -> mBinding.lytFaq.setVisibility(mBinding.lytFaq.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mBinding.faqPush.setOnClickListener(faq);
        mBinding.faqDevil.setOnClickListener(faq);
        mBinding.lytFaq.setOnClickListener(v -> mBinding.lytFaq.setVisibility(View.GONE));
        mBinding.lytBoxReward.setOnClickListener(v -> mBinding.lytBoxReward.setVisibility(View.GONE));
    }

    @Override
    protected void initData() {
        // Loads only the start tab; the other tab loads when it is tapped.
        presenter.getPuzzleInfo(mRoomType);
    }

    @Override
    public void getPuzzleInfoSuccess(int roomType, PuzzleWrapBean puzzleItemBean) {
        // Any type other than 6 fills the push adapters.
        PuzzleItemAdapter adapter = roomType == ROOM_TYPE_DEVIL ? mDevilAdapter : mPushAdapter;
        PuzzleItemConditionAdapter mineAdapter = roomType == ROOM_TYPE_DEVIL ? mDevilMineAdapter : mPushMineAdapter;
        // The box list shows ruleList as its rows and also gets the owned pieces; the grid shows
        // the owned pieces themselves.
        adapter.setMineList(puzzleItemBean.modelList);
        adapter.setData(puzzleItemBean.ruleList);
        mineAdapter.setMineList(puzzleItemBean.modelList);
        mineAdapter.setData(puzzleItemBean.modelList);
        // A late reply for a tab that is no longer selected still fills its lists but leaves the
        // date alone, so the visible date always belongs to the shown tab.
        if (roomType == mRoomType) {
            mBinding.txtDate.setText(DateUtils.getDateToString(puzzleItemBean.begin, "yyyy.MM.dd")
                    + "-" + DateUtils.getDateToString(puzzleItemBean.end, "yyyy.MM.dd"));
        }
    }

    @Override
    public void getPuzzleRewardSuccess(int roomType, PuzzleItemBean data, int coinNum, Dialog dialog) {
        // The dialog may be null or already closed by the time the reply arrives.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Gifts take precedence over coins. With no gifts and 0 coins nothing is shown, but the
        // balance and piece counts are still refreshed.
        if (!ListUtils.isEmpty(data.giftModels)) {
            PuzzleUtils.showPuzzleExchangeSuccessDialog(mContext, roomType, String.valueOf(data.configId), data.giftModels);
        } else if (coinNum > 0) {
            Toaster.toast(getString(R.string.user_get_task_suc_coin, String.valueOf(coinNum)));
        }
        UserServerAPI.updateUserInfoBalance(mContext);
        // The pieces were spent, so the counts are loaded again.
        presenter.getPuzzleInfo(roomType);
    }
}
