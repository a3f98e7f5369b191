package caltetra.com.coinparty.modular.mpush.message.custom;

/**
 * An operation in the CoinCow room: sent with operate, mac, roomId and expand; the answer echoes
 * them with result.
 */
public class CoinCowOperateMessage {
    public byte operate;
    public String mac;
    public int roomId;
    public byte result;
    public String expand;
}
