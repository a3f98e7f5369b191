package caltetra.com.coinparty.bean.task;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.bean.home.SignInfoEntity;

/**
 * The user's task list: daily tasks (with the new-user task), VIP tasks, the sign-in strip, the
 * VIP level's recharge progress and the milliseconds until the tasks reset.
 */
public class TaskWrapBean {
    public List<TaskTypeBean> taskModelList;
    public List<TaskTypeBean> vipTaskModelList;
    public SignInfoEntity.DataBean signList;
    public int userLevel;
    // recharge the current level needs, and how much of it is still missing
    public int levelAmount;
    public int upperLevelLimitAmount;
    public long time;

    /**
     * True when some task has a tier whose reward waits.
     */
    public static boolean hadUnGetCoin(List<TaskTypeBean> list) {
        if (list == null) {
            return false;
        }
        for (TaskTypeBean task : list) {
            if (task.progressModelList == null) {
                continue;
            }
            for (TaskProgressBean bean : task.progressModelList) {
                if (bean.status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The tasks other than the new-user task.
     */
    public List<TaskTypeBean> getDailyTask() {
        List<TaskTypeBean> list = new ArrayList<>();
        if (taskModelList != null) {
            for (TaskTypeBean task : taskModelList) {
                if (task.taskShowType != 0) {
                    list.add(task);
                }
            }
        }
        return list;
    }

    /**
     * The new-user task, or null.
     */
    public TaskTypeBean getTaskNewUser() {
        if (taskModelList != null) {
            for (TaskTypeBean task : taskModelList) {
                if (task.taskShowType == 0) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * True when a task counts prizes won, so a win in the room changes it.
     */
    public boolean hadReward() {
        if (taskModelList != null) {
            for (TaskTypeBean task : taskModelList) {
                if (task.isWinReward()) {
                    return true;
                }
            }
        }
        return false;
    }
}
