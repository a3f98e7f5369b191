/*
 * RecyclerView adapter for privilege rows: each VipPrivilegeBean is drawn either enabled or
 * disabled, through its icon, its text colours and a MoreLayerTextView style. The three overrides
 * supply the row layout, the holder and the per-row binding to BaseRecycleViewHolderAdapter. The
 * static arrays hold one value per entry, eleven each.
 */
package caltetra.com.coinparty.modular.user.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.user.bean.VipPrivilegeBean;

public class VipPrivilegeAdapter extends
        BaseRecycleViewHolderAdapter<VipPrivilegeBean, VipPrivilegeAdapter.ViewHolder> {


    /**
     * Looks up the row's views once per inflated item and applies the regular font to the
     * description.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView mTxtName;
        TextView mTxtDesc;
        ImageView mImgIcon;
        MoreLayerTextView mMoreLayerTextView;
        View iv_collect_coin_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = (TextView) itemView.findViewById(R.id.txt_name);
            mTxtDesc = (TextView) itemView.findViewById(R.id.txt_desc);
            mImgIcon = itemView.findViewById(R.id.img_icon);
            mMoreLayerTextView = itemView.findViewById(R.id.more_layer_bg);
            iv_collect_coin_tip = itemView.findViewById(R.id.iv_collect_coin_tip);

            FontsUtils.setTextViewTypefaceRegular(mTxtDesc);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_vip_privilege;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, VipPrivilegeBean data) {
        holder.mTxtName.setText(data.name);
        holder.mTxtDesc.setText(data.desc);
        // Both branches set the icon, the style, both colours and the tip visibility, so a reused
        // holder never keeps another row's look.
        if (data.enable) {
            holder.mMoreLayerTextView.setStyle(2);
            holder.mImgIcon.setImageResource(data.res);
            holder.mTxtName.setTextColor(ContextCompat.getColor(mApplication, R.color.color_4D2FA1));
            holder.mTxtDesc.setTextColor(ContextCompat.getColor(mApplication, R.color.color_8C79CE));

            // The collect-coin tip appears only on the enabled row whose icon is
            // vip_privilege_online_reward.
            holder.iv_collect_coin_tip.setVisibility(data.res == R.drawable.vip_privilege_online_reward ? View.VISIBLE : View.GONE);


        } else {
            holder.iv_collect_coin_tip.setVisibility(View.GONE);
            holder.mMoreLayerTextView.setStyle(17);
            holder.mImgIcon.setImageResource(data.resUnable);
            holder.mTxtName.setTextColor(ContextCompat.getColor(mApplication, R.color.color_77739D));
            holder.mTxtDesc.setTextColor(ContextCompat.getColor(mApplication, R.color.color_9793B4));
        }
    }

    public static int[] VIP_Privilege = {1, 4, 5, 9, 10, 10, 11, 11, 11, 11, 11};
    /**
     * This refers to the same array object as VIP_Privilege, not a copy, so a write through either
     * name is seen through the other.
     */
    public static int[] VIP_Privilege_ALL = VIP_Privilege;
    public static int[] VIP_Privilege_NO_ONLOOKER = {1, 4, 5, 8, 9, 9, 10, 10, 10, 10, 10};
}
