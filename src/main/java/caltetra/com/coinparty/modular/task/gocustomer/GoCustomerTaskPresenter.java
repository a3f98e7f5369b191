/*
 * Loads the challenge task list and its rewards through mApi on IO schedulers and hands each
 * result to the attached view through checkView; each request is registered with addSubscribe.
 * Both methods pick the devil endpoint when challengeTaskType is 6 and the normal endpoint
 * otherwise. queryGoCustomerTask flattens the wrapper's finished, current and next tasks into one
 * list on bean.lists and drops tasks whose taskStatus is 3 before delivering the wrapper.
 * getGoCustomerTaskReward passes the returned reward list to the view unchanged.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import caltetra.com.coinparty.bean.task.GoCustomerTaskBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

public class GoCustomerTaskPresenter extends WrapMvpBasePresenter<GoCustomerTaskContract.IGoCustomerTaskView> implements GoCustomerTaskContract.IGoCustomerTask {

    @Override
    public void queryGoCustomerTask(int challengeTaskType) {
        // task type 6 queries the devil task list
        addSubscribe((challengeTaskType == 6
                ? mApi.getGoCustomerTaskDevilList(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance()))
                : mApi.getGoCustomerTaskList(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance())))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscribe<GoCustomerTaskWrapBean>() {
                    @Override
                    public void onSucceeded(final GoCustomerTaskWrapBean bean) {
                        // Order is kept for the view: finished tasks first, then the current task,
                        // then the next one. For example, finished [A, B], current C and a null
                        // next give [A, B, C]; an empty or null finished list adds nothing.
                        List<GoCustomerTaskBean> lists = new ArrayList<>();
                        if (!ListUtils.isEmpty(bean.finishedTasks)) {
                            lists.addAll(bean.finishedTasks);
                        }
                        GoCustomerTaskBean currentTask = bean.currentTask;
                        if (currentTask != null) {
                            lists.add(currentTask);
                        }
                        GoCustomerTaskBean nextTask = bean.nextTask;
                        if (nextTask != null) {
                            lists.add(nextTask);
                        }
                        // The list is stored on the wrapper before filtering. Because this is the
                        // same object, the removals below also show in bean.lists.
                        bean.lists = lists;
                        if (!ListUtils.isEmpty(lists)) {
                            // Iterator.remove drops entries during the walk. Removing through the
                            // list inside a for-each loop would throw
                            // ConcurrentModificationException. For example, statuses [1, 3, 0]
                            // leave [1, 0].
                            Iterator<GoCustomerTaskBean> iterator = lists.iterator();
                            GoCustomerTaskBean firstBean = null;
                            while (iterator.hasNext()) {
                                GoCustomerTaskBean taskBean = iterator.next();
                                final int taskStatus = taskBean.taskStatus;
                                if (taskStatus == 3) {
                                    iterator.remove();
                                } else if (taskStatus == 0) {
                                    if (firstBean == null) {
                                        firstBean = taskBean;
                                    }
                                }
                            }
                        }
                        // The view receives the same wrapper, whose lists field now holds the
                        // filtered tasks.
                        checkView(tView -> tView.queryGoCustomerTaskSuccess(bean));
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<GoCustomerTaskWrapBean> bean) {

                    }
                })
        );
    }

    @Override
    public void getGoCustomerTaskReward(final GoCustomerTaskWrapBean taskWrapBean, int challengeTaskType) {
        // task type 6 fetches the devil task reward
        addSubscribe(
                (challengeTaskType == 6
                        ? mApi.getGoCustomerTaskDevilReward(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance()))
                        : mApi.getGoCustomerTaskReward(ApiConfig.getCommParamAuthMap(GameAppUtils.getInstance())))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(new BaseSubscribe<List<GoCustomerTaskRewardBean>>() {
                            @Override
                            public void onSucceeded(final List<GoCustomerTaskRewardBean> result) {
                                // The reward list goes to the view as returned, with no filtering
                                // or reordering.
                                checkView(tView -> tView.getGoCustomerTaskRewardSuccess(result));
                            }

                            @Override
                            public void onFailed(HttpParamsResultBean<List<GoCustomerTaskRewardBean>> bean) {

                            }
                        })
        );
    }
}
