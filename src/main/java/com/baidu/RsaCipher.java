/*
 * Wraps an RsaEngine set to PKCS1Padding. create builds it, init passes the mode, the key and
 * RsaUtils2.SECURE_RANDOM to the engine, and doFinal sends one whole array through it in a single
 * call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 封装Rsa算法
 *
 */
public class RsaCipher {

    public RsaEngine cipher;

    public static RsaCipher create() {
        AppMethodBeat.i(46868);
        RsaCipher result = new RsaCipher();
        result.cipher = new RsaEngine();
        result.cipher.setPadding("PKCS1Padding");
        AppMethodBeat.o(46868);
        return result;
    }

    public void init(int opmode, Fraction key) {
        AppMethodBeat.i(46872);
        this.cipher.init(opmode, key, RsaUtils2.SECURE_RANDOM);
        AppMethodBeat.o(46872);
    }

    public final byte[] doFinal(byte[] input) {
        AppMethodBeat.i(46876);
        // A null array is rejected with IllegalArgumentException before the engine is touched.
        if (input == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Null input buffer");
            AppMethodBeat.o(46876);
            throw illegalArgumentException;
        }
        byte[] output = this.cipher.doFinal(input, 0, input.length);
        AppMethodBeat.o(46876);
        return output;
    }
}
