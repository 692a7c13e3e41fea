/*
 * Runs one-shot block-cipher operations. Each static encrypt or decrypt call builds a new helper,
 * so no cipher state is shared between calls. Every helper wraps a new CipherEngine in a
 * BlockCipherWrapper and passes the one class-wide SecureRandom to init. Callers that use an
 * instance must call init before doFinal.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.SecureRandom;

public class CipherHelper {
    /**
     * Created once when the class initializes and passed to every init call.
     */
    public static final SecureRandom random;
    public BlockCipherWrapper cipher;

    public CipherHelper() {
        AppMethodBeat.i(48031);
        this.cipher = null;
        this.cipher = new BlockCipherWrapper(new CipherEngine(), 16);
        AppMethodBeat.o(48031);
    }

    public final byte[] doFinal(byte[] input) {
        AppMethodBeat.i(48039);
        // A null buffer is rejected before the cipher is touched. Any other input, including an
        // empty array, is processed from offset 0 for its full length.
        if (input != null) {
            byte[] output = this.cipher.doFinal(input, 0, input.length);
            AppMethodBeat.o(48039);
            return output;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Null input buffer");
        AppMethodBeat.o(48039);
        throw illegalArgumentException;
    }

    public static byte[] encrypt(byte[] key, byte[] iv, byte[] input) {
        AppMethodBeat.i(48050);
        CipherHelper cipherHelper = new CipherHelper();
        // encrypt passes mode 1 here and decrypt passes mode 2; otherwise the two methods are the
        // same.
        cipherHelper.init(1, key, iv);
        byte[] output = cipherHelper.doFinal(input);
        AppMethodBeat.o(48050);
        return output;
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] input) {
        AppMethodBeat.i(48057);
        CipherHelper cipherHelper = new CipherHelper();
        cipherHelper.init(2, key, iv);
        byte[] output = cipherHelper.doFinal(input);
        AppMethodBeat.o(48057);
        return output;
    }

    public void init(int mode, byte[] key, byte[] iv) {
        AppMethodBeat.i(48034);
        this.cipher.init(mode, key, iv, random);
        AppMethodBeat.o(48034);
    }

    static {
        AppMethodBeat.i(48060);
        random = new SecureRandom();
        AppMethodBeat.o(48060);
    }
}
