/*
 * Mutable report record of goods details, amount, currency and channel, plus an achieved flag.
 */
package caltetra.com.coinparty.common.bean;

public class JRTTReportBean {

    public String goodsType;
    public String goodsId;
    public String goodsName;
    public int goodsNum;
    public String currency;
    public double amount;
    public String actChannel;

    // 是否达成上报
    public boolean actSuccess;

    public int report;
}
