/*
 * Maps recharge amounts and point totals to drawable ids, and finds the first-recharge entry in a
 * list of recharge amount options.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;

/**
 * 充值 数据处理util
 */
public class RechargeUtils {


    /**
     * Seven tiers in ascending order. getRechargeCoinRes picks an index from 0 to 6, so every
     * index it returns is in range.
     */
    private static int[] sCoinRes = {R.drawable.recharge_coin_12, R.drawable.recharge_coin_38
            , R.drawable.recharge_coin_98, R.drawable.recharge_coin_198
            , R.drawable.recharge_coin_498, R.drawable.recharge_coin_698, R.drawable.recharge_coin_1888
    };

    public static int getRechargeCoinRes(int coins) {
        // Strict greater-than thresholds from the top down. For example, 500 coins is above 380
        // but not above 980, so level 2 gives recharge_coin_98. Exactly 380 falls to level 1.
        int level = 0;
        if (coins > 6980) {
            level = 6;
        } else if (coins > 4980) {
            level = 5;
        } else if (coins > 1980) {
            level = 4;
        } else if (coins > 980) {
            level = 3;
        } else if (coins > 380) {
            level = 2;
        } else if (coins > 120) {
            level = 1;
        } else {
            level = 0;
        }
        return sCoinRes[level];
    }

    public static int getRechargeIntegralRes(long integral) {
        // Inclusive lower bounds checked from the top down, so the first match wins. For example,
        // 50000 points is at least 49800 but below 69800, so it gets integral_5. Every value below
        // 3000, including negatives, gets integral_0.
        if (integral >= 130800) {
            return R.drawable.recharge_coin_integral_8;
        } else if (integral >= 99800) {
            return R.drawable.recharge_coin_integral_7;
        } else if (integral >= 69800) {
            return R.drawable.recharge_coin_integral_6;
        } else if (integral >= 49800) {
            return R.drawable.recharge_coin_integral_5;
        } else if (integral >= 32800) {
            return R.drawable.recharge_coin_integral_4;
        } else if (integral >= 12800) {
            return R.drawable.recharge_coin_integral_3;
        } else if (integral >= 6800) {
            return R.drawable.recharge_coin_integral_2;
        } else if (integral >= 3000) {
            return R.drawable.recharge_coin_integral_1;
        } else if (integral >= 600) {
            return R.drawable.recharge_coin_integral_0;
        } else {
            return R.drawable.recharge_coin_integral_0;
        }
    }

    /**
     * @param amountListBean 是否有首充信息
     * @return
     */
    public static boolean hasFirstRecharge(List<RechargeTypeListEntity.DataBean.AmountListBean> amountListBean) {
        // Passes false, so this check never removes the entry from the list.
        return !ListUtils.isEmpty(amountListBean) && getFirstRechargeBean(amountListBean,false) != null;
    }

    /**
     * 获取首冲信息
     *
     * @param amountList
     * @return 首冲信息
     */
    public static RechargeTypeListEntity.DataBean.AmountListBean getFirstRechargeBean(List<RechargeTypeListEntity.DataBean.AmountListBean> amountList,boolean isRemove) {
        // Returns the first entry whose isFirstRecharge is true, or null if none matches. With
        // isRemove set, it also takes that entry out of the caller's list, so a later call finds
        // only a following first-recharge entry.
        if (amountList == null) return null;
        for (int i = 0; i < amountList.size(); i++) {
            RechargeTypeListEntity.DataBean.AmountListBean amountListBean = amountList.get(i);
            if (amountListBean.isFirstRecharge()) {
                if(isRemove){
                    amountList.remove(i);
                }
                return amountListBean;
            }
        }
        return null;
    }



    public static String getCanShowRechargeNameWithCoupon(Context context){
        String showRechargeName="";
        return showRechargeName;
    }



    public static String getCanShowRechargeNameWithTask(Context context){
        // Changes each full-width comma in the coupon name to an enumeration comma.
        return getCanShowRechargeNameWithCoupon(context).replace("，","、");
    }

}
