/*
 * Collects start and end notices for other players' games, and every 2 seconds folds them into a
 * list of games in progress, posting a GameStatusChangeEvent when the set of players and room
 * types changes. gameStart and gameOver only append to a pending list. The runnable started by
 * startReceiver dedupes that list, merges it into sGameStatus, drops ended games and rebuilds the
 * userID-to-roomType map that getsAllGamingUserIDs returns. Beans match when they share a room ID
 * or a user ID, so a newer notice for either replaces an older entry.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.GameStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 汇总其他用户的游戏开始/结束通知，定时合并并在变化时发送 GameStatusChangeEvent
 */

public class GameStatusUtils {

    public static final int STATUS_NOT_PLAY_GAMES = -1;
    private static final String TAG = "GameStatusUtils";
    /**
     * Games in progress after the last merge; only entries with gameStart true remain.
     */
    private static List<GameStatusBean> sGameStatus = new ArrayList<>();
    /**
     * Notices received since the last merge; merge2List clears it.
     */
    private static List<GameStatusBean> sGameStatusList = new ArrayList<>();
    /**
     * Keys "userID,roomType" from the last merge, kept to detect changes.
     */
    private static List<String> sAllGamingUserIDs = new ArrayList<>();
    private static HashMap<String, Integer> sAllGamingUserIDsMap = new HashMap<>();
    /**
     * Bound to the looper of the thread that loads this class.
     */
    private static Handler mHandler = new Handler();
    private static final int DURATION = 2000;

