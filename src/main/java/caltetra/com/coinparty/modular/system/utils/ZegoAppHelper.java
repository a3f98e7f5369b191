package caltetra.com.coinparty.modular.system.utils;

/**
 * The video SDK's sign key. The real key is sent by the server with the video config (decoded in
 * CommUtils.initVideoConfig); this placeholder is used when none came or it could not be read.
 */
public class ZegoAppHelper {

    public static final byte[] UDP_SIGN_KEY = new byte[32];

    public static byte[] requestSignKey(long appId) {
        return UDP_SIGN_KEY;
    }
}
