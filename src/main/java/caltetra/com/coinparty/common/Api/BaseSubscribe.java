/*
 * Base RxJava subscriber for calls whose result is wrapped in HttpParamsResultBean: a successful
 * bean hands its data to onSucceeded, and any other bean goes to onFailed and then, unless
 * disabled, to a toast chosen from the server errorCode. Session errors (empty token, missing
 * user, expired token) also log the app out, post a GameLogoutEvent and open LoginActivity,
 * guarded by the shared static sInLogout flag. Transport failures arrive in onError, which calls
 * onFailed with null, so subclasses must accept a null bean.
 */
package caltetra.com.coinparty.common.Api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.NetUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.event.GameLogoutEvent;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 订阅拦截器
 *
 */
public abstract class BaseSubscribe<T> extends Subscriber<HttpParamsResultBean<T>> {

    public static final String ERROR_CODE_ROOM_NOT_EXIT = "80010"; //房间不存在
    public static final String HAS_ACTIVE_RECOM_CARD = "50003"; //活动推荐卡未领取完 不能进房

    /**
     * 接口校验失败
     * 该错误是服务器返回本来需要验证签名，
     * 走接口校验流程，校验失败
     */
    private static final String INTERFACE_VERFICATION_FAILED = "00002";
    /**
     * 服务器繁忙
     */
    private static final String SERVER_BUSY = "00001";


    /**
     * 接口参数错误
     */
    private static final String INVALIED_PARAMS = "00003";

    /**
     * 用户身份不存在
     */
    private static final String USER_IS_EMPTY_NEW = "10006";
    //old
    private static final String USER_IS_EMPTY = "00006";
    /**
     * token为空或失效
     */
    private static final String TOKEN_EMPLETY = "00008";
    /**
     * token过期
     */
    private static final String TOKEN_OVERDUE = "00009";

    /**
     * 访问频繁
     */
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
    /**
     * Shared by every instance: once it is set, logout() does nothing further, so several failing
     * requests at once open LoginActivity only once.
     */
    public static boolean sInLogout = false;

    private Application mGameApp;
    private boolean showErrorTip = true;

    /**
     * With showErrorTip false, failed beans still reach onFailed but no toast is shown, and
     * because logout sits inside the same branch, session error codes do not log out either.
     */
    public BaseSubscribe(boolean showErrorTip) {
        this.showErrorTip = showErrorTip;
        mGameApp = ApplicationEntrance.getInstance();
    }

    public BaseSubscribe() {
        showErrorTip = true;
        mGameApp = ApplicationEntrance.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Offline check before the request runs: it toasts a no-network message and calls
        // onCompleted, which does nothing unless a subclass overrides it.
        if (!NetUtils.isConnected(mGameApp)) {
            Toaster.toast(R.string.common_net_cut);
            onCompleted();
        }
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(@NonNull HttpParamsResultBean<T> bean) {
        if (bean.isSuccessFul()) {
            onSucceeded(bean.data);
        } else {
            // onFailed runs before any toast or logout, so a subclass sees the failed bean even
            // when the toast is suppressed.
            onFailed(bean);
            // Messages containing the latest-version text skip the toast entirely, whatever
            // showErrorTip says.
            if (bean.errorInfo.contains("已经是最新版本")) {
                // 已是最新版本时不提示
            } else if (showErrorTip) {
                // Example: errorCode "00009" toasts the token-timeout string and logs out, "00004"
                // toasts errorInfo only if toastFrequentlyAccessed() is true, and an unlisted code
                // such as "80010" toasts errorInfo as given.
                switch (bean.errorCode) {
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
                    case USER_IS_EMPTY:
                    case USER_IS_EMPTY_NEW:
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
                            Toaster.toast(bean.errorInfo);
                        }
                        break;
                    default:
                        Toaster.toast(bean.errorInfo);
                        break;
                }
            }

        }
    }

    /**
     * Logs the app out through SystemAPI, posts GameLogoutEvent and starts LoginActivity from the
     * top activity when there is one; with no activity it starts from the Application context,
     * which needs FLAG_ACTIVITY_NEW_TASK.
     */
    private synchronized void logout() {
        if (!sInLogout) {
            sInLogout = true;
            SystemAPI.logoutApp(mGameApp);
            EventBus.getDefault().post(new GameLogoutEvent());
            Intent intent = new Intent(mGameApp, LoginActivity.class);
            if (AppManager.getTopActivity() != null) {
                Context topActivity = AppManager.getTopActivity();
                topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mGameApp.startActivity(intent);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // toastError can be overridden to silence the weak-network toast; onFailed(null) still
        // runs either way.
        if (toastError()) {
            Toaster.toast(R.string.common_net_week);
        }
        e.printStackTrace();
        onFailed(null);
    }


    protected boolean toastError() {
        return true;
    }


    /**
     * Receives bean.data from a successful response.
     */
    public abstract void onSucceeded(T data);

    public abstract void onFailed(HttpParamsResultBean<T> resultBean);

    /**
     * 返回 false 时不提示访问频繁的错误信息
     */
    public boolean toastFrequentlyAccessed() {
        // Override to return false on screens that fire many requests, so that the frequent-access
        // code shows no toast.
        return true;
    }
}
