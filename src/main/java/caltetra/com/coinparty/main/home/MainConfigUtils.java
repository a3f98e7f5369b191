/*
 * Holds one lazily created, app-wide MainConfigBean and answers feature questions from it, with
 * fixed fallbacks while no bean is stored. Callers get the holder through getInstance, store
 * config with setMainConfigBean, and read limits and flags through the getters; reset drops the
 * singleton so the next getInstance starts with no bean.
 */
package caltetra.com.coinparty.main.home;

import caltetra.com.coinparty.main.bean.MainConfigBase;
import caltetra.com.coinparty.main.bean.MainConfigBean;

public class MainConfigUtils {

    public static MainConfigUtils sInstance;

    public void setMainConfigBean(MainConfigBean mainConfigBean) {
        resetLevelUtils();
        mMainConfigBean = mainConfigBean;
    }

    public MainConfigBean getMainConfigBean() {
        // Reading creates an empty bean, so after this call the getters below stop using their
        // null-case fallbacks.
        if (mMainConfigBean == null) mMainConfigBean = new MainConfigBean();
        return mMainConfigBean;
    }

    private MainConfigBean mMainConfigBean;

    private MainConfigUtils() {
    }

    public static MainConfigUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MainConfigUtils();
        }
        return sInstance;
    }

    public void reset() {
        resetLevelUtils();
        sInstance = null;
    }

    private void resetLevelUtils() {
    }

    public int getFavoriteMaxSize() {
        MainConfigBase mainConfigBean = mMainConfigBean;
        if (mainConfigBean == null)
            return 5;
        return mainConfigBean.collectLimitNum;
    }


    public boolean hadPlayGem() {
        MainConfigBase mainConfigBean = mMainConfigBean;
        // A missing bean counts as already played, so this returns true until config arrives.
        return mainConfigBean == null || mainConfigBean.gamingGemFlag == 1;
    }

    public boolean hadPlayHalloween() {
        MainConfigBase mainConfigBean = mMainConfigBean;
        return mainConfigBean == null || mainConfigBean.gamingArcFlag == 1;
    }

    public void setPlayGame(int type) {

    }

    public void setHadPlayGem() {
        MainConfigBase mainConfigBean = mMainConfigBean;
        if (mainConfigBean != null) {
            // Only changes the stored bean in memory; with no bean the call does nothing.
            mainConfigBean.gamingGemFlag = 1;
        }
    }
}
