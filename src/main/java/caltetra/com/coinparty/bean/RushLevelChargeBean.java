/*
 * Serializable data for a charge task: receive time, expiry in minutes, task status, sub-task id
 * and count, the reward list, the recharge model and a gift name.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;

public class RushLevelChargeBean implements Serializable {

    public long receiveTime;


    public List<GoCustomerTaskRewardBean> taskRewards;
    public int expireMinute;

    public int taskStatus; // 4  表示明细出现问题 可能全没有

    public String subTaskId;
    public int subTaskNum;

    public RechargeTypeListEntity.DataBean rechargeModel;
    public String giftName;

}
