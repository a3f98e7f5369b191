/*
 * Sends two requests for the recharge screen, the amount list and a card's daily coins, and
 * reports each outcome to the attached view. Every path of a request, whether a parsed reply, a
 * server failure or an error, ends in exactly one success or failure call on the view.
 * getRechargeParams is static, so other screens can build the same list request with their own
 * sourceId.
 */
package caltetra.com.coinparty.modular.recharge;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class RechargePresenter extends WrapMvpBasePresenter<RechargeContract.RechargeView> implements RechargeContract.IRecharge {

    /**
     * Parameters of the recharge amount list (api/recharge/amounts), signed. sourceId tells where
     * the list is shown: 0 the recharge page and room cards, 1 a game room's recharge dialog.
     */
    public static Map<String, String> getRechargeParams(int sourceId) {
        ApplicationEntrance context = ApplicationEntrance.getInstance();
        // LinkedHashMap keeps the keys in the order they are put before the map is passed to
        // ApiConfig.getParamMap.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserUtils.getUserId(context));
        map.put("appType", String.valueOf(Constans.APP_TYPE));
        map.put("version", "2");
        map.put("sourceId", String.valueOf(sourceId));
        return ApiConfig.getParamMap(context, map);
    }

    @Override
    public void rechargeMoneyList() {
        // Uses the plain IO schedulers, while getCardCoin uses processLoadAndCompleteAndThread.
        addSubscribe(mApi.rechargeMoneyList(getRechargeParams(0))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        RechargeTypeListEntity entity = mGson.fromJson(result, RechargeTypeListEntity.class);
                        // A reply that parses but carries no data counts as a failure, so the view
                        // never gets a success with a null list.
                        if (entity == null || entity.data == null) {
                            ifViewAttached(RechargeContract.RechargeView::fillRechargeMoneyListFailed);
                        } else {
                            ifViewAttached(view -> view.fillRechargeMoneyListSuccess(entity));
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(RechargeContract.RechargeView::fillRechargeMoneyListFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view is told of the failure.
                        super.onError(e);
                        ifViewAttached(RechargeContract.RechargeView::fillRechargeMoneyListFailed);
                    }
                }));
    }

    /**
     * weekMonth "1" claims the month card's coins of the day, "0" the week card's.
     */
    @Override
    public void getCardCoin(int amount, boolean monthCard) {
        // amount is not sent to the server; it is only passed back to the view so the view knows
        // which claim finished.
        addSubscribe(mApi.dailyBonus(ApiConfig.getCommParamAuthMap(mApplication, "weekMonth", monthCard ? "1" : "0"))
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        ifViewAttached(view -> view.getCardCoinSuccess(amount, monthCard));
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(view -> view.getCardCoinFailed(amount, monthCard));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(view -> view.getCardCoinFailed(amount, monthCard));
                    }
                }));
    }
}
