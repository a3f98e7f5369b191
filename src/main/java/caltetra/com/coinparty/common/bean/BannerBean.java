/*
 * Serializable banner record holding id, position, link, picture, title, extra params, a recharge
 * source tag and a filter category.
 */
package caltetra.com.coinparty.common.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    public int bannerId;
    public int bannerPosition;      // 轮播图位置
    public String bannerLinkUrl;   // 链接
    public String bannerPic;        // 图片
    public String bannerTitle;
    public String params;
    public String rechargeSourcePage;//用于轮播跳转充值，流量统计
    public int filterType;//过滤分类



    /**
     * Both the no-argument and link-only constructors set position to -1 instead of the int
     * default 0; only the full constructor takes a caller-given position.
     */
    public BannerBean() {
        this.bannerPosition = -1;
    }

    public BannerBean(String bannerLinkUrl) {
        this.bannerPosition = -1;
        this.bannerLinkUrl = bannerLinkUrl;
    }

    /**
     * The argument named param is stored in the params field; rechargeSourcePage and filterType
     * are not set here.
     */
    public BannerBean(int bannerId, int bannerPosition, String bannerLinkUrl, String bannerPic, String bannerTitle, String param) {
        this.bannerId = bannerId;
        this.bannerPosition = bannerPosition;
        this.bannerLinkUrl = bannerLinkUrl;
        this.bannerPic = bannerPic;
        this.bannerTitle = bannerTitle;
        this.params = param;
    }

}
