/*
 * Turns files, strings, byte arrays and keyed messages into lowercase hex digests using MD5, SHA-1
 * or HmacSHA1. Each public method passes its raw digest through toHex. When anything inside its
 * try block fails, the method returns an empty string, so callers must treat "" as the failure
 * result.
 */
package caltetra.com.coinparty.modular.mpush.util.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import caltetra.com.coinparty.modular.mpush.api.Constants;
import caltetra.com.coinparty.modular.mpush.util.IOUtils;

public final class MD5Utils {

    public static String encrypt(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads the file in 10 KB chunks, so a large file is hashed without loading it whole.
            byte[] buf = new byte[10240];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception ex) {
        } finally {
            // Runs after both the return and a caught failure, so the stream is closed on every
            // path. If the file could not be opened, in is still null, which close() accepts.
            IOUtils.close(in);
        }
        return "";
    }

    public static String encrypt(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes(Constants.UTF_8));
            return toHex(digest.digest());
        } catch (Exception ex) {
        }
        return "";
    }

    public static String encrypt(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            return toHex(digest.digest());
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first: byte 0x0A gives "0" then "a",
     * so a 16-byte MD5 digest yields 32 characters.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
            hexString.append(Character.forDigit((bytes[i] & 0x0f), 16));
        }
        return hexString.toString();
    }

    public static String hmacSha1(String value, String publicKey) {
        // The key is built outside the try, so an exception raised while creating it reaches the
        // caller instead of producing "".
        SecretKeySpec key = new SecretKeySpec(publicKey.getBytes(Constants.UTF_8), "HmacSHA1");

        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA1");

            mac.init(key);

            mac.update(value.getBytes(Constants.UTF_8));

            return toHex(mac.doFinal());
        } catch (Exception e) {
        }
        return "";
    }

    public static String sha1(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(value.getBytes(Constants.UTF_8));
            return toHex(hash);
        } catch (Exception e) {
        }
        return "";
    }
}
