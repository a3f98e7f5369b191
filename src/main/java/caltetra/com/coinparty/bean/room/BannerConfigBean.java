package caltetra.com.coinparty.bean.room;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.common.bean.BannerBean;

/**
 * Banner config of a page: the main carousel, the second carousel of the push room lists, the
 * home activity entries, dialogs and charge entry, and the activity notice strip.
 */
public class BannerConfigBean implements Serializable {
    public List<BannerBean> bannerRedisModels;
    public List<BannerBean> pushOtherBannerModels;
    public List<BannerBean> mainPageActivityModels;
    public List<BannerBean> activityDialogModels;
    // the home charge entry: first recharge, else the daily gift pack, else recharge banners
    public List<BannerBean> mainPageFirstRechargeModels;
    public List<BannerBean> mainPageDailyGiftPkgModels;
    public List<BannerBean> mainPageRechargeModels;
    public ContentModelBean contentModel;

    public static class ContentModelBean implements Serializable {
        public String content;
        public String activityLinkUrl;
    }
}
