/*
 * Binds each history row: the creation time as "yyyy-MM-dd HH:mm:ss", the description, and the
 * amount coloured by its sign. Each ViewHolder saves the amount text's original colours before any
 * bind, so an unsigned row can go back to them after a recycled view showed green or red.
 */
package caltetra.com.coinparty.modular.user.dealdetails;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.deal.DollCoinDetailListEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.widget.IntegralView;

public class DealDetailsAdapter extends BaseRecycleViewHolderAdapter<DollCoinDetailListEntity.DataBean, DealDetailsAdapter.ViewHolder> {

    @Override protected int getLayout() {
        return R.layout.item_deal_details;
    }

    @Override protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override protected void bindViewHolder(int position, ViewHolder holder, DollCoinDetailListEntity.DataBean bean) {
        holder.mTxtDate.setText(DateUtils.getDateToString(bean.createTime, "yyyy-MM-dd HH:mm:ss"));
        holder.mTxtContent.setText(bean.useDescribe);
        // Every '+' and '-' is stripped, not just a leading one, and the sign is added back from
        // the first character. For example, "+1500" becomes "1500" and is shown as "+" followed by
        // getIntegralShowCount("1500"). money must be non-null.
        String money = bean.money.replace("+", "").replace("-", "");
        if (bean.money.startsWith("+")) {
            holder.mTxtDeal.setTextColor(ContextCompat.getColor(ApplicationEntrance.getInstance(), R.color.color_00C61D));
            holder.mTxtDeal.setText("+" + IntegralView.getIntegralShowCount(money));
        } else if (bean.money.startsWith("-")) {
            holder.mTxtDeal.setTextColor(ContextCompat.getColor(ApplicationEntrance.getInstance(), R.color.color_F96060));
            holder.mTxtDeal.setText("-" + IntegralView.getIntegralShowCount(money));
        } else {
            // Resetting to the saved colours clears a green or red colour left by this holder's
            // previous row.
            holder.mTxtDeal.setTextColor(holder.mDealDefaultColors);
            holder.mTxtDeal.setText(IntegralView.getIntegralShowCount(money));
        }

    }

    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        private TextView mTxtDate;
        private TextView mTxtDeal;
        private TextView mTxtContent;
        private ColorStateList mDealDefaultColors;

        public ViewHolder(View view) {
            super(view);
            mTxtDate = view.findViewById(R.id.txt_date);
            mTxtDeal = view.findViewById(R.id.txt_deal);
            // Saved right after lookup, before any bind can change the colour.
            mDealDefaultColors = mTxtDeal.getTextColors();
            mTxtContent = view.findViewById(R.id.txt_content);

            FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(mTxtDeal, 1);
        }
    }
}
