/*
 * Shows one tab of the user's coupon cards in a pull-to-refresh list and sends a tap on a card to
 * a screen chosen by its cardConfigType. newInstance stores the tab position, initView reads it
 * back and gives it to the adapter, and initEvent builds an RcvLoadManager that asks the presenter
 * for each page with that position. initEvent uses mAdapter and mLoadStatusLayout, so it relies on
 * initView having run first. initData asks for page 1, and the presenter answers through
 * fillCardListSuccess or fillCardListFailed, which feed the load manager. The adapter's timer is
 * checked after a first page and reset with checkTimerState(0, 0) on detach.
 */
package caltetra.com.coinparty.modular.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.common.base.BaseLazyMVPFragment;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class CardListFragment extends BaseLazyMVPFragment<CardListContract.CardListView, CardListPresenter> implements
        CardListContract.CardListView {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView       mRecyclerView;
    private LoadStatusLayout   mLoadStatusLayout;
    /**
     * Tab positions, not server statuses: CardListPresenter adds UNUSED (1) to each, so 0 asks for
     * status 1, 1 for status 2 and 2 for status 3.
     */
    public static final int POS_UN_USE  = 0;
    public static final int POS_USED    = 1;
    protected static final int POS_EXPIRED = 2;

    private CardListAdapter            mAdapter;
    private int                        mPos;
    private RcvLoadManager<CouponBean> mLoadManager;


    public CardListFragment() {
    }

    /**
     * The fragment must be built here, because initView reads "bundle_all" from getArguments()
     * with no null check.
     */
    public static CardListFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("bundle_all", pos);
        CardListFragment fragment = new CardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.fragment_card_list_item;
    }

    @Override
    public void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.rcv);
        mLoadStatusLayout = view.findViewById(R.id.load_status_layout);

        mPos = getArguments().getInt("bundle_all");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CardListAdapter(mPos);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        // The page callback always passes the fixed mPos, so paging stays within one tab; the
        // presenter's result comes back through the fill methods below.
        mLoadManager = new RcvLoadManager<>(mSmartRefreshLayout, mAdapter, mLoadStatusLayout, (manager, curPage) ->
                presenter.queryCardList(curPage, mPos));
        mLoadStatusLayout.setEmptyTipText(R.string.card_list_empty);
        mAdapter.setOnClickGoFoldRoomListener(new CardListAdapter.OnClickGoFoldRoomListener() {
            @Override public void onClickGoFoldRoom(CouponBean couponBean) {
                if (couponBean != null) {
                    // Type 4 goes to a room. It stops at once when UserUtils.isHideGameType(5,
                    // true) is true, the same check the presenter uses to drop types 6 and 10.
                    if (couponBean.cardConfigType == 4) {
                        if (UserUtils.isHideGameType(5, true)) {
                            return;
                        }
                        // Set before the jump is requested, so it is already in place by the time
                        // a callback runs.
                        UserServerAPI.intoRoomWay = 8;
                        CommUtils.pushRoomJump(mContext, CommUtils.comPushJumpLevel, new GrabDollApi.GrabDollCallback2() {
                            @Override public void onFailed(String msg) {
                                Toaster.toast(mContext.getString(R.string.room_not_found));
                            }

                            @Override public void onSuccess(String response) {
                                RoomDetailEntity entity = new Gson().fromJson(response, RoomDetailEntity.class);
                                // Nothing happens unless the parsed entity and its data are
                                // non-null, since machineId and the later intent both come from
                                // entity.data.
                                if (entity != null && entity.data != null) {
                                    GrabDollApi.getVideosConfig(mContext, entity.data.machineId, new Handler.Callback() {
                                        @Override public boolean handleMessage(Message msg) {
                                            // The message is applied to entity.data before
                                            // initVideoConfig reads entity.data.videoConfig and
                                            // before the intent is built from it.
                                            entity.data.processWebrtcMessage(msg);
                                            // The detail screen opens only when
                                            // ActivityUtils.checkNoFinish(mContext) passes,
                                            // because this callback can arrive some time after the
                                            // tap.
                                            if (ActivityUtils.checkNoFinish(mContext)) {
                                                CommUtils.initVideoConfig(entity.data.videoConfig);
                                                Intent i = CommUtils.grabDollDetailIntent(mContext, entity.data);
                                                if (i != null) {
                                                    i.putExtra("jumpTip", true);
                                                    startActivity(i);
                                                }
                                            }
                                            // Returning false from a Handler.Callback lets the
                                            // Handler's own handleMessage run as well.
                                            return false;
                                        }
                                     });
                                }
                            }
                        });
                    } else if (couponBean.cardConfigType == 1 || couponBean.cardConfigType == 5) {
                        skipAct(RechargeActivity.class);
                        RechargeSourceBean.getInstance().onStateStart(20);
                    } else if (couponBean.cardConfigType==6){
                        BannerBean bannerBean=new BannerBean("forward://BonusPointExchange");
                        IntentUtil.skipAction(mContext,bannerBean,false);
                    }
                }
            }
        });
    }

    @Override public void initData() {
        presenter.queryCardList(1, mPos);
    }

    @NonNull @Override public CardListPresenter createPresenter() {
        return new CardListPresenter();
    }

    /**
     * The timer is checked only when the manager reports page 1, not on each later page.
     */
    @Override public void fillCardListSuccess(List<CouponBean> list) {
        mLoadManager.fillData(list);
        if (mLoadManager.getPage() == 1) {
            mAdapter.checkTimer();
        }
    }

    @Override public void fillCardListFailed() {
        mLoadManager.fillDataError();
    }

    /**
     * mAdapter is null-checked because onDetach can run on a fragment whose initView never ran.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (mAdapter != null) {
            mAdapter.checkTimerState(0, 0);
        }
    }
}
