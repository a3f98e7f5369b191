/*
 * Builds and shows the dialogs of the challenge task feature: reward grids, the card-exchange
 * result, two web-view dialogs, reward descriptions, the charge-gift result and the boss prompts.
 * Most methods fill a CenterInsideDialogBean and pass it to
 * DialogUtils.showCommCenterInsideDialog; showRushLvChargeSucDlg instead fills a full-screen
 * dialog from DialogUtils.getBaseFullScreenDialog. The challenge web view talks back through four
 * named bridge handlers. Its rank handler opens showGoCustomerRankDlg, its recharge handler opens
 * a RushLevelChargeDlg, and its boss handler hands the raw page data to the caller's
 * Handler.Callback.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.bean.recharge.MMMonthCardsBean;
import caltetra.com.coinparty.bean.task.GoCustomerBossBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.utils.JSONUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.RechargeUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.databinding.DialogCardExchangeBinding;
import caltetra.com.coinparty.databinding.DialogGetGoCustomerTaskBinding;
import caltetra.com.coinparty.databinding.DialogRushLevelChargeGiftBinding;
import caltetra.com.coinparty.databinding.ItemGoCustomerTaskRewardBinding;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.utils.DimensionUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.utils.web.WebViewUtils;
import caltetra.com.coinparty.weight.OnFilterMultipleClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GoCustomerTaskDialogUtils {
    /**
     * Handler names registered on the challenge web view in showGoCustomerTaskDlg; the page calls
     * these exact strings, so renaming one stops the matching callback from firing.
     */
    public static final String CHALLENGE_TASK_GO_GO = "challengeTaskGo";
    public static final String CHALLENGE_TASK_RANK = "challengeRank";
    public static final String CHALLENGE_TASK_RECHARGE = "challengeRecharge";//挑战任务中，充值得到的回调
    public static final String CHALLENGE_TASK_BOSS = "challengeBoss";
    //跳转到游戏的标记
    public static final String BUNDLE_FROM_GAME = "BUNDLE_FROM_GAME";

    /**
     * Delegates to the four-argument overload with btnClose set to false.
     */
    public static Dialog showGetGoCustomerDialogRewardDialog(
            Context context, boolean landSpace, List<GoCustomerTaskRewardBean> datas) {
        return showGetGoCustomerDialogRewardDialog(context, landSpace, datas, false);
    }

    public static Dialog showGetGoCustomerDialogRewardDialog(
            Context context, boolean landSpace, List<GoCustomerTaskRewardBean> datas,
            boolean btnClose) {
        // Returns null without building any view when ListUtils.isEmpty reports the list empty, so
        // callers must check the result for null.
        if (ListUtils.isEmpty(datas)) {
            return null;
        }
        DialogGetGoCustomerTaskBinding binding =
                DialogGetGoCustomerTaskBinding.inflate(LayoutInflater.from(context));
        // Column count is the reward count capped at three: 2 rewards give 2 columns, 5 rewards
        // give 3 columns over two rows.
        binding.rcv.setLayoutManager(new GridLayoutManager(
                context, Math.min(datas.size(), 3)));
        BaseAdapter<ItemGoCustomerTaskRewardBinding, GoCustomerTaskRewardBean> adapter =
                new GoCustomerTaskRewardAdapter();
        adapter.setData(datas);
        binding.rcv.setAdapter(adapter);

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(true);
        centerInsideDialogBean.viewInside = binding.getRoot();
        centerInsideDialogBean.showCancel = false;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the grid fills the width and wraps its
        // height.
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -2);
        if (datas.size() <= 3) {//3个以内居中显示
            contentLp.gravity = Gravity.CENTER;
        }
        centerInsideDialogBean.viewInsideParams = contentLp;
        // The button text and title are fixed strings here, not resources, unlike the other
        // dialogs in this class.
        centerInsideDialogBean.centerBottomText = "领取奖励";
        // The dialog shape depends on landSpace: 527:261 with half the width when landSpace is
        // true, square otherwise.
        centerInsideDialogBean.dlgDimensionRatio = landSpace ? "527:261" : "1:1";
        centerInsideDialogBean.landSpace = landSpace;
        if (landSpace) {
            centerInsideDialogBean.widthPercent = 0.5f;
        }
        centerInsideDialogBean.title = "闯关奖励";
        centerInsideDialogBean.moreLayerTextStyle = 1;
        centerInsideDialogBean.btnAutoClose = true;
        return DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }

    /**
     * cardBean must be non-null because its fields are read at once; dlgCallBack may be null.
     */
    public static Dialog showCardExchangeDialogDialog(Context context, ExchangeCardBean cardBean,
                                                      boolean landSpace,
                                                      ComDlgMMBack dlgCallBack) {
        DialogCardExchangeBinding binding =
                DialogCardExchangeBinding.inflate(LayoutInflater.from(context));
        cardBean.fillTip(binding.txtTip);

        // The price is cast to int only to pick the reward icon; the text below uses the uncast
        // value.
        binding.imgOrder.setImageResource(GoCustomerTaskRewardBean.getRewardRes(
                cardBean.rewardType, (int) cardBean.giftPrice));
        String txtOrderContent = GoCustomerTaskRewardBean.getRewardContent(
                cardBean.rewardType, cardBean.giftPrice, cardBean.giftNumber);
        binding.txtOrder.setText(txtOrderContent);
        // Builds the amount shown in the success sentence, chosen by reward type.
        String contentNumber = "";
        // Type 0 appends the coin unit string to the price, and type 1 passes the price into the
        // integral unit format.
        if (cardBean.rewardType == 0) {
            contentNumber = cardBean.giftPrice + context.getString(R.string.coin_gold);
        }else if(cardBean.rewardType == 1){
            contentNumber = context.getString(R.string.integral_unit,String.valueOf(cardBean.giftPrice));
        }else {
            // Any other type keeps the text before the first "x" of the reward content; if the
            // content has no "x", split returns the whole string, so the full content is used.
            contentNumber = txtOrderContent.split("x")[0];
        }
        binding.txtContent.setText(context.getString(R.string.exchange_card_suc_tip, contentNumber));


        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -2);
        contentLp.gravity = Gravity.CENTER;

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(true);
        centerInsideDialogBean.viewInside = binding.getRoot();
        centerInsideDialogBean.viewInsideParams = contentLp;
        centerInsideDialogBean.dlgDimensionRatio = landSpace ? "527:261" : "10:9";
        centerInsideDialogBean.landSpace = landSpace;
        if (landSpace) {
            centerInsideDialogBean.widthPercent = 0.5f;
        }
        centerInsideDialogBean.centerBottomText =
                context.getString(R.string.common_know);
        centerInsideDialogBean.title = context.getString(R.string.common_exchange_success);
        centerInsideDialogBean.btnAutoClose = true;
        centerInsideDialogBean.moreLayerTextStyle = 1;
        // Only the positive button reacts: it reports code 1 to the caller before hiding the
        // dialog, so the caller acts while the dialog still exists. The negative button does
        // nothing.
        centerInsideDialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void negative(Dialog dialog, View clickView) {
            }

            @Override
            public void positive(Dialog dialog, View clickView) {
                if (dlgCallBack != null) {
                    dlgCallBack.onBtnMMBack(dialog, clickView, 1);
                }
                DialogUtils.hideDialog(dialog);
            }

        };
        return DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }

    //挑战
    public static Dialog showGoCustomerTaskDlg(Context context, int currentPri, Handler.Callback callback) {
        // The base URL comes from the system info held by GameAppUtils, and the bridge handlers
        // below depend on the page it loads.
        String urlChallengeTask = GameAppUtils.getSystemInfoBean().urlChallengeTask;
        FixBugBridgeWebView bridgeWebView = new FixBugBridgeWebView(context);
        // The cast means context must be an Activity; any other Context throws ClassCastException.
        WebViewUtils.initWebViewActivity((Activity) context, bridgeWebView);
        // Appends the current price as "type" and a fixed "landscape=1" to the URL before loading.
        String url = bridgeWebView.addExtraParam(urlChallengeTask, "type", String.valueOf(currentPri));
        url = bridgeWebView.addExtraParam(url, "landscape", "1");
        bridgeWebView.loadUrl(url);
        // The web view is sized to 80% of the value ScreenUtils.getScreenSize returns for these
        // flags, while its frame params fill the dialog.
        bridgeWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenSize(context, false, true) * 0.8f)));
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -1);

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = bridgeWebView;
        centerInsideDialogBean.viewInsideParams = contentLp;
        // Screens that SystemUtil.isWholeScreen accepts get a shorter ratio (527:261) and 75%
        // width; others get 527:280 and 82% width.
        boolean isWholeScreen = SystemUtil.isWholeScreen(context, true);//全面屏幕
        centerInsideDialogBean.dlgDimensionRatio = isWholeScreen ? "527:261" : "527:280";
        centerInsideDialogBean.widthPercent = isWholeScreen ? 0.75f : 0.82f;
        centerInsideDialogBean.landSpace = true;
        centerInsideDialogBean.title =context.getString(R.string.go_customer_title);
        // The dialog is shown before the handlers are registered because the first handler
        // captures this dialog to close it.
        Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);


        // The page asks to proceed to the challenge; the native side only closes the dialog, and
        // the data is ignored.
        bridgeWebView.registerHandler(CHALLENGE_TASK_GO_GO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                DialogUtils.hideDialog(dialog);
            }
        });

        bridgeWebView.registerHandler(CHALLENGE_TASK_RANK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Reads "url" from the JSON payload and opens the rank dialog over this one; empty
                // data is ignored, and showGoCustomerRankDlg itself does nothing for an empty url.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String rankUrl = JSONUtils.getString(jsonObject, "url");
                        showGoCustomerRankDlg(context, rankUrl);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });

        bridgeWebView.registerHandler(CHALLENGE_TASK_RECHARGE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.v("webview","challengeRecharge=d=="+data);
                // Parses the payload with the shared Gson instance into a reward bean that nests
                // the gift model.
                if (!TextUtils.isEmpty(data)) {
                    com.google.gson.Gson gson = GameAppUtils.getGson();
                    GoCustomerTaskRewardBean rewardBean =
                            gson.fromJson(data, GoCustomerTaskRewardBean.class);
                    if (rewardBean != null && rewardBean.rechargeGiftModel != null) {
                        // Copies receiveTime and taskStatus from the outer bean into the nested
                        // gift model before setDlgData, because the gift dialog receives only the
                        // nested model.
                        rewardBean.rechargeGiftModel.receiveTime = rewardBean.receiveTime;
                        rewardBean.rechargeGiftModel.taskStatus = rewardBean.taskStatus;//客户任务状态
                        RushLevelChargeDlg rushLevelChargeDlg = new RushLevelChargeDlg(context, true, true);
                        rushLevelChargeDlg.setDlgData(rewardBean.rechargeGiftModel);
                        rushLevelChargeDlg.show();
                    }
                }
            }
        });

        bridgeWebView.registerHandler(CHALLENGE_TASK_BOSS, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.v("webview","CHALLENGE_TASK_BOSS=111=="+data);
                // Forwards the raw payload as Message.obj straight to callback.handleMessage on
                // the calling thread, without a Handler queue; its boolean result is ignored.
                if (callback != null) {
                    Message message = Message.obtain();
                    message.obj = data;
                    callback.handleMessage(message);
                }
            }
        });

        return dialog;
    }

    /**
     * A null or empty url returns null without creating a web view.
     */
    public static Dialog showGoCustomerRankDlg(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        FixBugBridgeWebView bridgeWebView = new FixBugBridgeWebView(context);
        // Same Activity cast and sizing as the challenge dialog, but no bridge handlers are
        // registered, so the rank page cannot call back.
        WebViewUtils.initWebViewActivity((Activity) context, bridgeWebView);
        bridgeWebView.loadUrl(url);
        bridgeWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenSize(context, false, true) * 0.8f)));

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -1);

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = bridgeWebView;
        centerInsideDialogBean.viewInsideParams = contentLp;
        centerInsideDialogBean.landSpace = true;
        boolean isWholeScreen = SystemUtil.isWholeScreen(context, true);//全面屏幕
        centerInsideDialogBean.dlgDimensionRatio = isWholeScreen ? "527:261" : "527:280";
        centerInsideDialogBean.widthPercent = isWholeScreen ? 0.75f : 0.82f;
        centerInsideDialogBean.landSpace = true;
        centerInsideDialogBean.title = context.getString(R.string.rush_level_rank_title);
        return DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }

    public static void showRewardDescDialog(Context context, int rewardType, boolean landSpace) {
        // The title comes from the reward name lookup before any checks, so an unknown type still
        // performs that lookup.
        String title = GoCustomerTaskRewardBean.getRewardName(context, rewardType, true);

        // -1 marks "no description"; it stays -1 for a type that is not a card type and matches no
        // case below.
        int rewardDescId = -1;
        // Card types are tested first, so they all share one description no matter which case
        // value they would match.
        if (GoCustomerTaskRewardBean.isCardType(rewardType)) {
            rewardDescId = R.string.reward_desc_card;
        } else {
            switch (rewardType) {
                case 1://积分
                    rewardDescId = R.string.reward_desc_integral;
                    break;
                case 2://折扣卡
                    rewardDescId = R.string.reward_desc_card_off;
                    break;
                case 3://充值卡
                    rewardDescId = R.string.reward_desc_card_recharge;
                    break;
                case 0://金币
                    rewardDescId = R.string.reward_desc_coin;
                    break;
                case 4:
                    rewardDescId = R.string.reward_desc_coin_card;
                    break;
                case 20:
                    rewardDescId = R.string.reward_desc_card_push;
                    break;
                case 26:
                    rewardDescId = R.string.reward_desc_card_package_count_grab;
                    break;
                case 21:
                    rewardDescId = R.string.reward_desc_card_package_time_gem;
                    break;
                case 22:
                    rewardDescId = R.string.reward_desc_card_package_count_gem;
                    break;
                case 23:
                    rewardDescId = R.string.reward_desc_card_package_time_cow;
                    break;
                case 24:
                    rewardDescId = R.string.reward_desc_card_package_count_cow;
                    break;
                case 25:
                    rewardDescId = R.string.reward_desc_card_package_time_devil;
                    break;
            }
        }
        // Unknown reward types return silently and show no dialog.
        if (rewardDescId == -1) {
            return;
        }
        // Most descriptions are used as plain text, such as the integral text for type 1. The
        // three below are format strings that need an argument.
        String content = context.getString(rewardDescId);
        if (rewardDescId == R.string.reward_desc_card_recharge) {
            // The recharge and discount card texts insert the recharge name from RechargeUtils for
            // the task.
            content = context.getString(R.string.reward_desc_card_recharge,
                    RechargeUtils.getCanShowRechargeNameWithTask(context));
        } else if (rewardDescId == R.string.reward_desc_card_off) {
            content = context.getString(R.string.reward_desc_card_off,
                    RechargeUtils.getCanShowRechargeNameWithTask(context));
        } else if (rewardDescId == R.string.reward_desc_card) {
            // The card text inserts a day count: the reward type is mapped to a recharge card
            // type, and that type is looked up in MMMonthCardsBean.
            content = context.getString(R.string.reward_desc_card,
                    MMMonthCardsBean.getCardDay(GoCustomerTaskRewardBean.exchangeCardTypeToRechargeCardType(rewardType)));
        }

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.showCancel = true;
        centerInsideDialogBean.showCenterBottomText = true;
        centerInsideDialogBean.btnAutoClose = true;
        centerInsideDialogBean.dlgDimensionRatio = "327:250";
        // Width is set to 45% only when landSpace is true; otherwise the dialog keeps its default
        // width.
        if (landSpace) {
            centerInsideDialogBean.widthPercent = 0.45f;
        }
        centerInsideDialogBean.title = title;
        centerInsideDialogBean.landSpace = landSpace;
        centerInsideDialogBean.centerBottomText = context.getString(R.string.common_confirm);
        centerInsideDialogBean.moreLayerTextStyle = 1;
        centerInsideDialogBean.contentStr = content;
        // The created dialog is not returned, so callers cannot close it themselves.
        DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }

    public static Dialog showRushLvChargeSucDlg(Context context, boolean isHorizontal,
                                                List<GoCustomerTaskRewardBean> gifts) {
        CommonDialogBean commonDialogBean = new CommonDialogBean();
        // When isHorizontal is true, the bar is hidden and the dialog height is set to the
        // ScreenUtils.getScreenSize value for these flags.
        if (isHorizontal) {
            commonDialogBean.hideBar = true;
            commonDialogBean.heightDialog = ScreenUtils.getScreenSize(context, false, true);
        }
        Dialog dialog;
        dialog = DialogUtils.getBaseFullScreenDialog(context, commonDialogBean);
        DialogRushLevelChargeGiftBinding rushLevelBinding =
                DialogRushLevelChargeGiftBinding.inflate(LayoutInflater.from(context));
        // Layout depends on the gift count. Up to 3 gifts fit one row, so the background is
        // shortened to 163dp. From 4 to 6 gifts the layout stays as inflated.
        if (gifts.size() <= 3) {//一排显示
            rushLevelBinding.ivBg.getLayoutParams().height = DimensionUtils.dp2px(163);
        } else if (gifts.size() > 6) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) rushLevelBinding.rcv.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            layoutParams.topToTop = R.id.ivBg;
            layoutParams.topMargin = DimensionUtils.dp2px(30);
            layoutParams.bottomMargin = DimensionUtils.dp2px(4);
        }
        // Uses the same column rule as the reward dialog: at most three columns.
        rushLevelBinding.rcv.setLayoutManager(new GridLayoutManager(
                context, Math.min(gifts.size(), 3)));
        BaseAdapter<ItemGoCustomerTaskRewardBinding, GoCustomerTaskRewardBean> adapter =
                new GoCustomerTaskRewardAdapter();
        adapter.setData(gifts);
        rushLevelBinding.rcv.setAdapter(adapter);
        // The content view is set before the click listener and before the dialog is shown, so the
        // binding's views are attached when showDialog runs.
        dialog.setContentView(rushLevelBinding.getRoot());
        // The close button uses the multiple-click filter, so rapid taps do not repeat the hide
        // call.
        rushLevelBinding.imgBtn.setOnClickListener(new OnFilterMultipleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                DialogUtils.hideDialog(dialog);
            }
        });
        DialogUtils.showDialog(context, dialog);
        return dialog;
    }

    /**
     * 挑战Boss
     */
    public static void showChallengeBossDlg(Context context, int currentPri,
                                            int roomType, GoCustomerBossBean goCustomerBossBean,
                                            ComDlgMMBack dlgMMBack) {
        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        // The orientation comes from the current screen rather than a parameter, and sets both
        // landSpace and the width below.
        boolean portrait=ScreenUtils.checkIsPortrait(context);
        boolean landSpace = !portrait;
        // The player is in range only when the current price lies within the boss's bounds, ends
        // included, and the room type matches. Example: bounds 100..500 with the same room type,
        // and currentPri 200 is in range, while 600 is not.
        boolean inRange = goCustomerBossBean.roomPriceMin <= currentPri &&
                goCustomerBossBean.roomPriceMax >= currentPri && roomType == (goCustomerBossBean.roomType);
        String bossTaskName = goCustomerBossBean.bossTaskName;
        // Room types 3 and 6 replace the server task name with the game name from resources.
        if (goCustomerBossBean.roomType == 3) {
            bossTaskName = context.getString(R.string.game_name_coin_push);
        } else if (goCustomerBossBean.roomType == 6) {
            bossTaskName = context.getString(R.string.game_name_devil);
        }
        String goPriceStr = "";
        if (!inRange) {
            // Builds the price hint for out-of-range players. Equal bounds of 0 give no hint,
            // equal bounds of 200 give "200", and bounds 100 and 500 give "100~500". A non-empty
            // hint is then wrapped in the coin format string.
            if (goCustomerBossBean.roomPriceMin == goCustomerBossBean.roomPriceMax) {
                if (goCustomerBossBean.roomPriceMin == 0) {//0表示无限制
                    goPriceStr = "";
                } else {
                    goPriceStr = String.valueOf(goCustomerBossBean.roomPriceMax);
                }
            } else {
                goPriceStr = goCustomerBossBean.roomPriceMin + "~" + goCustomerBossBean.roomPriceMax;
            }
            if (!TextUtils.isEmpty(goPriceStr)) {
                goPriceStr = context.getString(R.string.challenge_boss_dlg_coin, goPriceStr);
            }
            // The context is cast to Activity here, so this branch requires an Activity. During
            // play, only an OK button is shown, with the in-game wording and no callback.
            if (CommUtils.isUserInPlaying((Activity) context)) {//在游戏中，不额外处理
                centerInsideDialogBean.showCancel = false;
                centerInsideDialogBean.showCenterBottomText = true;
                centerInsideDialogBean.contentStr =
                        context.getString(R.string.challenge_boss_dlg_content_gaming, bossTaskName, goPriceStr);
                centerInsideDialogBean.centerBottomText = context.getString(R.string.common_ok);
                centerInsideDialogBean.moreLayerTextStyle = 1;
            } else {
                centerInsideDialogBean.showCenterBottomText = true;//去挑战
                centerInsideDialogBean.contentStr =
                        context.getString(R.string.challenge_boss_dlg_content, bossTaskName, goPriceStr);
                centerInsideDialogBean.centerBottomText =
                        context.getString(R.string.challenge_boss_dlg_go);
                centerInsideDialogBean.moreLayerTextStyle = 1;
                // Outside play, both buttons report to dlgMMBack: 1 for the go button, 3 for the
                // cancel.
                centerInsideDialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
                    @Override
                    public void negative(Dialog dialog, View clickView) {
                        if (dlgMMBack != null) {
                            dlgMMBack.onBtnMMBack(dialog, clickView, 3);
                        }
                    }

                    @Override
                    public void positive(Dialog dialog, View clickView) {
                        if (dlgMMBack != null) {
                            dlgMMBack.onBtnMMBack(dialog, clickView, 1);
                        }
                    }

                };
            }
        } else {//在范围内,不要带入币值显示，直接挑战去游戏了
            // In range, a single OK button with the simple text is shown, and no price is
            // included.
            centerInsideDialogBean.showCancel = false;
            centerInsideDialogBean.showCenterBottomText = true;
            centerInsideDialogBean.contentStr =
                    context.getString(R.string.challenge_boss_dlg_content_simple, goCustomerBossBean.bossTaskName);
            centerInsideDialogBean.centerBottomText = context.getString(R.string.common_ok);
            centerInsideDialogBean.moreLayerTextStyle = 1;
        }
        centerInsideDialogBean.landSpace = landSpace;
        centerInsideDialogBean.btnAutoClose = true;
        // All three branches share this ratio, the tip title and automatic closing on button
        // press; the width is halved only when not portrait.
        centerInsideDialogBean.dlgDimensionRatio = "327:220";
        if (!portrait){
            centerInsideDialogBean.widthPercent = 0.5f;
        }
        centerInsideDialogBean.title = context.getString(R.string.common_tip);
        DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }

    /**
     * Uses the same game-name override and price formatting as showChallengeBossDlg. The in-game
     * text is always used, with no range or playing check, and there is no button callback.
     */
    public static void showWebChallengeBossDlg(Context context, int roomPriceMin,
                                               int roomPriceMax, int roomType,
                                               String taskName) {
        if (roomType == 3) {
            taskName = context.getString(R.string.game_name_coin_push);
        } else if (roomType == 6) {
            taskName = context.getString(R.string.game_name_devil);
        }
        String goPriceStr = "";
        if (roomPriceMin == roomPriceMax) {
            if (roomPriceMin == 0) {//0表示无限制
                goPriceStr = "";
            } else {
                goPriceStr = String.valueOf(roomPriceMax);
            }
        } else {
            goPriceStr = roomPriceMin + "~" + roomPriceMax;
        }
        if (!TextUtils.isEmpty(goPriceStr)) {
            goPriceStr = context.getString(R.string.challenge_boss_dlg_coin, goPriceStr);
        }

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        // Shows both cancel and confirm buttons with no callback. landSpace and widthPercent are
        // left at the bean's defaults.
        centerInsideDialogBean.showCancel = true;
        centerInsideDialogBean.showCenterBottomText = true;
        centerInsideDialogBean.dlgDimensionRatio = "327:220";
        centerInsideDialogBean.title = context.getString(R.string.common_tip);
        centerInsideDialogBean.centerBottomText = context.getString(R.string.common_confirm);
        centerInsideDialogBean.moreLayerTextStyle = 1;
        centerInsideDialogBean.btnAutoClose = true;
        centerInsideDialogBean.contentStr =
                context.getString(R.string.challenge_boss_dlg_content_gaming, taskName, goPriceStr);
        DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }
}
