/*
 * Serializable gift record that can be passed in Intents or Bundles, with a helper that fills a
 * tip label according to the gift's card type.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

public class FunGiftBean implements Serializable {

    public long goodsGiftId;
    public int mxzGiftType;
    public float cardConfigDiscount;
    public String giftName;
    public int giftNumber;
    public int giftPrice;

    public void fillTip(TextView tvTip) {
        // 2 满减卡  3 折扣卡
        if ((mxzGiftType == 2 || mxzGiftType == 3) && 0 != cardConfigDiscount) {
            tvTip.setVisibility(View.VISIBLE);
            if (mxzGiftType == 2) {
                tvTip.setText(GameAppUtils.getInstance().getString(R.string.coupon_off_input, NumberUtils.moveLast0(cardConfigDiscount)));
            } else {
                tvTip.setText(NumberUtils.moveLast0(cardConfigDiscount) + "%");
            }
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }
}
