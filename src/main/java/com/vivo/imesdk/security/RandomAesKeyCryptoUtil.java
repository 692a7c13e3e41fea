/*
 * Hybrid encryption: each call makes a fresh 128-bit AES key and a 16-character IV, encrypts the
 * data with AES/CBC, then encrypts the key and the IV with an RSA public key and returns all three
 * ciphertexts together. Any failure is printed and yields null, so callers must check the result.
 */
package com.vivo.imesdk.security;

import com.vivo.imesdk.util.CommonUtil;

import java.security.PublicKey;

import javax.crypto.SecretKey;

public class RandomAesKeyCryptoUtil {

    /**
     * Base64 text of an X.509-encoded RSA public key, parsed by RsaUtils.loadPublicKey for the
     * one-argument encrypt.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuCmKdbnPEg1fGtpX4WMF7k3WqU+JCyQJvLp2ZVZUPuyeRwf3eXiOA0ZQU10POO5Js1m/GAe12qTVn+81vIdMk+hBu78rkjPY/A1q5y6SB0sdMbvbhpnXG2Ik+r3JU7wvAcZdGg7udQO8glJ00M/GTiPuCJZDTkmy2Mp8eSuLD56ZcYejW0WWZNRI01DR7bQU5xhZUwRLvhb3L3AcwTWtfhX2cixmSZ+/N+zDWelxd1397QOhywVTTFpfhUM23k/jr96fu7QEZZmbHzu3KT+k/mw57Ssr37d5qdrj3X4SDMj7JQGCgHW0Wj5KnSCp7LmzcImaO7bc88B51wPIiFMg9wIDAQAB";

    private static final String AES_ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String RSA_ENCRYPTION_ALGORITHM = "RSA/NONE/PKCS1Padding";

    public static RandomAesKeyCryptoResult encrypt(byte[] data) {
        // The key is parsed on every call; if parsing fails it is null, and the overload below
        // then gets empty arrays for the RSA parts instead of an exception.
        PublicKey publicKey = RsaUtils.loadPublicKey(PUBLIC_KEY);
        return encrypt(data, publicKey);
    }

    public static RandomAesKeyCryptoResult encrypt(byte[] data, PublicKey publicKey) {
        RandomAesKeyCryptoResult result = null;
        try {
            //生成随机AES密钥
            SecretKey secretKey = AesUtil.initKey(128);
            //随机产生偏离量
            String iv = CommonUtil.getRandomString(16);

            //进行数据加密
            byte[] encrypedText = AesUtil.encryptCBC(data, secretKey, AES_ENCRYPTION_ALGORITHM, iv);

            //利用RSA加密密钥和偏离量
            byte[] encrypedAesKey = RsaUtils.encryptByPublicKey(secretKey.getEncoded(), publicKey, RSA_ENCRYPTION_ALGORITHM);
            byte[] encrypedIv = RsaUtils.encryptByPublicKey(iv.getBytes("utf-8"), publicKey, RSA_ENCRYPTION_ALGORITHM);

            result = new RandomAesKeyCryptoResult(encrypedText, encrypedAesKey, encrypedIv);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
