package caltetra.com.coinparty.bean.task;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * One task with its tiers (progressModelList). A tier's status is 0 not done, 1 done and its
 * reward waiting, 2 reward taken.
 */
public class TaskTypeBean {
    public String taskId;
    // 0 coins pushed, 1 score won, 3 and 5 recharge, 4 bind phone, 16 continuous login
    public int taskType;
    // 0 the new-user task, others daily tasks
    public int taskShowType;
    public String taskName;
    public String taskDesc;
    public String taskJumpUrl;
    // milliseconds left to claim early; null means no limit
    public Long expireTime;
    // milliseconds until the grab task ends
    public long endTime;
    public List<TaskProgressBean> progressModelList;

    // set on the client
    public boolean newUserTask;
    public boolean vipTask;
    // pushes counted in the room since the last fetch
    public int localCount;

    /**
     * A task that counts prizes won rather than coins pushed; only the server counts those.
     */
    public boolean isWinReward() {
        return taskType != 0;
    }

    public TaskProgressBean getCurrentShowTask() {
        return getCurrentShowTask(true);
    }

    /**
     * The tier a row shows: the one the user tapped, else the first whose reward waits, else the
     * first not done, else the last. With anyLevel false only tiers that the user's level reaches
     * are looked at (the first tier when none is).
     */
    public TaskProgressBean getCurrentShowTask(boolean anyLevel) {
        if (progressModelList == null || progressModelList.isEmpty()) {
            return new TaskProgressBean();
        }
        int userLevel = anyLevel ? 0 : UserUtils.getUserLevel(ApplicationEntrance.getInstance());
        TaskProgressBean waiting = null;
        TaskProgressBean notDone = null;
        TaskProgressBean last = null;
        for (TaskProgressBean bean : progressModelList) {
            if (!anyLevel && bean.limitLevel > userLevel) {
                continue;
            }
            if (bean.clickShow) {
                return bean;
            }
            if (waiting == null && bean.status == 1) {
                waiting = bean;
            }
            if (notDone == null && bean.status == 0) {
                notDone = bean;
            }
            last = bean;
        }
        if (waiting != null) {
            return waiting;
        }
        if (notDone != null) {
            return notDone;
        }
        return last != null ? last : progressModelList.get(0);
    }

    /**
     * The task's final tier: status 1 when the whole task is done and waits, 2 when it is taken.
     */
    public TaskProgressBean getCompleteTask() {
        if (progressModelList == null || progressModelList.isEmpty()) {
            return new TaskProgressBean();
        }
        return progressModelList.get(progressModelList.size() - 1);
    }
}
