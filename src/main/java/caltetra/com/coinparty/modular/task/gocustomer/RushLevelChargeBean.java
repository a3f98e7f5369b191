/*
 * Serializable data for one paid gift package: the sub-task it belongs to, its status, when it was
 * received, how many minutes it lasts, its rewards and its recharge amount. RushLevelChargeDlg
 * adds receiveTime in milliseconds to expireMinute to find the remaining time.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;

public class RushLevelChargeBean implements Serializable {
    public int subTaskNum;
    public String subTaskId;
    public String giftName;
    public int taskStatus;
    public long receiveTime;
    public int expireMinute;
    public List<GoCustomerTaskRewardBean> taskRewards;
    public RechargeTypeListEntity.DataBean.AmountListBean rechargeModel;
}
