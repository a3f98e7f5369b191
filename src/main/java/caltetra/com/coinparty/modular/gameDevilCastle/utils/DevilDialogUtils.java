/*
 * Static builders for the game's dialogs: a rules web page, recharge, a reward popup, a notice,
 * purchase and auto-fire grids, a challenge-failure prompt and a reward web page. Most fill a
 * CenterInsideDialogBean or SparklingDialogBean and hand it to DialogUtils, returning the Dialog
 * it gives back. The notice and the reward page build their own dialog. The two web dialogs
 * register JS bridge handlers so the page can call back into the app. The two grid dialogs report
 * taps through OnBuyShellItemClickListener.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.widget.recyclerview.GridSpacingItemDecoration;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.modular.gameDevilCastle.adapter.DevilAutoFireAdapter;
import caltetra.com.coinparty.modular.gameDevilCastle.adapter.DevilBuyShellAdapter;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.utils.web.WebViewUtils;
import caltetra.com.coinparty.common.widget.HideBarDialog;

public class DevilDialogUtils {

    /**
     * The rules page URL comes from SPUtil when stored, otherwise from Constans. Room values are
     * appended to it only when amount is positive.
     */
    public static Dialog showWebPlayTipDlg(final Context context, final BaseActivity activity, int rateStart, int bullet, int rateSettle, int amount) {
        UMStatisticsHelper.onEvent(context, "ghosts_rule");
        final FixBugBridgeWebView webView = new FixBugBridgeWebView(context);
        // Fills the dialog's inner area with 10dp side margins.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fl.leftMargin = DensityUtils.dp2px(10F);
        fl.rightMargin = DensityUtils.dp2px(10F);
        WebUtils.initWebView(webView);//初始化WebView
        WebUtils.initWebJS(webView, context, activity);
        // Lets the page call SystemUtil.callQQ, passing the page's data string straight through.
        webView.registerHandler("callQQ", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SystemUtil.callQQ(context, data);
            }
        });
        String url = SPUtil.getString(context, "SP_DEVIL_GAME_RULE");
        // An empty or missing stored value falls back to the built-in rules address.
        if (StringUtil.isEmpty(url)) {
            url = Constans.URL_DEVIL_RULES;
        }
        // With amount 50, rateStart 2, bullet 10 and rateSettle 3, a URL without '?' gets
        // '?roomAmount=50&rateStart=2&bullet=10&rateSettle=3', and one that already has a query
        // gets the same after '&'. With amount 0 the page gets no room values at all.
        if (amount > 0) {
            if (url.contains("?")) {
                url += "&roomAmount=" + amount + "&rateStart=" + rateStart + "&bullet=" + bullet + "&rateSettle=" + rateSettle;
            } else {
                url += "?roomAmount=" + amount + "&rateStart=" + rateStart + "&bullet=" + bullet + "&rateSettle=" + rateSettle;
            }
        }
        webView.loadUrl(url);
        CenterInsideDialogBean bean = new CenterInsideDialogBean(false);
        bean.viewInside = webView;
        bean.viewInsideParams = fl;
        bean.title = context.getString(R.string.devil_how_to_play_title);
        // Whole-screen devices get the narrower shape: 75% width at ratio 527:261, against 82%
        // width at 527:280 otherwise.
        boolean wholeScreen = SystemUtil.isWholeScreen(context, true);
        bean.dlgDimensionRatio = wholeScreen ? "527:261" : "527:280";
        bean.widthPercent = wholeScreen ? 0.75f : 0.82f;
        bean.landSpace = true;
        return DialogUtils.showCommCenterInsideDialog(context, bean);
    }

    /**
     * Returns null without logging the statistics event when the entity or its data is null, so
     * callers must null-check the result.
     */
    public static Dialog showRechargeDlg(final Context context, String roomId, final RechargeTypeListEntity rechargeEntity, PayUtils.RechargeListenerWithSourceListener listener) {
        if (rechargeEntity == null || rechargeEntity.data == null) {
            return null;
        }
        UMStatisticsHelper.onEventChargeStart(context, "Recharge_Currency", "ghost", UserUtils.getUserLevel(context));
        // The context is cast to BaseActivity, so passing any other Context throws
        // ClassCastException.
        return DollDialogUtils.showRoomRechargeDlg((BaseActivity) context, "recharge_page_devil", "devil", roomId, false, rechargeEntity.data, true, listener);
    }

    /**
     * Reward popup that shows num in the centre text. Its right button, labelled with the
     * play-again string, runs onClickListener.
     */
    public static Dialog showDeplaneDlg(Context context, int num, OnSingleClickListener onClickListener) {
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter = R.drawable.doll_catch_success;
        bean.resTitle = R.drawable.push_success_title;
        bean.resGradient = R.drawable.doll_catch_success_bg;
        bean.textCenter = context.getString(R.string.integral_get_input_space, String.valueOf(num));
        bean.textCenterSize = 16;
        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        bean.rightBtnStr = context.getString(R.string.room_play_again);
        // The same params object is stored in the bean and then changed through both references,
        // so the constraints set below through bean.imgCenterParams do take effect.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(83F), DensityUtils.dp2px(113F));
        bean.imgCenterParams = layoutParams;
        layoutParams.topToTop = R.id.img_base_gradient;
        layoutParams.topMargin = DensityUtils.dp2px(28F);
        bean.imgCenterParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bean.imgCenterParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        bean.imgGradientRatio = "375:252";
        bean.rightClickListener = onClickListener;
        bean.landSpace = true;
        return DialogUtils.showSparklingDialog(context, bean);
    }

    public static void showLevelLessDlg(Context context, View.OnClickListener onClickListener, OnSingleClickListener clickListener) {
        Toaster.toast(R.string.room_user_level_less_tip);
    }

    /**
     * Builds its own landscape dialog instead of going through DialogUtils.
     */
    public static Dialog showDeplanePressDlg(Context context, String title, String content, String btnStr, View.OnClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.Landscape_dlg);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_devil_deplane_press, null);
        ComDlgUtils.setBottomDlgAttributes(dialog, false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        dialog.setContentView(view);
        TextView tv_positive = view.findViewById(R.id.tv_positive);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        ViewHelper.setTextBold(tv_positive, true);
        // An empty title hides the title view. An empty button text or content keeps whatever the
        // layout defines.
        if (!StringUtil.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(btnStr)) {
            tv_positive.setText(btnStr);
        }
        if (!StringUtil.isEmpty(content)) {
            tv_message.setText(content);
        }
        // The confirm button and the close icon share one listener. Nothing here dismisses the
        // dialog, so the listener must tell the two apart by the view and close it if needed.
        tv_positive.setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(clickListener);
        // Any exception from show is dropped and the dialog is still returned, possibly not
        // showing.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
        return dialog;
    }

    /**
     * For a null or empty list the RecyclerView gets no margins, layout manager or adapter, but
     * the dialog is still shown with only its title.
     */
    public static Dialog showBuyShellDlg(final Context context, List<DevilFireBean> list, final OnBuyShellItemClickListener clickListener) {

        RecyclerView rlv_list = new RecyclerView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (list != null && !list.isEmpty()) {
            params.topMargin = DensityUtils.dp2px(40F);
            params.leftMargin = DensityUtils.dp2px(36F);
            params.rightMargin = DensityUtils.dp2px(36F);
            params.bottomMargin = DensityUtils.dp2px(40F);
            params.gravity = Gravity.CENTER;

            DevilBuyShellAdapter buyShellAdapter = new DevilBuyShellAdapter();
            // Three columns: six options fill two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rlv_list.setLayoutManager(gridLayoutManager);
            rlv_list.setAdapter(buyShellAdapter);
            buyShellAdapter.setData(list, true);
            buyShellAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    DevilFireBean fireBean = buyShellAdapter.getPositionData(itemPosition);
                    // The event name embeds the bullet count, so bullet 1000 logs
                    // "ghosts_1000power".
                    UMStatisticsHelper.onEvent(context, "ghosts_" + fireBean.bullet + "power");
                    // The listener is optional. The event is logged whether or not one is given.
                    if (clickListener != null) {
                        clickListener.onBuyShellItemClick(fireBean, itemPosition);
                    }
                }
            });
        }
        CenterInsideDialogBean bean = new CenterInsideDialogBean(false);
        bean.viewInside = rlv_list;
        bean.viewInsideParams = params;
        bean.title = context.getString(R.string.devil_add_fire_title);
        bean.dlgDimensionRatio = "527:261";
        bean.widthPercent = 0.75f;
        bean.landSpace = true;
        return DialogUtils.showCommCenterInsideDialog(context, bean);
    }

    /**
     * Unlike the purchase grid, this one sets a fixed height on the list and adds cell spacing.
     */
    public static Dialog showAutoFireDlg(final Context context, List<DevilFireBean> list, final OnBuyShellItemClickListener clickListener) {
        // Declared final so the click listener below can read it. It is assigned only inside the
        // non-empty branch, which is also where that listener is created.
        final DevilAutoFireAdapter autoFireAdapter;

        final RecyclerView rlv_list = new RecyclerView(context);
        if (list != null && !list.isEmpty()) {
            // Height allows for the three-column layout: up to 3 items fit in one 95dp row, and 4
            // or more get 190dp, room for two rows.
            int dp2px = DensityUtils.dp2px(context, list.size() > 3 ? 190 : 95);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp2px);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            rlv_list.setLayoutParams(params);

            autoFireAdapter = new DevilAutoFireAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rlv_list.setLayoutManager(gridLayoutManager);
            // Spacing of 10dp between cells across 3 columns, matching the grid's span count.
            rlv_list.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10), false));
            rlv_list.setAdapter(autoFireAdapter);
            autoFireAdapter.setData(list, true);
            autoFireAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    if (clickListener != null) {
                        clickListener.onBuyShellItemClick(autoFireAdapter.getPositionData(itemPosition), itemPosition);
                    }
                }
            });
        }
        // No title and no viewInsideParams are set here, unlike the purchase dialog. The list
        // keeps the LinearLayout params set above, or none when the list is empty.
        CenterInsideDialogBean bean = new CenterInsideDialogBean(false);
        bean.viewInside = rlv_list;
        bean.dlgDimensionRatio = "527:261";
        bean.widthPercent = 0.75f;
        bean.landSpace = true;
        return DialogUtils.showCommCenterInsideDialog(context, bean);
    }

    /**
     * Failure prompt showing the reached level in its text. Only the positive button reaches
     * dlgMMBack, with code 1, so dlgMMBack must be non-null if that button can be tapped.
     */
    public static Dialog showRushFailDlg(Context context, int level, final ComDlgMMBack dlgMMBack) {
        CenterInsideDialogBean bean = new CenterInsideDialogBean(false);
        bean.showCancel = true;
        bean.showCenterBottomText = true;
        bean.dlgDimensionRatio = "327:220";
        bean.widthPercent = 0.45f;
        bean.title = context.getString(R.string.common_tip);
        bean.centerBottomText = context.getString(R.string.common_confirm);
        bean.moreLayerTextStyle = 1;
        bean.contentStr = context.getString(R.string.rush_level_devil_dlg_content, String.valueOf(level));
        bean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                dlgMMBack.onBtnMMBack(dialog, view, 1);
            }

            // Cancel does nothing extra here.
            @Override
            public void negative(Dialog dialog, View view) {
            }
        };
        return DialogUtils.showCommCenterInsideDialog(context, bean);
    }

    /**
     * Full-screen landscape web dialog for the challenge reward page. It returns null without
     * showing anything when the system info has no urlClearanceTask.
     */
    public static Dialog offerRewardDlg(Context ctx, String configId, BridgeHandler handler) {
        final HideBarDialog dlg = new HideBarDialog(ctx, R.style.BASE_DIALOG_FULL_SCREEN);
        dlg.setLandSpace(true);

        String urlUp = GameAppUtils.getSystemInfoBean().urlClearanceTask;
        if (TextUtils.isEmpty(urlUp)) return null;

        FixBugBridgeWebView webView = new FixBugBridgeWebView(ctx);
        // ctx is cast to Activity, so it must be an Activity.
        WebViewUtils.initWebViewActivity((Activity) ctx, webView);
        // Adds landscape=1 and the configId so the page can pick its layout and config.
        urlUp = webView.addExtraParam(urlUp, "landscape", "1");
        urlUp = webView.addExtraParam(urlUp, "configId", configId);

        webView.loadUrl(urlUp);
        // Sizes the dialog to 705 by 314 dp.
        ComDlgUtils.setDlgMMAttr(dlg, true, DensityUtils.dp2px(705f), DensityUtils.dp2px(314f), 0.8f);
        dlg.setContentView(webView);

        // Lets the page close the dialog itself through the "dialogClose" bridge call.
        webView.registerHandler("dialogClose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                DialogUtils.hideDialog(dlg);
            }
        });

        // Reward actions from the page go to the caller's handler under the name
        // "devilOfferReward".
        webView.registerHandler("devilOfferReward", handler);


        // Both bridge handlers are registered before the dialog is shown.
        DialogUtils.showDialog(ctx, dlg);
        return dlg;
    }

    /**
     * Shared by the purchase and auto-fire grids: it receives the tapped option and its position
     * in the list.
     */
    public interface OnBuyShellItemClickListener {
        void onBuyShellItemClick(DevilFireBean fireBean, int position);
    }
}
