/*
 * Holds one go-customer task reward as read from JSON by Gson, and turns its integer rewardType
 * into a drawable, a display name and short label or tip text. The instance methods pass the
 * object's own fields to static helpers, so other code can use the same helpers with a bare type
 * and amount. Types 0..4 are coin, integral and coupon rewards, 10..19 are the week-to-life card
 * types, 20 is the enclosure card, and 21..26 are per-game package cards split into time-limited
 * and count-limited groups. isCardType, isCardPackageTime and isCardPackageCount sort a type into
 * these groups, and the name, label and tip helpers branch on them. Strings come from a passed
 * Context or from GameAppUtils.getInstance().
 */
package caltetra.com.coinparty.bean.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.RechargeUtils;
import caltetra.com.coinparty.modular.task.gocustomer.RushLevelChargeBean;
import caltetra.com.coinparty.utils.GameAppUtils;

public class GoCustomerTaskRewardBean implements Serializable {

    /**
     * Values 0..4, together with 20 and the package types 21..26, are the types isCardType
     * excludes from being cards.
     */
    public static final int GO_CUSTOMER_TASK_REWARD_COIN = 0;
    public static final int GO_CUSTOMER_TASK_REWARD_INTEGRAL = 1;
    public static final int GO_CUSTOMER_TASK_REWARD_COUPON_OFF = 2;
    public static final int GO_CUSTOMER_TASK_REWARD_COUPON_OVER = 3;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_COIN = 4;

    /**
     * The ten card types run 10..19 without gaps; the two recharge-card mapping methods at the end
     * depend on that order.
     */
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_WEEK = 10;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_MONTH = 11;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW = 12;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW = 13;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER = 14;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER = 15;

    public static final int GO_CUSTOMER_TASK_REWARD_CARD_QUARTER = 16;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF = 17;

    //年卡
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_YEAR = 18;

    private static final int GO_CUSTOMER_TASK_REWARD_CARD_LIFE = 19;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE = 20;

    /**
     * Odd values 21, 23 and 25 form the time-limited package group; even values 22, 24 and 26 form
     * the count-limited group.
     */
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM = 21;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM = 22;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW = 23;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW = 24;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL = 25;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB = 26;

    /**
     * For coin and integral rewards this amount picks the drawable through RechargeUtils and is
     * the number shown after "x" in getRewardContent.
     */
    public int giftPrice;
    /**
     * Gson fills this from either the "goodsNumber" or the "giftNumber" JSON key; it is the
     * quantity shown after the name for any type other than coin and integral.
     */
    @SerializedName(value = "goodsNumber", alternate = "giftNumber")
    public int goodsNumber;
    /**
     * Gson accepts either "rewardType" or "mxzGiftType"; every classifier, drawable and name
     * lookup in this class branches on this value.
     */
    @SerializedName(value = "rewardType", alternate = "mxzGiftType")
    public int rewardType;
    public int taskStatus;
    public boolean checkActiveTask;
    public long receiveTime;
    public RushLevelChargeBean rechargeGiftModel;

    public String giftName;
    /**
     * Discount shown for the two coupon types; a value of exactly 0 makes fillTip hide the tip.
     */
    public double cardConfigDiscount;
    /**
     * Boxed value read only for count-limited package types, where it goes before the count unit
     * text.
     */
    public Integer limitCount;
    /**
     * Boxed value read only for time-limited package types, where it goes before the minutes unit
     * text.
     */
    public Integer limitMinute;

    public boolean isCard() {
        return isCardType(rewardType);
    }

    /**
     * Works by exclusion, so besides 10..19 any value not listed here counts as a card, e.g. 5 or
     * -1 returns true.
     */
    public static boolean isCardType(int type) {
        return type != GO_CUSTOMER_TASK_REWARD_COIN && type != GO_CUSTOMER_TASK_REWARD_INTEGRAL && type != GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE
                && type != GO_CUSTOMER_TASK_REWARD_CARD_COIN && type != GO_CUSTOMER_TASK_REWARD_COUPON_OFF
                && type != GO_CUSTOMER_TASK_REWARD_COUPON_OVER && !isCardPackageTime(type) && !isCardPackageCount(type);
    }

    public int getRewardRes() {
        return getRewardRes(rewardType, giftPrice);
    }

