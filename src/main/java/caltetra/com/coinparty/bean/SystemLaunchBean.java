package caltetra.com.coinparty.bean;

/**
 * A missing key leaves the ints at 0, which is not one of the listed game types.
 */
public class SystemLaunchBean {
    public int gameType; // 1小游戏 2 H5 3 老游戏
    public int singleGameFloatDisplay; // 是否可以拖动
    public String gameJumpUrl;
}
