/*
 * Binds the list of recharge options to card rows. For each row it works out the gift text, the
 * card colours, a profit badge, a struck-through original price and a coupon tag. Three pieces of
 * state shape every bind. isRecommendZfb is read once from SPUtil in the constructor.
 * userLevelReward is refreshed from the user's level on each setData. couponBean is set from
 * outside. Because setCouponBean starts no refresh, a new coupon only affects rows bound after it
 * is set. Card styling falls into three exclusive cases: an activity item, a VIP package
 * (levelFlag 1), or a plain item.
 */
package caltetra.com.coinparty.modular.recharge;

import android.content.Context;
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
import caltetra.com.coinparty.common.utils.MMCommUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.RechargeUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.system.SystemSingleton;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class RechargeAdapter extends MBaseRecyclerAdapter<RechargeAdapter.RechargeHolder, RechargeTypeListEntity.DataBean.AmountListBean> {

    /**
     * Extra coins from the user's VIP level, as a percentage of each option's coin plus gift
     * amount. A value of 0 or less turns the level bonus off.
     */
    private int userLevelReward;

    //是否推薦支付寶
    private boolean isRecommendZfb;

    public RechargeAdapter(Context context) {
        // Read only here, so a later change to this preference is not seen by an existing adapter.
        isRecommendZfb = SPUtil.getBoolean(context, "SP_USER_RECOMMEND_ZFB", false);
    }

    private CouponBean couponBean;
    public void setCouponBean(CouponBean item) {
        this.couponBean = item;
    }

    @Override
    public void setData(List<RechargeTypeListEntity.DataBean.AmountListBean> items, boolean isLoadMore) {
        super.setData(items, isLoadMore);
        // Refreshed on every setData call, so a change in level shows once the list is set again.
        userLevelReward = NumberUtils.getIntValue(UserUtils.getUserLevelRechargeReward(ApplicationEntrance.getInstance()));
    }

    @Override
    public RechargeHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeHolder(mInflater.inflate(R.layout.item_recharge, null));
    }

    @Override
    public void mOnBindViewHolder(RechargeHolder holder, int position) {
        RechargeTypeListEntity.DataBean.AmountListBean item = getPositionData(position);
        //充值获得的币数
        int coinAmount = item.convertAmount;
        //充值赠送的杵币数
        int giftAmount = item.giftAmount;
        holder.tv_money.setText(mContext.getString(R.string.recharge_money_num, NumberUtils.moveLast0(item.rechargeMoney)));
        // VIP packages (levelFlag 1) never take the level bonus here; their gift label is
        // rewritten further down.
        if (userLevelReward > 0 && item.levelFlag !=1) {
            holder.tv_gift_amount.setVisibility(View.VISIBLE);
            // When isRecommendZfb is on and the option carries its own gift, only that gift is
            // shown and the level bonus is left out.
            if (isRecommendZfb && giftAmount > 0) {
                holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_gift_zfb_num, giftAmount));
            } else {
                //計算VIP等級的贈送數量
                int userLevelGift = (int) Math.ceil((coinAmount + giftAmount) * userLevelReward / 100.0F);
                holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_gift_num, userLevelGift + giftAmount));
            }
        } else {
            if (giftAmount > 0) {
                holder.tv_gift_amount.setVisibility(View.VISIBLE);
                holder.tv_gift_amount.setText(mContext.getString(isRecommendZfb ? R.string.recharge_gift_zfb_num : R.string.recharge_gift_num, giftAmount));
            } else {
                holder.tv_gift_amount.setVisibility(View.GONE);
            }
        }
        // Sets the coin text, passing the number again as its own substring. The activity branch
        // below may replace this with the merged total.
        FontsUtils.getInstance(mContext).setTextViewTypeface(holder.stv_coin_amount, mContext.getString(R.string.recharge_amount_num_str, String.valueOf(coinAmount)), String.valueOf(coinAmount), 16);

        holder.iv_charge_pic.setImageResource(RechargeUtils.getRechargeCoinRes(item.convertAmount));

        // Colours and backgrounds are set in every branch because rows are recycled and keep
        // whatever the previous item left on them.
        if (isActivityItem(item)) {
            //活動類型充值選項
            holder.fl_item.setBackgroundResource(R.drawable.round_orange_f29000_4r);
            holder.stv_coin_amount.setFillColor("#FFAA00");
            holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tv_money.setBackgroundResource(R.drawable.comm_pink_btn_2r);
            holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.iv_charge_activity.setVisibility(View.VISIBLE);
            // Without the recommendation, an activity option shows coin plus gift as one total and
            // hides the gift label, which overrides the gift text set above. For example, 100 + 20
            // shows 120.
            if (!isRecommendZfb && giftAmount > 0) {
                //合并显示充值奖励币数
                holder.tv_gift_amount.setVisibility(View.GONE);
                FontsUtils.getInstance(mContext).setTextViewTypeface(holder.stv_coin_amount, mContext.getString(R.string.recharge_amount_num_str, String.valueOf((coinAmount + giftAmount))), String.valueOf((coinAmount + giftAmount)), 16);
            }
        } else {
            // The VIP card forces the gift label visible and replaces its text with the user's
            // level string, whatever the gift amount.
            if (item.levelFlag == 1) {
                holder.tv_gift_amount.setVisibility(View.VISIBLE);
                //vip套餐
                holder.fl_item.setBackgroundResource(R.drawable.recharge_item_vip_bg);
                holder.tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.recharge_gift_vip_bg));
                holder.tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEE202));
                holder.stv_coin_amount.setFillColor("#FFEE91");
                holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
                holder.tv_money.setBackgroundResource(R.drawable.comm_red_btn_2r);
                holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv_charge_activity.setVisibility(View.GONE);
                holder.tv_gift_amount.setText(mContext.getString(R.string.recharge_high_level_gift_num, UserUtils.getUserLevelStr()));
            } else {
                //非活動類型充值選項
                holder.fl_item.setBackgroundResource(R.drawable.round_blue_3d49d3_4r);
                holder.tv_gift_amount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.doll_charge_give_bg));
                holder.tv_gift_amount.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
                holder.stv_coin_amount.setFillColor("#505EFF");
                holder.stv_coin_amount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tv_money.setBackgroundResource(R.drawable.comm_yellow_btn_2r);
                holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.text_881C08));
                holder.iv_charge_activity.setVisibility(View.GONE);
            }
        }

        // The badge appears only when this reward figure is above the system threshold
        // rechargeProfitMultipleView and the item is not an activity item. The figure is shown
        // with a percent sign.
        int profit = MMCommUtils.getReward(item.getAllCoin(), item.rechargeMoney);
        if (profit > SystemSingleton.getInstance().getSystemInfo().rechargeProfitMultipleView && !item.isActivity()) {
            holder.viewFullValue.setVisibility(View.VISIBLE);
            holder.txtFullValue.setText(mContext.getString(R.string.recharge_reward, profit + "%"));
        } else {
            holder.viewFullValue.setVisibility(View.GONE);
        }

        //显示划线金额
        if (item.originalPrice > item.rechargeMoney) {
            // Only an original price above the recharge money is shown struck through; an equal or
            // lower one hides the view.
            holder.TxtOriginal.setText(mContext.getString(R.string.recharge_money_num, NumberUtils.moveLast0(item.originalPrice)));
            holder.viewOriginal.setVisibility(View.VISIBLE);
        } else {
            holder.viewOriginal.setVisibility(View.GONE);
        }

        //显示优惠券标签
        if (item.levelFlag != 1 && couponBean != null && couponBean.inLimitRecharge(item.rechargeMoney)) {
            // VIP packages never show the coupon tag. Other options show it only when a coupon is
            // set and its inLimitRecharge accepts the recharge money.
            holder.ivCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.ivCoupon.setVisibility(View.GONE);
        }
    }

    //活動類型充值選項
    private boolean isActivityItem(RechargeTypeListEntity.DataBean.AmountListBean item) {
        // Holds the activity test used by the styling branch; the profit badge calls
        // item.isActivity() directly instead.
        return (item.isActivity());
    }

    /**
     * Declared as an inner class, not a static one, so it can reach the adapter's mContext. It
     * looks up each view once and sets the typeface on the three text views when the holder is
     * created, not on every bind.
     */
    class RechargeHolder extends RecyclerView.ViewHolder {
        CommonShapeTextView stv_coin_amount;
        TextView tv_money;
        TextView tv_gift_amount;
        ImageView iv_charge_pic;
        private View fl_item;
        private View iv_charge_activity;
        View viewFullValue;
        TextView txtFullValue;
        View viewOriginal;
        TextView TxtOriginal;
        View ivCoupon;

        public RechargeHolder(@NonNull View itemView) {
            super(itemView);
            stv_coin_amount = itemView.findViewById(R.id.stv_coin_amount);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_gift_amount = itemView.findViewById(R.id.tv_gift_amount);
            iv_charge_pic = itemView.findViewById(R.id.iv_charge_pic);
            fl_item = itemView.findViewById(R.id.fl_item);
            iv_charge_activity = itemView.findViewById(R.id.iv_charge_activity);
            viewFullValue = itemView.findViewById(R.id.fyt_full_value);
            txtFullValue = itemView.findViewById(R.id.txt_full_value);
            viewOriginal = itemView.findViewById(R.id.fyt_price_original);
            TxtOriginal = itemView.findViewById(R.id.txt_price_original);
            ivCoupon = itemView.findViewById(R.id.ivCoupon);
            FontsUtils.getInstance(mContext).setTextViewTypeface(stv_coin_amount, 0);
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_money, 0);
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_gift_amount, 0);
        }
    }
}
