/*
 * Turns one TaskTypeBean into rows: each TaskProgressBean in its progress list is wrapped in a
 * TaskContinueLoginBean and bound as a numbered day. The task itself is kept, so the highlighted
 * day and the needed VIP level are asked of it through getCurrentShowTask. Each row keeps a
 * reference to its source bean, which lets a claimed bean be found again by identity.
 */
package caltetra.com.coinparty.main.task.center;

import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.task.TaskContinueLoginBean;
import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.databinding.ItemTaskContinueLoginBinding;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * The days of the continuous-login task (type 16), one tier each: locked below the day's VIP
 * level, claimable when its reward waits, ticked once taken.
 */
public class TaskContinueLoginAdapter extends BaseRecycleViewHolderAdapter<TaskContinueLoginBean, TaskContinueLoginAdapter.ViewHolder> {

    private TaskTypeBean mTaskTypeBean;

    /**
     * taskTypeBean must not be null, and a null progress list gives zero rows. The rows then go to
     * the inherited list setData.
     */
    public void setData(TaskTypeBean taskTypeBean) {
        mTaskTypeBean = taskTypeBean;
        List<TaskContinueLoginBean> list = new ArrayList<>();
        if (taskTypeBean.progressModelList != null) {
            for (TaskProgressBean progressBean : taskTypeBean.progressModelList) {
                list.add(new TaskContinueLoginBean(progressBean));
            }
        }
        setData(list);
    }

    public TaskTypeBean getTaskTypeBean() {
        return mTaskTypeBean;
    }

    /**
     * The day to scroll to: the tier the task shows at the user's level.
     */
    public int getTodayScrollIndex() {
        if (mTaskTypeBean == null) {
            return 0;
        }
        TaskProgressBean today = mTaskTypeBean.getCurrentShowTask(false);
        for (int i = 0; i < mList.size(); i++) {
            // The match is by reference, so only the exact bean the task returns counts. No match,
            // or no task, falls back to index 0.
            if (mList.get(i).mTaskProgressBean == today) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The VIP level the task's shown tier needs.
     */
    public int getUpgradeLevel() {
        // Returns 0 before any task is set.
        return mTaskTypeBean == null ? 0 : mTaskTypeBean.getCurrentShowTask(true).limitLevel;
    }

    /**
     * Marks the claimed day taken and redraws it.
     */
    public void getLoginCoinSuccess(TaskProgressBean taskProgressBean) {
        // The bean and its row are both set to 2 because binding reads the row's finishStatus, not
        // the bean's status. Only the first row holding this bean is redrawn.
        taskProgressBean.status = 2;
        for (int i = 0; i < mList.size(); i++) {
            TaskContinueLoginBean bean = mList.get(i);
            if (bean.mTaskProgressBean == taskProgressBean) {
                bean.finishStatus = 2;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task_continue_login;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, TaskContinueLoginBean item) {
        ItemTaskContinueLoginBinding binding = holder.mBinding;
        // Days count from 1, so position 0 shows day 1.
        binding.txt.setText(mContext.getString(R.string.home_big_gift_reward_item_day, position + 1));
        // A locked day hides the claim button even when its reward waits (finishStatus 1).
        boolean locked = UserUtils.getUserLevel(mContext) < item.vipLimit;
        binding.imgLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.imgComplete.setVisibility(item.finishStatus == 2 ? View.VISIBLE : View.GONE);
        // The gift and the tick never show together: finishStatus 2 shows the tick, and any other
        // value shows the gift.
        binding.imgGift.setVisibility(item.finishStatus == 2 ? View.GONE : View.VISIBLE);
        binding.txtGet.setVisibility(item.finishStatus == 1 && !locked ? View.VISIBLE : View.GONE);
        binding.txtGet.setText(R.string.task_center_progress_get);
        // getTodayScrollIndex walks the whole list on each bind, so the highlight follows
        // whichever tier the task currently shows.
        binding.imgBg.setFillColor(ContextCompat.getColor(mContext, position == getTodayScrollIndex() ? R.color.color_FEE202 : R.color.color_6664d5));
    }

    public static class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        final ItemTaskContinueLoginBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = ItemTaskContinueLoginBinding.bind(itemView);
        }
    }
}
