/*
 * Sends the two level-challenge requests through mApi, each with an auth parameter map built by
 * ApiConfig. It forwards each result to the attached view through checkView. Every subscription is
 * registered with addSubscribe. The info request only switches schedulers, while the start request
 * also goes through processLoadAndComplete(true).
 */
package caltetra.com.coinparty.modular.gameDevilCastle.ui;

import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevOfferRewardBean;
import caltetra.com.coinparty.utils.GameAppUtils;

public class DevilPresenter extends WrapMvpBasePresenter<DevilContract.DevilView> implements DevilContract.IDevil {

    @Override
    public void rushLevelDevInfo(String configId, String regionType, String regionId, String type) {
        // The param array alternates key and value. configId goes through ConvertUtil.NVL with an
        // empty-string fallback, while the three room fields are passed exactly as given.
        addSubscribe(mApi.rushLevelDevInfo(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance(), new String[]{"configId", ConvertUtil.NVL(configId, ""), "roomType", regionType, "roomId", regionId, "roomPrice", type})).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscribe<DevOfferRewardBean>() {
            @Override
            public void onSucceeded(DevOfferRewardBean data) {
                checkView(view -> view.onRushLevelDevInfo(data));
            }

            @Override
            public void onFailed(HttpParamsResultBean<DevOfferRewardBean> error) {
                // Failure is reported as null data, so the view's callback must handle null.
                checkView(view -> view.onRushLevelDevInfo(null));
            }
        }));
    }

    @Override
    public void rushLevelDevStartTask(String confId) {
        addSubscribe(mApi.rushLevelDevStartTask(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance(), new String[]{"configId", confId})).compose(processLoadAndComplete(true)).subscribe(new BaseSubscribe<Object>() {
            @Override
            public void onSucceeded(Object data) {
                // Success and failure differ only by empty string versus null, so the view must
                // test for null and not for an empty value.
                checkView(view -> view.onRushLevelDevStartTask(""));
            }

            @Override
            public void onFailed(HttpParamsResultBean<Object> error) {
                // The error bean is not passed on, so the view gets no server message.
                checkView(view -> view.onRushLevelDevStartTask(null));
            }
        }));
    }
}
