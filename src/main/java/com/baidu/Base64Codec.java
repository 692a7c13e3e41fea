package com.baidu;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 text of bytes, and an AES cipher whose key and initial vector come as Base64 text.
 */
public class Base64Codec {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** With wrap the text is broken into lines of 76 characters. */
    public String encodeWrapped(byte[] data, boolean wrap) {
        return Base64.encodeToString(data, wrap ? Base64.DEFAULT : Base64.NO_WRAP);
    }

    /** AES in CBC mode with PKCS#5 padding. */
    public static class Encryptor {

        public byte[] encrypt(String rawData, String base64Key, String base64Iv) throws Exception {
            return cipher(Cipher.ENCRYPT_MODE, base64Key, base64Iv).doFinal(rawData.getBytes(StandardCharsets.UTF_8));
        }

        public byte[] decrypt(byte[] encryptedData, String base64Key, String base64Iv) throws Exception {
            return cipher(Cipher.DECRYPT_MODE, base64Key, base64Iv).doFinal(encryptedData);
        }

        private static Cipher cipher(int mode, String base64Key, String base64Iv) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Base64.decode(base64Key, Base64.DEFAULT), "AES"),
                    new IvParameterSpec(Base64.decode(base64Iv, Base64.DEFAULT)));
            return cipher;
        }
    }
}
