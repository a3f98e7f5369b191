/*
 * Lists coupons for the user to pick one, marking the row whose position equals checkIndex with a
 * checked icon and a highlight text colour. mOnBindViewHolder reads each CouponBean through
 * getPositionData and chooses one of three labels for it. setCheckIndex replaces the selection and
 * rebinds every row. The selection is kept as a row position, not as a coupon, so if the list is
 * reordered the same index stays selected even though it now holds a different coupon.
 */
package caltetra.com.coinparty.modular.recharge.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

public class ChooseTicketAdapter extends MBaseRecyclerAdapter<ChooseTicketAdapter.ChooseTicketHolder, CouponBean> {
    /**
     * Position of the selected row. A value outside 0 to itemCount-1, such as -1, matches no
     * position, so no row is checked.
     */
    private int checkIndex;

    public ChooseTicketAdapter(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    @Override
    public ChooseTicketHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseTicketHolder(mInflater.inflate(R.layout.item_choose_ticket, parent, false));
    }

    @Override
    public void mOnBindViewHolder(ChooseTicketHolder holder, int position) {
        CouponBean data = getPositionData(position);
        //勾选
        holder.iv_check.setImageDrawable(ContextCompat.getDrawable(mContext, position == checkIndex ? R.drawable.recharge_ticket_check_p : R.drawable.recharge_ticket_check_n));
        //文本数据
        if (TextUtils.isEmpty(data.cardId)) {
            holder.tv_name.setText(mContext.getString(R.string.recharge_ticket_no_use));
        } else if (data.cardConfigType == 1) {
            holder.tv_name.setText(Html.fromHtml(mContext.getString(R.string.recharge_ticket_discount_money_dlg, NumberUtils.moveLast0(data.cardConfigDisCount), data.number)));
        } else {
            holder.tv_name.setText(Html.fromHtml(mContext.getString(R.string.recharge_ticket_discount_item_dlg, NumberUtils.moveLast0(data.cardConfigDisCount) + "%", data.number)));
        }
        holder.tv_name.setTextColor(ContextCompat.getColor(mContext, position == checkIndex ? R.color.color_fee203 : R.color.color_CAB7FF));
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        // All rows are rebound because both the previously selected row and the newly selected one
        // must change their icon and colour.
        notifyDataSetChanged();
    }

    public int getCheckIndex() {
        return this.checkIndex;
    }


    class ChooseTicketHolder extends RecyclerView.ViewHolder {
        ImageView iv_check;
        TextView tv_name;

        public ChooseTicketHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