    /**
     * Starts from the coin_amount drawable, so a type with no case, e.g. 9 or 27, gets that image;
     * only coin and integral use giftPrice.
     */
    public static int getRewardRes(int rewardType, int giftPrice) {
        int res = R.drawable.coin_amount;
        switch (rewardType) {
            case GO_CUSTOMER_TASK_REWARD_COIN:
                res = RechargeUtils.getRechargeCoinRes(giftPrice);
                break;
            case GO_CUSTOMER_TASK_REWARD_INTEGRAL:
                res = RechargeUtils.getRechargeIntegralRes(giftPrice);
                break;
            case GO_CUSTOMER_TASK_REWARD_COUPON_OFF:
                res = R.drawable.task_go_customer_reward_coupon_off;
                break;
            case GO_CUSTOMER_TASK_REWARD_COUPON_OVER:
                res = R.drawable.task_go_customer_reward_coupon_over;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK:
                res = R.drawable.task_go_customer_reward_card_week;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH:
                res = R.drawable.task_go_customer_reward_card_month;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW:
                res = R.drawable.task_go_customer_reward_card_week_new;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW:
                res = R.drawable.task_go_customer_reward_card_month_new;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER:
                res = R.drawable.task_go_customer_reward_card_week_super;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER:
                res = R.drawable.task_go_customer_reward_card_month_super;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_QUARTER:
                res = R.drawable.task_go_customer_reward_card_quarter;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF:
                res = R.drawable.task_go_customer_reward_card_year_half;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR:
                res = R.drawable.task_go_customer_reward_card_year;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_LIFE:
                res = R.drawable.task_go_customer_reward_card_life;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_COIN:
                res = R.drawable.task_go_customer_reward_card_coin;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE:
                res = R.drawable.task_go_customer_reward_card_enclosure;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM:
                res = R.drawable.package_time_gem;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW:
                res = R.drawable.package_time_cow;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL:
                res = R.drawable.package_time_devil;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM:
                res = R.drawable.package_count_gem;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW:
                res = R.drawable.package_count_cow;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB:
                res = R.drawable.package_count_grab;
                break;
        }
        return res;
    }

    public String getRewardContent() {
        return getRewardContent(rewardType, giftPrice, goodsNumber);
    }

    /**
     * Same as the three-argument form with showTypeName false, so package names carry no game-name
     * prefix.
     */
    public static String getRewardName(Context context, int type) {
        return getRewardName(context, type, false);
    }

    /**
     * Starts from coin_gold, so an unknown type is named like a coin reward.
     */
    public static String getRewardName(Context context, int type, boolean showTypeName) {
        int res = R.string.coin_gold;
        switch (type) {
            case GO_CUSTOMER_TASK_REWARD_COIN:
                res = R.string.coin_gold;
                break;
            case GO_CUSTOMER_TASK_REWARD_INTEGRAL:
                res = R.string.integral;
                break;
            case GO_CUSTOMER_TASK_REWARD_COUPON_OFF:
                res = R.string.coupon_off_nor;
                break;
            case GO_CUSTOMER_TASK_REWARD_COUPON_OVER:
                res = R.string.coupon_recharge_nor;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK:
                res = R.string.recharge_card_week;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH:
                res = R.string.recharge_card_month;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW:
                res = R.string.recharge_card_week_new;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW:
                res = R.string.recharge_card_month_new;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER:
                res = R.string.recharge_card_week_super;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER:
                res = R.string.recharge_card_month_super;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_QUARTER:
                res = R.string.recharge_card_quarter;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF:
                res = R.string.recharge_card_year_half;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_LIFE:
                res = R.string.recharge_card_life;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR:
                res = R.string.recharge_card_year;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE:
                res = R.string.vip_block_card;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_COIN:
                res = R.string.go_customer_card_coin;
                break;
            // Package types return here instead of reaching the lookup below; with showTypeName
            // true, e.g. type 21, the text is the game_name_gem string followed by the
            // coupon_time_count_card string.
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL:
                return (showTypeName ? getAppType(context, type) : "") + context.getString(R.string.coupon_time_count_card);
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB:
                return (showTypeName ? getAppType(context, type) : "") + context.getString(R.string.coupon_num_count_card);
        }
        return context.getString(res);
    }

    /**
     * res stays -1 for non-package types; the only callers are the package branches of
     * getRewardName, where each type has a case here.
     */
    private static String getAppType(Context context, int type) {
        int res = -1;
        switch (type) {
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM:
                res = R.string.game_name_gem;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW:
                res = R.string.game_name_cow;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL:
                res = R.string.game_name_devil;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB:
                res = R.string.game_name_grab;
                break;
        }
        return context.getString(res);
    }

    /**
     * Coin and integral show only the amount, e.g. type 0 with giftPrice 500 gives "x500"; every
     * other type gives its name, "x" and goodsNumber, e.g. type 22 with 3 gives the name then
     * "x3".
     */
    public static String getRewardContent(int type, long giftPrice, int goodsNumber) {
        if (type == GO_CUSTOMER_TASK_REWARD_COIN || type == GO_CUSTOMER_TASK_REWARD_INTEGRAL) {
            return "x" + giftPrice;
        } else {
            return getRewardName(GameAppUtils.getInstance(), type) + "x" + goodsNumber;
        }
    }

