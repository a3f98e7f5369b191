/*
 * Payment step data: flow flag, mini program id, pay method id, prePayTn and order number.
 */
package caltetra.com.coinparty.bean;

public class PayProcessBean {
    public int supportWh5;  // 是否继续正常资金流程：1、是；0：否
    public String miniProgramOrgId;
    public int payMethodId;
    public String prePayTn;
    public String orderNum;
}
