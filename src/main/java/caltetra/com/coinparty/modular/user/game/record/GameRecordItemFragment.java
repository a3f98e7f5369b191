/*
 * Shows the paged record list for one game type and opens the appeal screen for eligible rows. The
 * type travels in the fragment arguments, is read in initView and is used both to build the
 * adapter and to call the presenter. RcvLoadManager asks the presenter for later pages, while
 * initData fetches page 1 itself. Results come back through fillGameRecordSuccess or
 * fillGameRecordFailed, and both use the load manager, so initEvent must have run before a
 * response arrives. An appeal event from the bus updates the matching row in place.
 */
package caltetra.com.coinparty.modular.user.game.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.game.record.GameRecordListEntity;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.common.base.BaseMvpFragment;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.game.appeal.AppealActivity;
import caltetra.com.coinparty.modular.user.game.record.event.UserAppealStateEvent;
import caltetra.com.coinparty.utils.GameTypeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRecordItemFragment extends BaseMvpFragment<GameRecordContract.GameRecordView, GameRecordPresenter> implements GameRecordContract.GameRecordView {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private LoadStatusLayout mLoadStatusLayout;
    private RcvLoadManager<GameRecordListEntity.DataBean> mLoadManager;
    private int mGameType;
    private GameRecordAdapter mGameRecordAdapter;

    /**
     * The type is stored under "bundle_all", the same key initView reads, so a fragment recreated
     * from its arguments gets its type back.
     */
    public static GameRecordItemFragment newInstance(int gameType) {
        Bundle args = new Bundle();
        args.putInt("bundle_all", gameType);
        GameRecordItemFragment fragment = new GameRecordItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.fragment_game_record_item;
    }

    @Override
    public void initView(View mContentView) {
        // Registered here and unregistered in onDestroyView, so appeal events reach the fragment
        // only while it has a view to update.
        EventBus.getDefault().register(this);
        mSmartRefreshLayout = (SmartRefreshLayout) mContentView.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rcv);
        mLoadStatusLayout = (LoadStatusLayout) mContentView.findViewById(R.id.load_status_layout);

        Bundle bd = getArguments();
        mGameType = bd.getInt("bundle_all");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGameRecordAdapter = new GameRecordAdapter(mGameType);
        mRecyclerView.setAdapter(mGameRecordAdapter);
    }

    @Override
    public void initEvent() {
        //下拉，刷新
        mLoadManager = new RcvLoadManager<>(mSmartRefreshLayout, mGameRecordAdapter, mLoadStatusLayout, new RcvLoadManager.RcvLoadCallBack<GameRecordListEntity.DataBean>() {
            @Override
            public void onLoadData(RcvLoadManager<GameRecordListEntity.DataBean> manager, int page) {
                // The manager supplies the page number; this callback only adds the fragment's
                // game type.
                presenter.getGameRecord(mGameType, page);
            }
        });
        mGameRecordAdapter.setBaseOnItemClickListener(new BaseRecycleViewHolderAdapter.BaseOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GameRecordListEntity.DataBean dataBean = mGameRecordAdapter.getItem(position);
                MainGameBean h5Game = GameTypeUtils.getShowH5Game(mGameType);
                if (dataBean == null) {
                    return;
                }

                //推币机
                if (mGameType == GameRecordAdapter.RECORD_ROOM_TYPE_PUSH) {
                    // On the coin-pusher tab, a record with appealStatus 1 that has not been
                    // appealed (isAppeal not 1) only shows the timeout toast. Once onEvent sets
                    // isAppeal to 1, the same row skips the toast and goes on to the status check.
                    if (dataBean.appealStatus == 1 && dataBean.isAppeal != 1) {//超时
                        Toaster.toast(R.string.appeal_time_out_list);
                        return;
                    }
                    // Only statuses 0, 1 and 3 open the appeal screen, with a tracking call first
                    // for 1 and 3; status 2 and any other status do nothing.
                    if (dataBean.status == 0 || dataBean.status == 1 || dataBean.status == 3) {
                        if (dataBean.status==1){//不中
                            BuriedPointUtils.user_record_claw_fa();
                        } else  if (dataBean.status==3){//故障
                           BuriedPointUtils.user_record_claw_break();
                       }
                        AppealActivity.start(mContext, dataBean);
                    }

                } else{

                    // Other tabs open the appeal screen only for RUN, MAGIC_BALL, 9, 10 or any
                    // type with an H5 game. The check uses the tab's type, not the record's
                    // roomType, so a lipstick tab without an H5 game ignores clicks.
                    if (mGameType == GameRecordAdapter.RECORD_ROOM_TYPE_RUN
                            || mGameType==GameRecordAdapter.RECORD_ROOM_TYPE_MAGIC_BALL || mGameType==10 || mGameType == 9 || h5Game!=null) {

                        // Attaches the tab's H5 game to the record so the appeal screen receives
                        // both. It can be null here for RUN, MAGIC_BALL, 9 or 10 tabs that have no
                        // H5 game.
                        dataBean.h5GameBean = h5Game;
                        AppealActivity.start(mContext, dataBean);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first page is requested directly; later pages come through the load manager
        // callback.
        presenter.getGameRecord(mGameType, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAppealStateEvent event) {
        // Runs on the main thread; a grabId that is not in the current list (index -1) is ignored.
        int index = mGameRecordAdapter.getIndex(event.grabId);
        if (index != -1) {
            GameRecordListEntity.DataBean item = mGameRecordAdapter.getItem(index);
            if (item == null) {
                return;
            }
            item.isAppeal = 1;
            item.appealInfo = event.remarkTxt;
            item.appealType = event.appealType;
            // Rebinds only this row, so it is redrawn with the new appeal fields.
            mGameRecordAdapter.notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public GameRecordPresenter createPresenter() {
        return new GameRecordPresenter();
    }

    @Override
    public void fillGameRecordSuccess(GameRecordListEntity gameRecordListEntity) {
        mLoadManager.fillData(gameRecordListEntity.data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so the bus does not keep delivering events to
        // this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fillGameRecordFailed() {
        mLoadManager.fillDataError();
    }
}
