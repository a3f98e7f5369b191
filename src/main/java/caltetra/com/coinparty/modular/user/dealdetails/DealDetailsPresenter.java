/*
 * Loads one page of the user's coin or points statement, twenty entries per page, and hands it to
 * the statement view. The user-id parameters get the page fields and go through
 * ApiConfig.getParamMap, then the coin flag picks the endpoint; both replies are parsed as
 * DollCoinDetailListEntity.
 */
package caltetra.com.coinparty.modular.user.dealdetails;

import java.util.Map;

import caltetra.com.coinparty.bean.deal.DollCoinDetailListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

import okhttp3.ResponseBody;

public class DealDetailsPresenter extends WrapMvpBasePresenter<DealDetailsContract.DealDetailsView> implements DealDetailsContract.IDealDetails {

    private static final int PAGE_SIZE = 20;

    @Override
    public void queryDealDetails(boolean coin, int page) {
        Map<String, String> params = getUserIDParams();
        fillPageAndPageSize(params, page, PAGE_SIZE);
        Map<String, String> map = ApiConfig.getParamMap(mApplication, params);
        addSubscribe((coin ? mApi.dollCoinDetailList(map) : mApi.integralDetailList(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        DollCoinDetailListEntity entity = mGson.fromJson(result, DollCoinDetailListEntity.class);
                        // A reply that parses to null reaches the view as a null list through the
                        // success callback, not as a failure, so fillDealDetailsSuccess has to
                        // accept null.
                        ifViewAttached(view -> view.fillDealDetailsSuccess(entity == null ? null : entity.data));
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(DealDetailsContract.DealDetailsView::fillDealDetailsFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server failures and thrown errors both end in fillDealDetailsFailed, the
                        // error path after the base subscriber's own handling.
                        super.onError(e);
                        ifViewAttached(DealDetailsContract.DealDetailsView::fillDealDetailsFailed);
                    }
                }));
    }
}
