/*
 * Holds one VIP level's red packet privilege settings; effectSwitch 1 turns the privilege on and 0
 * turns it off.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

public class UserEffectBean implements Serializable{
    public int level;
    public String freeReadPacketAmount;
    public int freeRedPacketCount;
    public int levelAmount;
    public int effectSwitch; //特权开关 0关闭 1开启

}
