/*
 * Asks the server whether an order's recharge succeeded and reports the outcome to the attached
 * pay view. Only orderNum is sent in the request; prePayTn is just handed back to the view.
 */
package caltetra.com.coinparty.modular.pay;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

public class PayProcessPresenter extends WrapMvpBasePresenter<PayProcessContract.IPayProcessView> implements PayProcessContract.IPayProcess {


    @Override
    public void queryEBaoPayResult(String prePayTn, String orderNum) {
        addSubscribe(mApi.eBaoAliCoinRechargeResult(ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(),
                        "orderNum", orderNum))
                .compose(processLoadAndCompleteAndThread(false))
                .subscribe(new BaseSubscribe<Integer>() {

                    @Override
                    public void onSucceeded(Integer paySuccess) {
                        // Only the value 1 counts as paid; 0 or any other integer is reported as a
                        // failure.
                        if (paySuccess == 1) {
                            ifViewAttached(view -> view.paySuccess(prePayTn));
                        } else {
                            ifViewAttached(view -> view.payFailed(prePayTn));
                        }
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<Integer> error) {
                        // A failed request is also reported as a payment failure, which makes the
                        // pay screen finish.
                        ifViewAttached(view -> view.payFailed(prePayTn));
                    }
                }));
    }
}
