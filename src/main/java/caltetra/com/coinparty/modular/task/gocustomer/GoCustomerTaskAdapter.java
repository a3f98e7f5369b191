/*
 * Binds one task per list row: the row's sort number, up to four reward slots with an icon and
 * text, and an unlock tip. Rows are recycled, so each bind sets the visibility of every slot and
 * of the tip rather than relying on the layout defaults.
 */
package caltetra.com.coinparty.modular.task.gocustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.bean.task.GoCustomerTaskBean;
import caltetra.com.coinparty.databinding.ItemGoCustomerTaskBinding;
import caltetra.com.coinparty.utils.CoinUtils;

public class GoCustomerTaskAdapter extends BaseAdapter<ItemGoCustomerTaskBinding,GoCustomerTaskBean> {

    @Override
    protected ItemGoCustomerTaskBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemGoCustomerTaskBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onViewHolderConstruct(ViewHolder holder) {
        super.onViewHolderConstruct(holder);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, GoCustomerTaskBean bean) {
        // The three arrays line up by index, so slot i uses imgViews[i], txtViews[i] and
        // viewLayouts[i] together.
        ImageView [] imgViews = new ImageView[]{holder.binding.imgReward0,holder.binding.imgReward1,holder.binding.imgReward2,holder.binding.imgReward3};
        TextView [] txtViews  = new TextView[]{holder.binding.txtReward0,holder.binding.txtReward1,holder.binding.txtReward2,holder.binding.txtReward3};
        View[] viewLayouts = new View[]{holder.binding.fytReward0,holder.binding.fytReward1,holder.binding.fytReward2,holder.binding.fytReward3};
        holder.binding.txtIndex.setText(String.valueOf(bean.taskSort));
        // Only the first four rewards are shown; any beyond that are ignored. For example, with
        // two rewards, slots 0 and 1 are shown and filled, and slots 2 and 3 are set to GONE.
        for (int i=0;i<4;i++){
            if(bean.taskRewards.size() > i){
                viewLayouts[i].setVisibility(View.VISIBLE);
                imgViews[i].setImageResource(bean.taskRewards.get(i).getRewardRes());
                txtViews[i].setText(bean.taskRewards.get(i).getRewardContent());
            }else{
                viewLayouts[i].setVisibility(View.GONE);
            }
        }

        // A status of 0 shows the unlock tip with the task's costTotal passed through
        // CoinUtils.getMaxShowCoin. Any other status hides the tip.
        if(bean.taskStatus != 0){
            holder.binding.txtUnlockTip.setVisibility(View.GONE);
        }else{
            holder.binding.txtUnlockTip.setVisibility(View.VISIBLE);
            holder.binding.txtUnlockTip.setText(context.getString(R.string.go_customer_card_unlock, CoinUtils.getMaxShowCoin(bean.costTotal)));
        }
    }
}
