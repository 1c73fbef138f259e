/*
 * Encrypts strings with an RSA public key for request parameters. addRSAData reads the key from
 * Setting, and encryptByPublicKey parses it with getPublicKey. The text is then cut by
 * splitByBytes into pieces that fit one RSA block, and each piece's ciphertext is appended as
 * uppercase hex from bcd2Str. If anything in that chain fails, encryptByPublicKey returns its
 * input unchanged, and addRSAData relies on that to tell whether encryption happened.
 */
package com.dravadex.yunduoketang.util;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/**
 * rsa 加密的工具类
 */

public class RSAUtils {

    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo structure; malformed Base64 or key data
     * throws.
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] bytes = EncodeUtils.base64Decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    /**
     * rsa公钥加密，失败时返回原字符串
     *
     * @param str       加密字符串
     * @param publicKey 公钥
     * @return 密文
     */
    public static String encryptByPublicKey(String str, String publicKey) {
        try {
            // base64编码的公钥
            RSAPublicKey public_Key = (RSAPublicKey) getPublicKey(publicKey);
            //RSA加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, public_Key);

            String res_pro = "";
            // A 2048-bit key gives 256 bytes, so each piece may hold 256 - 11 = 245 plaintext
            // bytes and yields 256 ciphertext bytes, or 512 hex characters.
            int keyLength = public_Key.getModulus().bitLength() / 8;//key bytes length
            int satisfyed = 11;//PKCS1 padding takes 11 bytes
            String secret_input = "";
            String[] multi = splitByBytes(str, keyLength - satisfyed);// divide secret message
            for (int i = 0; i < multi.length; i++) {
                secret_input = multi[i];
                // getBytes uses the same default charset that splitByBytes measured with, so each
                // piece stays within the block limit.
                byte[] input_bc = cipher.doFinal(secret_input.getBytes());
                String secret_output = bcd2Str(input_bc);//get readable secretMessage
                res_pro += secret_output;
            }

            return res_pro;
        }catch (Exception e){
            return str;
        }

    }

    /**
     * 添加RSA 加密后数据
     * @param params  请求参数
     * @param key     请求key
     * @param value   请求 value
     */
    public static JsonObject addRSAData(JsonObject params, String key, String value){
        // Encryption runs before the emptiness check. A result equal to the input means encryption
        // failed, so the plain value is added without the "encryption" flag. An empty key or value
        // leaves params unchanged.
        String encryption= RSAUtils.encryptByPublicKey(value, Setting.getInstance().getPublicKey());
        if(!CheckUtil.isEmpty(key)&&!CheckUtil.isEmpty(value)) {
            if (!encryption.equals(value)) {
                params.addProperty("encryption", 1);
                params.addProperty(key, encryption);
            }else{
                params.addProperty(key, value);
            }
        }
        return params;
    }

    /**
     * 分割字符串，按指定长度
     */
    public static String[] splitString(String msg, int length) {
        //判断长度
        int size = msg.length() / length;
        // Rounds the chunk count up: 10 characters with length 4 give chunks of 4, 4 and 2. An
        // empty message gives an empty array.
        if (msg.length() % length != 0) {
            size += 1;
        }
        String total[] = new String[size];
        for (int i = 0; i < total.length; i++) {
            if (i == total.length - 1 && msg.length() % length != 0) {//最后一个
                total[i] = msg.substring(i * length, i * length + msg.length() % length);
            } else {
                total[i] = msg.substring(i * length, i * length + (length));
            }
        }
        return total;
    }

    /**
     * 按字节长度分割字符串，不拆分字符
     */
    private static String[] splitByBytes(String msg, int maxBytes) {
        // Walks code points so surrogate pairs are never split, sizing each in the default charset
        // (UTF-8 on Android). The i > start test puts a code point larger than maxBytes in a part
        // of its own rather than producing an empty part. With maxBytes 3, "a中b" gives "a", "中",
        // "b".
        List<String> parts = new ArrayList<>();
        int start = 0, bytes = 0;
        for (int i = 0; i < msg.length(); ) {
            int cp = msg.codePointAt(i);
            int n = new String(Character.toChars(cp)).getBytes().length;
            if (bytes + n > maxBytes && i > start) {
                parts.add(msg.substring(start, i));
                start = i;
                bytes = 0;
            }
            bytes += n;
            i += Character.charCount(cp);
        }
        if (start < msg.length()) {
            parts.add(msg.substring(start));
        }
        return parts.toArray(new String[0]);
    }

    /**
     * BCD转字符串 (java)
     */
    public static String bcd2Str(byte[] bytes) {
        // Writes each byte as two uppercase hex digits, high nibble first, so 0x3F becomes "3F"
        // and the output is twice the input length.
        char temp[] = new char[bytes.length * 2], val;
        for (int i = 0; i < bytes.length; i++) {
            val = (char) (((bytes[i] & 0xf0) >> 4) & 0x0f);
            temp[i * 2] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
            val = (char) (bytes[i] & 0x0f);
            temp[i * 2 + 1] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
        }
        return new String(temp);
    }


}
