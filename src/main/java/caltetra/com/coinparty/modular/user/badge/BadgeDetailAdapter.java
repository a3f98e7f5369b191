/*
 * Draws every item of one badge's item list as a row with icon, name and description. Owned items
 * (flag 1) show the owned picture with a star and a shadow. All other items show the before-unlock
 * picture without them. Both branches set the same views, so a recycled row never keeps state from
 * its previous item.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.ViewHelper;

public class BadgeDetailAdapter extends BaseRecycleViewHolderAdapter<BadgeItemBean, BadgeDetailAdapter.ViewHolder> {
    @Override
    protected int getLayout() {
        return R.layout.item_badge_detail;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, BadgeItemBean item) {
        // flag 1 means owned. Any other value is drawn as not yet obtained.
        if (item.flag == 1) {
            holder.mImgStar.setVisibility(View.VISIBLE);
            holder.mImgShadow.setVisibility(View.VISIBLE);
            ViewHelper.display(item.pic, holder.mImgIcon, R.drawable.iv_room_holder);
        } else {
            // The star becomes INVISIBLE and keeps its space, while the shadow becomes GONE and
            // takes none. This keeps the row's alignment for star-relative layout.
            holder.mImgStar.setVisibility(View.INVISIBLE);
            holder.mImgShadow.setVisibility(View.GONE);
            ViewHelper.display(item.bfPic, holder.mImgIcon, R.drawable.iv_room_holder);
        }
        // The view named for a date shows the item's description text.
        holder.mTvDate.setText(item.description);
        // The name always comes from getBadgeName, unlike the grid adapter, which shows the raw
        // name for unowned level 0 and 1 badges.
        holder.mTvName.setText(item.getBadgeName(mContext));
    }

    public class ViewHolder extends BaseViewHolder {
        TextView mTvName;
        TextView mTvDate;
        ImageView mImgIcon, mImgShadow, mImgStar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mImgIcon = itemView.findViewById(R.id.iv);
            mImgShadow = itemView.findViewById(R.id.iv_shadow);
            mImgStar = itemView.findViewById(R.id.img_star);
        }
    }
}
