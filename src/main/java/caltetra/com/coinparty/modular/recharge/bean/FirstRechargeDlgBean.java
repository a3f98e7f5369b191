package caltetra.com.coinparty.modular.recharge.bean;

import java.io.Serializable;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;

/**
 * The first-recharge offer: status 1 while it is open, and the recharge item it sells.
 */
public class FirstRechargeDlgBean implements Serializable {
    public int status;
    public RechargeTypeListEntity.DataBean.AmountListBean rechargeAmountV2Model;
}