    /**
     * Builds a label that always ends in "x", leaving the quantity to be appended by the caller.
     */
    public static String getLimitedTaskRewardCountStr(Context context, GoCustomerTaskRewardBean taskRewardBean) {
        String rewardName;

        // Branches in order: coupons, then time packages, then count packages, and otherwise the
        // plain reward name.
        if (taskRewardBean.rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OFF || taskRewardBean.rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OVER) {
            rewardName = "";
            if (taskRewardBean.rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OFF) {
                // Coupon-off puts the discount into the coupon_off_input format, then appends the
                // coupon name; for a coupon-over with discount 8.5 the label is the
                // NumberUtils.moveLast0 text of 8.5, "%", the coupon_recharge_nor text and "x".
                rewardName += GameAppUtils.getInstance().getString(R.string.coupon_off_input, NumberUtils.moveLast0(taskRewardBean.cardConfigDiscount));
            } else {
                rewardName += NumberUtils.moveLast0(taskRewardBean.cardConfigDiscount) + "%";
            }
            rewardName += getRewardName(context,
                    taskRewardBean.rewardType);
        } else if (isCardPackageTime(taskRewardBean.rewardType)) {
            // Package labels use the game-prefixed name and the limit with its unit, e.g. type 23
            // with limitMinute 30 gives the cow game name, the card text, "30", the minutes text
            // and "x".
            rewardName = getRewardName(context, taskRewardBean.rewardType, true) + taskRewardBean.limitMinute + context.getString(R.string.minutes);
        } else if (isCardPackageCount(taskRewardBean.rewardType)) {
            rewardName = getRewardName(context, taskRewardBean.rewardType, true) + taskRewardBean.limitCount + context.getString(R.string.vip_emergency_count);
        } else {
            rewardName = getRewardName(context, taskRewardBean.rewardType);
        }
        return rewardName + "x";
    }

    public boolean isCardPackageCount() {
        return isCardPackageCount(rewardType);
    }

    public boolean isCardPackageTime() {
        return isCardPackageTime(rewardType);
    }

    /**
     * Sets both visibility and text of the given tip view from this reward's type and limits.
     */
    public void fillTip(TextView tvTip) {
        // True means the tip will be hidden: for any non-coupon type, or for a coupon whose
        // discount is exactly 0.
        boolean showTipDiscount = !(rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OFF || rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OVER) || cardConfigDiscount == 0;
        boolean showCardPackageCount = isCardPackageCount();
        boolean showCardPackageTime = isCardPackageTime();
        Context context = GameAppUtils.getInstance();
        // The package checks must run before showTipDiscount, because package types are not
        // coupons and so make showTipDiscount true; swapping the order would hide their limit tip.
        if (showCardPackageTime) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(limitMinute + context.getString(R.string.minutes));
        } else if (showCardPackageCount) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(limitCount + context.getString(R.string.vip_emergency_count));
        } else if (showTipDiscount) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            // Only a coupon with a non-zero discount reaches here; coupon-off uses the formatted
            // string, coupon-over shows the discount followed by "%".
            if (rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OFF) {
                tvTip.setText(context.getString(R.string.coupon_off_input, NumberUtils.moveLast0(cardConfigDiscount)));
            } else {
                tvTip.setText(NumberUtils.moveLast0(cardConfigDiscount) + "%");
            }
        }
    }

    /**
     * True only for the three count-limited package types 22, 24 and 26.
     */
    public static boolean isCardPackageCount(int type) {
        return type == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM || type == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW
                || type == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB;
    }

    /**
     * True only for the three time-limited package types 21, 23 and 25.
     */
    public static boolean isCardPackageTime(int type) {
        return type == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM || type == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW
                || type == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL;
    }

    /**
     * True for any of the six package types 21..26, whichever limit kind they use.
     */
    public static boolean isGameType(int type) {
        return isCardPackageTime(type) || isCardPackageCount(type);
    }

    // Maps an exchange card reward type (10..19) to the recharge card type (0..9)
    public static int exchangeCardTypeToRechargeCardType(int type) {
        // Because the ten card constants are 10..19 in order, the result equals type minus 10,
        // e.g. 16 gives 6; any other input, including 20, stays -1.
        int rechargeType = -1;
        switch (type) {
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK:
                rechargeType = 0;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH:
                rechargeType = 1;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW:
                rechargeType = 2;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW:
                rechargeType = 3;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER:
                rechargeType = 4;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER:
                rechargeType = 5;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_QUARTER:
                rechargeType = 6;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF:
                rechargeType = 7;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR:
                rechargeType = 8;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_LIFE:
                rechargeType = 9;
                break;
        }
        return rechargeType;
    }

    // Maps a recharge card type (0..9) back to the exchange card reward type (10..19)
    public static int rechargeCardTypeToExchangeCardType(int type) {
        // Inverse of the method above: 0..9 give type plus 10, e.g. 8 gives 18, and anything else
        // gives -1, so a round trip returns the input for 0..9.
        int cardType = -1;
        switch (type) {
            case 0:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_WEEK;
                break;
            case 1:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_MONTH;
                break;
            case 2:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW;
                break;
            case 3:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW;
                break;
            case 4:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER;
                break;
            case 5:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER;
                break;
            case 6:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_QUARTER;
                break;
            case 7:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF;
                break;
            case 8:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_YEAR;
                break;
            case 9:
                cardType = GO_CUSTOMER_TASK_REWARD_CARD_LIFE;
                break;
        }
        return cardType;
    }
}
