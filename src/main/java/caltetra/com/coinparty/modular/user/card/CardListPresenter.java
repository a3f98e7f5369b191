/*
 * Fetches one page of the user's tickets for a tab, filters it and gives it to the view.
 * queryCardList turns the tab position into a status and builds the user-id parameters with a page
 * size of 10, the page number and the status. It then passes them through ApiConfig.getParamMap
 * and subscribes on IO schedulers. onDone parses MyTicketEntity, drops some entries, and reports
 * through ifViewAttached, so a detached view gets nothing. Failures and errors both end in
 * fillCardListFailed.
 */
package caltetra.com.coinparty.modular.user.card;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.modular.user.bean.MyTicketEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class CardListPresenter extends WrapMvpBasePresenter<CardListContract.CardListView> implements CardListContract.ICardList {

    /**
     * Server ticket statuses. queryCardList sends pos + UNUSED, so the tabs only ever send 1, 2 or
     * 3.
     */
    public static final int USED   = 2;
    public static final int UNUSED = 1;
    public static final int EXPIRED = 3;
    public static final int ACTIVE = 4;
    public static final int NOT_IN_FORCE = 0;

    public static final int TYPE_TICKET_DISCOUNT = 1;
    public static final int TYPE_TICKET_BAOYOU = 2;
    public static final int TYPE_TICKET_WAWA = 3;
    public static final int TYPE_TICKET_BAOSONG = 4;
    public static final int TYPE_TICKET_DISCOUNT_YUANQI = 5;
    public static final int TYPE_TICKET_PUSH_COIN_TRY = 6;
    public static final int TYPE_TICKET_SHAKE_EGG_TRY = 7;
    public static final int TYPE_TICKET_RECHARGE_FULL_DISCOUNT = 8;
    public static final int TYPE_TICKET_EGG_DISCOUNT = 9;
    public static final int TYPE_TICKET_PUSH_CHARTER = 10;

    @Override public void queryCardList(int curPage, int pos) {
        // Example: the used tab has pos 1, giving status 1 + 1 = 2, which equals USED and turns on
        // the filter below.
        final int status = pos + UNUSED;
        Map<String, String> params = ParamsUtils.getUserIDParams();
        // Page size is fixed at 10, and pageNum is the page the load manager asked for.
        params.put("pageSize", "10");
        params.put("pageNum", String.valueOf(curPage));
        params.put("status", String.valueOf(status));
        Map<String, String> map = ApiConfig.getParamMap(mApplication, params);
        addSubscribe(mApi
                .myTicketList(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override protected void onDone(String json) {
                        MyTicketEntity entity = new Gson().fromJson(json, MyTicketEntity.class);
                        // On the used tab, entries whose own status is 3 are removed. Any
                        // exception, such as null data, is only printed, and the list goes on
                        // unfiltered.
                        try {
                            if(status == CardListPresenter.USED){
                                // walk backwards so removals don't skip the following item
                                for (int i = entity.data.size() - 1; i >= 0; i--){
                                    if(entity.data.get(i).status == 3){
                                        entity.data.remove(i);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // When game type 5 is hidden, cards of types 6 and 10 are removed, working
                        // from the end so that each removal leaves the indices still to be checked
                        // unchanged.
                        if (UserUtils.isHideGameType(5, true)) {
                            List<CouponBean> data = entity.data;
                            if (data != null && !data.isEmpty()) {
                                for(int i = data.size() - 1; i >= 0; i--) {
                                    CouponBean couponBean = data.get(i);
                                    if (couponBean.cardConfigType == 6 || couponBean.cardConfigType == 10) {
                                        data.remove(couponBean);
                                    }
                                }
                            }

                        }
                        ifViewAttached(view -> view.fillCardListSuccess(entity.data));
                    }

                    // Both failure paths call super first and then tell the view, so the load
                    // manager can leave its loading state.
                    @Override public void onFailed(String msg) {
                        super.onFailed(msg);
                        ifViewAttached(CardListContract.CardListView::fillCardListFailed);
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(CardListContract.CardListView::fillCardListFailed);
                    }
                }));
    }

}
