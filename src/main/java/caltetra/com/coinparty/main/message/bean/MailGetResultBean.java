/*
 * Holds a serializable result with bonus and coin totals, a batch flag and an un-get flag, a list
 * of card entries (count, config id, name) and a list of coupon beans.
 */
package caltetra.com.coinparty.main.message.bean;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.CouponBean;

public class MailGetResultBean implements Serializable{
    public int totalBonus;
    public int totalCoin;
    public int batchFlag;
    public List<CardModelsBean> cardModels;
    public List<CouponBean> giveCardModels;
    public int unGetFlag;

    public static class CardModelsBean implements Serializable {
        public int num;
        public long cardConfigId;
        public String cardName;
    }
}
