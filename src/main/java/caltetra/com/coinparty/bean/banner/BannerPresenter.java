package caltetra.com.coinparty.bean.banner;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.main.home.HomeDialogUtils;

import okhttp3.ResponseBody;

public class BannerPresenter extends WrapMvpBasePresenter<BannerContract.BannerView> implements BannerContract.IBanner {

    /**
     * Location codes passed as locationType to queryBannerConfig.
     */
    public static int LOCATION_TYPE_PUSH = 21;
    public static int LOCATION_TYPE_GRAB = 22;
    public static int LOCATION_TYPE_HALLOWEEN = 25;
    public static int LOCATION_TYPE_ARCADE = 27;

    public static int LOCATION_TYPE_OTHER = 1;
    public static int BANNER_TYPE_HOME = 0;

    @Override
    public void queryBannerConfig(int gameType, int locationType) {
        // Starts from the user-id parameter map; both values go in as decimal strings, e.g.
        // gameType 2 becomes "2".
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("gameType", String.valueOf(gameType));
        params.put("locationType", String.valueOf(locationType));
        // addSubscribe ties the request to this presenter's subscriptions; the params pass through
        // ApiConfig.getParamMap and the call runs with the IO schedulers from SchedulersCompat.
        addSubscribe(
                mApi.bannerList(ApiConfig.getParamMap(mApplication, params))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new BaseSubscriber<ResponseBody>() {
                            // Receives the raw body text, parses it into a CommonResponse of
                            // BannerConfigBean and branches on whether data is present.
                            @Override
                            protected void onDone(String responseStr) {
                                // When data is null the view gets the failure callback.
                                CommonResponse<BannerConfigBean> response = CommonResponse.fromJson(responseStr, BannerConfigBean.class);
                                BannerConfigBean bannerConfigBean = response.getData();

                                if (bannerConfigBean != null) {
                                    List<BannerBean> item = bannerConfigBean.bannerRedisModels;
                                    // Home-page info is read from a static field in
                                    // HomeDialogUtils; while it is null, no banner is removed.
                                    MainPageInfoEntity.DataBean entity = HomeDialogUtils.mMainInfoEntity;

                                    // Removal goes through the iterator so the list can be changed
                                    // while it is walked; list.remove inside a for-each loop would
                                    // throw ConcurrentModificationException.
                                    if(!ListUtils.isEmpty(item)) {
                                        Iterator<BannerBean> iter = item.iterator();
                                        while(iter.hasNext()) {
                                            // 不展示企业微信时移除对应 banner
                                            BannerBean bannerBean = iter.next();

                                            // Only an exact match on this url is a candidate; such
                                            // a banner is removed when showQyWx() returns false
                                            // and kept when it returns true or entity is null.
                                            if ("forward://VipWxQy".equals(bannerBean.bannerLinkUrl)) {

                                                if (entity != null) {
                                                    if (!entity.showQyWx()) {
                                                        iter.remove();
                                                    }
                                                }
                                            }

                                        }
                                    }

                                    // The same config object, now filtered in place, is passed to
                                    // fillBannerSuccess; an empty or null banner list still counts
                                    // as success.
                                    checkView(bannerView -> {
                                        bannerView.fillBannerSuccess(bannerConfigBean);
                                    });

                                } else {
                                    // Reported only if a view is attached at that moment.
                                    ifViewAttached(bannerView -> {
                                        bannerView.fillBannerFailed();
                                    });
                                }

                            }
                            // Runs the base handling first, then reports failure to an attached
                            // view; the code itself is not passed on.
                            @Override
                            public void onFailed(String code) {
                                super.onFailed(code);
                                ifViewAttached(bannerView -> {
                                    bannerView.fillBannerFailed();
                                });
                            }

                            // Same pattern for thrown errors: base handling, then
                            // fillBannerFailed, without forwarding the throwable to the view.
                            @Override
                            public void onError(Throwable ex) {
                                super.onError(ex);
                                ifViewAttached(bannerView -> {
                                    bannerView.fillBannerFailed();
                                });
                            }

                        }));

    }
}
