/*
 * Static facade over Base64 and cipher helpers. Encryption and decryption build a fresh
 * `Base64Codec.Encryptor` for each call and pass the data, key and IV strings on unchanged.
 * Encoding uses a new `Base64Codec`, while decoding goes straight to `android.util.Base64`, so no
 * state is shared between calls.
 */
package com.baidu;

import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CipherUtils2 implements EmptyMarker19 {

    /**
     * Throws whatever `Encryptor.encrypt` throws, and the closing `AppMethodBeat.o` is then
     * skipped.
     */
    public static byte[] encrypt(String rawData, String base64key, String base64ivVector) throws Exception {
        AppMethodBeat.i(5194);
        Base64Codec.Encryptor encryptor = new Base64Codec.Encryptor();
        byte[] result = encryptor.encrypt(rawData, base64key, base64ivVector);
        AppMethodBeat.o(5194);
        return result;
    }

    /**
     * Reverses `encrypt` only when given the same key and IV strings, which both go unchanged to
     * `Encryptor.decrypt`.
     */
    public static byte[] decrypt(byte[] encryptedData, String base64key, String base64ivVector) throws Exception {
        AppMethodBeat.i(5200);
        Base64Codec.Encryptor encryptor = new Base64Codec.Encryptor();
        byte[] result = encryptor.decrypt(encryptedData, base64key, base64ivVector);
        AppMethodBeat.o(5200);
        return result;
    }

    public static String encodeBase64(byte[] data) {
        AppMethodBeat.i(5175);
        String result = new Base64Codec().encode(data);
        AppMethodBeat.o(5175);
        return result;
    }

    /**
     * `wrap` goes straight to `Base64Codec.encodeWrapped`, which decides how the output is split.
     */
    public static String encodeBase64Wrapped(byte[] data, boolean wrap) {
        AppMethodBeat.i(5169);
        String result = new Base64Codec().encodeWrapped(data, wrap);
        AppMethodBeat.o(5169);
        return result;
    }

    /**
     * Decodes Base64 encoded data with the default flags.
     */
    public static byte[] decodeBase64(byte[] encoded) {
        AppMethodBeat.i(5181);
        // A flag value of 0 is `Base64.DEFAULT` on Android.
        byte[] result = Base64.decode(encoded, 0);
        AppMethodBeat.o(5181);
        return result;
    }
}
