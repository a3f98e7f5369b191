/*
 * Serializable coupon card record: type codes, amounts, limits, validity times and recharge
 * bounds. inLimitRecharge checks a price against the rechargeMin to rechargeMax range.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    /**
     * Card type codes, kept as plain int constants.
     */
    public static final int TYPE_OFF = 1;
    public static final int TYPE_PUSH = 4;      //4-推送转盘卡
    public static final int TYPE_RECHARGE = 5;  //5-充值卡
    public static final int TYPE_CARD_COIN = 6;
    public static final int TYPE_GEM_CHARTER_TIME = 7;
    public static final int TYPE_GEM_CHARTER_NUM = 8;
    public static final int TYPE_COW_CHARTER_TIME = 9;
    public static final int TYPE_COW_CHARTER_NUM = 10;
    public static final int TYPE_DEVIL_CHARTER_TIME = 11;
    public static final int TYPE_DOLL_CHARTER_NUM = 12;

    public String cardId;
    public String userId;
    public int status;
    public int number;
    public int giveCoinText;//优惠金额
    public String expirationDate;  //下架时间,转时间戳成过期时间
    public int cardConfigType;
    public String rechargeAmount;
    public boolean unfold;
    //生效商品id，一次性卡为-1
    public String cardConfigId;
    //优惠卡-折扣**折
    public String cardConfigDisCount;
    //截止收取时间
    public String receiveEndTime;
    public int limitCount;
    public int limitMinute;
    //生效房间id
    public String roomId;
    // 0-无时间限制  存在一段时间 必填
    public long expirationDateTime;
    public String pushCardEffectiveMinutes; // 推送卡 - 中间 数字
    public double rechargeMin;
    public double rechargeMax;
    public long sysMs;//sysMs unfold 为true，此数据有效

    /**
     * Returns false for a price that is zero, negative or NaN, and for one below rechargeMin. A
     * price above rechargeMax passes only when rechargeMax is 0 or negative, so a non-positive max
     * means no upper bound. Both ends are inclusive. With min 10 and max 30, a price of 50 fails
     * and 30 passes; with min 10 and max 0, 50 passes.
     */
    public boolean inLimitRecharge(double price) {
        if (!(price > 0)) return false;
        if (getRechargeMin() > price) {
            return false;
        } else if (getRechargeMax() < price){
            return !(rechargeMax > 0);
        }
        return true;
    }

    /**
     * Plain getter for rechargeMin; inLimitRecharge reads both bounds through these getters.
     */
    public double getRechargeMin() {
        return rechargeMin;
    }

    public double getRechargeMax() {
        return rechargeMax;
    }
}
