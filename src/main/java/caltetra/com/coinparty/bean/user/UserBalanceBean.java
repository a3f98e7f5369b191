/*
 * Serializable holder for a user's balances, stored-value total, id and level, exposed as public
 * fields.
 */
package caltetra.com.coinparty.bean.user;

import java.io.Serializable;

public class UserBalanceBean implements Serializable {
    public String balance; // 可用余额
    public String bonusPoint; // 积分余额
    public long rechargeTotal; //总储值
    public String userId; // userId
    public int userLevel; // userLevel
}
