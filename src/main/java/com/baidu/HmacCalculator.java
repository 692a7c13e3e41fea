/*
 * Computes a keyed MAC with javax.crypto.Mac, under the algorithm name passed to the constructor,
 * behind the ByteCodec2 interface. setKey must run before update, finish or transform, because Mac
 * refuses to work before init. Data is either fed in pieces through update and closed with finish,
 * or handed over whole to transform. Each doFinal resets the Mac, so the same key serves the next
 * message, and checked JCA exceptions are rethrown wrapped in RuntimeException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacCalculator implements ByteCodec2 {

    public String algorithm;
    public Mac mac;
    /**
     * Read once from the Mac and returned by getBlockSize, so it is the output length in bytes (32
     * for HmacSHA256).
     */
    public int macLength;

    public HmacCalculator(String algorithm) {
        AppMethodBeat.i(12277);
        this.algorithm = algorithm;
        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            RuntimeException exception = new RuntimeException(e);
            AppMethodBeat.o(12277);
            throw exception;
        }
        AppMethodBeat.o(12277);
    }

    public byte[] finish() {
        AppMethodBeat.i(12298);
        byte[] result = mac.doFinal();
        AppMethodBeat.o(12298);
        return result;
    }

    public void update(byte[] input, int offset, int length) {
        AppMethodBeat.i(12410);
        try {
            mac.update(input, offset, length);
        } catch (IllegalStateException e) {
            RuntimeException exception = new RuntimeException(e);
            AppMethodBeat.o(12410);
            throw exception;
        }
        AppMethodBeat.o(12410);
    }

    @Override
    public int getBlockSize() {
        return macLength;
    }

    @Override
    public byte[] transform(byte[] input) {
        AppMethodBeat.i(12291);
        byte[] result = mac.doFinal(input);
        AppMethodBeat.o(12291);
        return result;
    }

    @Override
    public void setKey(byte[] key) {
        AppMethodBeat.i(12402);
        try {
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            RuntimeException exception = new RuntimeException(e);
            AppMethodBeat.o(12402);
            throw exception;
        }
        AppMethodBeat.o(12402);
    }

}
