/*
 * Implements the start and exit requests by choosing an endpoint from the room type, sending an
 * auth parameter map built by ApiConfig, and passing the outcome to the attached view. Each
 * subscription is registered through addSubscribe. View callbacks go through checkView rather than
 * calling the view directly.
 */
package caltetra.com.coinparty.modular.h5game;

import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.utils.ThreadUtils;

public class DevilCrushPresenter extends WrapMvpBasePresenter<DevilCrushContract.IDevilCrushView> implements DevilCrushContract.IDevilCrush {


    /**
     * For roomType 15 only jumpType is sent, while other rooms also send roomType. The raw
     * response string goes to startGameSuccess, and any failure calls startGameFailed with no
     * details.
     */
    @Override
    public void startGame(int jumpType,int roomType) {
        // roomType 15 uses the dedicated Devil Crush endpoint, other rooms use the generic H5 game endpoint
        addSubscribe((roomType == 15
                ? mApi.startDevilCrush(ApiConfig.getCommParamAuthMap(mApplication, "jumpType", String.valueOf(jumpType)))
                : mApi.startMxzH5Game(ApiConfig.getCommParamAuthMap(mApplication, "jumpType", String.valueOf(jumpType), "roomType", String.valueOf(roomType))))
                .compose(ThreadUtils.io2Main()).subscribe(new BaseSubscribe<String>() {
            @Override
            public void onSucceeded(String result) {
                checkView(view -> view.startGameSuccess(result));
            }

            @Override
            public void onFailed(HttpParamsResultBean<String> bean) {
                checkView(DevilCrushContract.IDevilCrushView::startGameFailed);
            }
        }));
    }

    /**
     * Unlike startGame, both endpoints receive recordId and roomType, and the chain uses
     * processLoadAndCompleteAndThread instead of io2Main. Only success reaches the view, through
     * exitGameSuccess; the failure branch leaves the view untouched.
     */
    @Override
    public void exitGame(String recordId,int roomType) {
        addSubscribe((roomType == 15
                ? mApi.exitDevilCrush(ApiConfig.getCommParamAuthMap(mApplication, "recordId", recordId,"roomType", String.valueOf(roomType)))
                : mApi.exitMxzH5Game(ApiConfig.getCommParamAuthMap(mApplication, "recordId", recordId,"roomType", String.valueOf(roomType))))
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscribe<Object>() {
                    @Override
                    public void onSucceeded(Object result) {
                        checkView(DevilCrushContract.IDevilCrushView::exitGameSuccess);
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<Object> bean) {

                    }
                }));
    }
}
