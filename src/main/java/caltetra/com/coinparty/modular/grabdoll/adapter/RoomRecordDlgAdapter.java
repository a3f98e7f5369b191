/*
 * Lists room records, showing each user's portrait, nickname and a time text. The isPushCoin flag
 * set in the constructor decides whether the time text also includes the record's money value.
 * When the current user is an admin or depot user, the portrait is also set up through
 * UserUtils.setUserHeadClick with the record's userId.
 */
package caltetra.com.coinparty.modular.grabdoll.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomRecordListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 房间战绩列表
 */
public class RoomRecordDlgAdapter extends BaseRecycleViewHolderAdapter<RoomRecordListEntity.DataBean, RoomRecordDlgAdapter.RoomRecordHolder> {

    /**
     * Fixed for the adapter's life; it selects the push_coin_mun format in bindViewHolder.
     */
    private boolean isPushCoin;

    public RoomRecordDlgAdapter(boolean isPushCoin) {
        this.isPushCoin = isPushCoin;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_room_record_dlg;
    }

    @Override
    protected RoomRecordHolder createViewHolder(View v) {
        return new RoomRecordHolder(v);
    }

    @Override
    protected void bindViewHolder(int position, RoomRecordHolder holder, RoomRecordListEntity.DataBean item) {
        holder.tv_name.setText(item.nickName);

        // For push-coin rooms spaceTime and money are formatted together; otherwise spaceTime is
        // shown unchanged.
        String time = isPushCoin ? mContext.getString(R.string.push_coin_mun, item.spaceTime, item.money) : item.spaceTime;
        holder.tv_time.setText(time);
        // Falls back to default_image for the portrait.
        ViewHelper.display(item.portrait, holder.civ_user, R.drawable.default_image);

        // Only admin or depot users get the head click; the check depends on the current user, not
        // the row, so it gives the same result on every row.
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            UserUtils.setUserHeadClick(holder.civ_user, String.valueOf(item.userId));
        }
    }


    class RoomRecordHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        ImageView civ_user;
        TextView tv_name, tv_time;
        FontsUtils mFontsUtils = FontsUtils.getInstance(mApplication);

        public RoomRecordHolder(@NonNull View itemView) {
            super(itemView);
            civ_user = itemView.findViewById(R.id.civ_user);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Applies the font with style argument 2 once per holder, not on every bind.
            mFontsUtils.setTextViewTypeface(tv_time, 2);
        }
    }
}
