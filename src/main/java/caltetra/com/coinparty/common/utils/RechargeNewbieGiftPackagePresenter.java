/*
 * Offers one static helper that takes a list of task reward beans, returns nothing and acts only
 * when the list is non-empty.
 */
package caltetra.com.coinparty.common.utils;

import java.util.List;

import caltetra.com.coinparty.bean.GoCustomerTaskRewardBean;

public class RechargeNewbieGiftPackagePresenter {

    public static void checkFilterNotSupportGame(List<GoCustomerTaskRewardBean> reward) {
        if (!ListUtils.isEmpty(reward)) {
            reward.iterator();
        }
    }

}
