/*
 * Asks the server for an arcade room and reports the outcome to its view. jumpArcade builds a
 * parameter map from the filters that are set and passes it through ApiConfig.getParamMap. It then
 * subscribes to jumpArcadeRoom through addSubscribe. A success stores the room's video config and
 * passes the room and game type on; a failure toasts room_not_found and signals the view.
 */
package caltetra.com.coinparty.modular.utils.guide;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

public class ArcadeJumpPresenter extends WrapMvpBasePresenter<ArcadeJumpContract.IArcadeJumpView> implements ArcadeJumpContract.IArcadeJump {
    @Override
    public void jumpArcade(final int gameType, int rmLevel, String roomId, int cardConfigType, String roomPriceMin, String roomPriceMax) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("gameType", String.valueOf(gameType));
        // An explicit roomId wins, so rmLevel is sent only when roomId is empty, rmLevel is not -1
        // and the game type is 9 or 6.
        if (!TextUtils.isEmpty(roomId)) {
            paramMap.put("roomId", roomId);
        } else if (rmLevel != -1 && (gameType == 9 || gameType == 6)) {
            // room level only applies to gem (9) and devil castle (6) games
            paramMap.put("rmLevel", String.valueOf(rmLevel));
        }
        // A cardConfigType of 0 or below is left out.
        if (cardConfigType > 0) {
            paramMap.put("cardConfigType", String.valueOf(cardConfigType));
        }
        // The bounds go as a pair keyed on the minimum: roomPriceMax is added whenever
        // roomPriceMin is non-empty, even if the maximum is empty.
        if (!TextUtils.isEmpty(roomPriceMin)) {
            paramMap.put("roomPriceMin", roomPriceMin);
            paramMap.put("roomPriceMax", roomPriceMax);
        }
        // paramMap is reassigned to the map ApiConfig returns, and that map is what gets sent.
        paramMap = ApiConfig.getParamMap(GameAppUtils.getInstance(), paramMap);
        addSubscribe(mApi.jumpArcadeRoom(paramMap)
                .compose(this.<HttpParamsResultBean<RoomListEntity.DataBean>>processLoadAndCompleteAndThread(true))
                .subscribe(new BaseSubscribe<RoomListEntity.DataBean>() {
                    @Override
                    protected boolean toastError() {
                        return false;
                    }

                    @Override
                    public void onSucceeded(RoomListEntity.DataBean dataBean) {
                        // dataBean is forwarded even when null; only the video config setup is
                        // skipped.
                        if (dataBean != null) {
                            CommUtils.initVideoConfig(dataBean.videoConfig);
                        }
                        // The view is called directly when mView is set, and otherwise through
                        // ifViewAttached; the failure path does the same.
                        if (mView != null) {
                            mView.jumpArcadeSuccess(dataBean, gameType);
                        } else {
                            ifViewAttached(view -> view.jumpArcadeSuccess(dataBean, gameType));
                        }
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<RoomListEntity.DataBean> result) {
                        // Every failure is toasted here before the view is told.
                        Toaster.toast(R.string.room_not_found);
                        if (mView != null) {
                            mView.jumpArcadeFail();
                        } else {
                            ifViewAttached(view -> view.jumpArcadeFail());
                        }
                    }
                }));
    }
}
