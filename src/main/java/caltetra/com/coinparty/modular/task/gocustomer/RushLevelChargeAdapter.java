/*
 * Builds the reward grid items for RushLevelChargeDlg from GoCustomerTaskRewardBean entries. In
 * landscape mode it shrinks each item's layout as the item is created, then binds the icon, count
 * text and tip through the bean's static helpers.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.databinding.ItemRushLevelRewardBinding;

public class RushLevelChargeAdapter extends BaseAdapter<ItemRushLevelRewardBinding, GoCustomerTaskRewardBean> {
    /**
     * This flag is read only in onCreateViewBinding. Changing it after items are created affects
     * only view holders created later.
     */
    public boolean mLandscape;
    public RushLevelChargeAdapter(boolean landspace){
        this.mLandscape = landspace;
    }

    @Override
    protected ItemRushLevelRewardBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        ItemRushLevelRewardBinding binding = ItemRushLevelRewardBinding.inflate(inflater, viewGroup, false);
        if (mLandscape){
            // The layout params are changed in place before RecyclerView attaches the item, so the
            // new sizes take effect on the first layout. In landscape this gives a 3dp bottom
            // margin and 9sp count text.
            ViewGroup.MarginLayoutParams msIv = (ViewGroup.MarginLayoutParams) binding.tvNum.getLayoutParams();
            msIv.bottomMargin = DensityUtils.dp2px(3);
            binding.tvNum.setTextSize(9);
            ViewGroup.MarginLayoutParams lpSt = (ViewGroup.MarginLayoutParams) binding.ivIcon.getLayoutParams();
            // The landscape icon box is 35dp wide by 26dp high.
            lpSt.width = DensityUtils.dp2px(35);
            lpSt.height = DensityUtils.dp2px(26);
        }
        return binding;
    }

    @Override
    protected void bindViewHolder(final int position, ViewHolder holder, final GoCustomerTaskRewardBean bean) {
        // Uses the static helpers with rewardType and giftPrice, so the icon can depend on the
        // gift price as well as the reward type.
        holder.binding.ivIcon.setImageResource(GoCustomerTaskRewardBean.getRewardRes(bean.rewardType, bean.giftPrice));
        holder.binding.tvNum.setText(GoCustomerTaskRewardBean.getRewardContent(bean.rewardType, bean.giftPrice, bean.goodsNumber));
        bean.fillTip(holder.binding.tvDis);
    }
}
