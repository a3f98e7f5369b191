package caltetra.com.coinparty.modular.gameDevilCastle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The stream server's answer to a pull address request: code 0 and the hosts to pull from.
 */
public class ZegoStreamBean implements Serializable {
    public int code;
    public List<String> hosts;
}
