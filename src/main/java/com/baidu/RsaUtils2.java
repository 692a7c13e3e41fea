/*
 * Applies raw RSA to byte arrays: the input is read as an unsigned integer that must be below the
 * modulus, raised to the exponent modulo the modulus, and written back big-endian at exactly the
 * modulus byte length. No padding is added or removed, and copyRange slices input arrays.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;

public final class RsaUtils2 {
    public static final SecureRandom SECURE_RANDOM;

    static {
        AppMethodBeat.i(48129);
        SECURE_RANDOM = new SecureRandom();
        AppMethodBeat.o(48129);
    }

    public static int getByteLength(BigInteger bigInteger) {
        AppMethodBeat.i(48093);
        // Rounds the bit length up to whole bytes; a 2048-bit modulus gives 256, a 9-bit one gives
        // 2.
        int byteLength = (bigInteger.bitLength() + 7) >> 3;
        AppMethodBeat.o(48093);
        return byteLength;
    }

    public static BigInteger toBigIntegerChecked(byte[] data, BigInteger modulus) throws BadPaddingException {
        AppMethodBeat.i(48114);
        // Signum 1 reads the bytes as a positive magnitude, so a set top bit does not make the
        // value negative.
        BigInteger value = new BigInteger(1, data);
        if (value.compareTo(modulus) < 0) {
            AppMethodBeat.o(48114);
            return value;
        }
        BadPaddingException badPaddingException = new BadPaddingException("Message is larger than modulus");
        AppMethodBeat.o(48114);
        throw badPaddingException;
    }

    public static byte[] toFixedLengthBytes(BigInteger bigInteger, int size) {
        AppMethodBeat.i(48126);
        // toByteArray gives minimal two's complement; e.g. with size 2, 0x8001 yields 00 80 01 and
        // is trimmed, while 0x01 yields 01 and is padded to 00 01. A result that is still too long
        // returns null.
        byte[] byteArray = bigInteger.toByteArray();
        int length = byteArray.length;
        if (length == size) {
            AppMethodBeat.o(48126);
            return byteArray;
        }
        // drop the leading sign byte
        if (length == size + 1 && byteArray[0] == 0) {
            byte[] trimmed = new byte[size];
            System.arraycopy(byteArray, 1, trimmed, 0, size);
            AppMethodBeat.o(48126);
            return trimmed;
        } else if (length >= size) {
            AppMethodBeat.o(48126);
            return null;
        } else {
            // left-pad with zeros
            byte[] padded = new byte[size];
            System.arraycopy(byteArray, 0, padded, size - length, length);
            AppMethodBeat.o(48126);
            return padded;
        }
    }

    public static byte[] copyRange(byte[] data, int offset, int length) {
        AppMethodBeat.i(48098);
        // Returns the same array, not a copy, when the range spans all of it.
        if (offset == 0 && length == data.length) {
            AppMethodBeat.o(48098);
            return data;
        }
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        AppMethodBeat.o(48098);
        return result;
    }

    /**
     * The range gives the offset and the length.
     */
    public static byte[] copyRange(byte[] data, ByteRange range) {
        AppMethodBeat.i(48102);
        byte[] copyRange = copyRange(data, range.getOffset(), range.getLength());
        AppMethodBeat.o(48102);
        return copyRange;
    }

    public static byte[] rawRsa(byte[] data, BigInteger modulus, BigInteger exponent) throws BadPaddingException {
        AppMethodBeat.i(48107);
        byte[] fixedLengthBytes = toFixedLengthBytes(toBigIntegerChecked(data, modulus).modPow(exponent, modulus), getByteLength(modulus));
        AppMethodBeat.o(48107);
        return fixedLengthBytes;
    }
}
