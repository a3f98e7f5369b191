/*
 * Opens H5 game pages in WebActivity. One path opens one directly from launch settings. The other
 * first asks a presenter to start the game, then opens the page with the parameters it returns.
 * The static sInStart flag is shared by every call. It blocks a second start request from being
 * sent while the first is still waiting for an answer.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.text.TextUtils;

import caltetra.com.coinparty.bean.RouterBean;
import caltetra.com.coinparty.bean.SystemLaunchBean;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.h5game.DevilCrushContract;
import caltetra.com.coinparty.modular.h5game.DevilCrushPresenter;

public class RouterUtils {
    /**
     * Static, so it is shared by all callers and all contexts for the life of the process.
     */
    private static boolean sInStart;

    public static boolean startSingleGameApply(Context context, SystemLaunchBean systemLaunchBean) {
        // Only the value 1 together with a non-empty jump URL opens the page. The return value
        // tells the caller whether a page was opened.
        if (systemLaunchBean.singleGameFloatDisplay == 1 && !TextUtils.isEmpty(systemLaunchBean.gameJumpUrl)) {
            RouterBean bean = new RouterBean();
            bean.url = systemLaunchBean.gameJumpUrl;
            bean.mxzH5GameType = systemLaunchBean.gameType;
            WebActivity.start(context, bean);
            return true;
        }
        return false;
    }

    public static void startMxzH5Game(Context context, int type, String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        if (sInStart) {
            return;
        }
        DevilCrushPresenter devilCrushPresenter = new DevilCrushPresenter();
        // A view with no UI feedback. The toast and progress methods do nothing, and only the
        // start result callbacks act. They capture context, type and url for building the page
        // route.
        devilCrushPresenter.setView(new DevilCrushContract.IDevilCrushView() {

            @Override
            public void showToast(String error) {
            }

            @Override
            public void showProgressDialog() {

            }

            @Override
            public void hideProgressDialog() {

            }

            @Override
            public void startGameSuccess(String parameters) {
                // Cleared in both the success and the failure callback. A request that never
                // answers leaves every later startMxzH5Game call returning early.
                sInStart = false;
                RouterBean bean = new RouterBean();
                bean.mxzH5GameType = type;
                bean.url = url;
                bean.parameters = parameters;
                WebActivity.start(context, bean);
            }

            @Override
            public void startGameFailed() {
                sInStart = false;
            }

            @Override
            public void exitGameSuccess() {

            }
        });
        // 请求返回前 不能重复启动
        devilCrushPresenter.startGame(1, type);
        sInStart = true;
    }
}
