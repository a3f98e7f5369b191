/*
 * Holds a server response listing the user's coupons, with success flag and error fields, plus
 * integer codes that sort coupons by how they deduct.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.CouponBean;

public class MyTicketEntity implements Serializable {
    public static final int TYPE_TICKET_RECHARGE_DIS_MONEY =1;//  充值抵扣券(按比例抵扣)
    public static final int TYPE_TICKET_PUSH_CHARTER =4;//包机推币卡
    public static final int TYPE_TICKET_RECHARGE_DIS_COIN =5;//抵扣币券（按币抵扣）
    public static final int TYPE_CARD_COIN =6;//用户推币币卡

    public String errorCode;
    public String errorInfo;
    public boolean success;

    public List<CouponBean> data;
}
