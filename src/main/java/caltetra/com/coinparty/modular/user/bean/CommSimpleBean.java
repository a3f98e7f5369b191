package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * A small server answer that carries one value: the push server's host at app start, or the room
 * a push challenge sends the user to.
 */
public class CommSimpleBean implements Serializable {
    public String hardwareIp;
    public String roomId;
}
