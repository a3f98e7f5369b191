/*
 * Issues the main screen's network requests and passes the parsed results to the attached view.
 * Each request runs through SchedulersCompat.applyIoSchedulers, is registered with addSubscribe,
 * and reports back only through ifViewAttached. Banner queries go to a separate BannerPresenter,
 * which the constructor registers as a child request presenter. No call order is required between
 * the four main queries.
 */
package caltetra.com.coinparty.main;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.baseBean.CommonResponse4List;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.main.bean.MainConfigBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class MainPresenter extends WrapMvpBasePresenter<MainContract.MainView> implements MainContract.IMain {
    /**
     * Handles banner queries; this presenter only forwards queryBannerConfig to it.
     */
    private BannerPresenter mBannerPresenter = new BannerPresenter();

    public MainPresenter() {
        // Registers the banner child so that its requests are handled alongside this presenter's
        // own requests.
        this.addRequestPresenter(mBannerPresenter);
    }

    @Override
    public void queryBannerConfig(int bannerRole, int bannerPosition) {
        mBannerPresenter.queryBannerConfig(bannerRole, bannerPosition);
    }

    @Override
    public void savePortOnline(String userId) {
        this.addSubscribe(mApi.savingPortOnline(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String data) {
                        // The response payload is a single integer status code.
                        CommonResponse<Integer> common = CommonResponse.fromJson(data, Integer.class);
                        int auth = common.getData();
                        // A status of 1 means online and 2 means over the limit. Any other value
                        // notifies the view of nothing; for example, a payload of 2 calls
                        // savePortOnlineOverLimit.
                        switch (auth) {
                            case 1://上线
                                ifViewAttached(MainContract.MainView::savePortOnlineSuccess);
                                break;
                            case 2://超出限制
                                ifViewAttached(MainContract.MainView::savePortOnlineOverLimit);
                                break;
                        }
                    }
                }));
    }

    @Override
    public void queryMainGameList() {
        this.addSubscribe(mApi.mainGameList(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String data) {
                        // Parses the raw body as a list response of MainGameBean and hands the
                        // list to the view unchanged.
                        CommonResponse4List<MainGameBean> common = CommonResponse4List.fromJson(data, MainGameBean.class);
                        List<MainGameBean> list = common.getData();
                        ifViewAttached(view -> view.queryMainGameListSuccess(list));
                    }
                }));
    }

    @Override
    public void queryMainGameOnline() {
        this.addSubscribe(mApi.checkPushOnlineRoom(ParamsUtils.getMapUserIdParams())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String data) {
                        CommonResponse<Integer> common = CommonResponse.fromJson(data, Integer.class);
                        // The integer payload is passed through as showPush.
                        int showPush = common.getData();
                        ifViewAttached(view -> view.queryMainGameOnlineSuccess(showPush));
                    }

                    // A failed response reports 0, so the view gets a showPush value on every
                    // outcome.
                    @Override
                    public void onFailed(String s) {
                        ifViewAttached(view -> view.queryMainGameOnlineSuccess(0));
                    }

                    // Transport or parse errors also fall back to 0, matching onFailed.
                    @Override
                    public void onError(Throwable e) {
                        ifViewAttached(view -> view.queryMainGameOnlineSuccess(0));
                    }
                }));
    }

    @Override
    public void queryExtraConfig() {
        // Adds userLevel to the auth parameters, taken from the stored user level; for example,
        // level 3 sends userLevel=3.
        this.addSubscribe(mApi.getExtraConfig(ApiConfig.getCommParamAuthMap(
                ApplicationEntrance.getInstance(),
                new String[]{"userLevel", String.valueOf(UserUtils.getUserLevel(ApplicationEntrance.getInstance()))}))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscribe<MainConfigBean>() {

                    @Override
                    public void onSucceeded(MainConfigBean mainConfigBean) {
                        ifViewAttached(view -> view.queryExtraConfigSuccess(mainConfigBean));
                    }

                    // On failure nothing is sent, so queryExtraConfigSuccess is not called.
                    @Override
                    public void onFailed(HttpParamsResultBean<MainConfigBean> bean) {

                    }
                }));
    }
}
