/*
 * Stub: the EChat customer-chat SDK's AES helper (no registry serves the SDK): AES/CBC with
 * PKCS#5 padding under the given key and IV (their UTF-8 bytes), Base64 output.
 */
package com.landaria.echatsdk.utils.aes2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public AesUtils(String key, String iv) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        this.iv = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Throws for a key that is not 16, 24 or 32 bytes or an IV that is not 16.
     */
    public String encrypt(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
