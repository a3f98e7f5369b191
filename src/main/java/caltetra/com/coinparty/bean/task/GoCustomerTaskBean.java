/*
 * Describes one task by its ids, level, coin figures, type, status, sort order, rewards and rule
 * model.
 */
package caltetra.com.coinparty.bean.task;

import java.util.List;

public class GoCustomerTaskBean {

    public String subtaskId;
    public String taskId;
    public int taskLevel;
    public long targetCoinNum;
    public long costTotal;
    public int taskType;
    public int taskStatus;
    public int taskSort;
    public List<GoCustomerTaskRewardBean> taskRewards;
    public GoCustomerBossBean ruleModel; //任务数据

    /**
     * The empty no-argument constructor leaves every field at its default value.
     */
    public GoCustomerTaskBean() {
    }


}
