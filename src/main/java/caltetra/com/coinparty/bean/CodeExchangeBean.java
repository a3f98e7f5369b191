/*
 * Result of redeeming a gift code: status, coin amount, the code itself and its rewards.
 */
package caltetra.com.coinparty.bean;

import java.util.List;

public class CodeExchangeBean {
    public int status;
    public int giftCoin;
    public String giftCode;
    public List<GoCustomerTaskRewardBean> rewards;
}
