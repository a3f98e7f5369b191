/*
 * Holds a collection's coin totals as strings that start at "0", integer flags for opening it and
 * for adding online coins, a recharge-activity marker and an online return amount.
 */
package caltetra.com.coinparty.bean.collectioncoin;

public class CollectionCoinBean {
    public String totalCoin = "0";
    public String ttlRechargeCoin = "0";
    public String ttlCostCoin = "0";
    public String ttlOnlineCoin = "0";
    //0不能打开,1:可以被打开
    public int canOpenFlag;
//    0不能添加,1:可以添加 
    public int canAddOnlineFlag;

    public boolean inRechargeActivity;//是否在充值活动中

    public int onlineReturnCoin;
}
