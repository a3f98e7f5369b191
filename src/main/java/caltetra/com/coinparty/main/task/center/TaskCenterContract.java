/*
 * Pairs the presenter calls with the view callbacks. Loading the list ends in
 * filUserTaskListSuccess with a TaskWrapBean, or in filUserTaskListFailed. A claim passes the
 * row's adapter position and task, and either outcome returns that position, the task and a
 * TaskProgressBean.
 */
package caltetra.com.coinparty.main.task.center;

import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.bean.task.TaskWrapBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * The task list and reward claims of the task center and of a room's task header.
 */
public interface TaskCenterContract {

    interface ITaskCenter {
        /**
         * 任务列表
         */
        void userTaskList(boolean isLoadingBar);

        /**
         * 领取任务当前显示档位的奖励
         */
        void userGetTaskReward(int adapterPosition, TaskTypeBean userTaskBean);
    }

    interface TaskCenterView extends IBaseView {
        void filUserTaskListSuccess(TaskWrapBean userTaskBean);

        void filUserTaskListFailed();

        void userGetTaskRewardSuccess(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean);

        void userGetTaskRewardFailed(int position, TaskTypeBean taskTypeBean, TaskProgressBean taskProgressBean);
    }
}
