/*
 * Builds and shows the recharge confirmation dialog, the coupon picker and the recharge-success
 * dialogs as static helpers. Every showRechargeDiscountDlg overload ends in the RechargeParamBean
 * version. That version fills the price and coin texts for a card, first-recharge, timed-play or
 * plain amount item, picks a payment-method list and binds one click handler to each method
 * button. The pay amount, promised coins and chosen coupon id are kept as string tags on views, so
 * the coupon picker and setMoneyDesView can change them after the dialog opens and the click
 * handler reads the latest values. The handler packs those tags into a PayOrderBean for
 * PayUtils.recharge. Static state shared across dialogs includes the failure listener,
 * PayUtils.umStatisticsType and fields on the RechargeSourceBean singleton.
 */
package caltetra.com.coinparty.modular.recharge;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity.DataBean.AmountListBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity.DataBean.CyclicalCardsBean;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.MMCommUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.RechargeUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.widget.textview.MultiTextLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.recharge.adapter.ChooseTicketAdapter;
import caltetra.com.coinparty.modular.recharge.bean.RechargeParamBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.CouponUtils;

/**
 * @ Description：支付弹窗utils
 * {@link DialogUtils}
 */
public class RechargeDlgUtils {

    /**
     * Process-wide failure callback shared by every open recharge dialog. The RechargeParamBean
     * overload clears it to null on each call, so a caller must register it after opening the
     * dialog. It fires only from the rechargeFail path of the wrapper listener built in the pay
     * click handler.
     */
    private static OnRechargeFailedListener sOnRechargeFailedListener;

    /**
     * 充值弹窗， 传入数值
     *
     * @param context       上下文
     * @param page          来源页面
     * @param amountBean    充值数值
     * @param sourceListener 支付回调
     */
    public static Dialog showRechargeDiscountDlg(Context context, String page, String amountAppendStr, String sourcePage, AmountListBean amountBean, PayUtils.RechargeListenerWithSourceListener sourceListener) {
        // This overload takes amountAppendStr before sourcePage, but the target overload takes
        // sourcePage first. The arguments are therefore reordered here, which matters when adding
        // or editing overloads that share these String positions.
        return showRechargeDiscountDlg(context, page, sourcePage, amountAppendStr, null, amountBean, false, sourceListener);
    }

    public static Dialog showRechargeDiscountDlg(Context context, String page, String amountAppendStr, String sourcePage, AmountListBean amountBean, PayUtils.RechargeListenerWithSourceListener sourceListener, PayUtils.OnClickPayTypeListener onClickPayTypeListener) {
        // Same reordering of sourcePage and amountAppendStr as the overload above, but it also
        // forwards a pay-type click listener. It passes no card and forces portrait layout.
        return showRechargeDiscountDlg(context, page, sourcePage, amountAppendStr, null, amountBean, false, sourceListener, onClickPayTypeListener);
    }

    /**
     * 充值弹窗，包含月卡特权充值
     *
     * @param context         上下文
     * @param cardBean        月卡配置信息，不是月卡传null
     * @param amountBean      充值项目，不是普通充值传null
     * @param page            来源页面
     * @param isLandSpaceView 是否横屏
     * @param sourceListener  支付回调
     */
    public static Dialog showRechargeDiscountDlg(Context context, String page, String sourcePage, CyclicalCardsBean cardBean, AmountListBean amountBean, boolean isLandSpaceView, PayUtils.RechargeListenerWithSourceListener sourceListener) {
        // Uses an empty amountAppendStr. Exactly one of cardBean or amountBean is expected to be
        // non-null, because the main builder dereferences amountBean whenever cardBean is null.
        return showRechargeDiscountDlg(context, page, sourcePage, "", cardBean, amountBean, isLandSpaceView, sourceListener);
    }

    public static Dialog showRechargeDiscountDlg(Context context, String page, String sourcePage, String amountAppendStr, CyclicalCardsBean cardBean, AmountListBean amountBean, boolean isLandSpaceView, PayUtils.RechargeListenerWithSourceListener sourceListener) {
        // Adds a null pay-type listener and continues down the chain toward the coupon-aware
        // overload.
        return showRechargeDiscountDlg(context, page, sourcePage, amountAppendStr, cardBean, amountBean, isLandSpaceView, sourceListener, null);

    }

    public static Dialog showRechargeDiscountDlg(Context context, String page, String sourcePage, String amountAppendStr, CyclicalCardsBean cardBean, AmountListBean amountBean, boolean isLandSpaceView, PayUtils.RechargeListenerWithSourceListener sourceListener, PayUtils.OnClickPayTypeListener onClickPayTypeListener) {
        // Passes a null coupon list, so no coupon row can be built for this call path.
        return showRechargeDiscountDlg(context, page, sourcePage, amountAppendStr, cardBean, amountBean, null, isLandSpaceView, sourceListener, onClickPayTypeListener);
    }

    /**
     * 充值弹窗，只传入充值项目
     */
    public static Dialog showRechargeDiscountDlg(Context context, AmountListBean amountBean, PayUtils.RechargeListenerWithSourceListener sourceListener) {
        // Shortest entry: page, source page and append string are all empty, and the dialog is a
        // portrait plain-amount dialog with no coupons.
        return showRechargeDiscountDlg(context, "", "", "",  null, amountBean, false, sourceListener);
    }

    public static void setsOnRechargeFailedListener(OnRechargeFailedListener sOnRechargeFailedListener) {
        // Any listener set here is dropped the next time a recharge dialog is opened, because the
        // main builder resets the field to null.
        RechargeDlgUtils.sOnRechargeFailedListener = sOnRechargeFailedListener;
    }

    /**
     * 充值弹窗，包含月卡特权充值 使用优惠券
     *
     * @param context         上下文
     * @param cardBean        月卡配置信息，不是月卡传null
     * @param amountBean      充值项目，不是普通充值传null
     * @param page            来源页面
     * @param isLandSpaceView 是否横屏
     * @param sourceListener  支付回调
     */
    public static Dialog showRechargeDiscountDlg(Context context, String page, String sourcePage, String amountAppendStr,
                                                 CyclicalCardsBean cardBean, AmountListBean amountBean,
                                                 List<CouponBean> ticketBeans, boolean isLandSpaceView,
                                                 PayUtils.RechargeListenerWithSourceListener sourceListener, PayUtils.OnClickPayTypeListener onClickPayTypeListener) {
        // Packs the loose arguments into a RechargeParamBean. Fields not assigned here, such as
        // mxzRechargeType and isActivityCharge, keep whatever the constructor gives them.
        RechargeParamBean paramBean = new RechargeParamBean(0);
        paramBean.checkPage = page;
        paramBean.checkSourcePage = sourcePage;
        paramBean.amountAppendStr = amountAppendStr;
        paramBean.cardBean = cardBean;
        paramBean.amountBean = amountBean;
        paramBean.ticketBeans = ticketBeans;
        paramBean.isLandSpace = isLandSpaceView;
        paramBean.listener = sourceListener;
        paramBean.onClickPayTypeListener = onClickPayTypeListener;
        return showRechargeDiscountDlg(context, paramBean);
    }

