/*
 * Encrypts and decrypts strings with DES. The public String methods turn text into bytes, run the
 * private byte[] helpers, and carry the ciphertext as Base64 text from this package's Base64
 * class, so decrypt only accepts what encrypt produced with the same key.
 */
package com.dravadex.yunduoketang.util;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    private static final String DES = "DES";
    //修改手机号验证key
    public static final String change_phone_key = "YOUR_CHANGE_PHONE_KEY";
    public static final String key = "YOUR_DES_KEY_HERE";

    //加密
    public static String encrypt(String data, String key) throws Exception {
        // getBytes uses the platform default charset, and decrypt rebuilds the text with that same
        // default, so both ends must share it.
        byte[] bt = encrypt(data.getBytes(), key.getBytes());
        String strs = Base64.encode(bt);
        return strs;
    }

    //解密
    public static String decrypt(String data, String key) throws IOException, Exception {
        // A null input returns null rather than throwing.
        if (data == null)
            return null;
        byte[] buf = decrypt(Base64.decode(data), key.getBytes());
        return new String(buf);
    }


    private static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES);

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

    //解密
    private static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES);

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

}
