/*
 * Builds the coin-cow room's dialogs: a rules dialog that shows a web page, a full-screen waiting
 * dialog shown during settlement after leaving the machine, and a success dialog that shows the
 * coin total. Each method either fills a bean for the shared DialogUtils helpers or inflates a
 * layout directly. The waiting and success builders return their Dialog so callers can keep it and
 * later update or dismiss it. The rules dialog releases its own WebView when it is closed.
 */
package caltetra.com.coinparty.modular.coinCowGame.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

public class CoinCowDlgUtils {

    /**
     * 显示玩法说明弹窗
     */
    public static void showRuleDlg(final Context context, final String url) {
        // The statistics event is sent before the URL check, so a tap is counted even when no
        // rules URL is set and nothing opens.
        UMStatisticsHelper.onEvent(context, "legend_gameplay");
        if (StringUtil.isEmpty(url)) {
            return;
        }

        View viewInside = LayoutInflater.from(context).inflate(R.layout.dialog_weight_verified, null);
        ViewGroup viewWeb = viewInside.findViewById(R.id.fyt_web);
        BridgeWebView webView = viewInside.findViewById(R.id.web_view);
        UserDialogUtils.initWebView(webView);
        // This is set after initWebView, so no-cache is the mode in effect and each open fetches
        // the rules page again instead of showing a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);

        CenterInsideDialogBean bean = new CenterInsideDialogBean(false);
        bean.viewInside = viewInside;
        bean.moreLayerTextStyle = 1;
        bean.title = context.getString(R.string.devil_how_to_play_title);
        // Width-to-height ratio in "W:H" form, so the dialog is about 1.41 times as tall as it is
        // wide (460 / 327).
        bean.dlgDimensionRatio = "327:460";
        bean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {

            }

            @Override
            public void negative(Dialog dialog, View view) {
                // The dialog is dismissed first, then the WebView and its container go to
                // removeWebView, so each opened rules dialog cleans up its own web view on this
                // path.
                dialog.dismiss();
                UserDialogUtils.removeWebView(viewWeb, webView);
            }
        };
        DialogUtils.showCommCenterInsideDialog(context, bean);
    }

    /**
     * 下机结算等待弹窗
     */
    public static Dialog showDeplanePressDlg(Context context, boolean isOverTimeDeplane) {
        Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_cow_deplane_press, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, -1, -1, 0);
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//布局延伸到状态栏下

        dialog.setContentView(view);
        // Only the time-out wording without a countdown is set here;
        // CoinCowHeaderLayout.setTimeDeplanePressDlg later replaces it with countdown text.
        if (isOverTimeDeplane) {
            TextView stvDeplane = view.findViewById(R.id.stv_deplane);
            stvDeplane.setText(context.getString(R.string.coin_cow_settlement_pressing_time_out_nor));
        }

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Close leaves the room only when the context is the game activity; from any other
                // context the tap does nothing.
                if (context instanceof CoinCowGameAct) {
                    ((CoinCowGameAct) context).exitRoom();
                }
            }
        });
        // Any exception from show is caught and ignored, so the method still returns the dialog.
        try {
            //dlg.show()前确保 activity 未结束
            if (ActivityUtils.checkNoFinish(context)) {
                dialog.show();
            }
        } catch (Exception e) {

        }
        // The dialog is returned whether or not it was shown; CoinCowHeaderLayout keeps it and
        // calls show() again when it is needed.
        return dialog;
    }

    /**
     * 奶牛结算成功时的弹窗
     */
    public static Dialog showCoinCowSucDlg(Context context, String totalCoin, boolean singleBtn,
                                           OnSingleClickListener singleClickListener, OnSingleClickListener btnClickListener) {
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter = R.drawable.doll_catch_success;
        bean.resTitle = R.drawable.push_success_title;
        bean.resGradient = R.drawable.doll_catch_success_bg;
        // totalCoin is passed as a format argument of the string resource, so the caller supplies
        // it already formatted as text.
        bean.textCenter = context.getString(R.string.integral_get_input_space, totalCoin);
        bean.textCenterSize = 16;
        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        // In single-button mode leftBtnStr stays unset and only the right button gets text;
        // otherwise both the "wait" and "play again" texts are set.
        if (singleBtn) {
            bean.rightBtnStr = context.getString(R.string.common_know_la);
        } else {
            bean.leftBtnStr = context.getString(R.string.room_play_wait);
            bean.rightBtnStr = context.getString(R.string.room_play_again);
        }
        // The centre image is a square sized to 180/375 of the screen width; for example, a 1080
        // px wide screen gives 1080 * 180 / 375 = 518.4, which truncates to 518 px.
        int imgWH = (int) (SystemUtil.getScreenWidth(context) * 180f / 375);
        bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgWH, imgWH);
        // The image's top is anchored to the gradient image's top plus 28dp, and its start and end
        // are tied to the parent so it is centred horizontally.
        bean.imgCenterParams.topToTop = R.id.img_base_gradient;
        bean.imgCenterParams.topMargin = DensityUtils.dp2px(28f);
        bean.imgCenterParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bean.imgCenterParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        bean.imgGradientRatio = "375:252";
        // singleClickListener goes to the left button and btnClickListener to the right one, so in
        // single-button mode btnClickListener handles the only labelled button.
        bean.leftClickListener = singleClickListener;
        bean.rightClickListener = btnClickListener;
        return DialogUtils.showSparklingDialog(context, bean);
    }
}
