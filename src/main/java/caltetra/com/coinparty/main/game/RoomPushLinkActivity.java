/*
 * Shows a pull-to-refresh list of rooms grouped by their linkMachineId, loaded through the
 * presenter at start, on pull, on every return to the screen after the first, and once a minute
 * while the screen is resumed. Tapping a room first checks the user's level, then either requests
 * a share-room detail or fetches the machine's video config, and after an on-looker check opens
 * the room or an external link. Server pushes arriving over EventBus are queued in mCatchUserNames
 * and played one at a time as banners sliding across mRlCatchAnim. isPushShareQuest is shared by
 * both tap paths so a new room request is not started while one is pending, and isCatchAnim guards
 * the banner queue the same way.
 */
package caltetra.com.coinparty.main.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.room.PushOnlineListBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListener;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.game.list.RoomPushLinkListAdapter;
import caltetra.com.coinparty.main.game.list.RoomPushLinkListContract;
import caltetra.com.coinparty.main.game.list.RoomPushLinkListPresenter;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomPushLinkActivity extends BaseMvpActivity<RoomPushLinkListContract.RoomPushLinkListView, RoomPushLinkListPresenter>
        implements RoomPushLinkListContract.RoomPushLinkListView {


    private static final String TAG = "RoomPushLinkActivity";
    /**
     * True between onResume and onPause; push events that arrive while it is false are dropped, so
     * banners are only queued while the screen is in front.
     */
    private boolean isUiVisible;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRcv;
    protected LoadStatusLayout mLoadStatusLayout;
    private RoomPushLinkListAdapter linkListAdapter;
    /**
     * Tells the first onResume apart from later ones: the first only shows dialog index 1, while
     * later ones reload the list and the balance.
     */
    private boolean mFirst = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_game_push_link_list;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; the two @Subscribe methods receive nothing
        // before this call.
        EventBus.getDefault().register(this);

        mCommonTitle.setShowCoinAmountAdd(true);
        mCommonTitle.setCoinAmountTxtPadding(DensityUtils.dp2px(4), DensityUtils.dp2px(4));
        mCommonTitle.setMiddleTitle(mContext.getString(R.string.push_online_list_title));
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRcv = findViewById(R.id.rcv);
        // Only pull-to-refresh is used; the onLoadMore callback set in initEvent does nothing.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mLoadStatusLayout = (LoadStatusLayout) findViewById(R.id.load_status_layout);

        mRlCatchAnim = (RelativeLayout) findViewById(R.id.rl_catch_anim);
        fl_quick_start = findViewById(R.id.fl_quick_start);
        tv_quick_start_name = findViewById(R.id.tv_quick_start_name);
        FontsUtils.setTextViewTypefaceBold(tv_quick_start_name);
        linkListAdapter = new RoomPushLinkListAdapter();
        mRcv.setLayoutManager(new LinearLayoutManager(mContext));


        // Spacing in px: every row gets 15dp above it, and the last row also gets 60dp below it.
        final int pushBottomSize = DensityUtils.dp2px(60);
        final int topSize = DensityUtils.dp2px(15);
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                //设置间距
                rect.top = topSize;
                // Compares the row's adapter position with the last index, e.g. with 8 groups only
                // position 7 gets the bottom gap.
                if (pos == linkListAdapter.getItemCount() - 1) {
                    rect.bottom = pushBottomSize;
                }
            }
        });
        mRcv.setAdapter(linkListAdapter);
        // onResume and the item click handler read dialogUtils; both check it for null before use.
        dialogUtils = new RoomListDialogUtils(mContext, levelRoomType, 5);
    }


    @Override
    @NonNull
    public RoomPushLinkListPresenter createPresenter() {
        return new RoomPushLinkListPresenter();
    }


    @Override
    protected void initData() {
        // Results arrive in fillGameListSuccess or fillGameListError.
        queryGameList();
    }

    /**
     * Single entry point for every reload: initial load, pull, later resumes and the one-minute
     * timer.
     */
    protected void queryGameList() {
        presenter.queryGameList();
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryGameList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        mCommonTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickCoinAmount(View v) {
                RechargeActivity.start(v.getContext(), "recharge_sourcePage_dozer");
            }
        });

        fl_quick_start.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The event name is the prefix plus levelRoomType, e.g. "dozer_quickstart0" while
                // levelRoomType holds 0.
                UMStatisticsHelper.onEvent(mContext, "dozer_quickstart" + levelRoomType);
                // Per-user flag: until it is true, quick start plays the guide video instead of
                // asking the presenter for a room; pushRoomJump answers through pushRoomJumpSuc or
                // pushRoomJumpFail.
                if (!SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), false)) {
                    NewUserVideoPlayerAct.start(mContext, 2, levelRoomType, 1);
                } else {
                    presenter.pushRoomJump();
                }
            }
        });

        linkListAdapter.setLinkItemClickListener(new RoomPushLinkListAdapter.LinkItemClickListener() {
            @Override
            public void onLickItemClick(RoomListEntity.DataBean dataBean) {
                BuriedPointUtils.dozer_room();

                // 这个房间是否有闯关限制
                int needLevel = dataBean.getCanPlayUserLevel();
                // Level gate: a room needing level 5 tapped by a level 3 user shows the limit
                // dialog and stops, but only when the home info is loaded and its
                // playLevelUpTipsSwitch is 1; otherwise the tap goes on as if there were no limit.
                if (needLevel > UserUtils.getUserLevel(mContext)) {
                    // 弹窗 需要达到多少的等级才行，弹出提示
                    MainPageInfoEntity.DataBean data = HomeDialogUtils.mMainInfoEntity;
                    if (data != null && data.playLevelUpTipsSwitch == 1) {// 开关打开
                        PushCoinDlgUtils.showPushLevelLimitDlg(mContext, needLevel);
                        return;
                    }
                }

                // A share room without a positive roomId has no room yet, so its detail is fetched
                // by amount and levelRoomType to get a roomId before the on-looker check.
                if (dataBean.shareType == 1 && dataBean.roomId <= 0) {
                    // 分享房间：先请求房间详情再进入
                    if (isPushShareQuest) {
                        return;
                    }
                    isPushShareQuest = true;
                    GrabDollApi.roomPushShareDetail(mContext, dataBean.amount, levelRoomType, new GrabDollApi.GrabDollCallback2() {
                        @Override
                        public void onFailed(String errorMsg) {
                            isPushShareQuest = false;
                            Toaster.toast(R.string.common_load_error_tip);
                        }

                        @Override
                        public void onSuccess(String successModel) {
                            isPushShareQuest = false;

                            // An absent data object in the parsed reply is treated as room not
                            // found.
                            RoomDetailEntity roomDetailEntity = new Gson().fromJson(successModel, RoomDetailEntity.class);

                            RoomDetailEntity.DataBean data = roomDetailEntity.data;
                            if (data != null) {
                                // The room's video config is applied before the on-looker check
                                // and entry.
                                CommUtils.initVideoConfig(data.videoConfig);
                                // Only a true canEnter opens the room; otherwise the tap ends
                                // silently.
                                OnLookersUtils.checkBanOnLookerWithRunnable(3, String.valueOf(roomDetailEntity.data.roomId), canEnter -> {
                                    if (canEnter) {
                                        RoomPushLinkActivity.this.goGrab(dataBean);
                                    }

                                });
                            } else {
                                Toaster.toast(R.string.room_not_found);
                            }
                        }
                    });
                } else {
                    if (dialogUtils != null) {
                        // The flag is set on the normal path only, not for share rooms, before the
                        // room is opened.
                        dialogUtils.checkFirstRecharge = true;
                    }
                    OnLookersUtils.checkBanOnLookerWithRunnable(3, String.valueOf(dataBean.roomId), canEnter -> {
                        if (canEnter) {
                            // The flag check sits inside the on-looker callback, so two quick taps
                            // can both pass that check, but only the first starts a video-config
                            // request.
                            if (isPushShareQuest) {
                                return;
                            }
                            isPushShareQuest = true;
                            GrabDollApi.getVideosConfig(mContext, dataBean.machineId, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    isPushShareQuest = false;
                                    // The request can finish after the user has left; goGrab runs
                                    // only when checkNoFinish(mContext) returns true.
                                    if (ActivityUtils.checkNoFinish(mContext)) {
                                        RoomPushLinkActivity.this.goGrab(dataBean);
                                    }
                                    return false;
                                }
                            });
                        }
                    });


                }
            }
        });
    }

    @Override
    public void fillGameListSuccess(List<RoomListEntity.DataBean> dataBeans) {
        // finishRefresh is called on both success and error, so the pull indicator stops whatever
        // the outcome.
        mSmartRefreshLayout.finishRefresh();
        if (ListUtils.isEmpty(dataBeans)) {
            showEmpty();
        } else {
            mRcv.setVisibility(View.VISIBLE);
            mLoadStatusLayout.showContent();

            // Rooms without a linkMachineId are skipped; each other room joins the first group
            // whose first room has the same id, or starts a new group. Example: ids A, B, empty, A
            // give two groups, [A, A] then [B], in first-seen order.
            List<PushOnlineListBean> temp = new ArrayList<>();
            int size, j;
            for (int i = 0; i < dataBeans.size(); i++) {
                RoomListEntity.DataBean dataBean = dataBeans.get(i);
                if (TextUtils.isEmpty(dataBean.linkMachineId)) {
                    continue;
                }
                size = temp.size();
                // j lives outside the loop so that j == size afterwards means no group matched; a
                // break leaves j below size.
                for (j = 0; j < size; j++) {
                    PushOnlineListBean onlineListBean = temp.get(j);
                    // Checking only the first room is enough because a group starts with one room
                    // and only gains rooms with the same id.
                    if (onlineListBean.beanList.get(0).linkMachineId.equals(dataBean.linkMachineId)) {
                        onlineListBean.beanList.add(dataBean);
                        break;
                    }
                }
                if (j == size) {
                    PushOnlineListBean onlineListBean = new PushOnlineListBean();
                    List<RoomListEntity.DataBean> roomList = new ArrayList<>();
                    roomList.add(dataBean);
                    onlineListBean.beanList = roomList;
                    temp.add(onlineListBean);
                }
            }
            linkListAdapter.setData(temp, true);

        }
    }

    @Override
    public void fillGameListError() {
        mSmartRefreshLayout.finishRefresh();
        showEmpty();
    }

    @Override
    public void pushRoomJumpSuc(RoomDetailEntity detailEntity, int type) {
        // When grabDollDetailIntent returns null nothing is opened and no message is shown.
        Intent intent = CommUtils.grabDollDetailIntent(mContext, detailEntity.data);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void pushRoomJumpFail() {
        // Posted with runOnUiThread so the toast runs on the main thread whichever thread the
        // presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.toast(mContext.getString(R.string.room_not_found));
            }
        });
    }

    private RoomListDialogUtils dialogUtils;

    /**
     * Never reassigned in this class, so dialogs, analytics, the guide video and the share detail
     * request all receive 0.
     */
    private int levelRoomType = 0;
    private boolean isPushShareQuest = false;


    @Override
    protected void onResume() {
        super.onResume();
        // The timer is restarted on each resume and stopped in onPause, so the minute reload only
        // runs while the screen is in front.
        startTime();

        isUiVisible = true;
        // Shows the locally stored balance at once; onRefreshAmountEvent re-reads it whenever that
        // event is posted.
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(this)));
        if (mFirst) {
            mFirst = false;
            if (dialogUtils != null) {
                dialogUtils.startShowDlg(1);
            }

        } else {
            queryGameList();
            UserServerAPI.updateUserInfoBalance(mContext);
            if (dialogUtils != null) {
                // A return to this screen uses ROOM_BACK_CHECK_INDEX, while the first show uses
                // index 1.
                dialogUtils.startShowDlg(RoomListDialogUtils.ROOM_BACK_CHECK_INDEX);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // subscription is null only before the first startTime call.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        isUiVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        // Re-reads the stored balance on each RefreshAmountEvent, on the main thread.
        mCommonTitle.setCoinAmount(String.valueOf(UserUtils.getUserAmount(mContext)));
    }


    public List<String> mCatchUserNames = new ArrayList<>();

    // 推币推送接受服务器的各种推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNotifyEvent event) {
        // Only types 22, 39 and 104 are handled; each becomes a banner tag made of a type prefix
        // plus the server message, and other types are ignored.
        RoomNotifyEntity detailForView = event.roomNotifyEntity;
        Log.v(TAG, "房间列表状态监听 onEvent: " + detailForView.toString());

        switch (detailForView.getType()) {
            case 22: {
                if (!isUiVisible) {
                    return;
                }
                // 中奖推送
                String contentStr = detailForView.getMessage();
                // The call passes the queue head, not the new entry: if a banner is playing,
                // catchDollAnim returns at once and the entry waits; if the queue was empty, the
                // head is this entry.
                mCatchUserNames.add("TAG_CATCH_DOLL" + contentStr);
                catchDollAnim(mCatchUserNames.get(0));

                break;
            }
            case 39: {
                // Type 39 is also dropped when game type 5 is hidden for the user, or when
                // isPushJpReward rejects the message.
                if (UserUtils.isHideGameType(5, true)) {
                    return;
                }
                if (!isUiVisible) {
                    return;
                }
                String string = detailForView.getMessage();
                if (CommDollViewUtils.isPushJpReward(string)) {
                    mCatchUserNames.add("TAG_PUSH_JP_PRIZE" + string);
                    catchDollAnim(mCatchUserNames.get(0));
                }
                break;
            }
            case 104: {
                // 中奖推送,推币的独有推送
                if (!isUiVisible) {
                    return;
                }
                String content = detailForView.getMessage();
                mCatchUserNames.add("TAG_PUSH_POOL_PRIZE" + content);
                catchDollAnim(mCatchUserNames.get(0));

                break;
            }
        }
    }

    private void showEmpty() {
        mRcv.setVisibility(View.GONE);
        mLoadStatusLayout.showEmpty();
    }


    /**
     * Type 1 rooms open their link through a BannerBean; any other type opens the room with
     * request code 104.
     */
    private void goGrab(RoomListEntity.DataBean dataBean) {
        if (dataBean.type == 1) {
            // 跳转外链
            BannerBean bannerBean = new BannerBean();
            bannerBean.bannerLinkUrl = dataBean.bannerLinkUrl;
            bannerBean.bannerPic = dataBean.bannerPic;
            bannerBean.params = dataBean.params;
            IntentUtil.skipAction(mContext, bannerBean, false);
        } else {
            startActivityForResult(CommUtils.grabDollIntent(mContext, dataBean, false), 104);
        }
    }

    private Subscription subscription;

    protected View fl_quick_start;
    protected TextView tv_quick_start_name;
    public RelativeLayout mRlCatchAnim;
    protected boolean isCatchAnim;


    /**
     * Queue rule: the head of mCatchUserNames is the banner being played, and it is removed only
     * when its slide-out ends or when no view could be built for it.
     */
    public void catchDollAnim(final String stringTag) {
        if (isCatchAnim) {
            return;
        }
        final View catchDollAnim = CommDollViewUtils.getCatchDollAnim(mContext, stringTag, "from_home");
        // When no view is built, the head is dropped and the next entry is tried straight away, so
        // each empty tag costs one recursive call.
        if (catchDollAnim == null) {
            //到这里说明还没开始播放动画，可以移除
            if (!mCatchUserNames.isEmpty()) {
                mCatchUserNames.remove(0);
            }
            if (!mCatchUserNames.isEmpty()) {
                catchDollAnim(mCatchUserNames.get(0));
            }
            return;
        }
        isCatchAnim = true;
        mRlCatchAnim.addView(catchDollAnim);
        // Slides in from the right screen edge to 0 in 1 s, holds 3 s, then slides out to the left
        // in 3 s, so each banner takes about 7 s.
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, SystemUtil.getScreenWidth(mContext), 0);
        animatorIn.setDuration(1000);
        animatorIn.addListener(new HardWareAnimatorListener(catchDollAnim));
        animatorIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 3 s hold is posted on mRlCatchAnim, so the slide-out runs on that view's
                // message queue.
                mRlCatchAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(catchDollAnim, View.TRANSLATION_X, 0, -SystemUtil.getScreenWidth(mContext));
                        animatorOut.setDuration(3000);
                        animatorOut.addListener(new HardWareAnimatorListener(catchDollAnim));
                        animatorOut.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // isCatchAnim is cleared before the next call; otherwise that call
                                // would return at once and the queue would stall.
                                ActivityUtils.safeRemoveViewInAnim(catchDollAnim, mRlCatchAnim);
                                isCatchAnim = false;
                                if (!mCatchUserNames.isEmpty()) {
                                    mCatchUserNames.remove(0);
                                }
                                if (!mCatchUserNames.isEmpty()) {
                                    //继续播放动画，说明有数据
                                    catchDollAnim(mCatchUserNames.get(0));
                                }
                            }
                        });
                        animatorOut.start();
                    }
                }, 3000);
            }
        });
        animatorIn.start();
    }

    private void startTime() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The first tick comes after one minute, then one every minute; ticks are observed on the
        // main thread, so queryGameList runs there. The empty onError means an error stops the
        // timer until the next resume.
        subscription = Observable.interval(1, 1, TimeUnit.MINUTES)//每1分钟
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        queryGameList();
                    }
                });
    }
}
