/*
 * Fetches the push-card details for one level and hands them to the attached view. The level joins
 * the common authenticated parameters, the request runs on IO schedulers, and the subscription is
 * registered with addSubscribe. The response text is parsed into a PushCardLimitBean. The view
 * callback runs only when that data is non-null and a view is attached, so otherwise the fragment
 * keeps the description it built locally.
 */
package caltetra.com.coinparty.modular.user.vip;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.user.bean.PushCardLimitBean;

import okhttp3.ResponseBody;

public class VipPrivilegePresenter extends WrapMvpBasePresenter<VipPrivilegeContract.VipPrivilegeView> implements VipPrivilegeContract.IVipPrivilege {

    @Override
    public void pushPopupDetail(int level) {

        TreeMap<String, String> maps = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(),
                new String[]{"level", String.valueOf(level)});

        addSubscribe(mApi.pushPopupDetail(maps).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String msg) {
                CommonResponse<PushCardLimitBean> jsonData = CommonResponse.fromJson(msg,PushCardLimitBean.class);
                PushCardLimitBean bean = jsonData.getData();
                if(bean != null){
                    ifViewAttached(new MvpBasePresenter.ViewAction<VipPrivilegeContract.VipPrivilegeView>() {
                        @Override
                        public void run(@NonNull VipPrivilegeContract.VipPrivilegeView view) {
                            view.pushPopupDetailSuc(bean);
                        }
                    });
                }
            }
        }));
    }

}
