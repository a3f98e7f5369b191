/*
 * Immutable-by-construction record of a failed payment awaiting processing: order number, recharge
 * money and config id.
 */
package caltetra.com.coinparty.common.bean;

public class PayFailedWaitProcessBean {
    public String orderNumber;
    public double rechargeMoney;
    public long configId;

    public PayFailedWaitProcessBean(String orderNumber, double rechargeMoney, long configId) {
        this.orderNumber = orderNumber;
        this.rechargeMoney = rechargeMoney;
        this.configId = configId;
    }
}
