/*
 * Sends each IUserCenter request through mApi and registers the subscription with addSubscribe. A
 * successful result goes to the view only through ifViewAttached, so nothing is delivered once the
 * view has detached. queryUserCenter parses the raw JSON body itself with mGson, while the other
 * two requests receive already-typed results through BaseSubscribe. None of the failure handlers
 * here calls a UserCenterView method directly.
 */
package caltetra.com.coinparty.modular.user;

import caltetra.com.coinparty.bean.user.UserCenterInfoEntity;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.modular.user.bean.RedPacketConfigBean;
import caltetra.com.coinparty.utils.GameAppUtils;

import okhttp3.ResponseBody;

public class UserInfoPresenter extends WrapMvpBasePresenter<UserCenterContract.UserCenterView> implements UserCenterContract.IUserCenter {

    @Override
    public void queryUserCenter() {
        addSubscribe(mApi.getUserCenter(ParamsUtils.getMapUserIdParams()).compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // Only the data field of the parsed entity is handed to the view, not the
                        // whole response.
                        ifViewAttached(view -> view.fillUserCenterSuccess(mGson.fromJson(json, UserCenterInfoEntity.class).data));
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        super.onFailed(errorMessage);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    //用户更新头像/聊天气泡
    @Override
    public void userUpdateEffect(String effectLeveRoom, String effectLevePortrait, final int effectPortrait) {
        // Both levels are sent on every call, under the keys effectLevelRoom and
        // effectLevelPortrait. effectPortrait is not sent; it only decides which level is reported
        // back.
        addSubscribe(mApi.userUpdateEffect(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance(),
                "effectLevelRoom", effectLeveRoom,
                "effectLevelPortrait", effectLevePortrait))
                .compose(processLoadAndCompleteAndThread(true)).subscribe(new BaseSubscribe<Object>() {
                    @Override
                    public void onSucceeded(Object result) {
                        // For example, effectPortrait 1 with portrait "3" and room "5" reports 3,
                        // and any other flag value reports the room level, 5.
                        int value = NumberUtils.getIntValue(effectPortrait == 1 ? effectLevePortrait : effectLeveRoom);
                        ifViewAttached(view -> view.userUpdateEffectSuc(effectPortrait, value));

                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<Object> res) {

                    }
                }));
    }

    @Override
    public void userPacketConfig() {
        // Sends only the common authenticated parameters, with no request-specific keys.
        addSubscribe(mApi.userPacketConfig(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance()))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscribe<RedPacketConfigBean>() {
                    @Override
                    public void onSucceeded(RedPacketConfigBean mApiRes) {
                        ifViewAttached(view -> view.userPacketConfigSuc(mApiRes));
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<RedPacketConfigBean> mResultBean) {

                    }
                }));
    }

    @Override
    public void codeExchangeGift(String code) {
    }
}
