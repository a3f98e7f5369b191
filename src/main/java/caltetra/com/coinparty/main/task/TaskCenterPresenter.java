/*
 * Fetches the task list and claims task rewards through the API, then hands each outcome to the
 * attached task-center view. Each request starts from the shared parameter helpers in ApiConfig,
 * runs through a scheduler transformer, and is registered with addSubscribe. Every callback goes
 * through ifViewAttached, so nothing reaches a view that is no longer attached. Listing reports
 * either the parsed data or a single failure callback, and failed codes and thrown errors share
 * that path. Claiming echoes the row position, task and progress entry back to the view on both
 * success and failure.
 */
package caltetra.com.coinparty.main.task;

import java.util.TreeMap;

import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.bean.task.TaskWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.main.task.center.TaskCenterContract;

import okhttp3.ResponseBody;

public class TaskCenterPresenter extends WrapMvpBasePresenter<TaskCenterContract.TaskCenterView> implements TaskCenterContract.ITaskCenter {

    @Override
    public void userTaskList(boolean isLoadingBar) {
        // With isLoadingBar the request uses processLoadAndCompleteAndThread; otherwise only IO
        // scheduling is applied. Position and flag are always sent as "0".
        addSubscribe(mApi.taskList(ApiConfig.getCommParamAuthMap(mApplication,
                "position","0",
                "flag","0"))
                .compose(isLoadingBar ? processLoadAndCompleteAndThread():SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String jsonData) {
                        // The JSON is parsed as a CommonResponse of TaskWrapBean, and only its
                        // data is passed on.
                        ifViewAttached(view -> view.filUserTaskListSuccess(CommonResponse.<TaskWrapBean>fromJson(jsonData, TaskWrapBean.class).getData()));
                    }

                    @Override
                    public void onFailed(String code) {
                        ifViewAttached(view -> view.filUserTaskListFailed());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(view -> view.filUserTaskListFailed());
                    }
                }));
    }

    @Override
    public void userGetTaskReward(int adapterPosition, TaskTypeBean userTaskBean) {
        // Claims the progress entry that getCurrentShowTask picks for this task, which is the same
        // entry the row displays.
        userGetTaskReward(adapterPosition, userTaskBean, userTaskBean.getCurrentShowTask());
    }

    /**
     * The common map is filled with taskId and progressId before setCommParamAuth runs, so the map
     * it receives already holds both ids. A null taskProgressBean throws here, before any request
     * is made.
     */
    public void userGetTaskReward(int pos,TaskTypeBean userTaskBean, TaskProgressBean taskProgressBean) {
        TreeMap<String ,String> parameter= ApiConfig.getCommParamMap(mApplication);
        parameter.put("taskId",String.valueOf(userTaskBean.taskId));
        parameter.put("progressId",String.valueOf(taskProgressBean.progressId));
        TreeMap<String ,String> map= ApiConfig.setCommParamAuth(parameter);
        addSubscribe(mApi.taskReceive(map)
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String jsonData) {
                        // The response body is ignored on success. Only the original arguments go
                        // back, so the view can update that row itself.
                        ifViewAttached(view -> view.userGetTaskRewardSuccess(pos, userTaskBean,taskProgressBean));
                    }

                    @Override
                    public void onFailed(String code) {
                        // Unlike the list request, a failed code here also runs the base handling
                        // before the view is notified.
                        super.onFailed(code);
                        ifViewAttached(view -> view.userGetTaskRewardFailed(pos,userTaskBean,taskProgressBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(view -> view.userGetTaskRewardFailed(pos,userTaskBean,taskProgressBean));
                    }

                    // Returns false to BaseSubscriber's frequent-access check for this claim
                    // request only.
                    @Override
                    public boolean toastFrequentlyAccessed() {
                        return false;
                    }
                }));
    }
}
