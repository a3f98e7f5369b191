/*
 * Serializable coupon giveaway scene: id, status, receive mode, deadline, tooltip and its list of
 * coupon cards.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;
import java.util.List;

public class CouponSceneBean implements Serializable {
    public long giveSceneId;
    public int giveSceneStatus;
    public int receiveType;//1马上领取 2稍后领取
    public String receiveEndTime;
    public String tooltip;
    public List<CouponBean> cardList;
}
