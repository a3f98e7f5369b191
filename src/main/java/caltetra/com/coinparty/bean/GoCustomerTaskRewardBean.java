/*
 * Describes one reward item from server data and maps its numeric rewardType to an icon, a
 * localized name and display text. Static helpers sort the codes into groups: coin 0, integral 1,
 * two coupon kinds 2 and 3, coin card 4, cards 10 to 20, and game package cards 21 to 26, which
 * split into time cards and count cards. Instance methods pass this object's fields to the
 * matching static helper. Text is read through a passed Context or through
 * ApplicationEntrance.getInstance(). Gson fills the fields and accepts alternate JSON names for
 * goodsNumber and rewardType.
 */
package caltetra.com.coinparty.bean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.RechargeUtils;

public class GoCustomerTaskRewardBean implements Serializable {

    /**
     * Reward type codes. getRewardRes and getRewardName each switch on them, so a new code needs a
     * case in both; otherwise it falls into their coin defaults.
     */
    public static final int GO_CUSTOMER_TASK_REWARD_COIN = 0;
    public static final int GO_CUSTOMER_TASK_REWARD_INTEGRAL = 1;
    public static final int GO_CUSTOMER_TASK_REWARD_COUPON_OFF = 2;
    public static final int GO_CUSTOMER_TASK_REWARD_COUPON_OVER = 3;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_COIN = 4;
    /**
     * Package card codes. isCardPackageTime matches 21, 23 and 25, and isCardPackageCount matches
     * 22, 24 and 26; isGameType matches all six.
     */
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM = 21;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM = 22;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW = 23;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW = 24;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL = 25;
    public static final int GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB = 26;

    //////////////////////////////////
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_WEEK = 10;
    /**
     * Card codes 10 to 20 each get their own icon and name. The private ones are read only by the
     * switches in this class.
     */
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_MONTH = 11;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW = 12;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW = 13;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER = 14;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER = 15;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_QUARTER = 16;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF = 17;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_YEAR = 18;
    private static final int GO_CUSTOMER_TASK_REWARD_CARD_LIFE = 19;
    public static final int GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE = 20;
    public String giftName;
    /**
     * Gson reads either "goodsNumber" or "giftNumber" from JSON and writes "goodsNumber".
     */
    @SerializedName(value = "goodsNumber", alternate = "giftNumber")
    public int goodsNumber;
    /**
     * For coin and integral rewards this is the shown amount and the value RechargeUtils uses to
     * pick the icon.
     */
    public int giftPrice;
    //mxzGiftType
    @SerializedName(value = "rewardType", alternate = "mxzGiftType")
    public int rewardType;
    public long receiveTime;
    public int taskStatus;
    /**
     * Discount used by the coupon text; a value of 0 hides the coupon tip in fillTip.
     */
    public double cardConfigDiscount;
    /**
     * Boxed counts read only by the package card text: limitCount for count cards and limitMinute
     * for time cards.
     */
    public Integer limitCount;
    public Integer limitMinute;
    public RushLevelChargeBean rechargeGiftModel;
    public boolean checkActiveTask;// 先访问active 然后设置可否购买

    /**
     * Shortcut for isCardType on this object's rewardType.
     */
    public boolean isCard() {
        return isCardType(rewardType);
    }

    /**
     * Works by exclusion. It is false for 0 to 4, for 20 and for 21 to 26, and true for everything
     * else, which means 10 to 19 and also any unlisted code such as 5 or 99.
     */
    public static boolean isCardType(int rewardType) {
        return rewardType != GO_CUSTOMER_TASK_REWARD_COIN &&
                rewardType != GO_CUSTOMER_TASK_REWARD_INTEGRAL &&
                rewardType != GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE &&
                rewardType != GO_CUSTOMER_TASK_REWARD_CARD_COIN &&
                rewardType != GO_CUSTOMER_TASK_REWARD_COUPON_OFF &&
                rewardType != GO_CUSTOMER_TASK_REWARD_COUPON_OVER &&
                !isCardPackageTime(rewardType) &&
                !isCardPackageCount(rewardType);
    }

    /**
     * True for the six package codes 21 to 26, the same set as isCardPackageTime combined with
     * isCardPackageCount.
     */
    public static boolean isGameType(int rewardType) {
        return rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB;
    }

    public int getRewardRes() {
        return getRewardRes(rewardType, giftPrice);
    }

