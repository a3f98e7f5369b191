/*
 * Builds the dialogs shown in the doll-grabbing and coin-pushing rooms: a forced-recharge prompt,
 * the room recharge sheet with a points-exchange tab, the game-record list, a web rule page, a
 * task unlock prompt and several reward popups. Each builder inflates a layout and fills its
 * views. It wires listeners that call PayUtils, RechargeApi, RechargeDlgUtils or the GrabDollApi
 * record calls, and hands the view to DialogUtils or ComDlgUtils for display. In the
 * forced-recharge dialog, state is shared through view tags: the chosen amount model is stored on
 * the pay-type row, and each amount item carries a "check" or "uncheck" tag. Several flows touch
 * static state in other classes, such as CountdownDlgUtils, PayParamsBean.rechargeSource and
 * DialogUtils.openPushVideoTime.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.recyclerview.GridSpacingItemDecoration;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.textview.CustomTypefaceSpan;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.adapter.RechargeDlgAdapter;
import caltetra.com.coinparty.modular.grabdoll.adapter.RoomRecordDlgAdapter;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomRecordListEntity;
import caltetra.com.coinparty.modular.recharge.RechargeApi;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.exchange.UserExCoinCardView;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.CouponUtils;

/**
 * Holds only static builders and declares no fields. Values shared between calls live in view tags
 * or in statics of CountdownDlgUtils, DialogUtils and PayParamsBean.
 */
