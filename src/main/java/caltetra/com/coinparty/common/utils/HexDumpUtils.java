package caltetra.com.coinparty.common.utils;

public class HexDumpUtils {

    /**
     * Bytes of a hex text such as "0a1B" or "0x0a,0x1b"; defaultBytes when the text is empty or
     * not hex.
     */
    public static byte[] getHexStringBytes(String hex, byte[] defaultBytes) {
        if (StringUtil.isEmpty(hex)) {
            return defaultBytes;
        }
        String clean = hex.replaceAll("0[xX]", "").replaceAll("[,\\s]", "");
        if (clean.isEmpty() || clean.length() % 2 != 0 || !clean.matches("[0-9a-fA-F]+")) {
            return defaultBytes;
        }
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
