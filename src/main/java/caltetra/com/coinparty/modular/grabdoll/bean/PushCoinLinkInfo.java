/*
 * Plain data for a push-coin reward link: a user's portrait and level, the room, and a rewardType,
 * with constants 1 to 4 for its values.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

public class PushCoinLinkInfo {

    public static final int TYPE_REWARD_JP1 = 1;
    public static final int TYPE_REWARD_JP2 = 2;
    public static final int TYPE_REWARD_JP3 = 3;
    public static final int TYPE_REWARD_ALL = 4;

    public int effectLevelPortrait;
    public String portrait;
    public int rewardType;
    public String userId;
    public int userLevel;
    public int roomId;

}
