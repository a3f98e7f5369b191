/*
 * Holds one advertising banner: id, link type, link URL, picture, title and extra params. It is
 * Serializable, and toString prints every field for logging.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;

public class ADBannerBean implements Serializable {
    public int bannerId;
    public int bannerLinkType;
    public String bannerLinkUrl;
    public String bannerPic;
    public String bannerTitle;
    public String params;

    /**
     * String fields are wrapped in single quotes; a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "ADBannerBean{" +
                "bannerId=" + bannerId +
                ", bannerLinkType=" + bannerLinkType +
                ", bannerLinkUrl='" + bannerLinkUrl + '\'' +
                ", bannerPic='" + bannerPic + '\'' +
                ", bannerTitle='" + bannerTitle + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
