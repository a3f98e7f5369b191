/*
 * Holds a recharge-order response: a success flag with errorCode and errorInfo text, plus a nested
 * DataBean carrying an order id and order string, and two more strings that the sample response
 * above the fields does not show.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

public class AliRechargeEntity {

    /**
     * data : {"orderId":"2018833002178748","orderString":"app_id=YOUR_APP_ID&...&sign=YOUR_SIGN"}
     * errorInfo :
     * success : true
     * errorCode :
     */

    public DataBean data;
    public String errorInfo;
    public boolean success;
    public String errorCode;

    public static class DataBean {
        /**
         * orderId : 2018833002178748
         * orderString : app_id=YOUR_APP_ID&...&sign=YOUR_SIGN
         */

        public String orderId;
        public String orderString;
        public String miniProgramOrgId;

        public String prePayTn;
    }
}
