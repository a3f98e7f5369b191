/*
 * Bundles what one recharge request needs: the pay type code passed to the constructor, the chosen
 * amount or cyclical card, coupon data, callbacks and display options. The fields are public and
 * the caller fills them in after construction. hadHighLevelReward() combines the stored flag with
 * the flags that mark the kind of charge.
 */
package caltetra.com.coinparty.modular.recharge.bean;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.utils.PayUtils;

public class RechargeParamBean implements Serializable {
    public static final int PAY_TYPE_START = 1;
    public static final int PAY_TYPE_NORMAL = 0;
    public static final int PAY_TYPE_DAILY = 2;
    /**
     * 周卡
     */
    public static final int PAY_TYPE_CYCLE = 3;
    /**
     * 新手
     */
    public static final int PAY_TYPE_NEW_USER = 4;
    /**
     * 火柴人
     */
    public static final int PAY_TYPE_MATCHSTICK_MAN = 5;

    public static final int PAY_TYPE_LIMITED_CHARGED_OFFER = 6;
    /**
     * 新手大礼包
     */
    public static final int PAY_TYPE_RECHARGE_NEWBIE = 9;

    public static final int PAY_TYPE_RECHARGE_NEWBIE_V2 = 9;
    /**
     * 充值冲榜
     */
    public static final int PAY_TYPE_RECHARGE_RUSH_LV = 108;

    /**
     * 充值轮播banner
     */
    public static final int PAY_TYPE_RECHARGE_BANNER = 0;

    public int rcgSort;

    public RechargeTypeListEntity.DataBean.AmountListBean amountBean;
    public String checkPage;
    public String checkSourcePage;
    public PayUtils.RechargeListenerWithSourceListener listener;

    /**
     * Pay type code, expected to be one of the PAY_TYPE_ constants. The constructor always
     * overwrites the 0 default.
     */
    public int mxzRechargeType = 0;

    public String centerTipText;

    /**
     * 账变需要的自定义确认框
     */
    public Runnable runnableCancel;

    public RechargeTypeListEntity.DataBean.CyclicalCardsBean cardBean;
    public boolean isActivityCharge;
    /**
     * 限时优惠充值
     */
    public boolean isLimitedTimeOfferCharge;
    public boolean isRechargeNewBieGiftPackage;
    public boolean isRechargeBannerCharge;
    public boolean isLandSpace;
    public int activityCardDiscount;
    /**
     * Stored flag, true by default. Callers should read it through hadHighLevelReward(), which can
     * still return false.
     */
    public boolean hadHighLevelReward = true;
    public List<CouponBean> ticketBeans;
    public PayUtils.OnClickPayTypeListener onClickPayTypeListener;
    public int selectTicketId;
    public boolean selectRenewRecommendCard;
    public boolean bottomAnimDlg = true;
    public String amountAppendStr;

    public boolean isCheckRecommend;

    public boolean isActivityRecharge() {
        return isActivityCharge;
    }

    /**
     * Only the pay type is set here. Every other field keeps its default until the caller assigns
     * it: bottomAnimDlg and hadHighLevelReward start true, and the rest start as false, 0 or null.
     */
    public RechargeParamBean(int rechargeType) {
        this.mxzRechargeType = rechargeType;
    }

    public boolean hadHighLevelReward() {
        // True only when the flag is set and this is not an activity, limited-time offer or newbie
        // gift package recharge. With all defaults it returns true, and setting
        // isLimitedTimeOfferCharge alone makes it return false.
        return hadHighLevelReward && !isActivityRecharge() && !isLimitedTimeOfferCharge && !isRechargeNewBieGiftPackage;
    }
}
