/*
 * Gathers what an activity dialog needs in one object: the new-user flow step, returning-user and
 * bonus flags, new-user gift details and pack, activity banners and the user's sign-in data.
 */
package caltetra.com.coinparty.bean.home;

import java.util.List;

import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.modular.recharge.bean.HomeBigGiftBean;

public class ActivityDialogResultBean {
    public boolean newUserFlow;
    public int currentStep;
    public int returnUser;
    public int returnBonus;

    public int newUserGift;
    public int newUserGiftAmount;
    public String newUserGiftPic;

    public HomeBigGiftBean newUserGiftPacks;

    public int newUserGiftPacksSwitch;

    public List<BannerBean> activityModels;


    /**
     * Reuses the SignInfoEntity.DataBean shape, which MainPageInfoEntity also embeds.
     */
    public SignInfoEntity.DataBean userSignModel;

}
