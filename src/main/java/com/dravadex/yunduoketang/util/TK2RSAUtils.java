/*
 * Encrypts a UTF-8 string with AES using the UTF-8 bytes of a 16-character key, and returns the
 * result as single-line Base64.
 */
package com.dravadex.yunduoketang.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 新题库单点登录的 caInfo 加密：AES（16 字节密钥，ECB/PKCS5Padding），结果为 Base64 文本
 */
public class TK2RSAUtils {

    public static String Encrypt(String content, String key) throws Exception {
        // Length is counted in chars, but the key is UTF-8 encoded, so only 16 single-byte
        // characters give the 16-byte key; other characters change the byte length and init
        // throws.
        if (key == null || key.length() != 16) {
            throw new IllegalArgumentException("密钥须为 16 位");
        }
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line with no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
