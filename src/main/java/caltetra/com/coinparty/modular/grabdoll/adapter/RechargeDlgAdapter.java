/*
 * Backs the list of recharge options in the recharge dialog: each bound row shows the price, the
 * coin amount and a gift label, and is styled as a first-recharge, activity, levelFlag 1 or plain
 * item. The constructor reads a stored flag once and picks one of two row layouts from
 * isLandSpace; setData reloads the user's level reward percentage; setCouponBean supplies the
 * coupon checked against each price. Binding first works out the gift label from the reward and
 * gift amount, then the style branch may overwrite that text, its visibility and the coin amount.
 * Because holders are recycled, every style branch sets the backgrounds and colors again instead
 * of relying on defaults.
 */
package caltetra.com.coinparty.modular.grabdoll.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.RechargeUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 充值弹窗的充值列表
 */
public class RechargeDlgAdapter extends MBaseRecyclerAdapter<RechargeDlgAdapter.RechargeDlgHolder, RechargeTypeListEntity.DataBean.AmountListBean> {

    /**
     * Read once from SPUtil in the constructor; a later change to the stored value only takes
     * effect in a new adapter.
     */
    private boolean isRecommendZfb;
    /**
     * Percentage used to add extra coins on top of gift_amount; refreshed each time setData is
     * called, so it stays 0 until the first setData.
     */
    private int userLevelReward;//用户等级赠币比例
    private boolean isLandSpace;

    /**
     * Optional; while null no row shows the coupon icon.
     */
    private CouponBean couponBean;

    public RechargeDlgAdapter(Context context, boolean isLandSpace) {
        // Defaults to false when the key has never been stored.
        isRecommendZfb = SPUtil.getBoolean(context, "SP_USER_RECOMMEND_ZFB", false);
        this.isLandSpace = isLandSpace;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    @Override
    public void setData(List<RechargeTypeListEntity.DataBean.AmountListBean> datas, boolean isClean) {
        super.setData(datas, isClean);
        // Loaded after the new data is set, so a level change is picked up on the next setData and
        // not on a plain rebind.
        userLevelReward = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
    }

    @Override
    public RechargeDlgHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the landscape row layout when isLandSpace is true and the room row layout
        // otherwise; viewType is ignored, so every row uses the same layout.
        return new RechargeDlgHolder(mInflater.inflate(isLandSpace ? R.layout.item_devil_recharge_dlg : R.layout.item_room_recharge_dlg, null));
    }


