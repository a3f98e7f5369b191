/*
 * Binds each exchange card item into a row that shows the coin-card cost, the reward it buys, and
 * an exchange button styled by whether the item is convertible. A button press goes to the
 * OnClickExchangeListener given at construction only when convertible is 1; otherwise a toast
 * explains the shortage. Taps on either reward area open a description dialog. The type set by
 * setType only changes the row background, and rows already bound keep their old background until
 * they are bound again.
 */
package caltetra.com.coinparty.modular.user.exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.bean.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.ItemExchangeCardBinding;
import caltetra.com.coinparty.modular.task.gocustomer.GoCustomerTaskDialogUtils;
import caltetra.com.coinparty.weight.OnFilterMultipleClickListener;

public class ExchangeCardAdapter extends BaseAdapter<ItemExchangeCardBinding, ExchangeCardBean> {
    public static final int TYPE_RECHARGE = 0;
    public static final int TYPE_ROOM = 1;
    /**
     * Either TYPE_RECHARGE or TYPE_ROOM; any value other than TYPE_ROOM gets the white background.
     */
    private int type;


    private OnClickExchangeListener mOnClickExchangeListener;
    /**
     * Forwarded unchanged to each description dialog opened from a row.
     */
    public boolean mLandscape;

    public ExchangeCardAdapter(OnClickExchangeListener listener, boolean landscape) {
        super();
        mOnClickExchangeListener = listener;
        mLandscape = landscape;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected ItemExchangeCardBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return ItemExchangeCardBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void bindViewHolder(int position, BaseAdapter<ItemExchangeCardBinding, ExchangeCardBean>.ViewHolder holder, final ExchangeCardBean itemBean) {
        holder.binding.clsContent.setBackgroundResource(type==TYPE_ROOM?R.drawable.round_bg_24236030_4r:R.drawable.round_bg_white30_4r);
        itemBean.fillTip(holder.binding.txtTip);
        // The cost side always uses reward type 4, with coinCardNum passed as both the amount and
        // the count.
        holder.binding.imgTarget.setImageResource(GoCustomerTaskRewardBean.getRewardRes(4, itemBean.coinCardNum));
        holder.binding.txtTarget.setText(GoCustomerTaskRewardBean.getRewardContent(4, itemBean.coinCardNum, itemBean.coinCardNum));
        // giftPrice is truncated to int only to pick the icon; the label gets the full value
        // together with giftNumber.
        holder.binding.imgOrder.setImageResource(GoCustomerTaskRewardBean.getRewardRes(itemBean.rewardType, (int) itemBean.giftPrice));
        holder.binding.txtOrder.setText(GoCustomerTaskRewardBean.getRewardContent(itemBean.rewardType, itemBean.giftPrice, itemBean.giftNumber));
        if (itemBean.convertible==1){
            holder.binding.tvEx.setBackgroundResource(R.drawable.comm_right_btn);
            holder.binding.tvEx.setTextColor(ContextCompat.getColor(context, R.color.color_A95407));
        }else{
            holder.binding.tvEx.setBackgroundResource(R.drawable.round_grey_btn);
            holder.binding.tvEx.setTextColor(ContextCompat.getColor(context, R.color.color_625E5A));
        }
        holder.binding.tvEx.setOnClickListener(new OnFilterMultipleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                // convertible 1 with no listener does nothing, and values other than 0 or 1
                // neither exchange nor toast.
                if(itemBean.convertible == 1 && null!=mOnClickExchangeListener){
                    mOnClickExchangeListener.onClickExchange(itemBean);
                }else if(itemBean.convertible == 0){
                    Toaster.toast(R.string.room_exchange_card_not_enough);
                }
            }
        });

        holder.binding.fytTarget.setOnClickListener(new OnFilterMultipleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                GoCustomerTaskDialogUtils.showRewardDescDialog(context, 4, mLandscape);
            }
        });
        holder.binding.fytOrder.setOnClickListener(new OnFilterMultipleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                // Uses the rewardType of the bean captured for this binding, so the dialog matches
                // the tapped row.
                GoCustomerTaskDialogUtils.showRewardDescDialog(context, itemBean.rewardType, mLandscape);
            }
        });
    }


    public void exchangeCardSuccess(ExchangeCardBean bean) {

    }


    public interface OnClickExchangeListener{
        void onClickExchange(ExchangeCardBean bean);
    }

}
