/*
 * Thin wrapper over javax.crypto for AES: it generates a random key of the requested bit size and
 * encrypts data with the given cipher transformation and a string IV.
 */
package com.vivo.imesdk.security;

import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AesUtil
 * AES加解密
 */
public class AesUtil {
    public static final String KEY_ALGORITHM = "AES";

    /**
     * An unavailable AES algorithm becomes an unchecked exception, so callers need no checked
     * handling.
     */
    public static SecretKey initKey(int keysize) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM);
            keyGenerator.init(keysize);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] encryptCBC(byte[] data, Key key, String cipherAlgorithm, String iv) throws Exception{

        Cipher cipher = Cipher.getInstance(cipherAlgorithm);

        // The IV string's bytes must match the cipher's block size, which is 16 for AES.
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

        return cipher.doFinal(data);
    }
}
