/*
 * Builds two dialogs for the gem game. One is a centered landscape dialog holding a JS-bridge web
 * view that shows a play-guide page and can pass data to SystemUtil.callQQ. The other is a
 * full-screen dialog whose close button leaves the room when it was opened from GemGameAct.
 */
package caltetra.com.coinparty.modular.gemGame.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

public class GemGameDlgUtils {
    //网页形式的玩法说明弹窗
    public static Dialog showWebPlayTipDlg(final BaseActivity baseActivity, String url) {
        // The event is logged before the URL check, so it is counted even when no dialog opens.
        UMStatisticsHelper.onEvent(baseActivity, "stone_room_gameplay");
        if (StringUtil.isEmpty(url)) {
            // An empty URL yields null, so callers must handle a missing dialog.
            return null;
        }

        FixBugBridgeWebView mWebView = new FixBugBridgeWebView(baseActivity);
        // -1 is MATCH_PARENT in both directions, with 10 dp side margins.
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(-1, -1);
        webParams.leftMargin = webParams.rightMargin = DensityUtils.dp2px(10);
        WebUtils.initWebView(mWebView);
        WebUtils.initWebJS(mWebView, baseActivity.getBaseContext(),baseActivity);

        //注册JS方法
        mWebView.registerHandler("callQQ", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SystemUtil.callQQ(baseActivity, data);
            }
        });
        mWebView.loadUrl(url);
        CenterInsideDialogBean dialogBean = new CenterInsideDialogBean(false);
        dialogBean.viewInside = mWebView;
        dialogBean.viewInsideParams = webParams;
        dialogBean.title = baseActivity.getString(R.string.devil_how_to_play_title);

        // The dialog is 75% of the width, with a 527:261 ratio, in landscape mode.
        dialogBean.dlgDimensionRatio = "527:261";
        dialogBean.widthPercent = 0.75f;
        dialogBean.landSpace = true;
        return DialogUtils.showCommCenterInsideDialog(baseActivity, dialogBean);
    }

    //全屏弹窗,点击关闭时退出当前房间
    public static android.app.Dialog showDeplanePressDlg(final Context context) {
        final android.app.Dialog mDlg = new android.app.Dialog(context, R.style.full_screen_dialog);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_gem_deplane_press, null);
        ComDlgUtils.setBottomDlgAttributes(mDlg, false, true, -1, -1);
        // These flags let the content lay out under the system bars while keeping the layout
        // stable.
        mDlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mDlg.setContentView(viewContent);

        viewContent.findViewById(R.id.iv_close_dialog).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The close button only exits the room from a GemGameAct; from any other context
                // the tap does nothing and the dialog stays open.
                if (context instanceof GemGameAct) {
                    ((GemGameAct)context).exitRoom();
                }
            }
        });
        // The dialog is shown only while the activity is not finishing. Exceptions from show are
        // ignored, and the dialog is returned even when it was never shown.
        try {
            if (ActivityUtils.checkNoFinish(context)) {
                mDlg.show();
            }
        } catch (Exception e) {

        }
        return mDlg;
    }
}
