/*
 * Sends the account-cancellation requests for the verification screen and turns their responses
 * into view callbacks. Each method starts from the user-id parameter map, adds the phone and its
 * own extra fields, and wraps the map with ApiConfig.getParamMap. It then subscribes through
 * processLoadAndCompleteAndThread and registers the subscription with addSubscribe. Code requests
 * report an over-limit status or a failure; the two cancellation calls report only success.
 */
package caltetra.com.coinparty.modular.account;

import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLogoutVerifyPresenter extends WrapMvpBasePresenter<AccountLogoutVerifyContract.AccountLogoutVerifyView> implements AccountLogoutVerifyContract.IAccountLogoutVerify {

    @Override
    public void requestVerifyCode(String phone) {
        // Without a stored user id nothing is sent, and neither view callback fires.
        if (StringUtil.isEmpty(UserUtils.getUserId(mApplication)))
        {
            return;
        }
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("loginOutPhone", phone);
        addSubscribe(mApi.logoutRequestCode(ApiConfig.getParamMap(mApplication, params))
                .compose(this.processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String jsonStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Only status 2 reaches the view; any other status is ignored, and a
                            // body without data or status is logged and dropped.
                            int status = data.getInt("status");
                            // status = 2 达到限制最大次数
                            if (status == 2) {
                                ifViewAttached(AccountLogoutVerifyContract.AccountLogoutVerifyView::requestVerifyCodeErrorOverMaxCount);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Lets the base subscriber handle the failure first, then tells the view
                        // so it can stop its countdown.
                        super.onFailed(msg);
                        ifViewAttached(AccountLogoutVerifyContract.AccountLogoutVerifyView::requestVerifyCodeFailed);
                    }
                }));
    }

    @Override
    public void accountLogout(String phone, String code) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("loginOutPhone", phone);
        params.put("code", code);
        // Any response that reaches onDone is treated as a completed cancellation; the body is not
        // inspected.
        addSubscribe(mApi.accountLogout(ApiConfig.getParamMap(mApplication, params))
                .compose(this.processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String jsonStr) {
                        ifViewAttached(AccountLogoutVerifyContract.AccountLogoutVerifyView::logoutSuccess);
                    }
                }));
    }

    @Override
    public void accountLogoutAgain(String phone, String code) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("loginOutPhone", phone);
        // Sends the phone with confirmType "1"; the code argument is not added to this request.
        params.put("confirmType", "1");
        addSubscribe(mApi.confirmLogout(ApiConfig.getParamMap(mApplication, params))
                .compose(this.processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String jsonStr) {
                        ifViewAttached(AccountLogoutVerifyContract.AccountLogoutVerifyView::accountLogoutAgainSuccess);
                    }
                }));
    }
}
