/*
 * Serializable record of one timed challenge-reward config: its ids, name, level, gift, coin
 * reward, picture, sort order, time limit and remaining milliseconds, status, and a list of
 * per-type task targets with progress.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.bean;

import java.io.Serializable;
import java.util.List;

public class DevOfferRewardBean implements Serializable {

    public String configId;
    public String configName;
    public String configLevel;
    public String giftId;
    public int coinNum;
    public String pic;
    public int configSort;
    public int timeLimit;
    public long lessMs;
    public int status; // 0未激活，1已激活，2领取奖励
    public List<TaskOfferBean> typeList;

    public static class TaskOfferBean {

        public int type;
        public String name;
        public int num;
        public int finish;
    }
}
