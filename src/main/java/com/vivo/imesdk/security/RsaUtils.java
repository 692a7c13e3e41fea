/*
 * RSA encryption helpers: the static initializer tries to register the BouncyCastle provider by
 * reflection and, if that works, builds ciphers and the key factory from it, otherwise from the
 * platform default. loadPublicKey turns Base64 X.509 text into a PublicKey, and encryptByPublicKey
 * encrypts data whole or in block-sized chunks whose ciphertexts are concatenated.
 */
package com.vivo.imesdk.security;

import android.util.Base64;

import com.vivo.imesdk.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RsaUtils，
 * RSA加密,优先使用BouncyCastle provider
 */
public class RsaUtils {

    private static final String PROVIDER;
    private static final KeyFactory RSA_KEY_FACTORY;
    static {
        String provider = null;
        try {
            // Loaded by name so the class runs without BouncyCastle on the classpath; any failure
            // leaves provider null.
            Class<?> bcProviderClass = Class.forName("org.bouncycastle.jce.provider.BouncyCastleProvider");
            Security.addProvider((Provider) bcProviderClass.newInstance());
            provider = "BC";
        } catch (Exception e) {
        }
        PROVIDER = provider;
        // A missing algorithm leaves the factory null instead of failing class loading.
        KeyFactory factory = null;
        if (PROVIDER == null) {
            try {
                factory = KeyFactory.getInstance("RSA");
            } catch (NoSuchAlgorithmException e) {
            }
        } else {
            try {
                factory = KeyFactory.getInstance("RSA", PROVIDER);
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            }
        }
        RSA_KEY_FACTORY = factory;
    }

    /**
     * 加载 PublicKey
     * @param publicKey
     * @return
     */
    public static PublicKey loadPublicKey(String publicKey) {
        try {
            byte[] key = Base64.decode(publicKey, Base64.DEFAULT);//将Public Key转成二进制类型
            // Calls KeyFactory.getInstance with no provider named; any decode or key-spec failure
            // is logged and returns null.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));//生成PublicKey
        } catch (Exception e) {
            LogUtil.e("RSAUtils", "Get publicKey error!");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密数据
     * @param data     须加密原始数据
     * @param key      RSA 加密所用 key
     * @param encryptionAlgorithm 具体采用的加密算法类型
     * @return 加密后数据
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws NoSuchProviderException
     * @throws InvalidKeySpecException
     */
    public static byte[] encryptByPublicKey(byte[] data, PublicKey key, String encryptionAlgorithm) throws NoSuchAlgorithmException,
            NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, InvalidKeySpecException {
        // Null data, key or algorithm gives an empty array instead of an exception, so callers get
        // no ciphertext and no error.
        if (data == null || key == null || encryptionAlgorithm == null) {
            return new byte[0];
        }
        Cipher cipher = getCipher(encryptionAlgorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int inputLen = data.length;

        // 如果加密内容长度不大于分块长度，则直接进行加密
        int maxEncryptSize = cipher.getBlockSize();
        // The chunk size is whatever getBlockSize reports for the initialised cipher; input up to
        // that size goes through a single doFinal.
        if (inputLen <= maxEncryptSize) {
            try {
                return cipher.doFinal(data);
            } catch (BadPaddingException e) {
                // BadPaddingException is rethrown unchecked, while the other checked exceptions
                // propagate as declared.
                throw new RuntimeException(e);
            }
        }
        // 如果加密内容长度大于分块长度，分段加密
        else {
            try {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                int offset = 0;
                byte[] encryptedBytes;

                int i = 0;
                // 对数据分段进行加密
                while (inputLen - offset > 0) {
                    if (inputLen - offset > maxEncryptSize) {
                        encryptedBytes = cipher.doFinal(data, offset, maxEncryptSize);
                    } else {
                        encryptedBytes = cipher.doFinal(data, offset, inputLen - offset);
                    }
                    bout.write(encryptedBytes, 0, encryptedBytes.length);
                    i++;
                    // Offsets advance by whole chunks: with a chunk size of 117 and 300 bytes of
                    // input, chunks start at 0, 117 and 234, the last one taking 66 bytes, and
                    // each ciphertext is appended in order.
                    offset = i * maxEncryptSize;
                }
                return bout.toByteArray();
            } catch (BadPaddingException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static Cipher getCipher(String cipherInst) throws NoSuchPaddingException, NoSuchAlgorithmException,
            NoSuchProviderException {
        // Same provider choice as the key factory, so ciphers come from BouncyCastle when it was
        // registered.
        if (PROVIDER == null) {
            return Cipher.getInstance(cipherInst);
        }
        return Cipher.getInstance(cipherInst, PROVIDER);
    }


}
