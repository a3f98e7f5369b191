package caltetra.com.coinparty.modular.mpush.message.custom;

/**
 * Room entry or exit of the GemGame room: sent with operate, roomId, mac and nickName; the answer adds
 * result, extend (fields split by Constans.BARRAGE_SPLITE_REGEX) and countDown (seconds left).
 */
public class GemGameIORoomMessage {
    public byte operate;
    public int roomId;
    public String mac;
    public String nickName;
    public byte result;
    public String extend;
    public int countDown;
}
