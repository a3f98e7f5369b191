/*
 * Pairs each main-screen request with the view callback that answers it. Both sides extend the
 * banner contract, so banner queries go through the same presenter and view.
 */
package caltetra.com.coinparty.main;

import java.util.List;

import caltetra.com.coinparty.bean.banner.BannerContract;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.main.bean.MainConfigBean;

public interface MainContract {
    interface MainView extends BannerContract.BannerView {
        void queryMainGameListSuccess(List<MainGameBean> mainGameBeanList);

        void savePortOnlineSuccess();

        /**
         * Called when the online request reports that the limit has been exceeded, instead of
         * savePortOnlineSuccess.
         */
        void savePortOnlineOverLimit();

        void queryMainGameOnlineSuccess(int showPush);

        void queryExtraConfigSuccess(MainConfigBean mainConfigBean);
    }

    interface IMain extends BannerContract.IBanner {
        void queryMainGameList();

        void savePortOnline(String userId);

        void queryMainGameOnline();

        void queryExtraConfig();
    }
}
