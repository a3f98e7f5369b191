/*
 * Shows push-room tasks as animated rows, each with a name sized to fit, a progress bar and a coin
 * or integral reward. setData replaces the list and records the row width. bindViewHolder sizes
 * the name from that width minus widths that the ViewHolder constructor measured into shared
 * adapter fields. The first four positions slide in from the left once each, tracked per position,
 * unless the list is scrolling up. changeItem pushes a new local count into one row.
 */
package caltetra.com.coinparty.modular.grabdoll.task;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.widget.progress.PushRoomTaskProgressView;

import org.jetbrains.annotations.NotNull;

public class PushTaskAdapter extends BaseRecycleViewHolderAdapter<TaskTypeBean, PushTaskAdapter.ViewHolder> {
    /**
     * While true, attached rows skip the entry animation; setData resets it to false.
     */
    private boolean isScrollingUp = false;
    /**
     * Cached animation per adapter position; a stored entry means that row already animated and
     * will not replay until restoreUI clears the cache.
     */
    private SparseArray<Animation> mShowPos = new SparseArray<>();
    private float mRewardWidth;
    private float mWidthOther;
    /**
     * Row width in pixels from setData, used when fitting the name on later binds.
     */
    private int mWidth;
    private float mRewardTipWidth;

    @Override
    protected int getLayout() {
        return R.layout.item_push_task_room;
    }


    public void setData(List<TaskTypeBean> data, boolean restoreUI, boolean isComplete, int width) {
        mWidth = width;
        isScrollingUp = false;
        mList.clear();
        mList.addAll(data);

        // restoreUI drops the animation cache so the first rows animate again, and isComplete only
        // refreshes; with neither flag set, no notify is issued here.
        if (restoreUI) {
            mShowPos.clear();
            mShowPos = new SparseArray<>();
            notifyDataSetChanged();
        } else if (isComplete) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int holderPosition = holder.getAdapterPosition();
        // Only positions 0 to 3 animate, and never while scrolling up.
        if (holderPosition > 3 || isScrollingUp) {
            return;
        }
        startItemAnim(holder, holderPosition);
    }

    private void startItemAnim(@NotNull ViewHolder holder, int holderPosition) {
        Animation animation = mShowPos.get(holderPosition);
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mApplication, R.anim.item_animation_from_left);
            if (holderPosition <= 3) {
                // Later rows take longer: position 2 gives 2*100+500 = 700 ms, and position 0
                // gives 500 ms.
                animation.setDuration(holderPosition * 100 + 500);
            }
            mShowPos.put(holderPosition, animation);
            holder.itemView.startAnimation(animation);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int pos, ViewHolder holder, TaskTypeBean data) {
        holder.itemView.setVisibility(View.VISIBLE);
        TaskProgressBean currentShowTask = data.getCurrentShowTask();
        Paint paint = holder.mTxtReward.getPaint();
        // The reward is coin, or integrate when coin is 0; its text width is measured first so the
        // name gets the remaining space.
        mRewardWidth = paint.measureText(String.valueOf(currentShowTask.coin == 0 ? currentShowTask.integrate : currentShowTask.coin));
        // Example: width 1000, tip 120, other 200 and reward 60 leave 620 px for the name.
        float nameMaxWidth = mWidth - mRewardTipWidth - mWidthOther - mRewardWidth;
        int maxTextSizeWithMaxWidth = InputUtils.getMaxTextSizeWithMaxWidth(data.taskDesc, holder.mTxtName.getPaint(), nameMaxWidth);
        holder.mTxtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSizeWithMaxWidth);
        holder.mTxtName.setText(data.taskDesc);
        // Tasks not yet rewarded add localCount to finishNum: finishNum 3 with localCount 2 shows
        // 5 of progressNum.
        holder.mTaskProgressView.setValue(currentShowTask.finishNum + (data.isWinReward() ? 0 : data.localCount), currentShowTask.progressNum, false);
        holder.mTxtReward.setText(String.valueOf(currentShowTask.coin == 0 ? currentShowTask.integrate : currentShowTask.coin));

        holder.mImgCompleteStatus.setVisibility(currentShowTask.status == 1 ? View.VISIBLE : View.GONE);
        holder.mImgCoinIntegral.setImageResource(currentShowTask.coin == 0 ? R.drawable.integral : R.drawable.coin_amount);
    }


    /**
     * Finds the first row whose taskId matches (TextUtils.equals treats two nulls as equal),
     * copies only localCount and redraws that row; if nothing matches, nothing changes.
     */
    public void changeItem(TaskTypeBean taskTypeBean) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            TaskTypeBean task = mList.get(i);
            if (TextUtils.equals(task.taskId, taskTypeBean.taskId)) {
                task.localCount = taskTypeBean.localCount;
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void setScrollingUp(boolean scrollingUp) {
        isScrollingUp = scrollingUp;
    }

    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        private TextView mTxtName, mTxtReward, mTxtRewardTip;
        private View mImgCompleteStatus;
        private PushRoomTaskProgressView mTaskProgressView;
        private ImageView mImgCoinIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = itemView.findViewById(R.id.txt_task_name);
            mImgCompleteStatus = itemView.findViewById(R.id.img_complete_status);
            mTxtReward = itemView.findViewById(R.id.txt_task_reward);
            mTaskProgressView = itemView.findViewById(R.id.push_task_progress);
            mTxtRewardTip = itemView.findViewById(R.id.txt_reward_tip);
            mImgCoinIntegral = itemView.findViewById(R.id.img_coin_integral);
            // Each new holder remeasures the tip text into the shared field that the bind width
            // calculation reads.
            mRewardTipWidth = mTxtRewardTip.getPaint().measureText(mTxtRewardTip.getText().toString());
            // Fixed 76dp reserved beside the name, set before any bind because binding needs a
            // holder.
            mWidthOther = DensityUtils.dp2px(76.0F);

            FontsUtils.setTextViewTypefaceBold(mTxtName, mTxtReward);
        }
    }
}
