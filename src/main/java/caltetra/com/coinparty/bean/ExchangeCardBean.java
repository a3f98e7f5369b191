/*
 * Exchange card rule data with one helper that shows or hides a discount tip on a TextView.
 */
package caltetra.com.coinparty.bean;

import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

public class ExchangeCardBean {

    /**
     * convertible : 1
     * giftNumber : 2
     * giftPrice : 2
     * coinCardNum : 1
     * goodsGiftId : 1009
     * coinCardBalance : 1
     * rewardType : 1
     * cardConfigDiscount : 0.9
     * ruleId : 0
     * ruleSort : 0
     */
    public int convertible;
    public int giftNumber;
    public long giftPrice;
    public int coinCardNum;
    public int goodsGiftId;
    public int coinCardBalance;
    public int rewardType;
    public float cardConfigDiscount;
    public int ruleId;
    public int ruleSort;

    /**
     * && binds before ||, so the tip is shown only for rewardType 2 or 3 with a non-zero
     * cardConfigDiscount. Any other type, or a zero discount, sets it to GONE. Type 2 fills the
     * coupon_off_input string with the discount formatted by NumberUtils.moveLast0. Type 3 shows
     * that formatted value followed by a percent sign.
     */
    public void fillTip(TextView tvTip) {
        int rewardType = this.rewardType;
        boolean noShow = rewardType != 2 && rewardType != 3 || cardConfigDiscount == 0;
        if (!noShow) {
            tvTip.setVisibility(View.VISIBLE);
            if (this.rewardType == 2) {
                tvTip.setText(GameAppUtils.getInstance().getString(R.string.coupon_off_input, NumberUtils.moveLast0(cardConfigDiscount)));
            } else {
                tvTip.setText(NumberUtils.moveLast0(cardConfigDiscount) + "%");
            }
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }
}
