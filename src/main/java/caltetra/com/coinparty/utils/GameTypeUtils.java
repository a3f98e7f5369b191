/*
 * Keeps a static map of game entries keyed by type, filled by fillShowType. The H5 getters filter
 * that map for entries with h5 == 1, so fillShowType must run before they return anything. The
 * isShow methods work separately: each negates UserUtils.isHideGameType for a fixed type number,
 * always passing false as the second argument.
 */
package caltetra.com.coinparty.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class GameTypeUtils {
    /**
     * Holds only the most recent list given to fillShowType. It starts empty, so the lookups below
     * return null or empty lists until that first call.
     */
    private static HashMap<Integer, MainGameBean> mShowValues = new HashMap<>();

    public static boolean isShowCoinPush() {
        return !UserUtils.isHideGameType(5, false);
    }

    public static boolean isShowGem() {
        return !UserUtils.isHideGameType(9, false);
    }

    public static boolean isShowCow() {
        return !UserUtils.isHideGameType(10, false);
    }

    public static boolean isShowMagicBall() {
        return !UserUtils.isHideGameType(8, false);
    }

    public static boolean isShowGrab() {
        return !UserUtils.isHideGameType(3, false);
    }

    public static boolean isShowDevil() {
        return !UserUtils.isHideGameType(6, false);
    }

    /**
     * Replaces all previous entries. When two beans share a type, the later one in the list wins.
     */
    public static void fillShowType(List<MainGameBean> mainGameBeans) {
        mShowValues.clear();
        mShowValues = new HashMap<>();
        for (MainGameBean mainGameBean : mainGameBeans) {
            mShowValues.put(mainGameBean.type, mainGameBean);
        }
    }

    /**
     * 获取H5配置的时候的游戏信息
     */
    public static MainGameBean getShowH5Game(int type) {
        // Gives null when the type is unknown, when its bean is null, or when h5 is anything other
        // than 1.
        if (mShowValues.containsKey(type)) {
            MainGameBean bean = mShowValues.get(type);
            if (bean != null && bean.h5 == 1) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 获取开放的H5游戏配置
     */
    public static List<MainGameBean> getAllShowH5Game() {
        // Result order follows the HashMap's iteration, not the order of the list given to
        // fillShowType.
        List<MainGameBean> h5GameBean = new ArrayList<>();
        Iterator<Integer> iter = mShowValues.keySet().iterator();
        while (iter.hasNext()) {
            int key = iter.next();
            MainGameBean mainGameBean = mShowValues.get(key);
            if (mainGameBean != null && mainGameBean.h5 == 1) {
                h5GameBean.add(mainGameBean);
            }
        }
        return h5GameBean;
    }

    /**
     * Gives the types of the H5-enabled entries in the same order as getAllShowH5Game.
     */
    public static List<Integer> getAllH5GameTypes() {
        List<MainGameBean> gameBeans = getAllShowH5Game();
        List<Integer> types = new ArrayList<>();
        for (MainGameBean mainbean : gameBeans) {
            types.add(mainbean.type);
        }
        return types;
    }
}
