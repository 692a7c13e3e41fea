package com.baidu;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A block cipher in CBC mode with PKCS#5 padding over its engine; mode 1 encrypts and 2 decrypts.
 */
public class BlockCipherWrapper {
    public final CipherEngine engine;
    public final int blockSize;
    public Cipher cipher;

    public BlockCipherWrapper(CipherEngine engine, int blockSize) {
        this.engine = engine;
        this.blockSize = blockSize;
    }

    public void init(int mode, byte[] key, byte[] iv, SecureRandom random) {
        try {
            String algorithm = engine.getAlgorithm();
            Cipher c = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            c.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, algorithm), new IvParameterSpec(iv), random);
            cipher = c;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] doFinal(byte[] input, int offset, int length) {
        try {
            return cipher.doFinal(input, offset, length);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
