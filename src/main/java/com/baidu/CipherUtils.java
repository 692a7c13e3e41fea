/*
 * Hands out the shared cipher kept in AppConfig3, creating it on first request, and re-encrypts a
 * message by decrypting it with AESB64Decrypt and encrypting the plain bytes with RSAEncrypt.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.ChiperEncrypt;

public class CipherUtils {

    public static ChiperEncrypt getCipher() {
        AppMethodBeat.i(39017);
        if (AppConfig3.cipher == null) {
            AppConfig3.initCipher();
        }
        ChiperEncrypt cipher = AppConfig3.cipher;
        AppMethodBeat.o(39017);
        return cipher;
    }

    public static byte[] reencrypt(byte[] msg) {
        AppMethodBeat.i(39021);
        byte[] raw = getCipher().AESB64Decrypt(msg);
        byte[] encrypted = getCipher().RSAEncrypt(raw);
        AppMethodBeat.o(39021);
        return encrypted;
    }

    /**
     * True only for types 2 and 3.
     */
    public static boolean isSpecialType(int type) {
        return type == 3 || type == 2;
    }

}
