/*
 * Pairs the banner query that a presenter implements with the view callbacks it reports to:
 * success with the parsed config, or failure.
 */
package caltetra.com.coinparty.bean.banner;

import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

public class BannerContract {

    public interface IBanner {

        void queryBannerConfig(int gameType, int locationType);

    }

        public interface BannerView extends IBaseView {
        void fillBannerSuccess(BannerConfigBean bannerConfigBean);
        void fillBannerFailed();
    }

}
