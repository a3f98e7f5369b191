package caltetra.com.coinparty.bean.task;

/**
 * One day of the continuous-login task: the VIP level its reward needs, its tier's status (1 the
 * reward waits) and the tier itself, which a claim sends.
 */
public class TaskContinueLoginBean {
    public int vipLimit;
    public int finishStatus;
    public TaskProgressBean mTaskProgressBean;

    public TaskContinueLoginBean(TaskProgressBean taskProgressBean) {
        this.mTaskProgressBean = taskProgressBean;
        this.vipLimit = taskProgressBean.limitLevel;
        this.finishStatus = taskProgressBean.status;
    }
}
