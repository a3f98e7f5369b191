/*
 * Groups a task list response: current and next task, all and finished tasks, plus end,
 * display-end and countdown times.
 */
package caltetra.com.coinparty.bean.task;

import java.util.List;

public class GoCustomerTaskWrapBean {
    public long endTime;

    public long showEndTime;

    //下个任务开始倒计时
    public long taskStartCountdown;

    public GoCustomerTaskBean currentTask;

    public GoCustomerTaskBean nextTask;

    public List<GoCustomerTaskBean> lists;

    public List<GoCustomerTaskBean> finishedTasks;
}
