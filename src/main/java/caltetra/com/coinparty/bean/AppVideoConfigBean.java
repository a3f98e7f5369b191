/*
 * Serializable holder for video settings: app id, secret, main and side pull URLs, type and room
 * code.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;

public class AppVideoConfigBean implements Serializable {

    public String videoAppId;
    public String videoSecret;
    public String videoPullUrl;
    public String videoSidePullUrl;
    public int videoType;
    public String videoRoomCode;
}
