/*
 * Uploads a new avatar and saves the nickname and avatar URL for the current user. The view is
 * meant to call updateUserProcessPortrait first and, once it gets the uploaded URL back, pass that
 * URL to updateUserPerfectInfo along with any new nickname. Every failure path in both calls only
 * hides the progress dialog, so the view gets no other sign that something went wrong.
 */
package caltetra.com.coinparty.modular.user.edit;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class EditUserInfoPresenter extends WrapMvpBasePresenter<EditUserInfoContract.EditUserInfoView> implements EditUserInfoContract.IEditUserInfo {

    /**
     * Uploads the compressed avatar; the answer's data is the picture's URL.
     */
    @Override
    public void updateUserProcessPortrait(File file) {
        // The same t goes into the map given to ApiConfig.getAuth and into the request itself, so
        // both carry one time value.
        String t = String.valueOf(System.currentTimeMillis());
        String userId = UserUtils.getUserId(mApplication);
        String token = UserUtils.getUserToken(mApplication);
        String portrait = "1";
        // A TreeMap keeps its keys sorted, so the map given to getAuth iterates in key order no
        // matter the order the keys are put in.
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put(ApiConfig.PARAM_TIME, t);
        signed.put(ApiConfig.PARAM_USERID, userId);
        signed.put(ApiConfig.PARAM_TOKEN, token);
        signed.put("portrait", portrait);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        addSubscribe(mApi.avatarUploadImage(ApiConfig.getAuth(signed), t, userId, portrait, part, token)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        CommonResponse<String> response = CommonResponse.fromJson(result, String.class);
                        // A reply without a URL counts as failure: the progress dialog is hidden
                        // and the view gets no URL.
                        if (response == null || TextUtils.isEmpty(response.getData())) {
                            ifViewAttached(IBaseView::hideProgressDialog);
                        } else {
                            ifViewAttached(view -> view.updateUserProcessPortraitSuccessful(response.getData()));
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(IBaseView::hideProgressDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(IBaseView::hideProgressDialog);
                    }
                }));
    }

    @Override
    public void updateUserPerfectInfo(String nickName, String portraitUrl) {
        // Only non-null values are added, so passing null leaves that field out of the request
        // entirely.
        Map<String, String> params = getUserIDParams();
        if (nickName != null) {
            params.put("nickName", nickName);
        }
        if (portraitUrl != null) {
            params.put("portrait", portraitUrl);
        }
        addSubscribe(mApi.updateUserinfo(ApiConfig.getParamMap(mApplication, params))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        // The reply body is not read; any completion counts as saved, and the view
                        // gets back the same two values it passed in, nulls included.
                        ifViewAttached(view -> view.updateUserPerfectInfoSuccessful(nickName, portraitUrl));
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(IBaseView::hideProgressDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(IBaseView::hideProgressDialog);
                    }
                }));
    }
}
