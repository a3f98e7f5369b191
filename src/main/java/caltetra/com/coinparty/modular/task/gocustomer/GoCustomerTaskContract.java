/*
 * Pairs a view callback interface with a request interface for the go-customer task screen: one
 * queries tasks by sort, the other fetches task rewards.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import java.util.List;

import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskWrapBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

public interface GoCustomerTaskContract {
    /**
     * Callbacks that receive the task query result and the reward list.
     */
    interface IGoCustomerTaskView extends IBaseView {
        void queryGoCustomerTaskSuccess(GoCustomerTaskWrapBean wrapBean);
        void getGoCustomerTaskRewardSuccess(List<GoCustomerTaskRewardBean> rewardBeans);
    }

    interface IGoCustomerTask{
        void queryGoCustomerTask(int sort);
        /**
         * Takes the task wrapper along with the sort value.
         */
        void getGoCustomerTaskReward(GoCustomerTaskWrapBean wrapBean,int sort);
    }
}
