/*
 * Per-VIP-level push card rule: cards given, as a string, and their valid minutes.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * 推币故障门票设置
 */

public class PushCardLimitBean implements Serializable {
    public int level;//贵宾等级
    public String giveCardNum;//赠送数量
    public int pushCardEffectiveMinutes;//推币卡有效时长
}