    /**
     * 充值弹窗
     *
     * @param paramBean 充值弹窗参数Bean类
     */
    @SuppressLint("StringFormatMatches")
    public static Dialog showRechargeDiscountDlg(Context context, RechargeParamBean paramBean) {
        // Clears any failure listener left by an earlier dialog, so a stale callback cannot fire
        // for this payment.
        sOnRechargeFailedListener = null;
        String page = paramBean.checkPage;
        String sourcePage = paramBean.checkSourcePage;
        String amountAppendStr = paramBean.amountAppendStr;
        CyclicalCardsBean cardBean = paramBean.cardBean;
        AmountListBean amountBean = paramBean.amountBean;
        // Coupons are dropped when the item has levelFlag 1. With a null amountBean (card
        // purchase), the coupon list is passed through unchanged.
        List<CouponBean> ticketBeans = paramBean.amountBean == null || paramBean.amountBean.levelFlag != 1 ? paramBean.ticketBeans : null;
        boolean isLandSpaceView = paramBean.isLandSpace;
        PayUtils.RechargeListenerWithSourceListener sourceListener = paramBean.listener;
        PayUtils.OnClickPayTypeListener onClickPayTypeListener = paramBean.onClickPayTypeListener;

        // Precondition: if cardBean is null, amountBean must be non-null, or getBuriedPointStr
        // throws NullPointerException. Cards report their rechargeMoney and amount items report
        // their own buried-point string.
        BuriedPointUtils.recheck_sourcePage(page, sourcePage, cardBean != null ?
                String.valueOf(cardBean.rechargeMoney) : amountBean.getBuriedPointStr());

        Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_discount, null);
        // The two true flags go to ComDlgUtils to set up the bottom-sheet style window before
        // content is attached.
        ComDlgUtils.setBottomDlgAttributes(dialog, true, true);
        if (isLandSpaceView) {
            // In landscape the decor view is laid out full screen and stable, so the sheet does
            // not jump when system bars show or hide.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        dialog.setContentView(rootView);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        MultiTextLayout tv_content_des = rootView.findViewById(R.id.tv_content_des);
        View iv_close = rootView.findViewById(R.id.iv_close);
        TextView tv_charge_money = rootView.findViewById(R.id.tv_charge_money);
        TextView tv_charge_origin_money = rootView.findViewById(R.id.tv_charge_origin_money);
        TextView tv_charge_money_des = rootView.findViewById(R.id.tv_charge_money_des);
        ViewGroup ll_recharge_type = rootView.findViewById(R.id.ll_recharge_type);
        View ll_charge_money = rootView.findViewById(R.id.ll_charge_money);
        ViewGroup fl_ticket = rootView.findViewById(R.id.fl_ticket);
        ViewGroup llZfbGiftType = rootView.findViewById(R.id.llZfbGiftType);
        TextView tvZfbGiftDes = rootView.findViewById(R.id.tvZfbGiftDes);
        TextView stvZfbGift = rootView.findViewById(R.id.stvZfbGift);
        View viewSpace = rootView.findViewById(R.id.viewSpace);
        View ivZfbTitle = rootView.findViewById(R.id.ivZfbTitle);

        // Resets a static statistics field shared through PayUtils, so the previous dialog's value
        // does not leak into this one.
        PayUtils.umStatisticsType = 0;
        // These tags are the dialog's working state: tv_title holds the pay amount, tv_content_des
        // the coin reward and fl_ticket the coupon id, all as strings. llZfbGiftType holds the
        // gift amount as an Integer. They start at "0" and 0 so the pay click parser always finds
        // a value, even when no branch below sets them.
        tv_title.setTag("0");
        tv_content_des.setTag("0");
        fl_ticket.setTag("0");
        llZfbGiftType.setTag(0);

        // Read once when the dialog opens. Both the description builder and the pay click reuse
        // this value, so a later change to the preference does not affect an open dialog.
        boolean isRecommendZfb = SPUtil.getBoolean(context, "SP_USER_RECOMMEND_ZFB", false);

        // The user's level reward percentage, parsed to int. A positive value turns on the VIP and
        // special-discount texts below.
        int userLevelRecharge = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
        if (isLandSpaceView) {
            // ll_recharge_type is passed both as the list whose margins change and as the group
            // whose first child gets a left margin. tv_content_des takes the ticket parameter
            // slot.
            setLandSpaceRechargeView(ll_charge_money, ll_recharge_type, tv_content_des, fl_ticket, ll_recharge_type);
        }
        // Starting value only. The block after the branches decides the final value, and a branch
        // assignment survives only for a non-first-recharge amountBean with largeAmount 1, where
        // it is always 2.
        int paymentMethod = 2; //支付方式
        if (cardBean != null) {
            //月卡/周卡
            double rechargeMoney = cardBean.rechargeMoney;
            tv_charge_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney)));
            tv_charge_origin_money.setVisibility(View.GONE);
            tv_content_des.setVisibility(View.VISIBLE);

            boolean isWeekCard = cardBean.isWeekCard();
            String cardTypeString = context.getString(isWeekCard ? R.string.recharge_card_week : R.string.recharge_card_month);
            // Week cards cover 7 days and month cards 30. Example: firstAmount 100 and dayAmount
            // 20 on a month card give the text "100+20*30" and a daily total of 20 * 30 = 600.
            int dayCount = isWeekCard ? 7 : 30;
            int firstAmount = cardBean.firstAmount;
            int dayAmount = cardBean.dayAmount;

            tv_title.setText(context.getString(R.string.recharge_card_very_value_input, cardTypeString));
            tv_charge_money_des.setText(context.getString(R.string.recharge_coin_input, NumberUtils.moveLast0(rechargeMoney), firstAmount + "+" + dayAmount + "*" + dayCount));
            // The template gets card name, first amount, day count, daily amount, day count again,
            // daily total and card name. The argument order must match both string resources,
            // which one is chosen by the user level reward.
            String format = String.format(
                    context.getString(userLevelRecharge > 0 ?
                            R.string.dialog_recharge_high_discount_des : R.string.dialog_recharge_discount_des),
                    cardTypeString, firstAmount, dayCount, dayAmount, dayCount, dayAmount * dayCount, cardTypeString);
            tv_content_des.setMultiText(format);
            tv_title.setTag(String.valueOf(rechargeMoney));
            // For cards the promised reward tag is only the first-day amount. Daily amounts are
            // not added to what the payment reports.
            tv_content_des.setTag(String.valueOf(firstAmount));
            llZfbGiftType.setTag(cardBean.alipayGiftAmount);

            // Marks the shared recharge source as a cyclical card. Nothing in this file resets it
            // to 0.
            RechargeSourceBean.getInstance().cyclicalFlag = 1;
            paymentMethod = 2;
        } else if (amountBean != null) {
            //普通充值
            double rechargeMoney = amountBean.rechargeMoney;
            // Coin total always includes the gift. Example: convertAmount 100 and giftAmount 10
            // give 110, which the later branches build on.
            int convertAmount = amountBean.convertAmount  +  amountBean.giftAmount;
            tv_content_des.setTag(String.valueOf(convertAmount));
            // The special-discount line shows only for users with a positive level reward when the
            // item is level-flagged or a first recharge.
            if  (userLevelRecharge > 0 && (amountBean.levelFlag == 1 || amountBean.firstRechargeStatus)) {
                tv_content_des.setVisibility(View.VISIBLE);
                tv_content_des.setMultiText(context.getString(R.string.dialog_recharge_special_discount_des));
            }
            tv_title.setTag(String.valueOf(rechargeMoney));
            if (amountBean.firstRechargeStatus) {
                //首充特权充值
                int firstRechargeGift = amountBean.firstRechargeGift;
                tv_title.setText(context.getString(R.string.recharge_first_off));
                String moneyStr = context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney));
                tv_charge_money.setText(moneyStr);
                tv_charge_origin_money.setVisibility(View.GONE);
                tv_charge_money_des.setText(context.getString(R.string.recharge_coin_input, NumberUtils.moveLast0(rechargeMoney), String.valueOf(convertAmount + firstRechargeGift)));
                // The first-recharge bonus is added into the reward tag. Example: 110 coins plus
                // firstRechargeGift 50 reports 160.
                tv_content_des.setTag(String.valueOf(convertAmount + firstRechargeGift));

                paymentMethod = 1;
            } else if (amountBean.funPlayingTime > 0) {
                tv_title.setText(context.getString(R.string.fun_playing_recharge_confirm_title));
                // Integer division by 60 and then 1000, so 180000 gives 3 and 90000 gives 1; any
                // remainder is dropped.
                int amount = amountBean.funPlayingTime / 60 / 1000;
                tv_charge_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney)));
                tv_charge_money_des.setText(context.getString(R.string.recharge_coin_fun_playing_input, NumberUtils.moveLast0(rechargeMoney), convertAmount, amount));
                tv_content_des.setTag(String.valueOf(convertAmount));

                paymentMethod = 2;
            } else {
                String moneyStr = context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney));
                tv_charge_money.setText(moneyStr);
                // mxzRechargeType 5 shows its own title and hides the coin description. The reward
                // tag keeps the plain convertAmount set above.
                if (paramBean.mxzRechargeType == 5) {
                    //任务中心金币充值
                    tv_title.setText(context.getString(R.string.task_type_coin_charge));
                    tv_charge_money_des.setVisibility(View.GONE);

                    paymentMethod = 2;
                } else {
                    tv_title.setText(context.getString(R.string.recharge_coin));
                    // Description source in priority order: custom content, then web content, then
                    // the coupon and VIP builder. Only the last path adds coupon or VIP coins into
                    // the reward tag.
                    if (!TextUtils.isEmpty(amountBean.rechargeContentCus)) {
                        tv_charge_money_des.setText(context.getString(R.string.recharge_coin_input, NumberUtils.moveLast0(rechargeMoney), amountBean.rechargeContentCus));
                        tv_content_des.setTag(String.valueOf(convertAmount));
                    } else if (!TextUtils.isEmpty(amountBean.rechargeWebContent)) {
                        tv_charge_money_des.setText(amountBean.rechargeWebContent);
                        tv_content_des.setTag(String.valueOf(convertAmount));
                    } else {
                        //构造优惠券、普通充值
                        initRechargeTicket(context, fl_ticket, ticketBeans, tv_charge_money_des, tv_content_des,
                                isRecommendZfb, amountBean, tv_charge_money, tv_charge_origin_money);
                    }

                    // Applied after any of the three description paths, so the coin text can be
                    // hidden even when the coupon builder filled it. The reward tag is left as
                    // set.
                    if (!amountBean.showRechargeContent) {
                        //隐藏充值多多币描述
                        tv_charge_money_des.setVisibility(View.GONE);
                    }
                    paymentMethod = 2;
                }
            }
            // The gift amount is stored on the gift row for both the pay-method badge and the
            // reward added at click time. Cards store their own value in their branch.
            llZfbGiftType.setTag(amountBean.alipayGiftAmount);
        }
        // Final method choice: no amountBean or a first recharge uses 1. Otherwise, unless
        // largeAmount is 1, activity items use 1 and others use payType, where -1 maps to 0.
        // Example: payType 4 gives 4, payType -1 gives 0.
        if (paramBean.amountBean == null || paramBean.amountBean.firstRechargeStatus) {
            paymentMethod = 1;
        } else if (paramBean.amountBean.largeAmount != 1) {
            //大额充值沿用上面的支付方式
            if (paramBean.amountBean.isActivity()) {
                paymentMethod = 1;
            } else {
                paymentMethod = paramBean.amountBean.payType == -1 ? 0 : paramBean.amountBean.payType;
            }
        }

        // The chosen method value selects which payment-method list is shown. Each entry later
        // fills one button, in list order.
        List<PayMethodBean> payTypeListBean = ApplicationEntrance.getPayTypeList(paymentMethod);
        //支付宝奖励
        boolean showZfb = PayUtils.hasZfbMethod(payTypeListBean);
        // Zero unless a branch stored a gift amount. The gift text shows only when the list has a
        // method that PayUtils.hasZfbMethod accepts and the amount is positive.
        int zfbGiftAmount = (int) llZfbGiftType.getTag();
        if (showZfb && zfbGiftAmount > 0) {
            tvZfbGiftDes.setVisibility(View.VISIBLE);
            tvZfbGiftDes.setText(context.getString(R.string.recharge_zfb_des, String.valueOf(zfbGiftAmount)));
        }
        // All values are read from view tags at click time rather than captured when the dialog
        // opens, so a coupon chosen later in the picker is reflected in the order.
        OnSingleClickListener onPayClickListener = new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Each method button carries its methodId as a string tag, set in the button loop
                // below.
                int methodId = NumberUtils.getIntValue(v.getTag().toString());
                // Precondition as at the top: when cardBean is null, amountBean must be non-null.
                int configId = cardBean == null ? amountBean.configId : cardBean.configId;// 充值档位id
                int tickId = NumberUtils.getIntValue(fl_ticket.getTag().toString());// 充值优惠券id
                int isCard = cardBean == null ? 0 : 1;
                double payAmount = NumberUtils.getDouble(tv_title.getTag().toString());// 支付金额

                double rewardCoin = NumberUtils.getDouble(tv_content_des.getTag().toString());// 充值多多币数量
                // Removes gift coins the chosen method will not earn. The rules and a worked
                // example are in checzkZfbRewardCoin.
                rewardCoin = checkZfbRewardCoin(rewardCoin, isRecommendZfb, tickId, methodId, amountBean, ticketBeans);


                int zfbGiftAmount = (int) llZfbGiftType.getTag();
                // Methods 3 and 23 add the gift-row amount on top. Example: reward 110, gift tag
                // 20 and method 3 give 130.
                if (methodId == 3 || methodId == 23) {
                    rewardCoin += zfbGiftAmount;
                }

                if (onClickPayTypeListener != null) {
                    // The pay-type callback fires before the order is sent, for every method
                    // button.
                    onClickPayTypeListener.onClickPayType(methodId);
                }

                // Wraps the caller's listener so a successful payment also closes this dialog.
                // exchangeSuccess is deliberately left as a no-op here.
                PayUtils.RechargeListenerWithSourceListener sourceListenerDialog = new PayUtils.RechargeListenerWithSourceListener() {
                    @Override
                    public void rechargeSuccess(String page, String sourcePage, String amountAppendStr, int rechargeType, int payResult) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (null != sourceListener) {
                            sourceListener.rechargeSuccess(page, sourcePage, amountAppendStr, rechargeType, payResult);
                        }
                    }

                    @Override
                    public void exchangeSuccess(int msg) {

                    }

                    @Override
                    public void rechargeFail() {
                        // On failure the caller's listener runs first, then the static failure
                        // listener, and the dialog stays open.
                        if (null != sourceListener) {
                            sourceListener.rechargeFail();
                        }
                        if (sOnRechargeFailedListener != null) {
                            sOnRechargeFailedListener.onRechargeFailed();
                        }
                    }

                };

                PayOrderBean payOrderBean = new PayOrderBean();
                payOrderBean.page = page;
                payOrderBean.source = sourcePage;
                payOrderBean.amountAppendStr = amountAppendStr;
                payOrderBean.selectType = methodId;
                payOrderBean.configId = configId;
                payOrderBean.tickId = tickId;
                payOrderBean.isCardRecharge = isCard;
                payOrderBean.payAmount = payAmount;
                payOrderBean.rewardCoin = rewardCoin;
                // Always 1 for orders from this dialog.
                payOrderBean.payType = 1;
                // The order of these three steps matters: a positive mxzRechargeType is copied
                // first, activity type 3 then forces a card order with the activity discount, and
                // type 108 is reset to 0 last.
                if (paramBean.mxzRechargeType > 0) {
                    payOrderBean.mxzRechargeType = paramBean.mxzRechargeType;
                }
                if (paramBean.isActivityCharge && paramBean.mxzRechargeType == 3) {
                    payOrderBean.isCardRecharge = 1;
                    payOrderBean.cardRenewalDiscount = paramBean.activityCardDiscount;
                }
                if (paramBean.mxzRechargeType == 108) {
                    payOrderBean.mxzRechargeType = 0;
                }
                // The first-recharge marker comes from amountBean.isFirstRecharge(), which is a
                // separate call from the firstRechargeStatus field used above.
                if (amountBean != null && amountBean.isFirstRecharge()) {
                    // 首充奖励
                    payOrderBean.isFirstRecharge = 1;
                }
                if (amountBean != null && amountBean.funPlayingTime > 0) {
                    payOrderBean.haveFunNum = amountBean.haveFunNum;
                    payOrderBean.haveFunType = 3;
                    payOrderBean.haveFunRoomId = amountBean.haveFunRoomId;
                    // The discount flag is 1 only when rank is non-zero and haveFunDisCount lies
                    // strictly between 0 and 100. Example: rank 2 and 80 give 1; a count of 100 or
                    // 0, or rank 0, gives 0.
                    if (amountBean.rank == 0 || amountBean.haveFunDisCount >= 100 || amountBean.haveFunDisCount <= 0) {
                        payOrderBean.haveFunDiscountFlag = 0;
                    } else {
                        payOrderBean.haveFunDiscountFlag = 1;
                    }
                }
                // Hands the order to PayUtils with the wrapper listener; the dialog itself is not
                // closed here.
                PayUtils.recharge(context, payOrderBean, sourceListenerDialog);
            }
        };

        // Buttons map to methods by index. Each child must be a TextView because of the cast, and
        // buttons beyond the list size are hidden.
        int childCount = ll_recharge_type.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView childAt = (TextView) ll_recharge_type.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            PayMethodBean methodBean;
            if (payTypeListBean.size() > i) {
                methodBean = payTypeListBean.get(i);
            } else {
                childAt.setVisibility(View.GONE);
                continue;
            }
            // The gift badge shows on methods 3 and 23 when the gift amount is positive. When such
            // a method is first, the spacer is removed and the landscape badge gets a 50dp left
            // margin to line up with the shifted buttons.
            if ((methodBean.methodId == 3
                    || methodBean.methodId == 23)
                    && zfbGiftAmount > 0) {
                llZfbGiftType.setVisibility(View.VISIBLE);
                stvZfbGift.setText(context.getString(R.string.recharge_zfb_button_des, String.valueOf(zfbGiftAmount)));
                if (i == 0) {
                    viewSpace.setVisibility(View.GONE);
                    if (isLandSpaceView) {
                        ((ViewGroup.MarginLayoutParams) llZfbGiftType.getLayoutParams()).leftMargin = DensityUtils.dp2px(50);
                    }
                }
                AnimUtils.startBreathAnim(ivZfbTitle);
            }

            // Background, label and methodId tag all come from the same PayMethodBean, so tag and
            // label cannot disagree.
            childAt.setBackground(ContextCompat.getDrawable(context, methodBean.getPayBg()));
            childAt.setText(methodBean.getPayTypeName());
            childAt.setTag(String.valueOf(methodBean.methodId));
            childAt.setOnClickListener(onPayClickListener);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; no recharge callback is called.
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    private static void setLandSpaceRechargeView(View ll_charge_money, View ll_recharge_type, View ll_recharge_ticket
            , View fl_ticket, ViewGroup llRechargeType) {
        // Landscape spacing: 4dp above the price, 12dp above and below the method row, and 60dp
        // side margins on the description and coupon views. The method row gets 60dp right padding
        // and its first child a 60dp left margin. Every view passed in must have
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_charge_money.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2px(4);
        ll_charge_money.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) ll_recharge_type.getLayoutParams();
        layoutParams1.topMargin = DensityUtils.dp2px(12);
        layoutParams1.bottomMargin = DensityUtils.dp2px(12);
        ll_recharge_type.setLayoutParams(layoutParams1);

        int margin = DensityUtils.dp2px(60);
        // These two parameter objects are changed in place without setLayoutParams, unlike the two
        // above.
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) ll_recharge_ticket.getLayoutParams();
        layoutParams2.leftMargin = margin;
        layoutParams2.rightMargin = margin;
        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) fl_ticket.getLayoutParams();
        layoutParams3.leftMargin = margin;
        layoutParams3.rightMargin = margin;


        llRechargeType.setPadding(0, 0, margin, 0);
        if (llRechargeType.getChildCount() > 0) {
            View childAt = llRechargeType.getChildAt(0);
            ((ViewGroup.MarginLayoutParams) childAt.getLayoutParams()).leftMargin = margin;
        }
    }

    /**
     * 初始化优惠券充值UI
     */
    private static void initRechargeTicket(Context context, ViewGroup fl_ticket,
                                           List<CouponBean> ticketBeans, TextView tv_charge_money_des,
                                           MultiTextLayout tv_content_des, boolean isRecommendZfb,
                                           AmountListBean amountBean, TextView tv_charge_money,
                                           TextView tv_charge_origin_money) {
        // CouponUtils picks the coupon for this recharge money. With none, only the coin
        // description is built and the coupon row is never made visible here.
        CouponBean bestTicket = CouponUtils.getBestTicket(ticketBeans, amountBean.rechargeMoney);
        if (bestTicket != null) {
            tv_content_des.setVisibility(View.VISIBLE);
            tv_content_des.setMultiText(context.getString(R.string.dialog_recharge_special_discount_des));
            TextView tv_ticket_name = fl_ticket.findViewById(R.id.tv_ticket_name);
            fl_ticket.setVisibility(View.VISIBLE);
            // Stores the coupon id as the string the pay click parses into tickId.
            fl_ticket.setTag(String.valueOf(bestTicket.cardId));
            // Type 1 coupons are labelled with an amount and other types with a percentage. The
            // same rule is used again when a coupon is picked.
            if (bestTicket.cardConfigType == 1) {
                tv_ticket_name.setText(context.getString(R.string.recharge_ticket_dis_money, NumberUtils.moveLast0(bestTicket.cardConfigDisCount)));
            } else {
                tv_ticket_name.setText(context.getString(R.string.recharge_ticket_discount, NumberUtils.moveLast0(bestTicket.cardConfigDisCount) + "%"));
            }
            setMoneyDesView(context, bestTicket, amountBean, isRecommendZfb,
                    tv_charge_money_des, tv_content_des, tv_charge_money, tv_charge_origin_money);
            // Keeps the shared recharge source in step with the coupon shown; this is updated
            // again whenever the user picks another coupon.
            RechargeSourceBean.getInstance().cardId = NumberUtils.getLongValue(bestTicket.cardId);
            fl_ticket.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The picker opens with the current tag as its default, so it shows the latest
                    // pick rather than the first best coupon.
                    int cardId = NumberUtils.getIntValue(fl_ticket.getTag().toString());
                    showRechargeTicketDlg(context, ticketBeans, amountBean, cardId, new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // A null tag means the picker was confirmed without a selection, and
                            // nothing changes. A coupon with an empty cardId is the "no coupon"
                            // row and resets the label.
                            if (v.getTag() != null) {
                                CouponBean ticketBean = (CouponBean) v.getTag();
                                fl_ticket.setTag(String.valueOf(ticketBean.cardId));
                                if (TextUtils.isEmpty(ticketBean.cardId)) {
                                    tv_ticket_name.setText(context.getString(R.string.recharge_ticket_no_use_go));
                                } else if (ticketBean.cardConfigType == 1) {
                                    tv_ticket_name.setText(context.getString(R.string.recharge_ticket_dis_money, NumberUtils.moveLast0(ticketBean.cardConfigDisCount)));
                                } else {
                                    tv_ticket_name.setText(context.getString(R.string.recharge_ticket_discount, NumberUtils.moveLast0(ticketBean.cardConfigDisCount) + "%"));
                                }
                                RechargeSourceBean.getInstance().cardId = NumberUtils.getLongValue(ticketBean.cardId);
                                // Rebuilds the price, coin text and reward tag for the new choice,
                                // so the pay click sees the updated coins.
                                setMoneyDesView(context, ticketBean, amountBean, isRecommendZfb,
                                        tv_charge_money_des, tv_content_des, tv_charge_money, tv_charge_origin_money);
                            }
                        }
                    });
                }
            });
        } else {
            setMoneyDesView(context, null, amountBean, isRecommendZfb, tv_charge_money_des,
                    tv_content_des, tv_charge_money, tv_charge_origin_money);
        }
    }

    private static void setMoneyDesView(Context context, CouponBean ticketBean, AmountListBean amountBean, boolean isRecommendZfb,
                                        TextView tv_charge_money_des, View tv_content_des, TextView tv_charge_money, TextView tv_charge_origin_money) {
        // Card purchases pass no amountBean, and nothing is changed for them.
        if (amountBean == null) return;
        double rechargeMoney = amountBean.rechargeMoney;    //充值金额
        int zfbGiftAmount = amountBean.giftAmount;         //支付宝奖励多多币
        int convertAmount = amountBean.convertAmount + amountBean.giftAmount;   //兑换的多多币
        int userLevelReward = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
        // VIP coins are the level percentage of the coin total, rounded up, and are skipped for
        // level-flagged items. Example: 110 coins at 5% give ceil(5.5) = 6.
        int vipCoinAmount = userLevelReward > 0 && amountBean.levelFlag != 1 ?
                (int) Math.ceil(convertAmount * userLevelReward / 100f) : 0;
        String zfbStr = ""; //支付宝产生的多多币
        String vipStr = ""; //充值VIP产生的多多币
        // The gift phrase is built only when the preference is on and giftAmount is positive;
        // later code tests whether it is empty.
        if (isRecommendZfb && zfbGiftAmount > 0) {
            zfbStr = context.getString(R.string.recharge_coin_zfb_gift, zfbGiftAmount);
        }

        String ticketStr;   //优惠券权益
        int totalVipRewardCoin = 0; //优惠券优惠金额+充值VIP特权 = 总返币
        if (ticketBean != null && !TextUtils.isEmpty(ticketBean.cardId)) {
            // Type 1 coupons change the price: the old price is struck through, and rechargeMoney
            // becomes the coupon value from getCouponStr. VIP coins are the only extra coins in
            // this case.
            if (ticketBean.cardConfigType == 1) {
                //优惠券--- 抵用券
                tv_charge_origin_money.setVisibility(View.VISIBLE);
                tv_charge_origin_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //文字中间加一条线,flag可以为多个值进行组合
                tv_charge_origin_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney)));
                ticketStr = context.getString(R.string.recharge_money_ticket, getCouponStr(ticketBean, amountBean, true));
                // Example: rechargeMoney 30 and discount "8" give 30 * 8 / 10 = 24 as the new
                // price, and the ticket phrase shows the difference, 6.
                rechargeMoney = NumberUtils.getDouble(getCouponStr(ticketBean, amountBean, false));
                tv_charge_money.setText(context.getString(R.string.dialog_recharge_money, getCouponStr(ticketBean, amountBean, false)));
                totalVipRewardCoin = vipCoinAmount;
            } else {
                //优惠券---折扣券
                int cardAmount = (int) Math.ceil(convertAmount * NumberUtils.getDouble(ticketBean.cardConfigDisCount) / 100f);
                totalVipRewardCoin = cardAmount + vipCoinAmount;

                ticketStr = context.getString(R.string.recharge_coin_zfb_ticket, cardAmount);
                tv_charge_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney)));
                tv_charge_origin_money.setVisibility(View.GONE);
            }

            if (vipCoinAmount > 0) {
                vipStr = context.getString(R.string.recharge_coin_zfb_vip, vipCoinAmount);
            }
            // Joins the phrases in order ticket, VIP, gift. A comma follows every phrase except
            // the last non-empty one, which ends with a full stop.
            if (!TextUtils.isEmpty(vipStr) || !TextUtils.isEmpty(zfbStr)) {
                ticketStr += "，";
                if (TextUtils.isEmpty(vipStr)) {
                    zfbStr += "。";
                } else if (TextUtils.isEmpty(zfbStr)) {
                    vipStr += "。";
                } else {
                    vipStr += "，";
                    zfbStr += "。";
                }
            }
            String des = context.getString(R.string.recharge_coin_zfb,
                    NumberUtils.moveLast0(rechargeMoney), totalVipRewardCoin + convertAmount,
                    ticketStr, vipStr, zfbStr);
            // The resources contain HTML markup, so Html.fromHtml renders the styled text.
            tv_charge_money_des.setText(Html.fromHtml(des));
            tv_content_des.setTag(String.valueOf(totalVipRewardCoin + convertAmount));
        } else {
            //没有使用优惠券，不显示优惠券折扣
            if (vipCoinAmount > 0) {
                //充值VIP,达到一定等级返王币
                String des;
                // In this branch the total already includes convertAmount, unlike the coupon
                // branch where it holds only the extras.
                totalVipRewardCoin = convertAmount + vipCoinAmount;
                if (isRecommendZfb) {
                    vipStr = context.getString(R.string.recharge_coin_zfb_vip, vipCoinAmount);
                    if (zfbGiftAmount > 0) {
                        des = context.getString(R.string.recharge_coin_zfb,
                                NumberUtils.moveLast0(rechargeMoney), totalVipRewardCoin,
                                vipStr + "，", zfbStr + "。", "");
                    } else {
                        des = context.getString(R.string.recharge_coin_zfb,
                                NumberUtils.moveLast0(rechargeMoney), totalVipRewardCoin, vipStr, "", "");
                    }
                    tv_charge_money_des.setText(Html.fromHtml(des));
                } else {
                    // Without the gift preference, the level template shows base coins, VIP coins,
                    // the user's level name and the percentage, for example "5%".
                    des = context.getString(R.string.recharge_coin_high_level_input,
                            NumberUtils.moveLast0(rechargeMoney),
                            String.valueOf(convertAmount), String.valueOf(vipCoinAmount), UserUtils
                                    .getUserLevelStr(), userLevelReward + "%");
                    tv_charge_money_des.setText(Html.fromHtml(des));
                }

                tv_content_des.setTag(String.valueOf(totalVipRewardCoin));
            } else {
                //只有支付宝奖励
                String des;
                // Neither VIP nor coupon applies, so the reward tag is just the coin total and the
                // gift phrase is shown only if built above.
                if (isRecommendZfb && zfbGiftAmount > 0) {
                    des = context.getString(R.string.recharge_coin_zfb,
                            NumberUtils.moveLast0(rechargeMoney), convertAmount, zfbStr, "", "");
                    tv_charge_money_des.setText(Html.fromHtml(des));
                } else {
                    //不满足支付宝奖励
                    des = context.getString(R.string.recharge_coin_input,
                            NumberUtils.moveLast0(rechargeMoney), String.valueOf(convertAmount));
                    tv_charge_money_des.setText(Html.fromHtml(des));
                }
                tv_content_des.setTag(String.valueOf(convertAmount));
            }
            // Without a coupon the original price is restored and the struck-through price hidden.
            // This undoes a type 1 coupon when the user switches to "no coupon".
            tv_charge_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(rechargeMoney)));
            tv_charge_origin_money.setVisibility(View.GONE);
        }
    }


    /**
     * Only non-first recharges, with Zfb recommended and a method other than 3, 10 or 23, are
     * adjusted. The base gift is removed first. If a coupon other than type 1 is chosen, its share
     * of the gift is also removed: ceil(gift * discount / 100). Example: gift 100 and discount 10
     * gives 100 + 10 = 110 fewer coins.
     */
    private static double checkZfbRewardCoin(double rewardCoin, boolean isRecommendZfb, int tickId, int payMethod, AmountListBean amountBean, List<CouponBean> ticketBeans) {
        if (amountBean != null && !amountBean.firstRechargeStatus) {
            //去除支付宝奖励的多多币
            if (isRecommendZfb && payMethod != 3 && payMethod != 10 && payMethod != 23) {
                int giftAmount = amountBean.giftAmount;
                if (giftAmount > 0) {
                    rewardCoin -= giftAmount;
                    //计算优惠券打折状态下的支付宝多多币
                    if (tickId > 0 && !ListUtils.isEmpty(ticketBeans)) {
                        for (int i = 0; i < ticketBeans.size(); i++) {
                            CouponBean couponBean = ticketBeans.get(i);
                            // tickId is compared with the coupon id parsed as a long; the first
                            // matching coupon ends the search.
                            if (tickId == NumberUtils.getLongValue(couponBean.cardId)) {
                                if (couponBean.cardConfigType != 1) {
                                    double disCount = NumberUtils.getDouble(couponBean.cardConfigDisCount);
                                    rewardCoin -= (int) Math.ceil(amountBean.giftAmount * disCount / 100f);
                                }
                                // A matching type 1 coupon also stops the search, without removing
                                // any extra coins.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return rewardCoin;
    }

    public static String getCouponStr(CouponBean ticketBean, AmountListBean amountBean, boolean showOriginPrice) {
        // Returns an empty string when either argument is null. For type 1 coupons in
        // setMoneyDesView, that would make the parsed price depend on NumberUtils.
        if (ticketBean == null || amountBean == null) return "";
        // Type 5 returns coins, not money: ceil((convertAmount + giftAmount) * discount / 100).
        // Example: 100 + 10 at 20 gives 22. The true variant adds the level percentage of
        // getAllCoin(), rounded up.
        if (ticketBean.cardConfigType == 5) {
            double disCount = NumberUtils.getDouble(ticketBean.cardConfigDisCount);
            int cardAmount = (int) Math.ceil((amountBean.convertAmount + amountBean.giftAmount) * disCount / 100f);
            if (!showOriginPrice) {
                return String.valueOf(cardAmount);
            }
            int userLevelReward = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
            return String.valueOf(cardAmount + (userLevelReward > 0 ? (int) Math.ceil(amountBean.getAllCoin() * userLevelReward / 100f) : 0));
        }
        // Other types return money: rechargeMoney * discount / 10, scaled to 2 places. The true
        // variant returns the remainder. Example: 30 and discount 8 give "24" with false and "6"
        // with true.
        double disCount = NumberUtils.getScaleValue(amountBean.rechargeMoney * NumberUtils.getDouble(ticketBean.cardConfigDisCount) / 10f, 2);
        if (showOriginPrice) {
            return NumberUtils.moveLast0(NumberUtils.getScaleValue(amountBean.rechargeMoney - disCount, 2));
        }
        return NumberUtils.moveLast0(disCount);
    }


    /**
     * 充值成功提示
     *
     * @param context
     * @param coinAmount      多多币数量
     * @param onClickListener 右边按钮点击回调
     */
    public static Dialog showRechargeSucDlg(Context context, int coinAmount, OnSingleClickListener onClickListener) {
        // -1 lets the coin image be chosen from coinAmount, and true picks the recharge title
        // rather than the exchange title.
        return showRechargeSucDlg(context, coinAmount, -1, true, onClickListener);
    }

    /**
     * 充值成功提示
     *
     * @param coinAmount      多多币数量
     * @param context         上下文
     * @param centerDrawResId 中心图片资源id
     * @param onClickListener 右边按钮点击回调
     */
    public static Dialog showRechargeSucDlg(Context context, int coinAmount, int centerDrawResId, OnSingleClickListener onClickListener) {
        return showRechargeSucDlg(context, coinAmount, centerDrawResId, true, onClickListener);
    }

    /**
     * 充值成功提示
     *
     * @param coinAmount      多多币数量
     * @param context         上下文
     * @param isRecharge      是充值，还是兑换（相同文字显示不相同）
     * @param onClickListener 右边按钮点击回调
     */
    public static Dialog showRechargeSucDlg(Context context, int coinAmount, boolean isRecharge, OnSingleClickListener onClickListener) {
        return showRechargeSucDlg(context, coinAmount, -1, isRecharge, onClickListener);
    }

    /**
     * 充值成功提示
     *
     * @param coinAmount      多多币数量
     * @param context         上下文
     * @param centerDrawResId 中心图片资源id
     * @param isRecharge      是充值，还是兑换（相同文字显示不相同）
     * @param onClickListener 右边按钮点击回调
     */
    public static Dialog showRechargeSucDlg(Context context, int coinAmount, int centerDrawResId, boolean isRecharge, OnSingleClickListener onClickListener) {
        // Defaults to portrait layout.
        return showRechargeSucDlg(context, coinAmount, centerDrawResId, isRecharge, false, onClickListener);
    }

    public static Dialog showRechargeSucDlg(Context context, int coinAmount, int centerDrawResId, boolean isRecharge, boolean isLandSpaceView, OnSingleClickListener onClickListener) {
        SparklingDialogBean data = new SparklingDialogBean();
        // The flag only switches the title image; the centre text is the same for recharge and
        // exchange.
        data.resTitle = isRecharge ? R.drawable.recharge_suc_title : R.drawable.exchange_suc_title;
        data.textCenter = context.getString(R.string.room_exchange_input, String.valueOf(coinAmount));
        data.rightBtnStr = context.getString(R.string.common_confirm);
        data.rightClickListener = onClickListener;
        // Any id of zero or below falls back to the image RechargeUtils picks for the coin amount.
        data.resCenter = centerDrawResId <= 0 ? RechargeUtils.getRechargeCoinRes(coinAmount) : centerDrawResId;
        data.landSpace = isLandSpaceView;
        if (isLandSpaceView) {
            // Landscape uses a fixed 375:252 ratio and a 50dp centre image. Portrait scales the
            // image to 90/375 of screen width, so 1080px gives 259px after truncation.
            data.imgGradientRatio = "375:252";
            data.imgCenterSize = DensityUtils.dp2px(50);
        } else {
            data.imgCenterSize = (int) (SystemUtil.getScreenWidth(context) * 90f / 375f);
        }
        return DialogUtils.showSparklingDialog(context, data);
    }

    /**
     * 充值成功提示
     *
     * @param coinAmount    多多币数量
     * @param context       上下文
     * @param textInput     插入文字
     * @param textRes       文字msg
     * @param resTitle      标题图片
     */
    public static Dialog showRechargeSucDlg(Context context, int coinAmount, String textInput, @StringRes int textRes, @DrawableRes int resTitle, OnSingleClickListener onClickListener) {
        // Uses the common "got it" string as the button label.
        return showRechargeSucDlg(context, coinAmount, textInput, textRes, R.string.common_know_la, resTitle, onClickListener);
    }

    /**
     * 充值成功提示
     *
     * @param coinAmount    多多币数量
     * @param context       上下文
     * @param btnTextRes    按钮名称
     * @param textInput     插入文字
     * @param textRes       文字msg
     */
    public static Dialog showRechargeSucDlg(Context context, int coinAmount, String textInput, @StringRes int textRes, @StringRes int btnTextRes, @DrawableRes int resTitle, OnSingleClickListener onClickListener) {
        SparklingDialogBean data = new SparklingDialogBean();
        data.resTitle = resTitle;
        // An empty textInput falls back to the coin count, so the resource is always given one
        // argument.
        data.textCenter = context.getString(textRes, TextUtils.isEmpty(textInput) ? String.valueOf(coinAmount) : textInput);
        data.rightBtnStr = context.getString(btnTextRes);
        data.rightClickListener = onClickListener;
        data.imgCenterSize = (int) (SystemUtil.getScreenWidth(context) * 90f / 375f);
        data.resCenter = RechargeUtils.getRechargeCoinRes(coinAmount);
        return DialogUtils.showSparklingDialog(context, data);
    }

    /**
     * 充值选择优惠券
     *
     * @param context               上下文
     * @param ticketBeans           用户优惠券数据
     * @param amountBean            充值项目
     * @param selectedCardId        默认选中的多多充值优惠券
     * @param onChoiceClickListener 确认选择回调
     */
    public static Dialog showRechargeTicketDlg(Context context, List<CouponBean> ticketBeans,
                                               AmountListBean amountBean, int selectedCardId, OnSingleClickListener onChoiceClickListener) {
        // Orientation is read from the context here rather than passed in, so this picker can
        // differ from the caller's own setting.
        boolean isLandSpaceView = MMCommUtils.isLandAct(context);
        Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_ticket, null);
        // In landscape the window width is 70% of the screen; otherwise -1 is passed, with -2 for
        // height.
        ComDlgUtils.setBottomDlgAttributes(dialog, true, true,
                isLandSpaceView ? (int) (ScreenUtils.getScreenWidth(context) * 0.7f) : -1,
                -2);
        if (isLandSpaceView) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        dialog.setContentView(rootView);
        RecyclerView recyclerview_ticket = rootView.findViewById(R.id.recyclerview_ticket);
        View tv_left = rootView.findViewById(R.id.tv_left);
        View tv_right = rootView.findViewById(R.id.tv_right);
        View llBtn = rootView.findViewById(R.id.llBtn);

        if (!ListUtils.isEmpty(ticketBeans)) {
            //构造成有不使用优惠券的类型
            int selectIndex = 0;
            // Works on a copy, so the caller's list is not changed. An empty CouponBean is
            // appended as the "no coupon" row.
            List<CouponBean> couponBeans = new ArrayList<>();
            couponBeans.addAll(ticketBeans);
            couponBeans.add(new CouponBean());

            // Preselects the row whose parsed id equals selectedCardId and puts it on the confirm
            // button's tag. With no match, row 0 is highlighted but the tag stays null, and
            // confirming returns a null tag.
            for (int i = 0; i < couponBeans.size(); i++) {
                CouponBean couponBean = couponBeans.get(i);
                if (NumberUtils.getLongValue(couponBean.cardId) == selectedCardId) {
                    selectIndex = i;
                    tv_right.setTag(couponBean);
                    break;
                }
            }
            ChooseTicketAdapter ticketAdapter = new ChooseTicketAdapter(selectIndex);
            recyclerview_ticket.setLayoutManager(new LinearLayoutManager(context));
            recyclerview_ticket.setAdapter(ticketAdapter);
            if (isLandSpaceView) {
                // The list is capped at 200dp in landscape with more than 4 rows, or at 480dp in
                // portrait with more than 10 rows. Shorter lists keep the layout height.
                if (couponBeans.size() > 4) {
                    recyclerview_ticket.getLayoutParams().height = DensityUtils.dp2px(200);
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llBtn.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(6);
                layoutParams.bottomMargin = DensityUtils.dp2px(6);
            } else {
                if (couponBeans.size() > 10) {
                    recyclerview_ticket.getLayoutParams().height = DensityUtils.dp2px(480);
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llBtn.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(6);
                layoutParams.bottomMargin = DensityUtils.dp2px(6);
            }
            ticketAdapter.setData(couponBeans, true);
            ticketAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping the current row does nothing. With a null amountBean, taps never
                    // change the selection.
                    if (ticketAdapter.getCheckIndex() != position) {
                        CouponBean couponBean = couponBeans.get(position);
                        if (amountBean != null) {
                            // Rows outside the coupon's recharge range only show a toast. Example:
                            // min 10 and max 100 show "10~100"; a max of 0 or less shows only the
                            // minimum.
                            if (!couponBean.inLimitRecharge(amountBean.rechargeMoney)) {
                                String rechargeMin = NumberUtils.moveLast0(NumberUtils.getScaleValue(couponBean.getRechargeMin(), 1));
                                Toaster.toast(couponBean.getRechargeMax() > 0 ?
                                        context.getString(R.string.coupon_use_limit2_tip, rechargeMin + "~" + NumberUtils.moveLast0(NumberUtils.getScaleValue(couponBean.getRechargeMax(), 1))) :
                                        context.getString(R.string.coupon_use_limit_tip, rechargeMin));
                                return;
                            }
                            // The confirm button's tag always holds the selected coupon, and that
                            // button is the view handed to the choice callback.
                            tv_right.setTag(couponBean);
                            ticketAdapter.setCheckIndex(position);
                        }
                    }
                }
            });
        }
        tv_left.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Cancel dismisses without calling the choice listener, so the caller keeps its
                // current coupon.
                dialog.dismiss();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. The callback reads the
                // selection from the tag of the view it receives.
                dialog.dismiss();
                if (onChoiceClickListener != null) {
                    onChoiceClickListener.onClick(v);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 充值失败监听
     */
    public interface OnRechargeFailedListener {
        /**
         * Called after the payment listener's own rechargeFail, only while a listener is set on
         * RechargeDlgUtils.
         */
        void onRechargeFailed();
    }
}
