package caltetra.com.coinparty.main.task.center;

import android.view.View;

import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.databinding.ItemTaskCenterLevelBinding;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * The tiers of one multi-tier task in a row: each tier's target and reward, locked when the
 * user's VIP level is below it, ticked once taken. The shown tier is highlighted and the row's
 * tip points at it.
 */
public class TaskCenterLevelAdapter extends BaseRecycleViewHolderAdapter<TaskProgressBean, TaskCenterLevelAdapter.ViewHolder> {

    private static final int ITEM_WIDTH_DP = 64;

    private boolean mDaily;
    private int mType;

    public TaskCenterLevelAdapter(boolean daily, int type) {
        mDaily = daily;
        mType = type;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Index of the tier the row shows: the tapped one, else the first waiting or not done, else
     * the last.
     */
    private int getShowIndex() {
        int waiting = -1;
        int notDone = -1;
        for (int i = 0; i < mList.size(); i++) {
            TaskProgressBean bean = mList.get(i);
            if (bean.clickShow) {
                return i;
            }
            if (waiting == -1 && bean.status == 1) {
                waiting = i;
            }
            if (notDone == -1 && bean.status == 0) {
                notDone = i;
            }
        }
        if (waiting != -1) {
            return waiting;
        }
        if (notDone != -1) {
            return notDone;
        }
        return Math.max(0, mList.size() - 1);
    }

    /**
     * [0] the tip's offset from the row's start, under the middle of the shown tier; [1] the
     * scroll that keeps the tier before it in view.
     */
    public int[] getTipMarginAndScrollX() {
        int width = DensityUtils.dp2px(ITEM_WIDTH_DP);
        int index = getShowIndex();
        return new int[]{index * width + width / 2, Math.max(0, (index - 1) * width)};
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task_center_level;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        view.getLayoutParams().width = DensityUtils.dp2px(ITEM_WIDTH_DP);
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, TaskProgressBean item) {
        ItemTaskCenterLevelBinding binding = holder.mBinding;
        String target = String.valueOf(item.progressNum);
        if (TaskCenterAdapter.checkType(mType, TaskCenterAdapter.TASK_RECHARGE)) {
            target = NumberUtils.moveLast0(NumberUtils.mul(item.progressNum, 0.01, 2));
        }
        binding.txtLevel.setText(CoinUtils.getMaxShowCoinW(target));
        long reward = item.coin == 0 ? item.integrate : item.coin;
        binding.txtReward.setText(CoinUtils.getMaxShowCoinW(NumberUtils.moveLast0(reward)));
        binding.imgType.setImageResource(item.coin == 0 ? R.drawable.task_integral : R.drawable.task_coin);

        boolean locked = UserUtils.getUserLevel(mContext) < item.limitLevel;
        binding.imgLocked.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.imgComplete.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
        binding.txtCanGet.setVisibility(item.status == 1 && !locked ? View.VISIBLE : View.GONE);
        binding.imgNext.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        binding.imgBg.setFillColor(ContextCompat.getColor(mContext, position == getShowIndex() ? R.color.color_FEE202 : R.color.color_6664d5));
        // Daily rows are drawn a little lighter when their tier is already taken.
        binding.fytBg.setAlpha(mDaily && item.status == 2 ? 0.6f : 1f);
    }

    public static class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        final ItemTaskCenterLevelBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = ItemTaskCenterLevelBinding.bind(itemView);
        }
    }
}
