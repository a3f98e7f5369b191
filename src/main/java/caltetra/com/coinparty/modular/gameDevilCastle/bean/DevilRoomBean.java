/*
 * Serializable room settings: rate, amount and bullet numbers plus two DevilFireBean option lists,
 * one for auto-fire and one for arcade.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.bean;

import java.io.Serializable;
import java.util.List;

public class DevilRoomBean implements Serializable {
    public int rateStart;
    public int showAutoFire;
    public int rateSettle;
    public int amount;
    public int bullet;
    public List<DevilFireBean> autoFireConfigs;
    public List<DevilFireBean> arcadeConfigs;
}
