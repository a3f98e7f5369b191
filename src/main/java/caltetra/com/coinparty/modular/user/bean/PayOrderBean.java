package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

public class PayOrderBean implements Serializable {
    public String appId;
    public String miniProgramOrgId;
    public String source;
    public String page;
    public int selectType; //1 => 创建订单 ， 2=>支付成功
    public int payType; //支付类型, 2 => 支付宝 ，3=> 微信 , 7  => 微信小程序

    public int payMethId;  //支付方式  1 => 微信,2=>微信app  3 => 支付宝, 7 => 银联 , 8 => 微信小程序

    public double payAmount; //金额
    public double rewardCoin; //赠送币
    public int tickId; //优惠券ID
    public int configId; //充值配置ID
    public String amountAppendStr;

    public String prePayTn;

    //开心房赠送信息
    public int haveFunType = -1;  //类型  1包机/钻石包，2,3代表道具  4时间
    public int haveFunNum;
    public long haveFunRoomId;
    public int haveFunDiscountFlag; //1享受，2不享受折扣

    public int isCardRecharge;  //是否是卡片购买    1是   0不是
    public int isFirstRecharge;   //是否是首冲 ， 1 是 ， 0 否
    public int cardRenewalDiscount;// 1最后一天卡，2最后3天卡

    public int mxzRechargeType = -1;  //夺宝充值引导类型   1 => 联系客服方案    2 => 游戏项目页    3 => 直接充值夺宝币方案
}
