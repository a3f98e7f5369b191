/*
 * Gathers the visibility flags for each home activity dialog together with the server result they
 * come from. shouldDisplayDialog is a plain OR of the six flags. hasUnreadDialog also looks into
 * contentBean and into per-user read marks that LimitActivityFragment writes through SPUtil.
 */
package caltetra.com.coinparty.main.home.dialog;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ActivityDialogParamsBean {

    public ActivityDialogResultBean contentBean;

    public boolean canShowUserGiftEgg;
    public boolean canShowUserBigGift;
    public boolean canShowBackDialog;
    public boolean canShowSignDialog;
    public boolean canShowLimitActivities;
    public boolean canShowQyWxDialog;

    public boolean shouldDisplayDialog() {
        return canShowUserGiftEgg || canShowUserBigGift
                || canShowBackDialog
                || canShowSignDialog
                || canShowLimitActivities
                || canShowQyWxDialog;
    }

    public boolean hasUnreadDialog() {
        if (canShowUserGiftEgg) return true;
        if (canShowSignDialog) return true;
        if (canShowBackDialog) return true;
        // The big-gift flag alone is not enough; it counts only while the gift packs report a
        // reward that can be claimed.
        if (canShowUserBigGift && contentBean.newUserGiftPacks.canGetReward()) return true;
        // This check ignores the flags: a new-user flow with signing enabled counts as unread
        // while a sign model exists and its signStatus is false.
        if (contentBean.newUserFlow && UserUtils.getSignEnable(ApplicationEntrance.getInstance()) == 1) {
            SignInfoEntity.DataBean userSignModel = contentBean.userSignModel;
            if (userSignModel != null && !userSignModel.signStatus) {
                return true;
            }
        }
        if (canShowLimitActivities) {
            for (BannerBean activity : contentBean.activityModels) {
                // The key joins a fixed prefix, the split constant and the banner id, then appends
                // the user id, matching the key LimitActivityFragment.go writes; one banner never
                // opened is enough to return true.
                boolean read = SPUtil.getBoolean(ApplicationEntrance.getInstance(), UserUtils.getKeyAppendUserID(
                        "SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS" + Constans.BARRAGE_SPLITE_REGEX + activity.bannerId), false);
                if (!read) return true;
            }
        }
        return false;
    }
}
