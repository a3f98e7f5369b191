/*
 * Holds one new-user task and, optionally, a list of level tiers. getCurrentShowTask chooses which
 * tier to display. It compares each tier's level with the user level read through UserUtils and
 * checks the tier before it, so the result is the last listed tier that the user has reached and
 * whose predecessor's reward has been claimed.
 */
package caltetra.com.coinparty.bean.home;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class NewUserTaskBean implements Serializable {


    /**
     * Values of receiveStatus. getCurrentShowTask tests only the claimed-reward state.
     */
    public static final int STATE_TASK_UNDO = 0;
    public static final int STATE_TASK_DONE = 1;
    public static final int STATE_TASK_HAS_REWARD = 2;

    public static final int TASK_TYPE_EXPERIENCE_PUSH_COIN = 2;
    public static final int TASK_TYPE_EXPERIENCE_LIPSTICK = 3;
    public static final int TASK_TYPE_EXPERIENCE_CAPSULE = 4;

    public static final int JUMP_TYPE_NONE = 0;
    public int gameCoin;

    public int rechargeConfigId;
    public int localCount;
    public String amount;
    public String giftAmount;
    public int type;
    public int finishType;
    public String rewardType;
    public String bonus;
    public int level;
    public int node;
    public String content;

    public int taskId;
    public String taskName;
    public String taskNameShort;
    public int progress;
    public int number;
    public long timeEnd;
    public int jumpType;
    public String jumpUrl;
    public int receiveStatus;
    public String taskPic;
    public boolean newUserTask;
    public long systemTime;
    /**
     * Holds the same bean type, so tiers could nest further, but getCurrentShowTask looks only one
     * level down.
     */
    public List<NewUserTaskBean> leveList;

    /**
     * Returns this bean when there are no tiers. Otherwise it defaults to the first tier and walks
     * from the last tier down to index 1. For example, with levels 1, 3, 5, user level 4 and tier
     * 0 claimed: index 2 fails the level check, index 1 passes, and tier 0 has status 2, so tier 1
     * is returned.
     */
    public NewUserTaskBean getCurrentShowTask() {
        NewUserTaskBean bean = null;

        if (!ListUtils.isEmpty(leveList)) {
            bean = leveList.get(0);

            // Stops above 0 because each step reads the entry at i-1. Index 0 is only ever
            // returned as the default.
            for (int i = leveList.size() - 1; i > 0; i--) {
                // Uses the entry's own level, so each pass checks whether the user has reached
                // that level.
                if (UserUtils.getUserLevel(ApplicationEntrance.getInstance()) >= leveList.get(i).level) {
                    // A predecessor that is merely done (1) does not unlock this tier; it must be
                    // claimed (2).
                    if (leveList.get(i-1).receiveStatus == STATE_TASK_HAS_REWARD) {
                        return leveList.get(i);
                    }
                }
            }
        }else {
            bean = this;
        }

        return bean;
    }
}
