/*
 * Triple DES helper for request encryption. encode Base64-decodes the key, encrypts the UTF-8
 * bytes with DESede in ECB mode with PKCS7 padding, and returns the ciphertext as Base64 without
 * line breaks.
 */
package com.welvovio.network_library;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class DESUtil {

    private static final String KEY_ALGORITHM = "DESede";

    private static final String CIPHER_ALGORITHM = "DESede/ECB/PKCS7Padding";

    private static final String encoding = "utf-8";
    //请求加密key
    public static final String secretKey = "YOUR_SECRET_KEY";

    /**
     * Any failure, such as decoded key bytes that do not form a valid DESede key or an unavailable
     * cipher, is printed and rethrown as IllegalStateException.
     */
    public static String encode(String origin, String secretKey) {
        byte[] secret = Base64.decode(secretKey, Base64.NO_WRAP);
        try {
            return Base64.encodeToString(encrypt(origin.getBytes(encoding), secret), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * 转换密钥
     *
     * @param keyBytes 二进制密钥
     * @return Key 密钥
     */
    private static Key toKey(byte[] keyBytes) throws Exception {

        // 生成秘密密钥
        return new SecretKeySpec(keyBytes, KEY_ALGORITHM);
    }

    /**
     * 3DES加密
     */
    public static byte[] encrypt(byte[] data, byte[] key)
            throws Exception {
        Key deskey = toKey(key);
        //Cipher初始化
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        return cipher.doFinal(data);
    }


}
