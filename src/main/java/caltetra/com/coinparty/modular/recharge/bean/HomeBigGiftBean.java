/*
 * Holds the state of a gift offer: its own claim status, an optional cyclical card and a list of
 * recharge-day milestones. It reports whether anything in the offer can still be claimed.
 */
package caltetra.com.coinparty.modular.recharge.bean;

import java.util.List;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;

public class HomeBigGiftBean {

    public static final int STATUS_ALREADY_GET = 2;

    public int freeWeekBonus;
    public List<RechargeDaysModelsBean> rechargeDaysModels;
    public RechargeTypeListEntity.DataBean.CyclicalCardsBean cyclicalCard;


    public int status;

    public int lessDays;

    /**
     * The offer is claimable when its own status is 0, or when a cyclical card exists with
     * getStatus 0. Otherwise the answer depends on whether any day milestone has status 1.
     */
    public boolean canGetReward() {
        if (status == 0) {
            return true;
        }

        if (cyclicalCard != null && cyclicalCard.getStatus == 0) {
            return true;
        }

        return canGetContinueReward();

    }

    /**
     * Returns true at the first milestone with status 1, and an empty list gives false.
     * rechargeDaysModels must not be null when this runs, because the loop uses it directly.
     */
    public boolean canGetContinueReward() {
        for (RechargeDaysModelsBean model : rechargeDaysModels) {
            if (model.status == 1) {
                return true;
            }
        }
        return false;
    }

    public static class RechargeDaysModelsBean {
        public int days;
        public int amount;
        public int status;
        public int cardConfigId;
        public int configId;
    }

}