public class DollDialogUtils {
    /**
     * 房间强推充值弹框
     *
     * @param source    自己定义的来源
     * @param cancelCallback    左侧按钮回调
     * @param tryCallback   右侧按钮回调
     * @param noCancelBackListener  稍后再试回调
     * @param data      商品数据
     * @param listener  充值回调
     */
    public static Dialog showDollForceRechargeDlg(Context context, String source
            , @Nullable OnSingleClickListener cancelCallback, @Nullable OnSingleClickListener tryCallback
            , @Nullable OnSingleClickListener noCancelBackListener, List<RoomDetailEntity.DataBean.RechargeAmountModelsBean> data
            , @NonNull PayUtils.RechargeListenerWithSourceListener listener){
        // The analytics event is sent before any view is built, so it fires even when the data
        // list turns out empty.
        BuriedPointUtils.recharge_sourcePage("recharge_page_pushroom",source);
        final Dialog dlg = new Dialog(context, R.style.translate_dialog);
        // The layout is inflated with no parent, so its root layout params are applied only by the
        // dialog that hosts it through setContentView.
        View root = ((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_doll_force_recharge, null));
        // Common dialog attributes are set before setContentView, and the dialog is built with the
        // translate_dialog style.
        ComDlgUtils.setDlgComAttributes(dlg, false, -1, -1, 0);
        dlg.setContentView(root);

        //返回 充值和返回区域点击
        View left = root.findViewById(R.id.tv_left);
        View right = root.findViewById(R.id.tv_right);
        View ll_force_item = root.findViewById(R.id.ll_force_item);
        TextView tvTry = root.findViewById(R.id.tv_later_try);
        // The string resource is read through Html.fromHtml, so markup inside it is rendered
        // rather than shown as text.
        tvTry.setText(Html.fromHtml(context.getString(R.string.room_play_wait_u)));

        // When ListUtils reports the list empty, the amount items and pay buttons keep their
        // layout defaults and get no listeners. Only the three navigation views below are wired in
        // that case.
        if (!ListUtils.isEmpty(data)) {
            //商品数据
            boolean useZfb = SPUtil.getBoolean(context, "SP_USER_RECOMMEND_ZFB", false);

            // The pay-type row also serves as the store for the chosen amount. Its tag holds the
            // selected model, and every pay button reads it on tap.
            ViewGroup ll_recharge_type = root.findViewById(R.id.ll_recharge_type);
            ViewGroup fl_charge_item1 = root.findViewById(R.id.fl_charge_item1);
            ViewGroup fl_charge_item2 = root.findViewById(R.id.fl_charge_item2);

            // Item one starts checked and item two unchecked. Each item gets the row to tag and
            // its sibling to clear, so the pair acts like radio buttons. With one model only, item
            // two receives null and setForceChargeItemView returns at once, leaving it with no
            // text and no listener.
            setForceChargeItemView(fl_charge_item1, data.get(0), true, ll_recharge_type, fl_charge_item2);
            setForceChargeItemView(fl_charge_item2, data.size() > 1 ? data.get(1) : null, false, ll_recharge_type, fl_charge_item1);


            // The row tag is seeded with the first model so a pay tap works before any item is
            // touched, which matches item one being shown as checked.
            ll_recharge_type.setTag(data.get(0));

            // Pay methods are matched to row children by index: child i shows method i. Children
            // past the end of the list are hidden, so with two methods and three children the
            // third disappears.
            List<PayMethodBean> list = ApplicationEntrance.getPayTypeList(1);
            int childCount = ll_recharge_type.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child of the row is cast to TextView, so that container in the layout must
                // hold only TextViews or the cast throws ClassCastException.
                TextView child = (TextView) ll_recharge_type.getChildAt(i);
                if (child != null) {
                    if (list.size() > i) {
                        PayMethodBean payMethodBean = list.get(i);
                        child.setBackground(ContextCompat.getDrawable(context, payMethodBean.getPayBg()));
                        child.setText(payMethodBean.getPayTypeName());
                        // The method id is stored as a string tag and parsed back into the channel
                        // id when the button is tapped.
                        child.setTag(String.valueOf(payMethodBean.methodId));
                        child.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                BuriedPointUtils.claw_holdpop_recharge();
                                // This writes a shared static on PayParamsBean before
                                // PayUtils.recharge runs, so code reading it during this payment
                                // sees this dialog's value.
                                PayParamsBean.rechargeSource = 9;
                                // The tag holds whichever model an item listener stored last, or
                                // the first model if no item was tapped.
                                RoomDetailEntity.DataBean.RechargeAmountModelsBean tag = (RoomDetailEntity.DataBean.RechargeAmountModelsBean) ll_recharge_type.getTag();
                                if (tag != null) {
                                    int payChannelId = NumberUtils.getIntValue(v.getTag().toString());
                                    int configId = tag.configId;
                                    double rechargeMoney = tag.rechargeMoney;
                                    int convertAmount = tag.convertAmount;
                                    int giftAmount = tag.giftAmount;
                                    // The total is held as a double built from two ints, so 60 +
                                    // 10 gives 70.0. Only this coin count is adjusted below; the
                                    // price in rechargeMoney is passed on unchanged.
                                    double rechargeCurrencyNum = convertAmount + giftAmount;//实际充值币数
                                    // When the stored recommendation flag is on, only channel ids
                                    // 3, 10 and 23 keep the gift coins. Any other channel drops them,
                                    // so 60 + 10 becomes 60. The flag is read once, when the
                                    // dialog is built, not when the button is tapped.
                                    if (useZfb) {
                                        //推荐支付宝充值，其他方式赠币都不算在内
                                        if (payChannelId == 3 || payChannelId == 10 || payChannelId == 23) {
                                        } else {
                                            rechargeCurrencyNum = rechargeCurrencyNum - giftAmount;
                                        }
                                    }

                                    // The dialog is not dismissed by this call. Closing it after a
                                    // payment is left to the listener or to the navigation
                                    // buttons.
                                    PayUtils.recharge(context, "recharge_page_pushroom", source, payChannelId, configId, 0, 0, rechargeMoney, rechargeCurrencyNum, listener);
                                }

                            }
                        });
                    } else {
                        child.setVisibility(View.GONE);
                    }

                }
            }
        }

        // The right button reveals the amount panel and hides itself and the left button. It can
        // therefore act only once per dialog, and the dialog stays open.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_force_item.setVisibility(View.VISIBLE);
                left.setVisibility(View.GONE);
                right.setVisibility(View.GONE);
                if (tryCallback != null) {
                    tryCallback.onClick(v);
                }
            }
        });
        // The dialog is dismissed and the CountdownDlgUtils state reset before the caller's
        // listener runs, so that listener sees the countdown already reset.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                CountdownDlgUtils.reset();
                if (cancelCallback != null) {
                    cancelCallback.onClick(v);
                }
            }
        });

        // This view follows the same close path as the left button, but reports to
        // noCancelBackListener instead of cancelCallback.
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                CountdownDlgUtils.reset();
                if (noCancelBackListener != null) {
                    noCancelBackListener.onClick(v);
                }
            }
        });

        // The dialog is already showing when returned, so callers only keep the reference for
        // dismissing it.
        dlg.show();
        return dlg;
    }

    /**
     * 设置商品数量和价格
     */
    private static void setForceChargeItemView(ViewGroup vg, RoomDetailEntity.DataBean.RechargeAmountModelsBean model
            , boolean chirk, View next
            , ViewGroup vgOther) {
        // A null model, as for a missing second item, leaves the item untouched: it gets no text,
        // no selection tag and no click listener.
        if (vg == null || model == null) {
            return;
        }

        // The item layout's child order is fixed by these indices: child 1 must be the coin
        // TextView and child 2 the price TextView.
        TextView textView = (TextView) vg.getChildAt(1);
        if (textView != null) {
            FontsUtils.getInstance(vg.getContext()).setTextViewTypeface(textView, Typeface.NORMAL);
            int giftAmount = model.giftAmount;
            // The level reward is a percent read as text from UserUtils and parsed to an int. Zero
            // or less skips the level-bonus wording.
            int inter = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
            if (inter > 0) {
                // Bonus coins are rounded up. For example, 60 + 10 coins at a 5 percent reward
                // give 70 * 5 / 100 = 3.5, shown as 4. Dividing by a float keeps the fraction that
                // integer division would drop, which would give 3.
                int ceil = (int) Math.ceil((model.convertAmount + giftAmount) * inter / (float)100);
                // The format string takes four arguments in this order: total coins, bonus coins,
                // the level text, and the percent with a "%" appended.
                textView.setText(vg.getContext().getString(R.string.recharge_force_high_level_num, model.convertAmount + giftAmount, ceil, UserUtils.getUserLevelStr(), inter + "%"));
            } else if (giftAmount > 0) {
                // Without a level reward, a gift is shown as base plus gift, such as "60+10". With
                // no gift, only the base count appears.
                textView.setText(model.convertAmount + "+" + giftAmount);
            } else {
                textView.setText(String.valueOf(model.convertAmount));
            }
        }

        TextView tv_money = (TextView) vg.getChildAt(2);
        if (tv_money != null) {
            FontsUtils.getInstance(vg.getContext()).setTextViewTypeface(tv_money, Typeface.NORMAL);
            // The price is prefixed with the yuan sign and formatted by
            // ViewHelper.getIntegerPrice.
            tv_money.setText("¥ " + ViewHelper.getIntegerPrice(model.rechargeMoney));
        }

        //设置选中事件
        if (chirk) {
            // The tag mirrors the selected state, because the click handler reads the tag, not
            // isSelected, to decide which item is checked.
            vg.setSelected(true);
            vg.setTag("check");
        } else {
            vg.setTag("uncheck");
            vg.setSelected(false);
        }

        // Each tap first copies this item's model onto the pay row, so pay buttons charge for the
        // item tapped last, even when it was already checked.
        vg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (next != null) {
                    next.setTag(model);
                }

                // Tapping the already checked item keeps it selected and the other item unchecked.
                // The pay-type row still keeps this item's model.
                if ("check".equals(v.getTag())) {
                    v.setSelected(true);
                    v.setTag("check");
                    vgOther.setTag("uncheck");
                    vgOther.setSelected(false);
                } else {
                    // Otherwise the sibling is cleared before this item is checked. After either
                    // branch, this item holds "check" and the sibling holds "uncheck".
                    vgOther.setSelected(false);
                    vgOther.setTag("uncheck");

                    v.setTag("check");
                    v.setSelected(true);
                }
            }
        });
    }

    /**
     * 强推充值成功
     */
    public static Dialog showForceChargeSuc(Context mContext, OnSingleClickListener leftClickListener, OnSingleClickListener rigthListener) {
        // Fills a SparklingDialogBean with this popup's images and strings. Layout and display are
        // left to DialogUtils.showSparklingDialog, which gets both listeners unchanged.
        SparklingDialogBean dialogBean = new SparklingDialogBean();
        dialogBean.resCenter = R.drawable.doll_force_charge_coin;
        dialogBean.resTitle = R.drawable.doll_force_charge_dlg_title;
        dialogBean.textCenter = mContext.getString(R.string.room_grab_last_only_one_point);
        dialogBean.leftBtnStr = mContext.getString(R.string.room_grab_play_wait);
        dialogBean.rightBtnStr = mContext.getString(R.string.room_grab_play_continue);
        dialogBean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        dialogBean.leftClickListener = leftClickListener;
        dialogBean.rightClickListener = rigthListener;
        return DialogUtils.showSparklingDialog(mContext, dialogBean);
    }

    /**
     * Shows the catch-success popup with the caller's centre text at size 16, a wait button on the
     * left and a play-again button on the right. The prize image is sized from the screen width.
     */
    public static Dialog showCatchSucDlg(Context context, @NonNull String textCenter,
                                         @Nullable OnSingleClickListener leftClickListener,
                                         @Nullable OnSingleClickListener rightClickListener) {
        SparklingDialogBean dialogBean = new SparklingDialogBean();
        dialogBean.resCenter = R.drawable.doll_catch_success;
        dialogBean.resTitle = R.drawable.doll_catch_success_title;
        dialogBean.resGradient = R.drawable.doll_catch_success_bg;
        dialogBean.textCenter = textCenter;
        dialogBean.textCenterSize = 16;
        dialogBean.leftBtnStr = context.getString(R.string.room_play_wait);
        dialogBean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        dialogBean.rightBtnStr = context.getString(R.string.room_play_again);

        // The image side scales from a 375-wide design to the screen width. A 1080 px wide screen
        // gives 1080 * 180 / 375 = 518.4, cast to 518 px, used for both width and height.
        int width = (int) (SystemUtil.getScreenWidth(context) * 180f / 375);
        dialogBean.imgCenterParams = new ConstraintLayout.LayoutParams(width, width);
        // The image top is constrained to the gradient image with a 28 dp margin, and its start
        // and end go to the parent so it is centred horizontally.
        dialogBean.imgCenterParams.topToTop = R.id.img_base_gradient;
        dialogBean.imgCenterParams.topMargin = DensityUtils.dp2px(28);
        dialogBean.imgCenterParams.startToStart = ConstraintSet.PARENT_ID;
        dialogBean.imgCenterParams.endToEnd = ConstraintSet.PARENT_ID;
        // This is the gradient image's width-to-height ratio, matching the same 375-wide design as
        // the image size above.
        dialogBean.imgGradientRatio = "375:252";

        dialogBean.leftClickListener = leftClickListener;
        dialogBean.rightClickListener = rightClickListener;
        return DialogUtils.showSparklingDialog(context, dialogBean);
    }

    /**
     * Shows a room reward description: an optional picture and the given number formatted into the
     * integral_input string, inside the common centre dialog.
     */
    public static void showRoomDetailDlg(Context context, String url, String number) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_doll_room_detail, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvNumber = view.findViewById(R.id.stv_integral_reward);
        ImageView riv_pic = view.findViewById(R.id.riv_pic);

        // Bold is applied both through ViewHelper and by setting the bold typeface from FontsUtils
        // on the number.
        ViewHelper.setTextBold(tvTitle,true);
        ViewHelper.setTextBold(tvNumber,true);
        FontsUtils.getInstance(context).setTextViewTypeface(tvNumber,Typeface.BOLD);

        // An empty url keeps the layout's own image in riv_pic, and no load is started.
        if (!StringUtil.isEmpty(url)) {
            ViewHelper.display(url, riv_pic, R.drawable.default_image);
        }

        // The number is passed as text and inserted into the format string unchanged.
        tvNumber.setText(context.getString(R.string.integral_input,number));

        CenterInsideDialogBean insideDialogBean = new CenterInsideDialogBean(false);
        insideDialogBean.viewInside = view;
        insideDialogBean.title = context.getString(R.string.room_reward_desc);
        DialogUtils.showCommCenterInsideDialog(context,insideDialogBean);
    }

    /**
     * Builds the room recharge sheet with two tabs, an amount list and a points-to-coins exchange,
     * and returns the shown dialog. The content root's tag records the active tab as "charge" or
     * "exchange". Each tab button returns early when its tab is already active, so repeat taps
     * neither restyle nor re-log.
     */
    public static Dialog showRoomRechargeDlg(final BaseActivity context, String page, final String source, String from, final boolean isExchange, RechargeTypeListEntity.DataBean mRechargeBean
            , boolean landSpace, @NonNull PayUtils.RechargeListenerWithSourceListener listener){
        // The exchange analytics page is derived by text replacement: a source of "room_recharge"
        // becomes "room_exchange", and a source without "recharge" is used unchanged.
        final String pageExchange = source.replace("recharge","exchange");
        // Landscape and portrait use different layouts, so every id looked up below must exist in
        // both, except ll_charge_view, which is read only in portrait.
        View viewContent = LayoutInflater.from(context).inflate(landSpace ? R.layout.dlg_devil_room_recharge : R.layout.dlg_doll_room_recharge, null);
        View nsv_charge = viewContent.findViewById(R.id.nsv_charge);
        final RecyclerView recyclerview_charge = viewContent.findViewById(R.id.recyclerview_charge);

        View ll_exchange = viewContent.findViewById(R.id.ll_exchange);
        final TextView tv_recharge = viewContent.findViewById(R.id.tv_recharge);
        final TextView tv_exchange = viewContent.findViewById(R.id.tv_exchange);

        final EditText et_amount = viewContent.findViewById(R.id.et_exchange_amount);
        TextView svtv_exchange_vaild_date = viewContent.findViewById(R.id.tv_integral_exchange);
        final TextView tv_sure_exchange = viewContent.findViewById(R.id.tv_sure_exchange);
        TextView txt_exchange_rate = viewContent.findViewById(R.id.txt_exchange_rate);
        TextView tv_high_level_des = viewContent.findViewById(R.id.tv_high_level_des);
        UserExCoinCardView exCoinCardView = viewContent.findViewById(R.id.exCoinCardView);
        //普通充值需要金币显示
        View ll_charge_view = null;
        // In landscape ll_charge_view stays null, and the discount card goes into the adapter
        // header or footer instead.
        if (!landSpace) {
            ll_charge_view = viewContent.findViewById(R.id.ll_charge_view);
        }

        //币兑换比例
        int rate = UserUtils.getSP_bonusRate(context);
        // The rate is shown in the text as well as used for the maximum below, with a different
        // string resource in landscape.
        txt_exchange_rate.setText(context.getString(landSpace ? R.string.room_exchange_devil_rate_input : R.string.room_exchange_rate_input, String.valueOf(rate)));

        //积分兑换金币
        String bonusPoint = UserUtils.getUserBounsPoint(context);
        // The maximum stays 0 when the rate is 0 or less, which also keeps the division below from
        // running with a zero divisor.
        int maxExchangeValue = 0;

        if (rate > 0) {
            // Integer division floors the result: 1050 points at rate 100 give 10 coins, and the
            // 50 points left over cannot be exchanged.
            maxExchangeValue = NumberUtils.getIntValue(bonusPoint) / rate;
        }

        FontsUtils fontsUtils = FontsUtils.getInstance(context);
        // The field starts filled with the maximum and with no cursor. The focus and click
        // listeners further down turn the cursor on.
        et_amount.setCursorVisible(false);
        et_amount.setText(String.valueOf(maxExchangeValue));
        fontsUtils.setTextViewTypeface(et_amount, Typeface.NORMAL);

        //设置积分兑换文字颜色
        String value = String.valueOf(maxExchangeValue);
        String strAll = context.getString(R.string.room_exchange_all, bonusPoint, value);

        SpannableString spannableString = new SpannableString(strAll);
        // Each span start is found by searching the formatted text for a marker string, then
        // skipping the marker and one more character. For example, a marker of length 6 found at
        // index 4 puts the number at 4 + 6 + 1 = 11. If a marker is absent, indexOf gives -1 and
        // the start becomes the marker length.
        final int userPointStartIndex = strAll.indexOf(context.getString(R.string.room_exchange_index_start)) + context.getString(R.string.room_exchange_index_start).length() + 1;
        final int maxStartIndex = strAll.indexOf(context.getString(R.string.room_exchange_index_end)) + context.getString(R.string.room_exchange_index_end).length() + 1;

        Typeface typeface = fontsUtils.getTypefaceByType(Typeface.BOLD);
        // The points figure gets bold and colour spans over exactly bonusPoint.length()
        // characters. The maximum gets the same two spans below over value.length() characters.
        spannableString.setSpan(new CustomTypefaceSpan(typeface), userPointStartIndex, userPointStartIndex
                + bonusPoint.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        int color = ContextCompat.getColor(context, R.color.color_D541FF);

        spannableString.setSpan(new ForegroundColorSpan(color), userPointStartIndex, userPointStartIndex + bonusPoint.length()
                , SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        Typeface typeface1 = fontsUtils.getTypefaceByType(Typeface.BOLD);

        spannableString.setSpan(new CustomTypefaceSpan(typeface1), maxStartIndex, maxStartIndex
                + value.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        int color1 = ContextCompat.getColor(context, R.color.color_D541FF);

        spannableString.setSpan(new ForegroundColorSpan(color1), maxStartIndex, maxStartIndex + value.length()
                , SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        svtv_exchange_vaild_date.setText(spannableString);

        //没积分之后的兑换逻辑
        if (maxExchangeValue == 0) {
            // With nothing to exchange, the confirm button gets a toast-only listener here, and
            // the text watcher below pins the field to "0".
            fillCantExchangeUI(tv_sure_exchange);
        } else {
            tv_sure_exchange.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // An empty field sends nothing and leaves the button enabled.
                    final String coin = et_amount.getText().toString().trim();

                    if (TextUtils.isEmpty(coin)) {
                        return;
                    }

                    // The progress dialog and the disabled button block repeat requests until one
                    // of the three callbacks below re-enables the button.
                    context.showProgressDialog();
                    tv_sure_exchange.setEnabled(false);
                    RechargeApi.exchangeCoin(context, coin, new BaseSubscriber() {
                        @Override
                        protected void onDone(String json) {
                            context.hideProgressDialog();
                            tv_sure_exchange.setEnabled(true);
                            BuriedPointUtils.exchangeResultPageMap(pageExchange, true);
                            KeyboardUtil.hideKeyboard(context, et_amount.getWindowToken());
                            // The count passed to the listener is parsed from the same trimmed
                            // text that was sent. The sheet itself stays open after a successful
                            // exchange.
                            listener.exchangeSuccess(Integer.valueOf(coin));
                        }

                        @Override
                        public void onFailed(String model) {
                            // Both failure paths call super first, then restore the button, hide
                            // the progress dialog and report a failed exchange to analytics.
                            super.onFailed(model);
                            tv_sure_exchange.setEnabled(true);
                            context.hideProgressDialog();
                            BuriedPointUtils.exchangeResultPageMap(pageExchange, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tv_sure_exchange.setEnabled(true);
                            context.hideProgressDialog();
                            BuriedPointUtils.exchangeResultPageMap(pageExchange, false);
                        }
                    });
                }
            });
        }


        //标题栏是否显示兑换
        if (isExchange) {
            // With isExchange the sheet opens on the exchange tab. Otherwise the layout's own
            // visibility shows the charge tab.
            nsv_charge.setVisibility(View.GONE);
            ll_exchange.setVisibility(View.VISIBLE);
            viewContent.setTag("exchange");

            tv_recharge.setBackgroundResource(R.drawable.comm_left_btn);
            tv_exchange.setBackgroundResource(R.drawable.comm_right_btn);
            tv_recharge.setTextColor(Color.parseColor("#8C79CE"));
            tv_exchange.setTextColor(Color.parseColor("#A95407"));
        } else {
            viewContent.setTag("charge");
        }

        final View finalNsv_charge = nsv_charge;
        final View finalLl_exchange = ll_exchange;
        final TextView finalTv_recharge = tv_recharge;
        final TextView finalTv_exchange = tv_exchange;
        tv_recharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The charge tab is already active, so there is nothing to switch or restyle.
                if ("charge".equals(viewContent.getTag())) {
                    return;
                }
                finalNsv_charge.setVisibility(View.VISIBLE);
                finalLl_exchange.setVisibility(View.GONE);
                viewContent.setTag("charge");

                // The active tab takes comm_right_btn and the first colour string, and the
                // inactive tab takes comm_left_btn and the second. The exchange handler swaps
                // them.
                finalTv_recharge.setBackgroundResource(R.drawable.comm_right_btn);
                finalTv_exchange.setBackgroundResource(R.drawable.comm_left_btn);
                finalTv_recharge.setTextColor(Color.parseColor("#A95407"));
                finalTv_exchange.setTextColor(Color.parseColor("#8C79CE"));
            }
        });

        final View finalNsv_charge1 = nsv_charge;
        final View finalLl_exchange1 = ll_exchange;
        final View finalViewContent = viewContent;
        tv_exchange.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // This switches only from the charge tab, so the analytics event fires once per
                // real switch, not on repeat taps.
                if (!"charge".equals(viewContent.getTag())) {
                    return;
                }
                BuriedPointUtils.exchangePageMap(pageExchange);

                finalNsv_charge1.setVisibility(View.GONE);
                finalLl_exchange1.setVisibility(View.VISIBLE);
                finalViewContent.setTag("exchange");

                finalTv_recharge.setBackgroundResource(R.drawable.comm_left_btn);
                finalTv_exchange.setBackgroundResource(R.drawable.comm_right_btn);
                finalTv_recharge.setTextColor(Color.parseColor("#8C79CE"));
                finalTv_exchange.setTextColor(Color.parseColor("#A95407"));
            }
        });

        // Level 0 uses the v1 tip naming "V1", and level 1 uses the v2 tip naming "V2". Both show
        // the upper amount with trailing zeros removed. Level 2 and above get the reward-percent
        // tip.
        int level = UserUtils.getUserLevel(context);
        if (level < 1) {
            tv_high_level_des.setText(context.getString(R.string.recharge_v1_des_tip
                    , NumberUtils.moveLast0(UserUtils.getUserLevelUpperAmount(context)), "V" + (level + 1)));
        } else if (level < 2) {
            tv_high_level_des.setText(context.getString(R.string.recharge_v2_des_tip
                    , NumberUtils.moveLast0(UserUtils.getUserLevelUpperAmount(context)), "V" + (level + 1)));
        } else {
            tv_high_level_des.setText(context.getString(R.string.recharge_v1_high_des_tip, UserUtils.getUserLevelStr()
                    , UserUtils.getUserLevelRechargeReward(context) + "%"));
        }

        //充值档位列表

        if (landSpace) {
            // Landscape lists amounts in one horizontal row. Portrait uses a three-column grid
            // with 6 dp gaps and a 12 dp outer margin.
            recyclerview_charge.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        } else {
            recyclerview_charge.setLayoutManager(new GridLayoutManager(context, 3));
            int spanCount = 3;
            int spacing = DensityUtils.dp2px(6);
            int margin = DensityUtils.dp2px(12);
            recyclerview_charge.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, margin, false));
        }
        final RechargeDlgAdapter adapter = new RechargeDlgAdapter(context, landSpace);
        //优惠卡模块处理
        BindCardViewUtils utils = null;
        View view = null;
        // The discount card view is built only when the data has cycle cards and displayType is
        // not 0.
        if (mRechargeBean != null && !ListUtils.isEmpty(mRechargeBean.cyclicalCards)) {
            if (mRechargeBean.displayType != 0) {
                //显示优惠卡
                view = LayoutInflater.from(context).inflate(landSpace
                        ? R.layout.layout_devil_recharge_card_view : R.layout.layout_recharge_card_view
                        , null);
                final boolean finalLandSpace = landSpace;
                // A card tap opens the discount dialog only when the card in the tag has an
                // expirationTime below zero. Other cards do nothing here.
                OnSingleClickListener cardCallback = new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        RechargeTypeListEntity.DataBean.CyclicalCardsBean cyclicalCardsBean = (RechargeTypeListEntity.DataBean.CyclicalCardsBean) v.getTag();
                        if (cyclicalCardsBean != null) {
                            if (cyclicalCardsBean.expirationTime < 0) {
                                //优惠弹框
                                RechargeDlgUtils.showRechargeDiscountDlg(context, page, source, cyclicalCardsBean, null, finalLandSpace, listener);
                            }
                        }
                    }
                };
                utils = new BindCardViewUtils(context, view, mRechargeBean, cardCallback);
                // A displayType of 1 puts the card first, as the header or child 0. Any other
                // non-zero value puts it second, as the footer or child 1.
                int cardIndex = mRechargeBean.displayType == 1 ? 0 : 1;//优惠卡插入位置
                if (landSpace) {
                    if (cardIndex == 0) {
                        adapter.addHeaderLandView(view);
                    } else {
                        adapter.addFootLandView(view);
                    }
                } else {
                    // Index 1 requires ll_charge_view to already hold at least one child, or
                    // ViewGroup.addView throws IndexOutOfBoundsException.
                    if (ll_charge_view != null) {
                        ((ViewGroup) ll_charge_view).addView(view, cardIndex);
                    }
                }
            }
        }

        // The adapter is attached empty. Amounts are filled only after the dialog exists, because
        // the item listener needs that dialog.
        recyclerview_charge.setAdapter(adapter);

        CenterInsideDialogBean insideBean = new CenterInsideDialogBean(false);
        insideBean.viewInside = viewContent;
        insideBean.title = from;
        // Closing is done in this method's own handlers: negative and the item click both call
        // dismiss.
        insideBean.autoDismiss = false;

        //横屏模式
        if (landSpace) {
            // Landscape sizing depends on SystemUtil.isWholeScreen. Full-screen devices get ratio
            // 527:261 at 75% width, and others get 527:280 at 82%.
            boolean fullScreen = SystemUtil.isWholeScreen(context, true);
            insideBean.dlgDimensionRatio = fullScreen ? "527:261" : "527:280";
            insideBean.widthPercent = fullScreen ? 0.75f : 0.82f;
            insideBean.landSpace = true;
        }

        final EditText et_exchange_amount = et_amount;
        insideBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View root) {
            }

            @Override
            public void negative(Dialog dialog, View root) {
                // The keyboard is hidden using the field's window token before the dialog closes,
                // while that token is still attached.
                KeyboardUtil.hideKeyboard(context, et_exchange_amount.getWindowToken());
                RechargeSourceBean.getInstance().onLogRecharge(false, 0);
                dialog.dismiss();
            }
        };

        // This shown dialog is captured by the card-view callback, the discount utils and the item
        // listener below.
        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, insideBean);

        //监听充值结果回调
        exCoinCardView.setDlgCallBack(new ComDlgCallBack() {
            @Override
            public void onDialogBtnBack(Dialog dlg, View view, int type) {
                // Any callback from the exchange card view closes the whole recharge sheet,
                // whatever the button type.
                DialogUtils.hideDialog(dialog);
            }
        });

        //优惠卡的支付成功回调
        if (utils != null) {
            // utils is non-null only when the discount card view was built above, so the card flow
            // receives the sheet only in that case.
            utils.setRoomRechargeDlg(dialog);
        }


        // Amounts are filled only when the data has an amount list. Otherwise the grid stays empty
        // and item taps are never wired.
        if (mRechargeBean != null && !ListUtils.isEmpty(mRechargeBean.amountList)) {
            List<RechargeTypeListEntity.DataBean.AmountListBean> amountList = mRechargeBean.amountList;
            // The coupon chosen by CouponUtils.getBestTicket from cardModels is given to the
            // adapter before the data is set.
            adapter.setCouponBean(CouponUtils.getBestTicket(mRechargeBean.cardModels));
            adapter.setData(amountList, true);
            adapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View itemView, int position) {
                    RechargeTypeListEntity.DataBean.AmountListBean amountListBean = adapter.getPositionData(position);

                    if (amountListBean != null) {
                        dialog.dismiss();
                        // First-recharge or level-flagged amounts get null instead of cardModels,
                        // so no coupons are offered on them.
                        boolean isFirst = amountListBean.levelFlag == 1 || amountListBean.isFirstRecharge();
                        //优惠弹框
                        Dialog dialog1 = RechargeDlgUtils.showRechargeDiscountDlg(context, page, source, "", null, amountListBean
                                , isFirst ? null : mRechargeBean.cardModels, landSpace, listener, null);
                        // While a countdown is running, its timeout callback is replaced so that
                        // expiry closes the discount dialog. The recharge sheet was already
                        // dismissed above. Any timeout callback set earlier is overwritten.
                        if (CountdownDlgUtils.countTime > 0) {
                            CountdownDlgUtils.timeOutCallback = new CountdownDlgUtils.DialogCallback() {
                                @Override
                                public void callback(int countTime) {
                                    KeyboardUtil.hideKeyboard(context, et_exchange_amount.getWindowToken());
                                    if(dialog1!= null && dialog1.isShowing()){
                                        dialog1.dismiss();
                                    }
                                }
                            };
                        }
                    }
                }
            });
        }
        final int finalMaxExchangeValue = maxExchangeValue;
        final TextView finalTv_sure_exchange = tv_sure_exchange;
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String coin = s.toString();
                //禁止下一步了
                if (finalMaxExchangeValue == 0) {
                    // With nothing to exchange, any edit is reverted to "0". The equality check
                    // stops the setText from re-entering this watcher without end.
                    if (!TextUtils.equals(coin, "0")) {
                        et_amount.setText("0");
                        et_amount.setSelection(1);
                    }
                    return;
                }

                if (TextUtils.isEmpty(coin)) {
                    // An empty field shows the inactive button style. Any text shows the active
                    // style, and the value is then clamped.
                    finalTv_sure_exchange.setBackgroundResource(R.drawable.comm_left_btn);
                    finalTv_sure_exchange.setTextColor(Color.parseColor("#8C79CE"));
                } else {
                    finalTv_sure_exchange.setBackgroundResource(R.drawable.comm_right_btn);
                    finalTv_sure_exchange.setTextColor(Color.parseColor("#A95407"));
                    // Values are clamped to the range: with a maximum of 10, typing 25 becomes 10,
                    // and typing 0 becomes 1. Each setText re-enters the watcher, which then finds
                    // the value in range and stops.
                    int activityPoint = NumberUtils.getIntValue(coin);
                    if (finalMaxExchangeValue < activityPoint) {
                        String string = String.valueOf(finalMaxExchangeValue);
                        et_amount.setText(string);
                        // The caret is moved to the end after the replacement, so the user keeps
                        // typing after the clamped number.
                        et_amount.setSelection(string.length());
                    } else if (activityPoint == 0 && finalMaxExchangeValue > 0) {
                        et_amount.setText("1");
                        et_amount.setSelection(1);
                    }
                }
            }
        });

        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the cursor. The caret move is posted so it runs after the
                // current focus event has been handled.
                if (hasFocus) {
                    et_amount.setCursorVisible(true);
                    et_amount.post(new Runnable() {
                        @Override
                        public void run() {
                            String string = et_amount.getText().toString().trim();
                            if (TextUtils.isEmpty(string)) {
                                return;
                            }
                            et_amount.setSelection(string.length());
                        }
                    });
                }
            }
        });

        et_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click also shows the cursor and puts the caret after the last character, doing
                // nothing more when the field is empty.
                et_amount.setCursorVisible(true);
                String string = et_amount.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                et_amount.setSelection(string.length());
            }
        });

        return dialog;
    }

    /**
     * Gives the confirm button the no-points text and the inactive style. It replaces any earlier
     * click listener with one that only shows a toast.
     */
    private static void fillCantExchangeUI(TextView view) {
        view.setText(R.string.room_exchange_no_integral);
        view.setBackgroundResource(R.drawable.comm_left_btn);
        view.setTextColor(Color.parseColor("#8C79CE"));
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Toaster.toast(R.string.room_exchange_no_integral_toast);
            }
        });
    }

    /**
     * 显示抓取记录
     */
    public static void showGameRecordDlg(Context context,String from, int roomId, boolean isPushCoin) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_record, null);
        RecyclerView rcv = view.findViewById(R.id.rcv);
        LoadStatusLayout load_status_layout = view.findViewById(R.id.load_status_layout);
        SmartRefreshLayout smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        // The records come from a single request, so load-more is turned off both here and on the
        // load manager.
        smart_refresh_layout.setEnableLoadMore(false);
        final RoomRecordDlgAdapter adapter = new RoomRecordDlgAdapter(isPushCoin);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));

        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 30 dp of space on top and the last item 30 dp at the bottom.
                // With a single item only the top branch applies, because the checks exclude each
                // other.
                final int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                outRect.bottom = 0;
                if (childAdapterPosition ==0){
                    outRect.top = DensityUtils.dp2px(30);
                }else if (childAdapterPosition == adapter.getItemCount()-1){
                    outRect.bottom = DensityUtils.dp2px(30);
                }
            }
        });

        // Pull-to-refresh reloads through the same loader as the first load. The page index it
        // receives is not passed on.
        RcvLoadManager<RoomRecordListEntity.DataBean> rcvLoadManager =
                new RcvLoadManager<>(smart_refresh_layout, adapter, load_status_layout, new RcvLoadManager.RcvLoadCallBack<RoomRecordListEntity.DataBean>() {
                    @Override
                    public void onLoadData(RcvLoadManager<RoomRecordListEntity.DataBean> receipt, int pageIndex) {
                          loadSystemMessageData( context,roomId,isPushCoin,receipt);
                    }
                });
        rcvLoadManager.setLoadMoreEnable(false);

        // The first load starts before the dialog is shown, so the list may fill while the dialog
        // opens.
        loadSystemMessageData(context,roomId,isPushCoin, rcvLoadManager);


        //弹出
        String title = from;
        CenterInsideDialogBean insideBean = new CenterInsideDialogBean(false);
        insideBean.viewInside = view;
        insideBean.title = title;
        DialogUtils.showCommCenterInsideDialog(context, insideBean);
    }

    /**
     * Picks the record call by isPushCoin, parses the JSON with Gson and fills the loader. A
     * failed call and an empty data list both end in fillDataError, so an empty history shows the
     * error state rather than an empty list.
     */
    private static void loadSystemMessageData(Context context,int roomId,boolean isPushCoin, final RcvLoadManager<RoomRecordListEntity.DataBean> rcvLoadManager) {
    if (!isPushCoin) {
       GrabDollApi.getGrabRecord(context,roomId,new GrabDollApi.GrabDollCallback2() {
           @Override
           public void onFailed(String json) {
               rcvLoadManager.fillDataError();
           }

           @Override
           public void onSuccess(String json) {
               RoomRecordListEntity roomRecordListEntity = new Gson().fromJson(json, RoomRecordListEntity.class);
               List<RoomRecordListEntity.DataBean> data = roomRecordListEntity.data;
               if(!ListUtils.isEmpty(data)){
                   rcvLoadManager.fillData(data);
               }else{
                   rcvLoadManager.fillDataError();
               }
           }
       });
    }else{
    GrabDollApi.pushGameRecord(context, roomId, new GrabDollApi.GrabDollCallback2() {
        @Override
        public void onFailed(String json) {
            rcvLoadManager.fillDataError();
        }

        @Override
        public void onSuccess(String json) {
            RoomRecordListEntity roomRecordListEntity = new Gson().fromJson(json, RoomRecordListEntity.class);
            List<RoomRecordListEntity.DataBean> data = roomRecordListEntity.data;
            if(!ListUtils.isEmpty(data)){
                rcvLoadManager.fillData(data);
            }else{
                rcvLoadManager.fillDataError();
            }
        }
    });}
    }

    /**
     * 获取推币规则弹框
     * @param payCurrGame  大于等于2时显示奖池规则
     */
    @Nullable
    public static Dialog showPushCoinRuleDialog(Context context, int payCurrGame) {
        String  url;
        // A payCurrGame of 2 or more reads the stored pool-rule url through ConvertUtil.NVL, with
        // Constans.HTML_PUSH_POOL_RULE as the second value. Lower values use the user's push-coin
        // rule url.
        if(payCurrGame >= 2){
            url = ConvertUtil.NVL(SPUtil.getString(context,"URL_PUSH_POOL_RULE"),Constans.HTML_PUSH_POOL_RULE);
        }else{
            url = UserUtils.getPushCoinRuleUrl(context);
        }

        // An empty url returns null and nothing is shown, so callers must handle a null dialog.
        if(TextUtils.isEmpty(url)){
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_weight_verified, null);

        ViewGroup viewWeb = view.findViewById(R.id.fyt_web);
        BridgeWebView web_view = view.findViewById(R.id.web_view);
        UserDialogUtils.initWebView(web_view);
        // The cache is turned off so the rule page is loaded from the url each time the dialog
        // opens.
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.loadUrl(url);

        CenterInsideDialogBean insideBean = new CenterInsideDialogBean(false);
        insideBean.viewInside = view;
        insideBean.moreLayerTextStyle = 1;
        insideBean.title = context.getString(payCurrGame >= 2 ? R.string.push_game_pool_desc :R.string.push_game_desc);
        insideBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View root) {
            }

            @Override
            public void negative(Dialog dialog, View root) {
                // The dialog is dismissed first, then UserDialogUtils.removeWebView is given the
                // container and the web view.
                dialog.dismiss();
                UserDialogUtils.removeWebView(viewWeb,web_view);
            }
        };
        final Dialog mDialog = DialogUtils.showCommCenterInsideDialog(context, insideBean);

        // The page can call "videoTeachPlay" over the JS bridge. Calls within 5000 ms of the last
        // accepted one, tracked in DialogUtils.openPushVideoTime, are ignored. For example, a call
        // 3000 ms after the last open is dropped, while one at 6000 ms logs the event, starts the
        // video and closes this dialog.
        web_view.registerHandler("videoTeachPlay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (System.currentTimeMillis() - DialogUtils.openPushVideoTime > 5000) {
                    //1.友盟点击
                    UMStatisticsHelper.onEvent(context, "pushcoin_mathod_video");
                    DialogUtils.openPushVideoTime = System.currentTimeMillis();
                    NewUserVideoPlayerAct.start(context, 2,2);
                    mDialog.dismiss();
                }

            }
        });
        return mDialog;
    }

    /**
     * 推币任务提前解锁奖励弹框
     * @param coin  奖励币数
     * @param needPrice 需要的价格
     */
    public static Dialog showPushTaskGetInAdvanceDialog(Context context, final int coin, final double needPrice
            , final DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallbackWithView){
        // This analytics event fires as soon as the prompt is built, before the user taps
        // anything.
        BuriedPointUtils.recharge_sourcePage("recheck_page_pushroom","recharge_sourcePage_pushtask");
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_push_task_unlock_reward, null);
        TextView tv_coin = root.findViewById(R.id.tv_coin);
        TextView tv_price = root.findViewById(R.id.tv_price);
        TextView tv_count_down = root.findViewById(R.id.tv_count_down);
        View view_unlock = root.findViewById(R.id.view_unlock);
        View iv_close = root.findViewById(R.id.iv_close);

        // The coin, price and countdown texts get the bold typeface. Only the coin and price are
        // filled here; tv_count_down keeps its layout text.
        FontsUtils.setTextViewTypefaceBold(tv_coin,tv_price,tv_count_down);//设置加粗字体
        tv_coin.setText(String.valueOf(coin));
        // The price is formatted by NumberUtils.moveLast0, the same helper used for the level
        // amounts in the recharge sheet.
        tv_price.setText(NumberUtils.moveLast0(needPrice));

        final Dialog dialog = ComDlgUtils.getBaseFullScreenDialog(context);
        view_unlock.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The unlock button does not dismiss the dialog. The caller's positive callback
                // receives the dialog and the tapped view, and decides what happens next.
                dialogNoticeCallbackWithView.positive(dialog,v);
            }
        });

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The close button only dismisses; the caller's callback is not told.
                dialog.dismiss();//取消
            }
        });
        // The content is set after the listeners are wired, and then the dialog is shown and
        // returned.
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /**
     * 抓币推币任务领取奖励成功
     */
    public static void showGrabTaskGetSuccessDialog(Context context, TaskTypeBean entity){
        SparklingDialogBean dialogBean = new SparklingDialogBean();
        dialogBean.resTitle = R.drawable.push_success_title;
        dialogBean.rightBtnStr = context.getString(R.string.common_confirm);
        dialogBean.resGradient = R.drawable.doll_catch_success_bg;
        dialogBean.resCircle = R.drawable.dialog_new_user_reward_bg_push;

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_grab_task_reward, null);
        ImageView img_coin = root.findViewById(R.id.img_coin);
        ImageView img_integral = root.findViewById(R.id.img_integral);
        ImageView img_plus = root.findViewById(R.id.img_plus);
        TextView txt = root.findViewById(R.id.txt);
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.grab_task_get_result));
        // The coin icon and plus sign are hidden, so only the points reward appears next to the
        // text.
        img_coin.setVisibility(View.GONE);
        img_plus.setVisibility(View.GONE);

        // The text is the result label, a space, then the task's points count with a trailing
        // space, formatted into integral_input.
        sb.append(" ").append(context.getString(R.string.integral_input,entity.getCurrentShowTask().integrate+" "));

        FontsUtils.setTextViewTypefaceMedium(txt);
        txt.setText(sb);

        // The content is full width, wraps its height and is centred, and is set as the bean's
        // viewContent for the sparkling dialog.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER;
        root.setLayoutParams(layoutParams);
        dialogBean.viewContent = root;
        // The shown dialog is not returned, so callers cannot dismiss it directly.
        DialogUtils.showSparklingDialog(context, dialogBean);
    }
}
