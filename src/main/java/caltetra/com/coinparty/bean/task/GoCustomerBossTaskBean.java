/*
 * Pairs a rule data id with its required count and the count already finished.
 */
package caltetra.com.coinparty.bean.task;

public class GoCustomerBossTaskBean {
    public int dataId;
    public int count;
    public int finishedCount;
}
