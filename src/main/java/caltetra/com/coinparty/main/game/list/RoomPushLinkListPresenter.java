/*
 * Sends the two push-link requests and reports their results to the view. queryGameList fetches
 * one page of up to 300 rooms and passes the room list on. pushRoomJump asks for a room to enter
 * and, on a usable reply, applies its video config before handing the room detail on. Both keep
 * their subscriptions through addSubscribe and reach the view only through ifViewAttached.
 */
package caltetra.com.coinparty.main.game.list;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.room.RoomListPushCoinEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

import okhttp3.ResponseBody;

public class RoomPushLinkListPresenter extends WrapMvpBasePresenter<RoomPushLinkListContract.RoomPushLinkListView>
        implements RoomPushLinkListContract.IRoomPushLink {

    @Override
    public void queryGameList() {
        TreeMap<String, String> paramMap = ApiConfig.getCommParamMap(mApplication);
        // A single request for page 1 with page size 300, so rooms past the first 300 are not
        // fetched.
        paramMap.put("pageSize", "300");
        paramMap.put("pageNum", "1");
        // The common parameters are gathered first and auth data is added afterwards through
        // setCommParamAuth, so pageSize and pageNum are already in the map it receives.
        TreeMap<String, String> treeMap = ApiConfig.setCommParamAuth(paramMap);
        addSubscribe(mApi.pushLinkList(treeMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        // An empty body still counts as success and yields an empty list, so the
                        // view sees no rooms rather than an error.
                        if (!TextUtils.isEmpty(result)) {
                            RoomListPushCoinEntity roomEntity = new Gson().fromJson(result, RoomListPushCoinEntity.class);
                            fillListDataEntity(roomEntity.data.appRoomModelList);
                        } else {
                            fillListDataEntity(new ArrayList<>());
                        }
                    }

                    private void fillListDataEntity(List<RoomListEntity.DataBean> dataBeans) {
                        ifViewAttached(view -> view.fillGameListSuccess(dataBeans));
                    }

                    // Both failure paths run the base handling first and then report the same
                    // fillGameListError.
                    @Override
                    public void onFailed(String s) {
                        super.onFailed(s);
                        ifViewAttached(RoomPushLinkListContract.RoomPushLinkListView::fillGameListError);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(RoomPushLinkListContract.RoomPushLinkListView::fillGameListError);
                    }
                }));
    }

    @Override
    public void pushRoomJump() {
        TreeMap<String, String> paramMap = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), new String[]{""});
        // Uses processLoadAndCompleteAndThread rather than the io schedulers used by
        // queryGameList.
        addSubscribe(mApi.pushRoomLinkJump(paramMap)
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        RoomDetailEntity roomDetailEntity =new Gson().fromJson(result, RoomDetailEntity.class);
                        // A reply that parses to nothing or carries no data is treated as a failed
                        // jump.
                        if (roomDetailEntity == null || roomDetailEntity.data == null) {
                            ifViewAttached(RoomPushLinkListContract.RoomPushLinkListView::pushRoomJumpFail);
                            return;
                        }
                        // The room's video config is applied before the view is told, so it is in
                        // place when the view handles pushRoomJumpSuc. videoStatus is always 0 on
                        // this path.
                        CommUtils.initVideoConfig(roomDetailEntity.data.videoConfig);
                        ifViewAttached(view -> view.pushRoomJumpSuc(roomDetailEntity, 0));
                    }

                    // Reports pushRoomJumpFail without calling the base onFailed. onError is not
                    // overridden here.
                    @Override
                    public void onFailed(String s) {
                        ifViewAttached(RoomPushLinkListContract.RoomPushLinkListView::pushRoomJumpFail);
                    }
                }));
    }
}
