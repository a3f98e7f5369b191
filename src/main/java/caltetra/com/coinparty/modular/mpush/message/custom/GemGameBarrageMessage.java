package caltetra.com.coinparty.modular.mpush.message.custom;

/**
 * A notice or chat line broadcast to the GemGame room, told apart by type.
 */
public class GemGameBarrageMessage {
    public int roomId;
    public String mac;
    public int type;
    public String message;
}
