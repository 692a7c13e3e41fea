/*
 * Two byte arrays are computed on first use as base^exponent mod modulus from decimal strings held
 * in KeyMaterial, then kept in static fields. Later calls return the cached arrays.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.math.BigInteger;

public class KeyCache {
    public static byte[] firstKey;
    public static byte[] secondKey;

    public static byte[] getFirstKey() {
        AppMethodBeat.i(49145);
        byte[] cached = firstKey;
        // Returns the cached array itself, so a caller that changes its bytes changes what later
        // calls get.
        if (cached != null) {
            AppMethodBeat.o(49145);
            return cached;
        }
        // BigInteger.toByteArray gives big-endian two's-complement bytes. Its length can vary,
        // with an extra leading zero byte when the top bit is set.
        firstKey = new BigInteger(KeyMaterial.firstBase).modPow(new BigInteger(KeyMaterial.firstExponent), new BigInteger(KeyMaterial.modulus)).toByteArray();
        byte[] result = firstKey;
        AppMethodBeat.o(49145);
        return result;
    }

    public static byte[] getSecondKey() {
        AppMethodBeat.i(49153);
        byte[] cached = secondKey;
        if (cached != null) {
            AppMethodBeat.o(49153);
            return cached;
        }
        // Same computation as the first key, with its own base and exponent but the shared
        // modulus.
        secondKey = new BigInteger(KeyMaterial.secondBase).modPow(new BigInteger(KeyMaterial.secondExponent), new BigInteger(KeyMaterial.modulus)).toByteArray();
        byte[] result = secondKey;
        AppMethodBeat.o(49153);
        return result;
    }
}
