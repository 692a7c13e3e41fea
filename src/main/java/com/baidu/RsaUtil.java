/*
 * Encrypts a string with an RSA public key given as Base64 text and returns the ciphertext bytes,
 * or null when any step fails. rsaEncrypt builds the key through createPublicKey, then encrypts
 * the UTF-8 bytes in chunks with PKCS#1 padding and joins the results; matching AppMethodBeat.i
 * and .o calls bracket each method.
 */
package com.baidu;

import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    /**
     * str is the plaintext and str2 the Base64 X.509 key; errors are logged and swallowed, so
     * callers must check for null.
     */
    public static byte[] rsaEncrypt(String str, String str2) {
        AppMethodBeat.i(32511);
        byte[] encrypted = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            PublicKey createPublicKey = createPublicKey("RSA", str2);
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(1, createPublicKey);
            byte[] bytes = str.getBytes("UTF-8");
            int blockSize = instance.getBlockSize();
            byteArrayOutputStream = new ByteArrayOutputStream();
            // encrypt the input block by block
            for (int i = 0; i < bytes.length; i += blockSize) {
                byteArrayOutputStream.write(instance.doFinal(bytes, i, bytes.length - i < blockSize ? bytes.length - i : blockSize));
            }
            encrypted = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            AlipayLog.logThrowable(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    AlipayLog.logThrowable(e2);
                }
            }
            AppMethodBeat.o(32511);
        }
        return encrypted;
    }

    public static PublicKey createPublicKey(String str, String str2) throws NoSuchAlgorithmException, Exception {
        AppMethodBeat.i(32491);
        PublicKey generatePublic = KeyFactory.getInstance(str).generatePublic(new X509EncodedKeySpec(Base64.decode(str2, Base64.DEFAULT)));
        AppMethodBeat.o(32491);
        return generatePublic;
    }
}
