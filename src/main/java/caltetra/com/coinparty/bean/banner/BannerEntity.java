/*
 * Response wrapper for banner data: success flag, error fields and a data block holding floating
 * windows, banner entries and two lists of guide configs.
 */
package caltetra.com.coinparty.bean.banner;

import java.util.List;

import caltetra.com.coinparty.common.bean.BannerBean;

public class BannerEntity {

    public DataBean data;
    public boolean success;
    public String errorCode;
    public String errorInfo;

    public static class DataBean {

        public List<FloatingWindowBean> floatingWindow;
        public List<BannerBean> bannerRedisModels;
        public List<GuideConfigModelsBean> guideConfigModels;
        /**
         * Same entry shape as guideConfigModels, kept as a separate list.
         */
        public List<GuideConfigModelsBean> guideRoomConfigModels;

        /**
         * One guide entry: id, sort order, name, picture, and a link type with its target url.
         */
        public static class GuideConfigModelsBean {

            public int configId;
            public int configSort;
            public String configName;
            public String configPic;
            public int configLinkType;
            public String configLinkUrl;
        }

        /**
         * A floating window entry with its banner id, filter type, link type and url, picture and
         * title.
         */
        public static class FloatingWindowBean {

            public int bannerId;
            public int filterType;
            public int bannerLinkType;
            public String bannerLinkUrl;
            public String bannerPic;
            public String bannerTitle;

        }
    }
}
