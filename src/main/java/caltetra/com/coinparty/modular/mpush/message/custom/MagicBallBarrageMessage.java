package caltetra.com.coinparty.modular.mpush.message.custom;

/**
 * A notice or chat line broadcast to the MagicBall room, told apart by type.
 */
public class MagicBallBarrageMessage {
    public int roomId;
    public String mac;
    public int type;
    public String message;
}
