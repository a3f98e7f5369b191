package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * One VIP privilege row: its name, description, icons for the unlocked and locked state, and
 * whether the user's level unlocks it.
 */
public class VipPrivilegeBean implements Serializable {
    public String name;
    public String desc;
    public int res;
    public int resUnable;
    public boolean enable;

    public VipPrivilegeBean(String name, String desc, int res, int resUnable, boolean enable) {
        this.name = name;
        this.desc = desc;
        this.res = res;
        this.resUnable = resUnable;
        this.enable = enable;
    }
}
