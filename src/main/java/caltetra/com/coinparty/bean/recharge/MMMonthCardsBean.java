/*
 * Holds one card offer and classifies it from configType against the TYPE_CARD_* constants, where
 * each plain type 0–9 has a recommended twin at 100–109. The query methods build on each other:
 * isWeekCard and isMonthCard define isOtherCard, getLastDay feeds showInvalidateInMain and
 * nextDayCanGet, and getDiscount feeds isRenewCharge. getCardDay and getOtherCardStr are static,
 * so they can classify a raw type or a list of cards without an instance.
 */
package caltetra.com.coinparty.bean.recharge;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.common.utils.ListUtils;

public class MMMonthCardsBean implements Serializable {

    public int configId;
    public int configType;
    public int configLimit;//1=>限量充值
    public long expirationTime;
    public long expirationTimeNext;//第二天失效时间
    public int getStatus;
    public int dayAmount;
    public int totalAmount;
    public int alipayGiftAmount;//支付宝赠送的币
    public int timeLimitAmount;//限时赠送的币
    /**
     * Private, and read only through getFirstDayAmount and getFirstDayAllAmount.
     */
    private int firstAmount;//首日赠送的币
    public double originalPrice;// 原价
    public double rechargeMoney;// 优惠价格
    public String recommendDiscounts;//套餐优惠价格
    public String recommendId;//推荐的cardId
    public int recommendCardType;//推荐的CardType
    public String otherCardStr;//其他卡（会员、季度、年、半年卡）的拼接字符串，顿号分隔
    public long newhandExpirationTime;//新手特权卡的到期时间
    /**
     * A stored 0 in either renewal discount is read as no discount; getDiscount turns it into 100.
     */
    public int todayRenewalDiscount;//今日续费折扣
    public int tomorrowRenewalDiscount;//明日续费折扣
    public int limitNum;
    public String recommendConfigId;
    public int recommendCardDiscount;
    public long invalidTime;

    /**
     * The today flag is ignored, so both days return the same dayAmount.
     */
    public int getDayAmount(boolean today) {
        return dayAmount;
    }


    /**
     * Any nonzero limitNum, negative values included, allows buying; only exactly 0 blocks it.
     */
    public boolean canBuy() {
        return limitNum != 0;
    }

    public boolean isWeekCard() {
        return isWeekCard(configType);
    }

    /**
     * Month types are 1, 3 and 5 and their recommended twins 101, 103 and 105.
     */
    public boolean isMonthCard() {
        return configType == 1 || configType == 3 || configType == 5
                || configType == TYPE_CARD_NOR_MONTH_REC
                || configType == TYPE_CARD_NEW_MONTH_REC
                || configType == TYPE_CARD_SUPER_MONTH_REC;
    }

    //是否新人周卡或新人月卡
    public boolean isNewMonthWeekCard() {
        return configType == TYPE_CARD_NEW_WEEK || configType == TYPE_CARD_NEW_MONTH || configType == TYPE_CARD_NEW_WEEK_REC || configType == TYPE_CARD_NEW_MONTH_REC;
    }

    //过期时间
    public long getCountdown() {
        return expirationTime;
    }

    /**
     * Adds the first-day gift and the time-limited gift, e.g. firstAmount 10 and timeLimitAmount 5
     * give 15; alipayGiftAmount is not included.
     */
    public int getFirstDayAllAmount() {
        return firstAmount + timeLimitAmount;
    }

    public int getFirstDayAmount() {
        return firstAmount;
    }

    public boolean isLifeCard() {
        return configType == TYPE_CARD_LIFE
                || configType == TYPE_CARD_LIFE_REC;
    }

    //显示天数
    public int getCardDay() {
        return getCardDay(configType);
    }

    //显示天数
    public static int getCardDay(int cardType) {
        // Types 101, 103 and 105 have no case here and reach the fallback below; life cards return
        // -1 rather than a day count.
        switch (cardType) {
            case 5:
            case 3:
            case 1:
                return 30;
            case 2:
            case 4:
            case 0:
            case 104:
            case 102:
            case 100:
                return 7;
            case 6:
            case 106:
                return 90;
            case 107:
            case 7:
                return 180;
            case 108:
            case 8:
                return 365;
            case 9:
            case 109:
                return -1;
        }
        // Fallback for unlisted types, e.g. 103 is not a week type, so it gives 30.
        return isWeekCard(cardType) ? 7 : 30;
    }

    //周卡、月卡显示日常赠送
    public boolean appendValue() {
        // Covers the normal and new week and month types with their recommended twins; super types
        // 4, 5, 104 and 105 and the longer cards return false.
        return configType == 0 || configType == 2 || configType == 1 || configType == 3
                || configType == TYPE_CARD_NOR_MONTH_REC
                || configType == TYPE_CARD_NEW_MONTH_REC
                || configType == TYPE_CARD_NOR_WEEK_REC
                || configType == TYPE_CARD_NEW_WEEK_REC;

    }

    public String getCardTitle() {
        return "";
    }

    public int getDiscount() {
        return getDiscount(true);
    }

    public int getDiscount(boolean today) {
        int discount = today ? todayRenewalDiscount : tomorrowRenewalDiscount;
        // The result is on a 100 scale: todayRenewalDiscount 0 gives 100, while 85 gives 85.
        return discount == 0 ? 100 : discount;
    }

    public String getPriceOff() {
        return getPriceOff(true);
    }

