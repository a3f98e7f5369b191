/*
 * Base RxJava subscriber for calls that return a raw ResponseBody: onNext reads the body as text,
 * parses it as JSON and branches on its "success" field. Success passes the raw string to onDone
 * and failure passes it to onFailed, and both then call onFinish. After a failure, hooks can stop
 * the default handling; otherwise a toast is chosen from errorCode, and session errors log the app
 * out and open LoginActivity. Read or parse errors, and failures raised by the request itself, go
 * to onError, which toasts by exception type and also calls onFinish.
 */
package caltetra.com.coinparty.common.Api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;

import java.net.ConnectException;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.NetUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.event.GameLogoutEvent;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 订阅拦截器
 *
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * 接口校验失败  该错误是服务器返回本来需要验证签名，走接口校验流程，校验失败
     */
    private static final String INTERFACE_VERFICATION_FAILED = "00002";
    //服务器繁忙
    private static final String SERVER_BUSY = "00001";
    //接口参数错误
    private static final String INVALIED_PARAMS = "00003";
    //用户身份不存在
    private static final String USER_IS_EMPLETY_NEW = "10006";
    private static final String USER_IS_EMPLETY = "00006";
    //token为空或失效
    private static final String TOKEN_EMPLETY = "00008";
    //token过期
    private static final String TOKEN_OVERDUE = "00009";
    //访问频繁
    private static final String FREQUENTLY_ACCESSED = "00004";
    /**
     * 错误码 请求处理，但是拒绝提供服务
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 错误码 请求的地址不存在或者包含不支持的参数
     */
    private static final int NOT_FOUND = 404;
    /**
     * 错误码 用户未被授权
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 错误码 用户被禁止访问该页面
     */
    private static final int FORBIDDEN = 403;
    /**
     * 错误码 服务器发生了错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 错误码 服务器暂时处于超负载或正在进行停机维护，现在无法处理请求
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 错误码 服务器没有及时作出响应
     */
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * 错误码 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    public static final String ERROR_CODE_ROOM_NOT_EXIT = "80010";// 房间不存在
    public static final String HAS_ACTIVE_RECOM_CARD = "50003";// 活动推荐卡未领取完 不能进房
    private static final String TAG = "BaseSubscriber";
    /**
     * Application context, used for connectivity checks, logout and starting LoginActivity when no
     * activity is on top.
     */
    private Context mContext;

    protected BaseSubscriber() {
        mContext = ApplicationEntrance.getInstance().getApplicationContext();
    }

    @Override
    public void onStart() {
        // When offline, it only toasts and calls onCompleted, which is empty here.
        if (!NetUtils.isConnected(mContext)) {
            Toaster.toast(R.string.common_net_cut);
            onCompleted();
        }
    }

    @Override
    public void onCompleted() {
    }


    @SuppressLint("NewApi")
    @Override
    public void onNext(T t) {
        // Set once onDone or onFailed and then onFinish have returned, so an exception thrown
        // afterwards, such as from a toast or logout, is only printed and does not call onError
        // and run onFinish a second time.
        boolean finished = false;
        try {
            // T must be a ResponseBody. Any other type throws ClassCastException, which the catch
            // below reports through onError. The body is read here in full and decoded with the platform
            // default charset.
            ResponseBody responseBody = (ResponseBody) t;
            String result = new String(responseBody.bytes());
            JSONObject object = new JSONObject(result);
            // getBoolean throws when "success" is missing or not a boolean, and the catch then
            // reports it through onError.
            boolean success = object.getBoolean("success");
            if (success) {
                onDone(result);
                onFinish();
                finished = true;
            } else {//success = false
                onFailed(result);
                onFinish();
                finished = true;
                //默认为true
                if (!onFailedAndContinue()) {
                    return;
                }
                // By this point onFailedAndContinue() has allowed default handling; the
                // latest-version text and then a false showNormalFailedToast() can still stop it,
                // and every early return here also skips the logout for session codes.
                if (object.optString("errorInfo").contains("已经是最新版本")) {
                    return;
                }
                if (!showNormalFailedToast()) {
                    return;
                }
                // A missing errorCode matches no case and takes the default branch, which toasts
                // errorInfo.
                String errorCode = object.optString("errorCode");
                switch (errorCode) {
                    case SERVER_BUSY:
                        Toaster.toast(R.string.common_sever_busy);
                        break;

                    case INTERFACE_VERFICATION_FAILED:
                        Toaster.toast(R.string.common_sever_interface_verify_error);
                        break;

                    case INVALIED_PARAMS:
                        Toaster.toast(R.string.common_sever_failed_params);
                        break;

                    case TOKEN_EMPLETY:
                    case USER_IS_EMPLETY:
                    // Example: errorCode "10006" toasts the re-login string and then logs out;
                    // "00009" does the same with the token-timeout string.
                    case USER_IS_EMPLETY_NEW:
                        Toaster.toast(R.string.login_plz_re_login);
                        logout();
                        break;

                    case TOKEN_OVERDUE:
                        Toaster.toast(R.string.login_token_time_out_retry);
                        logout();
                        break;

                    case FREQUENTLY_ACCESSED:
                        //避免高频率事件中 在全局获取中写toastFrequentlyAccessed可以在需要的页面打开
                        if (toastFrequentlyAccessed()) {
                            Toaster.toast(object.optString("errorInfo"));
                        }
                        break;

                    default:
                        Toaster.toast(object.optString("errorInfo"));
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!finished) {
                onError(e);
            }
        }
    }

    /**
     * 返回 false 时不提示访问频繁的错误信息
     */
    public boolean toastFrequentlyAccessed() {
        return true;
    }

    /**
     * Receives the full response text when success is true.
     */
    protected abstract void onDone(String result);

    //onFailed()之后是否继续执行默认的错误提示，默认继续
    protected boolean onFailedAndContinue() {
        return true;
    }

    //是否显示 "请重新登录","服务器繁忙"等toast
    public boolean showNormalFailedToast() {
        return true;
    }

    /**
     * Runs on every session-error response with no guard of its own: it logs out through
     * SystemAPI, posts GameLogoutEvent and starts LoginActivity from the top activity, or from the
     * application context with FLAG_ACTIVITY_NEW_TASK when none is on top.
     */
    private void logout() {
        SystemAPI.logoutApp(mContext);
        EventBus.getDefault().post(new GameLogoutEvent());
        Intent intent = new Intent(mContext, LoginActivity.class);
        if (AppManager.getTopActivity() != null) {
            Context topActivity = AppManager.getTopActivity();
            topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The no-network toast is independent of the type checks below, so it can appear together
        // with one of them.
        if (!NetUtils.isConnected(mContext)) {
            Toaster.toast(R.string.common_net_cut);
        }

        // onFinish runs for every error before the toasts, matching the onDone and onFailed paths
        // in onNext.
        onFinish();
        // HttpException and ConnectException give the weak-network toast, and JSONException and
        // ParseException give the parse-error toast; other exceptions, such as a
        // ClassCastException from onNext, show nothing beyond the possible no-network toast.
        if (e instanceof HttpException) {
            ((HttpException) e).code();
            Toaster.toast(R.string.common_net_week);
            e.printStackTrace();
        } else if (e instanceof JSONException || e instanceof ParseException) {
            Toaster.toast(R.string.common_parse_error);
        } else if (e instanceof ConnectException) {
            Toaster.toast(R.string.common_net_week);
        }
    }

    /**
     * Receives the raw JSON text of a response whose success is false; empty unless overridden.
     */
    public void onFailed(String result) {

    }

    /**
     * Called after onDone or onFailed in onNext and from onError; empty unless overridden.
     */
    public void onFinish() {

    }
}
