/*
 * Adds newbie, room start time and new user pack values to the challenge configuration fields it
 * inherits.
 */
package caltetra.com.coinparty.main.bean;

public class MainConfigBean extends MainConfigBase{
    public int showNewbie;
    public long lessTimeNewbie;
    public long startRoomTime;
    public double newUserPackDis;

}