    public String getPriceOff(boolean today) {
        return "";

    }

    public String getMoneyOff() {
        return "";
    }

    public Double getPrice() {
        return 0.0d;

    }

    public Double getPriceSource() {
        return rechargeMoney;
    }

    public boolean isSuperCard() {
        // Only the plain super types 4 and 5 count; the recommended 104 and 105 return false.
        return configType == 5 || configType == 4;
    }

    /**
     * Returns true once the remaining days fall to the card's threshold: week 3, month 7, quarter
     * 14, half-year 21, year 30. With lastDay 5 a week card gives false and a month card gives
     * true; life and unknown types always give false.
     */
    public boolean showInvalidateInMain() {
        int lastDay = getLastDay();
        if (isWeekCard()) {
            return !(lastDay > 3);
        } else if (isMonthCard()) {
            return !(lastDay > 7);
        } else {
            switch (configType) {
                case 6:
                case 106:
                    return !(lastDay > 14);
                case 7:
                case 107:
                    return !(lastDay > 21);
                case 8:
                case 108:
                    return !(lastDay > 30);
            }
            return false;
        }
    }

    public int getLastDay() {
        return getLastDay(false);
    }

    /**
     * showInvalidateInMain reads this with nextDay false, and nextDayCanGet reads it with true.
     */
    public int getLastDay(boolean nextDay) {
        return 0;
    }

    public boolean isRenewCharge() {
        // Counts as a renewal when the card already has an expiry time or today's discount is
        // below 100, e.g. expirationTime 0 with todayRenewalDiscount 90 still gives true.
        return expirationTime > 0 || getDiscount(true) < 100;
    }

    public boolean isOtherCard() {
        // True for the quarter, half-year, year and life types, and also for any configType
        // outside the known week and month values.
        return !isWeekCard() && !isMonthCard();
    }

    public void setOtherCardStr(List<MMMonthCardsBean> cards) {
        otherCardStr = getOtherCardStr(cards);
    }

    /**
     * When ListUtils.isEmpty reports the list empty, the loop is skipped and an empty string is
     * returned; setOtherCardStr stores the result on this bean.
     */
    public static String getOtherCardStr(List<MMMonthCardsBean> cards) {
        StringBuilder otherCardStr = new StringBuilder("");
        if (!ListUtils.isEmpty(cards)) {
            for (MMMonthCardsBean card : cards) {
                // Only quarter, half-year, year and life types, plain or recommended, append a 、
                // separator and other types add nothing, so types [1, 6, 109] yield two
                // separators.
                switch (card.configType) {
                    case 9:
                    case 109:
                        otherCardStr.append("、");
                        break;

                    case 6:
                    case 106:
                        otherCardStr.append("、");
                        break;

                    case 7:
                    case 107:
                        otherCardStr.append("、");
                        break;
                    case 8:
                    case 108:
                        otherCardStr.append("、");
                        break;
                }
            }
        }
        return otherCardStr.toString();
    }

    //第二天是否还能领取
    public boolean nextDayCanGet() {
        // True only when getLastDay(true) is positive.
        return getLastDay(true) > 0;
    }

    /**
     * Plain card types use 0–9, and each recommended variant adds 100 to its plain code.
     */
    public static final int TYPE_CARD_NOR_WEEK             = 0;
    public static final int TYPE_CARD_NOR_MONTH            = 1;
    public static final int TYPE_CARD_NEW_WEEK             = 2;
    public static final int TYPE_CARD_NEW_MONTH            = 3;
    public static final int TYPE_CARD_SUPER_WEEK           = 4;
    public static final int TYPE_CARD_SUPER_MONTH          = 5;
    public static final int TYPE_CARD_QUARTER              = 6;
    public static final int TYPE_CARD_YEAR_HALF            = 7;
    public static final int TYPE_CARD_YEAR                 = 8;
    public static final int TYPE_CARD_LIFE                 = 9;
    public static final int TYPE_CARD_NOR_WEEK_REC         = 100;
    public static final int TYPE_CARD_NOR_MONTH_REC        = 101;
    public static final int TYPE_CARD_NEW_WEEK_REC         = 102;
    public static final int TYPE_CARD_NEW_MONTH_REC        = 103;
    public static final int TYPE_CARD_SUPER_WEEK_REC       = 104;
    public static final int TYPE_CARD_SUPER_MONTH_REC      = 105;
    public static final int TYPE_CARD_QUARTER_REC          = 106;
    public static final int TYPE_CARD_YEAR_HALF_REC        = 107;
    public static final int TYPE_CARD_YEAR_REC             = 108;
    public static final int TYPE_CARD_LIFE_REC             = 109;

    public static boolean isRecDlgCard(int cardType) {
        // The inclusive range 100–109 matches every recommended twin and no plain type.
        return cardType >= TYPE_CARD_NOR_WEEK_REC && cardType <= TYPE_CARD_LIFE_REC;
    }

    public static boolean isWeekCard(int type) {
        // Week types are 0, 2 and 4 plus the recommended 100, 102 and 104; both the instance
        // isWeekCard and getCardDay rely on this list.
        return type == TYPE_CARD_NOR_WEEK || type == TYPE_CARD_NEW_WEEK || type == TYPE_CARD_SUPER_WEEK
                || type == TYPE_CARD_NEW_WEEK_REC || type == TYPE_CARD_SUPER_WEEK_REC
                || type == TYPE_CARD_NOR_WEEK_REC;
    }
}
