/*
 * Sends three user-exchange requests through mApi, each built from the common authenticated
 * parameter map plus at most one extra key, and passes the outcome to the attached view. Every
 * request goes through the same processLoadAndCompleteAndThread transformer and is registered with
 * addSubscribe before its callbacks reach the view. The card exchange hands the caller's own bean
 * back on success, so the view knows which card was exchanged.
 */
package caltetra.com.coinparty.modular.user.exchange;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.utils.GameAppUtils;

import okhttp3.ResponseBody;

public class UserExchangePresenter extends WrapMvpBasePresenter<UserExchangeContract.UserExchangeView> implements UserExchangeContract.IUserExchange {
    @Override
    public void exchangeIntegral(String balance) {
        // The balance string goes unchanged into the "balance" entry of the parameter map; nothing
        // here parses it or checks its range.
        addSubscribe(mApi.exchangeCoin(ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), new String[]{"balance", balance}))
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>(){

                    @Override
                    protected void onDone(String msg) {
                        ifViewAttached(UserExchangeContract.UserExchangeView::exchangeIntegralSuc);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // super.onFailed runs first, so the base subscriber's own failure handling
                        // happens before the view is told; onError keeps the same order.
                        super.onFailed(msg);
                        ifViewAttached(UserExchangeContract.UserExchangeView::exchangeIntegralFail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ifViewAttached(UserExchangeContract.UserExchangeView::exchangeIntegralFail);
                    }
                }));

    }

    @Override
    public void queryExchangeCardList() {
        addSubscribe(mApi.queryExchangeCard(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance()))
                .compose(this.processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscribe<List<ExchangeCardBean>>() {
                    @Override
                    public void onSucceeded(List<ExchangeCardBean> result) {
                        checkView(view -> view.queryExchangeCardListSuccess(result));
                    }

                    // No view callback on failure, so the view keeps whatever card list it already
                    // shows.
                    @Override
                    public void onFailed(HttpParamsResultBean<List<ExchangeCardBean>> result) {

                    }
                }));
    }

    @Override
    public void exchangeCard(ExchangeCardBean bean) {
        // ruleId is turned into text for the parameter map. The bean must be non-null because it
        // is read here, and this same bean is passed to exchangeCardSuccess.
        addSubscribe(mApi.exchangeCard(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance(), new String[]{"ruleId", String.valueOf(bean.ruleId)}))
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscribe<Object>() {
                    @Override
                    public void onSucceeded(Object result) {
                        checkView(view -> view.exchangeCardSuccess(bean));
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<Object> result) {
                    }
                }));
    }
}
