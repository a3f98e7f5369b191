/*
 * Finds a doll-grab room in two chained requests and reports it to its view. grabRoomJump, sent
 * with only the common parameters, returns a success flag and a room id. When a non-zero id comes
 * back, flatMap issues roomInfo for it. The raw response is parsed with Gson into a
 * RoomDetailEntity, its video config is stored and its data goes to the view; the failure branches
 * call jumpGrabFailed instead.
 */
package caltetra.com.coinparty.modular.utils.guide;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

import okhttp3.ResponseBody;

public class GrabJumpPresenter extends WrapMvpBasePresenter<GrabJumpContract.IGrabJumpView> implements GrabJumpContract.IGrabJump {

    @Override
    public void jumpGrab() {
        addSubscribe(mApi.grabRoomJump(ApiConfig.getCommParamMap(mApplication))
                .flatMap(bean -> {
                    // An unsuccessful first response falls through to the same failure call as a
                    // zero room id.
                    if (bean.success) {
                        // a room id of 0 means no room is available
                        if (bean.data == 0) {
                            if (mView != null) {
                                mView.jumpGrabFailed();
                            } else {
                                ifViewAttached(view -> view.jumpGrabFailed());
                            }
                            return null;
                        }
                        // LinkedHashMap keeps roomId before gameType; for bean.data 1234 the map
                        // holds roomId "1234" and gameType "3" before ApiConfig.getParamMap
                        // processes it.
                        Map<String, String> paramMap = new LinkedHashMap<>();
                        paramMap.put("roomId", String.valueOf(bean.data));
                        paramMap.put("gameType", String.valueOf(3));
                        paramMap = ApiConfig.getParamMap(mApplication, paramMap);
                        return mApi.roomInfo(paramMap);
                    }
                    if (mView != null) {
                        mView.jumpGrabFailed();
                    } else {
                        ifViewAttached(view -> view.jumpGrabFailed());
                    }
                    return null;
                })
                .compose(this.<ResponseBody>processLoadAndCompleteAndThread(true))
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String data) {
                        // roomInfo yields a raw ResponseBody, so onDone receives the body as a
                        // String and Gson maps it here.
                        RoomDetailEntity roomDetailEntity = new Gson().fromJson(data, RoomDetailEntity.class);
                        if (roomDetailEntity != null && roomDetailEntity.data != null) {
                            CommUtils.initVideoConfig(roomDetailEntity.data.videoConfig);
                        }
                        // The view receives roomDetailEntity.data whether or not the check above
                        // held; only initVideoConfig depends on that check.
                        if (mView != null) {
                            mView.jumpGrabSuccess(roomDetailEntity.data);
                        } else {
                            ifViewAttached(view -> view.jumpGrabSuccess(roomDetailEntity.data));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (mView != null) {
                            mView.jumpGrabFailed();
                        } else {
                            ifViewAttached(view -> view.jumpGrabFailed());
                        }
                    }
                }));

    }
}