    @Override
    public void mOnBindViewHolder(RechargeDlgHolder holder, int position) {
        RechargeTypeListEntity.DataBean.AmountListBean mEntity = getPositionData(position);

        // convertAmount is the base coin amount and giftAmount the extra gift; both feed the gift
        // label and the totals below.
        int king_coin_amount = mEntity.convertAmount;
        int gift_amount = mEntity.giftAmount;

        holder.tv_money.setText(mContext.getString(R.string.recharge_money_num, NumberUtils.moveLast0(mEntity.rechargeMoney)));

        // The level reward applies only when a percentage exists and the row's levelFlag is not 1.
        if (userLevelReward > 0 && mEntity.levelFlag != 1) {//非VIP用户 等级赠币
            holder.tv_gift_amount.setVisibility(View.VISIBLE);
            if (isRecommendZfb && gift_amount > 0) {
                holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_gift_zfb_num, gift_amount));
            } else {
                //等级赠币，向上取整
                int upgrade_gift_num = (int) Math.ceil(((king_coin_amount + gift_amount) * userLevelReward) / 100f);
                holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_gift_num, gift_amount + upgrade_gift_num));
            }
        } else {
            // Without a level reward the label shows only giftAmount, and is hidden when that is 0
            // or less.
            if (gift_amount > 0) {
                holder.tv_gift_amount.setVisibility(View.VISIBLE);
                holder.tv_gift_amount.setText(mContext.getString(isRecommendZfb ? R.string.recharge_gift_zfb_num : R.string.recharge_gift_num, gift_amount));
            } else {
                holder.tv_gift_amount.setVisibility(View.GONE);
            }
        }

        // Base text for the coin amount; the first-recharge and activity branches replace it with
        // a total that includes the gifts.
        FontsUtils.getInstance(mContext).setTextViewTypeface(holder.stv_coin_amount, mContext.getString(R.string.recharge_amount_num_str, String.valueOf(king_coin_amount)), String.valueOf(king_coin_amount), 16);

        // Resets the gift label to the size measured in the holder's constructor, because a
        // first-recharge row shrinks it to 10 and the holder may be reused for another row.
        holder.tv_gift_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.giftTextSize);
        // Branch order decides the style: a first-recharge item wins over an activity, which wins
        // over levelFlag 1.
        if (isFirstItem(mEntity)) {
            holder.fl_item.setBackgroundResource(R.drawable.round_yellow_ffe927_4r);
            holder.tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.doll_charge_give_first_bg));
            holder.tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // Overwrites whatever gift text was set above and forces the label visible.
            holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_first_double));
            holder.tv_gift_amount.setVisibility(View.VISIBLE);
            holder.stv_coin_amount.setFillColor("#FFF6A3");
            holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
            holder.tv_money.setBackgroundResource(R.drawable.comm_red_btn_2r);
            holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.iv_charge_activity.setVisibility(View.GONE);
            holder.iv_charge_pic.setImageResource(R.drawable.recharge_first_img_dlg);
            // The first-recharge total adds firstRechargeGift to the base and gift amounts, e.g.
            // 100 + 10 + 100 = 210.
            int amount = mEntity.convertAmount + mEntity.giftAmount + mEntity.firstRechargeGift;
            FontsUtils.getInstance(mContext).setTextViewTypeface(holder.stv_coin_amount, mContext.getString(R.string.recharge_amount_num, amount), String.valueOf(amount), 16);
            // setTextSize(float) uses sp units, unlike the pixel reset above.
            holder.tv_gift_amount.setTextSize(10f);
        } else if (isActivity(mEntity)) {
            holder.fl_item.setBackgroundResource(R.drawable.round_orange_f29000_4r);
            holder.tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.doll_charge_give_bg));
            holder.tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
            holder.stv_coin_amount.setFillColor("#FFAA00");
            holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tv_money.setBackgroundResource(R.drawable.comm_pink_btn_2r);
            holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.iv_charge_activity.setVisibility(View.VISIBLE);
            int amount = mEntity.convertAmount + mEntity.giftAmount + mEntity.firstRechargeGift;
            holder.iv_charge_pic.setImageResource(RechargeUtils.getRechargeCoinRes(amount));
            // When the stored flag is false the activity row hides the gift label and shows the
            // total instead; when it is true the gift label and base amount from above stay.
            if (!isRecommendZfb) {
                holder.tv_gift_amount.setVisibility(View.GONE);
                FontsUtils.getInstance(mContext).setTextViewTypeface(holder.stv_coin_amount, mContext.getString(R.string.recharge_amount_num_str, String.valueOf(amount)), String.valueOf(amount), 16);
            }
        } else if (mEntity.levelFlag == 1) {
            holder.tv_gift_amount.setVisibility(View.VISIBLE);
            holder.fl_item.setBackgroundResource(R.drawable.recharge_item_vip_bg);
            holder.tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.recharge_gift_vip_bg));
            holder.tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEE202));
            holder.stv_coin_amount.setFillColor("#FFEE91");
            holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
            holder.tv_money.setBackgroundResource(R.drawable.comm_red_btn_2r);
            holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.iv_charge_activity.setVisibility(View.GONE);
            // Unlike the other branches, this total leaves out firstRechargeGift.
            int amount = mEntity.convertAmount + mEntity.giftAmount;
            holder.iv_charge_pic.setImageResource(RechargeUtils.getRechargeCoinRes(amount));
            holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_high_level_gift_num, UserUtils.getUserLevelStr()));
        } else {
            holder.fl_item.setBackgroundResource(R.drawable.round_blue_3d49d3_4r);
            holder.tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.doll_charge_give_bg));
            holder.tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
            holder.stv_coin_amount.setFillColor("#505EFF");
            holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tv_money.setBackgroundResource(R.drawable.comm_yellow_btn_2r);
            holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
            holder.iv_charge_activity.setVisibility(View.GONE);
            int amount = mEntity.convertAmount + mEntity.giftAmount + mEntity.firstRechargeGift;
            holder.iv_charge_pic.setImageResource(RechargeUtils.getRechargeCoinRes(amount));
        }


        // Coupon icon is never shown on levelFlag 1 or first-recharge rows.
        if (mEntity.levelFlag == 1 || isFirstItem(mEntity)) {//vip用户不显示优惠券，首冲用户也不展示
            holder.ivCoupon.setVisibility(View.GONE);
        } else {
            // Shown only when a coupon is set and its inLimitRecharge accepts this row's price.
            holder.ivCoupon.setVisibility(couponBean != null && couponBean.inLimitRecharge(mEntity.rechargeMoney) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否为首充
     */
    private boolean isFirstItem(RechargeTypeListEntity.DataBean.AmountListBean mEntity) {
        // Delegates to the entity, so the rule for a first-recharge row lives in the bean.
        return mEntity.isFirstRecharge();
    }

    /**
     * 判断是否为活动
     */
    private boolean isActivity(RechargeTypeListEntity.DataBean.AmountListBean mEntity) {
        return mEntity.isActivity();
    }

    /**
     * Looks up the row views once and keeps the original gift text size so binding can restore it.
     */
    class RechargeDlgHolder extends RecyclerView.ViewHolder {
        CommonShapeTextView stv_coin_amount;
        TextView tv_money, tv_gift_amount;
        View fl_item;
        ImageView iv_charge_pic;
        View iv_charge_activity;
        View ivCoupon;
        float giftTextSize;

        public RechargeDlgHolder(@NonNull View itemView) {
            super(itemView);
            stv_coin_amount = itemView.findViewById(R.id.stv_coin_amount);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_gift_amount = itemView.findViewById(R.id.tv_gift_amount);
            fl_item = itemView.findViewById(R.id.fl_item);
            iv_charge_pic = itemView.findViewById(R.id.iv_charge_pic);
            iv_charge_activity = itemView.findViewById(R.id.iv_charge_activity);
            ivCoupon = itemView.findViewById(R.id.ivCoupon);
            giftTextSize = tv_gift_amount.getTextSize();

            FontsUtils.getInstance(mContext).setTextViewTypeface(stv_coin_amount, 0);
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_money, 0);
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_gift_amount, 0);
        }
    }
}
