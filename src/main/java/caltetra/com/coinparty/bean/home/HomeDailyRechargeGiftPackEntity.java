/*
 * Models the daily recharge gift packs. Each pack ties a recharge amount to its gift items and to
 * today's purchase state. canShowChargeMain scans a list of packs for one that has not been bought
 * today.
 */
package caltetra.com.coinparty.bean.home;

import java.util.List;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseEntity;

public class HomeDailyRechargeGiftPackEntity extends BaseEntity<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> {
    /**
     * Returns true at the first pack whose rechargeFlag is 0. An empty list gives false and a null
     * list throws. It reads only the flag, not recharged().
     */
    public static boolean canShowChargeMain(List<HomeDailyRechargeGiftPackBean> list) {
        for (HomeDailyRechargeGiftPackBean bean : list) {
            if (bean.rechargeFlag == 0) {
                return true;
            }
        }
        return false;
    }

    public static class HomeDailyRechargeGiftPackBean {
        public RechargeTypeListEntity.DataBean.AmountListBean rechargeAmountModel;
        public List<PackageGiftBean> packageModels;
        public int rechargeFlag;//今日是否买过
        public int rechargeSort;//今日第几次买
        public long lessTime;//距离礼包结束剩余时间

        /**
         * Counts a pack as bought if today's flag is 1 or the sort is past the first purchase. For
         * example, flag 0 with sort 2 still gives true here, while canShowChargeMain would treat
         * that pack as open.
         */
        public boolean recharged(){
            return rechargeFlag == 1 || rechargeSort > 1;
        }
    }

    public static class PackageGiftBean {
        public String amount;
        public int coin;
        public int sort;
        public String desc;
        //来源里面获取
        public boolean recharged;
    }
}
