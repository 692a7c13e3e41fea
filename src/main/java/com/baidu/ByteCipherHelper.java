/*
 * Static wrappers that pass a key and a byte array to Rc4Cipher2 and return the cipher's output.
 * Both return null without calling the cipher when the key or the input is null or empty. Any
 * Throwable is caught and reported through Logger5, and resultText is returned, which is null when
 * the cipher call itself threw.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteCipherHelper {
    /**
     * A null or empty cipher output is returned as it is, not replaced; for example an empty key
     * gives null with no cipher call.
     */
    public static byte[] decrypt(byte[] userKey, byte[] text) {
        byte[] resultText = null;

        AppMethodBeat.i(19452);
        try {
            if (userKey != null && userKey.length > 0 && text != null && text.length > 0) {
                resultText = Rc4Cipher2.encrypt(userKey, text);
                if (resultText != null && resultText.length > 0) {
                    AppMethodBeat.o(19452);
                    return resultText;
                } else {
                    AppMethodBeat.o(19452);
                    return resultText;
                }
            }
        } catch (Throwable e) {
            Logger5.report(e);
            AppMethodBeat.o(19452);
            return resultText;
        }
        AppMethodBeat.o(19452);
        return null;
    }

    /**
     * Same checks and error handling as decrypt, with the work done by Rc4Cipher2.decrypt.
     */
    public static byte[] encrypt(byte[] userKey, byte[] encryptedText) {
        byte[] resultText = null;
        AppMethodBeat.i(19443);
        try {
            if (null != userKey && userKey.length > 0 && encryptedText != null && encryptedText.length > 0) {
                resultText = Rc4Cipher2.decrypt(userKey, encryptedText);
                if (resultText != null && resultText.length > 0) {
                    AppMethodBeat.o(19443);
                    return resultText;
                } else {
                    AppMethodBeat.o(19443);
                    return resultText;
                }
            }
        } catch (Throwable e) {
            Logger5.report(e);
            AppMethodBeat.o(19443);
            return resultText;
        }
        AppMethodBeat.o(19443);
        return null;
    }
}
