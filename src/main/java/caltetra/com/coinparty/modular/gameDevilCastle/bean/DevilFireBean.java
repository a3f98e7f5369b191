package caltetra.com.coinparty.modular.gameDevilCastle.bean;

import java.io.Serializable;

/**
 * One shell pack or auto-fire option of the devil castle room: its config id, its coin price, the
 * shells it gives, and for auto fire the seconds it fires for.
 */
public class DevilFireBean implements Serializable {
    public int cfgId;
    public int amount;
    public int bullet;
    public int autoFireSeconds;
}