    private static Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // With nothing pending the merge is skipped, but the run still reschedules below.
            if (sGameStatusList.size() != 0) {
                // 去重复
                replaceRepeat(sGameStatusList);
                // 合并
                merge2List(sGameStatus, sGameStatusList);
                List<String> newIDs = new ArrayList<>();
                for (GameStatusBean gameStatusBean : sGameStatus) {
                    newIDs.add(gameStatusBean.userID+","+gameStatusBean.roomType);
                }
                // Compares size plus containment, so a change in order alone posts no event.
                if (newIDs.size() != sAllGamingUserIDs.size() || !newIDs.containsAll(sAllGamingUserIDs)) {
                    sAllGamingUserIDs = newIDs;
                    sAllGamingUserIDsMap.clear();
                    for (String userID : sAllGamingUserIDs) {
                        String[] strs = userID.split(",");
                        // A key that does not split into exactly two parts, such as one whose
                        // userID holds a comma, is left out of the map.
                        if(strs.length == 2) {
                            sAllGamingUserIDsMap.put(strs[0], Integer.valueOf(strs[1]));
                        }
                    }
                    EventBus.getDefault().post(new GameStatusChangeEvent());
                }
            }
            // Reschedules unconditionally, so the loop runs until stopReceiver; each extra
            // startReceiver call queues one more self-repeating run.
            mHandler.postDelayed(mRunnable, DURATION);
        }
    };

    public static GameStatusBean getGamingID(String userID) {
        // Returns the first in-progress entry for that user, or null; ended games are already
        // removed.
        for (GameStatusBean statusBean : sGameStatus) {
            if (TextUtils.equals(statusBean.userID, userID)) {
                return statusBean;
            }
        }
        return null;
    }

    public static Map<String, Integer> getsAllGamingUserIDs() {
        // Returns the live map, which the runnable clears and refills on each change.
        return sAllGamingUserIDsMap;
    }

    /**
     * 去重
     */
    public static void replaceRepeat(List<GameStatusBean> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (i != j) {
                    // Example: [u1 start room 5, u1 over room 5] matches at i 0, j 1, so slot 0
                    // takes the later notice and slot 1 becomes null, leaving [u1 over room 5]
                    // once nulls are removed.
                    if (list.get(i) != null && list.get(i).equals(list.get(j))) {
                        list.set(i, list.get(j));
                        list.set(j, null);
                    }
                }
            }
        }
        for (Iterator<GameStatusBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    /**
     * 合并两个List
     */
    public static void merge2List(List<GameStatusBean> mList, List<GameStatusBean> yList) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < yList.size(); j++) {
                if (mList.get(i) != null && yList.get(j) != null) {
                    if (mList.get(i).equals(yList.get(j))) {
                        // With several matching pending notices, the one at the highest j wins.
                        mList.set(i, yList.get(j));
                        list.add(j);
                    }
                }
            }
        }
        // Indices are nulled only after both loops so later mList entries can still match the same
        // notice.
        for (Integer i : list) {
            yList.set(i, null);
        }

        for (Iterator it = yList.iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                it.remove();
            }
        }

        // Pending notices that matched no entry are added as new entries.
        mList.addAll(yList);

        replaceRepeat(mList);
        // Example: mList [u1 start room 5] and yList [u1 over room 5, u2 start room 7] give [u1
        // over room 5, u2 start room 7], and this call leaves [u2 start room 7].
        replaceGameOver(mList);

        yList.clear();
    }

    /**
     * 从游戏列表剔除游戏结束的房间
     */
    public static void replaceGameOver(List<GameStatusBean> mList) {
        for (Iterator iter = mList.iterator(); iter.hasNext(); ) {
            // Expects no nulls in the list; replaceRepeat removes them before this runs in
            // merge2List.
            if (!((GameStatusBean) iter.next()).gameStart) {
                iter.remove();
            }
        }
    }

    public static void startReceiver() {
        mHandler.postDelayed(mRunnable, DURATION);
    }

    public static void stopReceiver() {
        mHandler.removeCallbacks(mRunnable);
    }

    public static void gameStart(String userId, RoomNotifyEntity messageData, int udpType) {
        // Logged before the udpType check, so skipped notices are logged too.
        Log.e(TAG, "游戏开始    " + messageData.getRoomType());
        if (udpType == 1) {
            // udpType 为 1 的开始通知不记录
            return;
        }
        sGameStatusList.add(new GameStatusBean(userId, messageData.getRoomId(), true, messageData.getRoomType()));
    }

    public static void gameOver(String s, RoomNotifyEntity messageData) {
        Log.e(TAG, "游戏结束    " + messageData.getRoomType());
        sGameStatusList.add(new GameStatusBean(s, messageData.getRoomId(), false, messageData.getRoomType()));
    }

    /**
     * @return true 表示状态需要改变
     */
    public static boolean checkGameStatusChange(GameStatusBean preStatus, GameStatusBean status) {
        // gameStart is not compared, and two nulls mean no change.
        if (preStatus != null) {
            if (status == null) {
                return true;
            } else if (!TextUtils.equals(preStatus.userID, status.userID)) {
                return true;
            } else if (preStatus.roomID != status.roomID) {
                return true;
            } else if (preStatus.roomType != status.roomType) {
                return true;
            }
        } else {
            if (status != null) {
                return true;
            }
        }
        return false;
    }


    public static class GameStatusBean implements Comparable {
        public String userID;
        public int roomID;
        /**
         * true 开始；false 结束
         */
        public boolean gameStart;
        public int roomType;

        public static final int GAME_ROOM_TYPE_CATCH = 0;
        public static final int GAME_ROOM_TYPE_PUSH = 1;
        public static final int GAME_ROOM_TYPE_EGG = 2;

        public GameStatusBean(String userID, int roomID, boolean gameStart, int roomType) {
            this.userID = userID;
            this.roomID = roomID;
            this.gameStart = gameStart;
            this.roomType = roomType;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GameStatusBean) {
                GameStatusBean statusBean = (GameStatusBean) obj;
                // The debug branch calls equals on the other bean's userID and throws when that is
                // null; TextUtils.equals treats two nulls as equal.
                if (Constans.isDebug) {
                    return statusBean.roomID == roomID || statusBean.userID.equals(userID);
                } else {
                    return statusBean.roomID == roomID || TextUtils.equals(statusBean.userID, userID);
                }
            }
            return super.equals(obj);
        }

        @Override
        public int compareTo(@NonNull Object o) {
            // Returns 1 for itself or a matching bean and 0 otherwise, including non-bean objects.
            if (o == this) {
                return 1;
            }
            if (o instanceof GameStatusBean) {
                GameStatusBean statusBean = (GameStatusBean) o;
                if (Constans.isDebug) {
                    return statusBean.roomID == roomID || statusBean.userID.equals(userID) ? 1 : 0;
                } else {
                    return statusBean.roomID == roomID || TextUtils.equals(statusBean.userID, userID) ? 1 : 0;
                }
            }
            return 0;
        }
    }

}
