/*
 * Binds FunGiftBean items into the same reward row layout that GoCustomerTaskRewardAdapter uses.
 * The gift's type, price and count go through GoCustomerTaskRewardBean's static helpers, so both
 * adapters render icons and text by the same rules.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.databinding.ItemGoCustomerTaskRewardBinding;
import caltetra.com.coinparty.modular.grabdoll.bean.FunGiftBean;

public class RushLevelChargeSucAdapter extends BaseAdapter<ItemGoCustomerTaskRewardBinding, FunGiftBean> {
    @Override
    protected ItemGoCustomerTaskRewardBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return ItemGoCustomerTaskRewardBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void bindViewHolder(final int position, ViewHolder holder, final FunGiftBean bean) {
        // mxzGiftType fills the reward-type argument and giftNumber fills the count argument,
        // matching the rewardType and goodsNumber mapping in RushLevelChargeAdapter.
        holder.binding.imgReward0.setImageResource(GoCustomerTaskRewardBean.getRewardRes(bean.mxzGiftType, bean.giftPrice));
        holder.binding.txtReward0.setText(GoCustomerTaskRewardBean.getRewardContent(bean.mxzGiftType, bean.giftPrice, bean.giftNumber));
        bean.fillTip(holder.binding.txtTip);
    }
}
