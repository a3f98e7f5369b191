/*
 * Static wrappers around the app's HTTP calls for system-level data: logout, socket protocol
 * address, banners, log upload, update check, system info, launch info and a one-time channel-open
 * report. Most build their parameters through ApiConfig, call HttpFactory or HttpSocketFactory,
 * and report back through small callback interfaces. getSystemInfo is the hub. It stores the
 * entity in SystemSingleton, copies many URLs into UserUtils and SPUtil keys, starts
 * sensitive-word downloads, and records update info on the application. It then posts
 * SystemInfoEvent. systemLaunchInfo caches its result per user and replays the cache when the
 * request fails.
 */
package caltetra.com.coinparty.modular.system.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.SystemLaunchBean;
import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.HttpSocketFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.JRTTUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPKeyUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.download.AppStartDownloadUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.SystemInfoEvent;
import caltetra.com.coinparty.modular.system.SystemSingleton;
import caltetra.com.coinparty.modular.system.bean.LogBean;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;
import caltetra.com.coinparty.modular.update.UpdateEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.ThreadUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SystemAPI {
    public static final String SP_STRING_SHARE_QRCODE = "SP_STRING_SHARE_QRCODE";
    private static final String TAG = "SystemAPI";

    /**
     * Clears local login state only and sends no server request.
     */
    public static void logoutApp(Context context) {
        logoutApp(context, false);
    }

    /**
     * With remote true the server logout is fired without waiting for it. Local user data and the
     * push binding are then cleared at once, whatever the request's outcome, and
     * shouldNotShowLoginRule is set true.
     */
    public static void logoutApp(Context context, boolean remote) {
        if (remote) {
            logout(context);
        }
        UserUtils.logout(context);
        CoreOptionUtil.getInstance(context).unbindUser();
        SPUtil.setBoolean(context, "shouldNotShowLoginRule", true);
    }

    private static void logout(Context context) {
        // LinkedHashMap keeps the parameters in insertion order when they are passed to
        // ApiConfig.getParamMap.
        Map<String, String> headHasMaoDian = new LinkedHashMap<>();
        headHasMaoDian.put("userId", UserUtils.getUserId(context));
        Map<String, String> map = ApiConfig.getParamMap(context, headHasMaoDian);
        HttpFactory.getHttpApi().logout(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseReturnSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String s) {

                    }
                });
    }

    /**
     * Reads the raw response body as the protocol address and stores it through UserUtils before
     * calling onSuccess. Subscription and observation both run on io, so callbacks arrive off the
     * main thread. An empty body or an IOException calls neither callback method.
     */
    public static void getProtocolAddress(Context context, socketAddressCallBack callBack) {
        HttpSocketFactory.getHttpApi().getSocketAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != callBack)
                            callBack.onFailed();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The bytes are decoded with the platform default charset.
                            String address = new String(responseBody.bytes());
                            Log.v(TAG, "getProtocolAddress: " + address);
                            if (!StringUtil.isEmpty(address)) {
                                // In debug builds the fetched address is replaced with
                                // Constans.SERVER_PROTOCOL_URL before it is stored.
                                if (Constans.isDebug || TextUtils.equals("release", "debug_uat")) {
                                    address = Constans.SERVER_PROTOCOL_URL;
                                }
                                UserUtils.setServerProtocol(context, address);
                                if (null != callBack)
                                    callBack.onSuccess();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Passes the raw response string to the callback without parsing it; only the success path
     * reaches the callback here.
     */
    public static void getBannerData(Context context, int locationType, BannerDataCallback callback) {
        Map<String, String> headHasMaoDian = new LinkedHashMap<>();
        headHasMaoDian.put("userId", UserUtils.getUserId(context));
        headHasMaoDian.put("sourceId", "0");
        headHasMaoDian.put("locationType", locationType + "");
        headHasMaoDian.put("appType", Constans.APP_TYPE + "");
        Map<String, String> map = ApiConfig.getParamMap(context, headHasMaoDian);
        HttpFactory.getHttpApi().getBannerList(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                    }
                });
    }

    /**
     * Maps its arguments onto LogBean: type becomes module, ext1 and startTime are the call side,
     * ext2 and endTime are the response side. sourceId is fixed at 0 and device at 1. The whole
     * bean goes as one "json" form field, and the reply is ignored.
     */
    public static void uploadLog(Context context, int type, String startTime, String endTime, String ext1, String ext2) {
        LogBean logBean = new LogBean();
        logBean.setSourceId(0);
        logBean.setDevice(1);
        logBean.setModule(type);
        logBean.setAppType(Constans.APP_TYPE);
        logBean.setUserId(UserUtils.getUserId(context));
        logBean.setCallParam(ext1);
        logBean.setCallTime(startTime);
        logBean.setBackContent(ext2);
        logBean.setBackTime(endTime);
        String userData = new Gson().toJson(logBean);
        HashMap<String, String> params = new HashMap<>();
        params.put("json", userData);
        Log.v(TAG, "uploadLog: " + userData);
        HttpFactory.getHttpApi().uploadLog(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String s) {

                    }

                });
    }

    /**
     * showErrotTips only controls the toast. The callback hears of success, failure and error
     * either way, each through its own method.
     */
    public static void checkUpdate(Context context, boolean showErrotTips, checkUpdateCallback callback) {
        TreeMap<String, String> commParamAuthMap = ApiConfig.getCommParamAuthMap(context, new String[]{""});
        HttpFactory.getHttpApi().checkUpdate(commParamAuthMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        Gson gson = new Gson();
                        UpdateEntity updateEntity = gson.fromJson(s, UpdateEntity.class);
                        if (callback != null) {
                            callback.onSuccess(updateEntity);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        if (callback != null) {
                            callback.onFailed();
                        }
                        // The failure message is parsed as JSON for errorInfo; a parse error is
                        // printed and no toast is shown.
                        if (showErrotTips) {
                            try {
                                JSONObject jsonObject = new JSONObject(errorMsg);
                                Toaster.toast(jsonObject.optString("errorInfo"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
    }

    /**
     * The order matters: storage and URL keys first, then downloads, update info, the event, and
     * finally the callback.
     */
    public static void getSystemInfo(Context context, SystemInfoCallback callback) {
        TreeMap<String, String> commParamMap = ApiConfig.getCommParamMap(context);
        commParamMap.put("appType", Constans.APP_TYPE + "");
        commParamMap.put("sourceId", "0");
        HttpFactory.getHttpApi().getSystemInfo(commParamMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        Gson gson = new Gson();
                        SystemInfoEntity systemInfoEntity = gson.fromJson(s, SystemInfoEntity.class);
                        SystemSingleton.getInstance().setSystemInfo(systemInfoEntity.data);
                        // In-apply mode is on when either marketShowSwitch or marketAudit equals
                        // 1. Example: 0 and 1 give true, and 0 and 0 give false.
                        UserUtils.setInApply(context, systemInfoEntity.data.marketShowSwitch == 1 || systemInfoEntity.data.marketAudit == 1);
                        UserUtils.setCommonProblemUrl(context, systemInfoEntity.data.urlProductProblem);
                        UserUtils.setProtocolAddressUrl(context, systemInfoEntity.data.urlProductAgreement);
                        UserUtils.setSpPrivacyAddressUrl(context, systemInfoEntity.data.urlPrivacyPolicy);
                        UserUtils.setWxRedirectUrl(context, systemInfoEntity.data.urlWxShare);
                        UserUtils.setGuideCreateMachineUrl(context, systemInfoEntity.data.urlPersonalSetIntroduce);
                        UserUtils.setOssEndPoint(context, systemInfoEntity.data.urlAliyunOssEndpoint);
                        UserUtils.setProtocolUserMinorUrl(context, systemInfoEntity.data.urlProductChildAgreement);
                        UserUtils.setPushCoinRuleUrl(context, systemInfoEntity.data.urlPushRule);

                        UserUtils.setSP_Certification(context, systemInfoEntity.data.urlCertification);
                        SPUtil.setString(context, "SP_Certification_PHONE", systemInfoEntity.data.urlCertificationPhone);
                        UserUtils.setSP_Certification_RECHARGE(context, systemInfoEntity.data.urlCertificationSet);
                        UserUtils.setSP_CertificationActive(context, systemInfoEntity.data.urlCertificationAgain);

                        UserUtils.setInvitationUrl(context, systemInfoEntity.data.urlInvitation);
                        // The invite switch is set true on every successful response, whatever the
                        // returned data.
                        SPUtil.setBoolean(context, "SP_KEY_INVITE_SWITCH", true);
                        SPUtil.setString(context, "SP_GOD_RANK_URL", systemInfoEntity.data.urlRank);

                        SPUtil.setString(context, "invitation_url_new", systemInfoEntity.data.urlInvitationNew);
                        SPUtil.setString(context, "URL_PUSH_POOL_RULE", systemInfoEntity.data.urlPrizePoolRule);
                        SPUtil.setString(context, "URL_PUSH_CHALLENGE", systemInfoEntity.data.urlPushChallenge);

                        SPUtil.setString(context, "URL_FUN_PLAYING_RULE", systemInfoEntity.data.urlHaveFunRule);
                        SPUtil.setString(context, "URL_PUSH_POOL_RANK", systemInfoEntity.data.urlRankPrizePool);
                        SPUtil.setString(context, "SP_DEVIL_GAME_RULE", systemInfoEntity.data.urlDevilGameRule);

                        SPUtil.setString(context, "SP_USER_ROOM_SENSITIVE_URL", systemInfoEntity.data.urlSensitiveWords);
                        SPUtil.setString(context, SP_STRING_SHARE_QRCODE, systemInfoEntity.data.urlQrcodeMxz);


                        // Hands five sensitive-word list URLs to the downloader, which is started
                        // on every successful system-info fetch.
                        AppStartDownloadUtils appStartDownloadUtils = new AppStartDownloadUtils(context, systemInfoEntity.data.urlSensitiveWordsAd, systemInfoEntity.data.urlSensitiveWordsNickname, systemInfoEntity.data.urlSensitiveWords, systemInfoEntity.data.urlSensitiveWordsPolitical, systemInfoEntity.data.urlSensitiveWordsSafe);
                        appStartDownloadUtils.start();

                        copyData(systemInfoEntity.data);

                        // Posted after every store above, so subscribers that read SystemSingleton
                        // or these keys see the new values.
                        EventBus.getDefault().post(new SystemInfoEvent());

                        if (callback != null) {
                            callback.systemInfo(systemInfoEntity.data);
                        }
                    }
                });
    }

    /**
     * The result is delivered on the main thread through io2Main. The cache key is bound to the
     * current user by SPKeyUtils.getKeyBindUser.
     */
    public static void systemLaunchInfo(boolean forceRefresh, final SystemLaunchCallBack callBack) {
        ApplicationEntrance mGameApp = ApplicationEntrance.getInstance();
        Gson mGson = ApplicationEntrance.getInstance().getGson();
        HttpFactory.getHttpApi().getSystemLaunchInfo(ApiConfig.getCommParamAuthMap(mGameApp))
                .compose(ThreadUtils.<HttpParamsResultBean<SystemLaunchBean>>io2Main())
                .subscribe(new BaseSubscribe<SystemLaunchBean>() {
                    @Override
                    public void onSucceeded(SystemLaunchBean result) {
                        SPUtil.setString(mGameApp, SPKeyUtils.getKeyBindUser("KEY_SYSTEM_LAUNCH_INFO"), mGson.toJson(result));

                        if (null != callBack)
                            callBack.callback(result);
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<SystemLaunchBean> result) {
                        // On failure the caller gets the user's cached bean if one exists,
                        // otherwise an empty SystemLaunchBean, so it can fall back to defaults.
                        // Without a callback nothing is read.
                        if (null != callBack) {
                            //如果网络出错,则返回本地的数据
                            String systemLaunchInfo = SPUtil.getString(mGameApp, SPKeyUtils.getKeyBindUser("KEY_SYSTEM_LAUNCH_INFO"));
                            if (!TextUtils.isEmpty(systemLaunchInfo)) {
                                SystemLaunchBean saveBean = mGson.fromJson(systemLaunchInfo, SystemLaunchBean.class);
                                callBack.callback(saveBean);
                            } else {
                                //缓存也没有,直接返回空的,不处理,走默认设置
                                callBack.callback(new SystemLaunchBean());
                            }
                        }
                    }
                });
    }

    /**
     * Always replaces the application's UpdateBean. When versionModel is null the new bean is
     * empty, which drops any earlier update info.
     */
    private static void copyData(SystemInfoEntity.DataBean dataBean) {
        UpdateBean bean = new UpdateBean();
        if (dataBean.versionModel != null) {
            bean.content = dataBean.versionModel.content;
            bean.market = dataBean.versionModel.market;
            bean.url = dataBean.versionModel.url;
            bean.version = dataBean.versionModel.version;
            bean.force = dataBean.versionModel.force;
            bean.update = dataBean.versionModel.update;
        }
        ApplicationEntrance.getSystemInfoBean().setUpdateBean(bean);
    }

    /**
     * JRTTUtils.checkInit runs on every call. The report request is sent only until a success sets
     * hasUserChannelOpen, so a failed call is retried on the next one.
     */
    public static void userSystemOpen(Activity context) {
        JRTTUtils.checkInit(context);
        if (!SPUtil.getBoolean(context, "hasUserChannelOpen", false)) {
            HttpFactory.getHttpApi().userSystemOpen(ApiConfig.getCommParamMap(context))
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(new BaseReturnSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String s) {
                            SPUtil.setBoolean(context, "hasUserChannelOpen", true);
                        }
                    });
        }
    }

    /**
     * onSuccess comes only after a non-empty address has been stored; onFailed only on a request
     * error.
     */
    public interface socketAddressCallBack {
        void onSuccess();

        void onFailed();
    }


    /**
     * Receives the unparsed banner response body.
     */
    public interface BannerDataCallback {
        void onSuccess(String response);
    }

    /**
     * Receives the data part of a successfully fetched system-info response.
     */
    public interface SystemInfoCallback {
        void systemInfo(SystemInfoEntity.DataBean dataBean);
    }

    /**
     * Receives either fresh, cached or empty launch info.
     */
    public interface SystemLaunchCallBack {
        void callback(SystemLaunchBean bean);
    }

    /**
     * onFailed is for server-reported failures and onError for transport or processing errors.
     */
    public interface checkUpdateCallback {
        void onSuccess(UpdateEntity updateEntity);

        void onFailed();

        void onError();
    }
}
