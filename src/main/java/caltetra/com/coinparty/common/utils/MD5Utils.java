/*
 * Computes MD5 hex digests two ways, HMAC-SHA1 signatures encoded as Base64, and AES decryption of
 * Base64 text under the class key. The methods are independent of one another. The only shared
 * state is sKey, which only decryptSimple reads. Failures do not throw checked exceptions:
 * getMessageDigest returns null, while the other methods return "" on the failures they catch.
 */
package caltetra.com.coinparty.common.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MD5Utils {
    /**
     * AES key for decryptSimple. Its ASCII bytes become the key, so their count (16, 24 or 32)
     * fixes the AES key size.
     */
    private static final String sKey = "YOUR_AES_KEY_16B";//AES 密钥
    /**
     * md5
     *
     * @param buffer 原始数据
     */
    public final static String getMessageDigest(byte[] buffer) {
        // Lookup table indexed by a 4-bit nibble value.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to an int before >>>, so the & 0xf mask is needed to
                // keep only the high nibble. For example, byte 0xAB (-85) gives 'a' here and 'b'
                // on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Returns null on any failure, unlike md5s, which returns "".
            return null;
        }
    }

    /**
     * 字符串加密
     *
     * @param sourceStr 要加密的字符串
     * @return 得到加密后的字符串
     */
    public static String md5s(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The bytes come from the platform default charset. A null sourceStr throws
            // NullPointerException, which is not caught here.
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Maps the signed byte to 0–255. The next check pads single hex digits, so byte -1
                // becomes "ff" and byte 5 becomes "05", giving 32 characters in all.
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Stays "" only when MD5 is unavailable.
        return result;
    }

    /**
     * 使用 HMAC-SHA1 签名方法对对encryptText进行签名
     * @param encryptText 被签名的字符串
     * @param encryptKey 密钥
     * @return 签名的 base64 字符串
     */
    public static String hmacSha1(String encryptText, String encryptKey) {
        try {

            // 采用指定的密钥生成密钥
            SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "HmacSHA1");
            // 生成Mac
            Mac mac = Mac.getInstance("HmacSHA1");
            // 采用密钥初始化为mac的信息
            mac.init(key);
            // 处理待签名的字符串
            byte[] bytes = mac.doFinal(encryptText.getBytes());
            // 完成 Mac 操作，把bytes转换成base64
            return android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // Reached only after an algorithm or key error was logged.
        return "";
    }

    /***
     * 解密
     *
     * @param str base64 编码的密文
     * @return 解密后的字符串
     */
    public static String decryptSimple(String str) {
        // Empty input returns "" without touching the cipher.
        if (StringUtil.isEmpty(str)) {
            return "";
        }
        try {
            String encodingKey = sKey;
            byte[] raw = encodingKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // The bare "AES" transformation uses the provider's default mode and padding, so the
            // ciphertext must have been produced the same way.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted1 = android.util.Base64.decode(str, android.util.Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, "utf-8");
            return originalString;
        } catch (Exception e) {
            // Bad Base64, a wrong key or bad padding all collapse to "".
            return "";
        }
    }
}
