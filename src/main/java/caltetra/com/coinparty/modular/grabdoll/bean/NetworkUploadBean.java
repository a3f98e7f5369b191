package caltetra.com.coinparty.modular.grabdoll.bean;

import java.io.Serializable;

/**
 * Network quality gathered over one game and uploaded at its end: the worst state of each video
 * stream, the ping's packet loss and the download speeds sampled while playing.
 */
public class NetworkUploadBean implements Serializable {
    public String videoIdA;
    public int videoStatusA = -1;
    public String videoIdB;
    public int videoStatusB = -1;
    public double packetLoss = -1;
    public double worstNetSpeed = -1;
    public String avgNetSpeed;
    public int sumAvgCount;
    public double sumAvgSpeed;
}
