/*
 * Models the recharge page response, where a success flag and error fields wrap a DataBean listing
 * payment methods, banners, coin amount options, cyclical cards and coupon cards. The nested
 * AmountListBean derives first-recharge status, an event label and a total coin count from its own
 * fields, and CyclicalCardsBean classifies its configType as a week card.
 */
package caltetra.com.coinparty.bean.recharge;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.CouponBean;

/**
 * 充值类型列表实体
 */
public class RechargeTypeListEntity implements Serializable {

    /**
     * errorInfo : ok
     * errorCode : 200
     * success : true
     */

    public DataBean data;
    public String   errorInfo;
    /**
     * errorCode is held as a String, so a value such as 200 is compared as text rather than as a
     * number.
     */
    public String   errorCode;
    public boolean  success;

    public static class DataBean implements Serializable {
        /**
         * time : 1542365736762
         * abcDiscount : 0
         * discountSwitch : 0
         * balance : 0
         */

        public int                 abcDiscount;
        public int                 discountSwitch;
        public String              firstChargePic;
        public int                 balance;// 余额需要去掉小数点，4.40 -> 4
        public long                time;
        public List<PayMethodListBean> payMethodList;
        public List<BannerRedisModelsBean>    bannerRedisModels;
        public List<AmountListBean>           amountList;
        public List<CyclicalCardsBean>        cyclicalCards;
        public List<CouponBean>               cardModels;
        public int                            displayType;

        public static class PayMethodListBean implements Serializable {
            /**
             * methodId : 2
             * seqNum : 2
             */

            public int    methodId;
            public String pic;
            public int    seqNum;
        }

        public static class BannerRedisModelsBean implements Serializable {
            /**
             * bannerId : 154
             * bannerLinkType : 3
             * bannerTitle :
             * bannerQQKey :
             * filterType : 1
             */

            public int    bannerId;
            public int    bannerLinkType;
            public String bannerLinkUrl;
            public String bannerTitle;
            public String bannerPic;
            public String bannerQQKey;
            public int    filterType;
            public String params;//1=>可玩,2=>我的
        }

        public static class AmountListBean implements Serializable {



            /**
             * rechargeMoney : 6.6
             * giftAmount : 10
             * convertAmount : 66
             * defaultFlag : 0
             */
            public String  rechargePic;
            public int     rank;
            public boolean firstRechargeStatus;
            public int     firstRechargeGift;
            public boolean mostPopular;
            public int     largeAmount;//可领取现金
            public double  rechargeMoney;
            public double  originalPrice;// 原价
            public String  rechargeDescribe;//商家描述
            public String  rechargeWebContent;//web描述
            public String  rechargeContentCus;// 自定义描述
            public int     giftAmount;
            public int     convertAmount;
            /**
             * Starts at -1 until another value is assigned.
             */
            public int payType=-1;

            /**
             * Starts as true until another value is assigned.
             */
            public boolean showRechargeContent = true;
            public int     defaultFlag;

            public int     configId;
            public int     funPlayingTime;//可玩时长分钟
            public int haveFunNum;
            public int levelFlag;
            public int activityStatus;
            public int haveFunRoomId;
            public int haveFunDisCount;
            public int alipayGiftAmount;

            public boolean isFirstRecharge() {
                // Needs both a positive gift and a true status, so a gift of 10 with status false
                // is not a first recharge.
                return firstRechargeGift > 0 && firstRechargeStatus;
            }

            public boolean isActivity() {
                // Only activityStatus 1 counts as an active activity.
                return activityStatus == 1;
            }

            /**
             * Picks a label by priority: a first recharge wins over an activity, and otherwise the
             * convertAmount text is used, e.g. 66 gives "66".
             */
            public String getBuriedPointStr() {
                if (isFirstRecharge()) {
                    return "first";
                } else if (isActivity()) {
                    return "act";
                }
                return String.valueOf(convertAmount);
            }

            public int getAllCoin() {
                // Sums the base coins and both gifts; convertAmount 66, giftAmount 10 and no
                // first-recharge gift give 76. alipayGiftAmount is not added.
                return convertAmount + firstRechargeGift + giftAmount;
            }
        }

        public static class CyclicalCardsBean implements Serializable {
            public int firstAmount;
            public int totalAmount;
            public int alipayGiftAmount;
            public int dayAmount;
            public int configId;
            public int configType;
            public long expirationTimeNext;//第二天失效时间

            public long expirationTime;
            public double rechargeMoney;
            public int    getStatus;
            public int    hasCard;

            public boolean isWeekCard() {
                // Matches only the plain week types 0, 2 and 4, so recommended types such as 100
                // return false, unlike MMMonthCardsBean.isWeekCard.
                return configType == 0 || configType == 2 || configType == 4;
            }
        }
    }
}
