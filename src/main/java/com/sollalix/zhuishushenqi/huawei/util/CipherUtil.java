package com.sollalix.zhuishushenqi.huawei.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the encrypted texts of the chapter hosts: AES (ECB, PKCS5 padding) under a Base64 key of
 * 16 bytes, the cipher text in Base64.
 */
public final class CipherUtil {
    private CipherUtil() {
    }

    /**
     * The plain text, or null without a key or when the key does not fit the text.
     */
    public static String decrypt(String key, String content) {
        if (key == null || content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"));
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