    /**
     * Coin and integral rewards take their icon from RechargeUtils, chosen by giftPrice. Every
     * other listed code maps to a fixed drawable, and any unknown code falls back to coin_amount.
     */
    public static int getRewardRes(int rewardType, int giftPrice) {
        int res;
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
            case GO_CUSTOMER_TASK_REWARD_CARD_COIN:
                res = R.drawable.task_go_customer_reward_card_coin;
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
            case GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE:
                res = R.drawable.task_go_customer_reward_card_enclosure;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM:
                res = R.drawable.package_time_gem;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM:
                res = R.drawable.package_count_gem;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW:
                res = R.drawable.package_time_cow;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW:
                res = R.drawable.package_count_cow;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL:
                res = R.drawable.package_time_devil;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB:
                res = R.drawable.package_count_grab;
                break;
            default:
                res = R.drawable.coin_amount;
                break;
        }
        return res;
    }

    /**
     * giftPrice is an int here and is widened to long for the static overload.
     */
    public String getRewardContent() {
        return getRewardContent(rewardType, giftPrice, goodsNumber);
    }

    /**
     * Name without the game prefix; same as calling the three-argument version with showAppType
     * false.
     */
    public static String getRewardName(Context context, int rewardType) {
        return getRewardName(context, rewardType, false);
    }

    /**
     * Codes that are not package cards map to one string id, and unknown codes use the coin unit.
     * Package codes return early. Their text is an optional game prefix from getAppType followed
     * by the count-card or time-card suffix. For example, code 22 with showAppType true gives the
     * room_name_gem text plus the coupon_num_count_card text. With showAppType false the prefix is
     * the empty express, so only the suffix is left.
     */
    public static String getRewardName(Context context, int rewardType, boolean showAppType) {
        String express = "";
        int strId;
        switch (rewardType) {
            case GO_CUSTOMER_TASK_REWARD_COIN:
                strId = R.string.common_unit_coin;
                break;
            case GO_CUSTOMER_TASK_REWARD_INTEGRAL:
                strId = R.string.user_center_integral;
                break;
            case GO_CUSTOMER_TASK_REWARD_COUPON_OFF:
                strId = R.string.coupon_off_nor;
                break;
            case GO_CUSTOMER_TASK_REWARD_COUPON_OVER:
                strId = R.string.coupon_recharge_nor;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_COIN:
                strId = R.string.go_customer_card_coin;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK:
                strId = R.string.recharge_card_week;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH:
                strId = R.string.recharge_card_month;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_NEW:
                strId = R.string.recharge_card_week_new;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_NEW:
                strId = R.string.recharge_card_month_new;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_WEEK_SUPER:
                strId = R.string.recharge_card_week_super;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_MONTH_SUPER:
                strId = R.string.recharge_card_month_super;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_QUARTER:
                strId = R.string.recharge_card_quarter;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR_HALF:
                strId = R.string.recharge_card_year_half;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_YEAR:
                strId = R.string.recharge_card_year;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_LIFE:
                strId = R.string.recharge_card_life;
                break;
            case GO_CUSTOMER_TASK_REWARD_CARD_ENCLOSURE:
                strId = R.string.vip_block_card;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB:
                return (showAppType ? getAppType(context, rewardType) : express) + context.getString(R.string.coupon_num_count_card);
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL:
                return (showAppType ? getAppType(context, rewardType) : express) + context.getString(R.string.coupon_time_count_card);
            default:
                strId = R.string.common_unit_coin;
                break;

        }
        return context.getString(strId);
    }

    /**
     * Maps package codes to a room name: 21 and 22 share the gem name, 23 and 24 the coin cow
     * name, 25 gets the halloween name and 26 the grab name. Only the package branches of
     * getRewardName call it, so it receives only codes 21 to 26.
     */
    private static String getAppType(Context context, int rewardType) {
        int name;
        switch (rewardType) {
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM:
                name = R.string.room_name_gem;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW:
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW:
                name = R.string.room_name_coincow;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL:
                name = R.string.room_name_halloween;
                break;
            case GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB:
                name = R.string.room_name_grab;
                break;
            default:
                name = -1;
                break;
        }
        return context.getString(name);
    }

    /**
     * Coin and integral show only the amount, so (0, 500, 3) gives "x500". Every other code shows
     * its name and the count, so (2, 500, 3) gives the coupon_off_nor text followed by "x3". The
     * name is read through the application instance, so this needs no Context argument.
     */
    public static String getRewardContent(int rewardType, long giftPrice, int goodsNumber) {
        switch (rewardType) {
            case GO_CUSTOMER_TASK_REWARD_COIN:
            case GO_CUSTOMER_TASK_REWARD_INTEGRAL:
                return "x" + giftPrice;
            default:
                return getRewardName(ApplicationEntrance.getInstance(), rewardType) + "x" + goodsNumber;
        }
    }

    /**
     * taskRewardBean must not be null. Coupon off puts the coupon_off_input text, filled with the
     * formatted discount, before the reward name; coupon over puts the formatted discount and "%"
     * before it. Time cards give the prefixed name, limitMinute and the minutes text; count cards
     * give the prefixed name, limitCount and the vip_emergency_count text. Any other code gives
     * just the name.
     */
    public static String getLimitedTaskRewardCountStr(Context context, GoCustomerTaskRewardBean taskRewardBean) {
        String content;
        int rewardType = taskRewardBean.rewardType;
        if (rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OFF ||
                rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OVER) {
            content =
                    (rewardType == GO_CUSTOMER_TASK_REWARD_COUPON_OFF ?
                            context.getString(R.string.coupon_off_input, NumberUtils.moveLast0(taskRewardBean.cardConfigDiscount))
                            : NumberUtils.moveLast0(taskRewardBean.cardConfigDiscount) + "%") + GoCustomerTaskRewardBean.getRewardName(context, taskRewardBean.rewardType);
        } else if (isCardPackageTime(taskRewardBean.rewardType)) {
            content = GoCustomerTaskRewardBean.getRewardName(context, taskRewardBean.rewardType, true) +
                    taskRewardBean.limitMinute +
                    context.getString(R.string.minutes);
        } else if (isCardPackageCount(taskRewardBean.rewardType)) {
            content = GoCustomerTaskRewardBean.getRewardName(context, taskRewardBean.rewardType, true) +
                    taskRewardBean.limitCount +
                    context.getString(R.string.vip_emergency_count);
        } else {
            content = GoCustomerTaskRewardBean.getRewardName(context, taskRewardBean.rewardType);
        }
        // Every branch ends with a trailing "x" and no number after it.
        return content + "x";
    }

    public boolean isCardPackageCount() {
        return isCardPackageCount(rewardType);
    }

    public boolean isCardPackageTime() {
        return isCardPackageTime(rewardType);
    }

    /**
     * The order of the checks matters. Package codes are never 2 or 3, so noShow is true for them,
     * and they would be hidden if the time and count checks did not come first. Time cards show
     * limitMinute with the minutes text, and count cards show limitCount with the count text.
     * Coupons with a non-zero discount show the same text as the coupon part of
     * getLimitedTaskRewardCountStr. Every other case is set to GONE.
     */
    public void fillTip(TextView tvTip) {
        int rewardType = this.rewardType;
        boolean noShow = rewardType != GoCustomerTaskRewardBean.GO_CUSTOMER_TASK_REWARD_COUPON_OFF &&
                rewardType != GoCustomerTaskRewardBean.GO_CUSTOMER_TASK_REWARD_COUPON_OVER ||
                cardConfigDiscount == 0;
        boolean cardCount = isCardPackageCount();
        boolean cardTime = isCardPackageTime();
        // Strings are read from the application instance rather than the TextView's own context.
        Context instance = ApplicationEntrance.getInstance();
        if (cardTime) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(limitMinute + instance.getString(R.string.minutes));
        } else if (cardCount) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(limitCount + instance.getString(R.string.vip_emergency_count));
        } else if (noShow) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            if (this.rewardType == GoCustomerTaskRewardBean.GO_CUSTOMER_TASK_REWARD_COUPON_OFF) {
                tvTip.setText(instance.getString(R.string.coupon_off_input, NumberUtils.moveLast0(cardConfigDiscount)));
            } else {
                tvTip.setText(NumberUtils.moveLast0(cardConfigDiscount) + "%");
            }
        }
    }

    /**
     * Count package codes 22, 24 and 26.
     */
    public static boolean isCardPackageCount(int rewardType) {
        return rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GEM ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_COW ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_NUMBER_GRAB;
    }

    /**
     * Time package codes 21, 23 and 25.
     */
    public static boolean isCardPackageTime(int rewardType) {
        return rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_GEM ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_COW ||
                rewardType == GO_CUSTOMER_TASK_REWARD_PACKAGE_TIME_DEVIL;
    }
}
