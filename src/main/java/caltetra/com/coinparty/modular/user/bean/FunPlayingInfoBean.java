package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * The user's fun-play game: status 1 while one is open, the room it is in (negative for none),
 * its coins and points, and the time left in milliseconds.
 */
public class FunPlayingInfoBean implements Serializable {
    public int status;
    public long roomId;
    public int amount;
    public int bonusPoint;
    public int haveFunTimes;
}
