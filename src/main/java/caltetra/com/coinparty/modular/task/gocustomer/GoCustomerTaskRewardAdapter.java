/*
 * Binds each GoCustomerTaskRewardBean into one reward item row, setting its icon, its content text
 * and its tip. All three come from the bean's own instance helpers.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.databinding.ItemGoCustomerTaskRewardBinding;

public class GoCustomerTaskRewardAdapter extends BaseAdapter<ItemGoCustomerTaskRewardBinding, GoCustomerTaskRewardBean> {
    @Override
    protected ItemGoCustomerTaskRewardBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return ItemGoCustomerTaskRewardBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void bindViewHolder(final int position, ViewHolder holder, final GoCustomerTaskRewardBean bean) {
        holder.binding.imgReward0.setImageResource(bean.getRewardRes());
        holder.binding.txtReward0.setText(bean.getRewardContent());
        // fillTip receives the view and writes the tip into txtTip itself.
        bean.fillTip(holder.binding.txtTip);
    }
}
