/*
 * Wraps the list of per-level VIP red packet configuration entries.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;
import java.util.List;

public class RedPacketConfigBean implements Serializable {
    public List<UserEffectBean> vipConfigList;
}
