/*
 * Draws one grid cell per BadgeSubItemBean, using the single item that getShowData picks from its
 * list. An owned item (flag 1) shows its picture, shadow, formatted receive date and resolved
 * name. An unowned item shows its before-unlock picture, hides the date while keeping its space,
 * and shows the more-layer label only when the item has a jump URL.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.bean.badge.BadgeSubItemBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public class BadgeItemAdapter extends BaseRecycleViewHolderAdapter<BadgeSubItemBean, BadgeItemAdapter.ViewHolder> {
    @Override
    protected int getLayout() {
        return R.layout.item_badge;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, BadgeSubItemBean item) {
        // Only the item chosen by getShowData is drawn. The other items in the sub-item's list
        // appear only in the dialog opened on click.
        BadgeItemBean badgeItemBean = item.getShowData();
        if (badgeItemBean.flag == 1) {
            holder.mImgShadow.setVisibility(View.VISIBLE);
            holder.mTvDate.setVisibility(View.VISIBLE);
            holder.mMoreLayerTextView.setVisibility(View.GONE);
            ViewHelper.display(badgeItemBean.pic, holder.mImgIcon, R.drawable.iv_room_holder);
            holder.mTvName.setText(badgeItemBean.getBadgeName(mContext));
        } else {
            holder.mImgShadow.setVisibility(View.GONE);
            holder.mTvDate.setVisibility(View.INVISIBLE);
            holder.mMoreLayerTextView.setVisibility(View.VISIBLE);
            ViewHelper.display(badgeItemBean.bfPic, holder.mImgIcon, R.drawable.iv_room_holder);
            // Unowned badges at level 0 or 1 show the raw badgeName field. Unowned badges at any
            // other level, and all owned ones, use getBadgeName.
            if (badgeItemBean.level == 0 || badgeItemBean.level == 1) {
                holder.mTvName.setText(badgeItemBean.badgeName);
            } else {
                holder.mTvName.setText(badgeItemBean.getBadgeName(mContext));
            }
        }
        // Set on every bind, even when the date is hidden, and formatted as yyyy.MM.dd from
        // receiveTime. It is visible only for owned items.
        holder.mTvDate.setText(mContext.getString(R.string.badge_got_date_item, DateUtils.getDateToString(badgeItemBean.receiveTime, "yyyy.MM.dd")));
        // This final check overrides the visibility set in the branches above. The label shows
        // only for an unowned item whose jumpUrl is non-empty. So an unowned item with no jumpUrl
        // hides it even though the else branch first made it visible.
        if (!TextUtils.isEmpty(badgeItemBean.jumpUrl) && badgeItemBean.flag == 0) {
            holder.mMoreLayerTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mMoreLayerTextView.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends BaseViewHolder {
        TextView mTvName;
        TextView mTvDate;
        MoreLayerTextView mMoreLayerTextView;
        ImageView mImgIcon, mImgShadow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mMoreLayerTextView = itemView.findViewById(R.id.more_layer_tv);
            // Sets a 2dp bottom margin for the label's text once per holder, since it does not
            // change between items.
            mMoreLayerTextView.setTextMarginBottom(DensityUtils.dp2px(2));
            mImgIcon = itemView.findViewById(R.id.iv);
            mImgShadow = itemView.findViewById(R.id.iv_shadow);
        }
    }
}
