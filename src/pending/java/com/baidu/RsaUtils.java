/*
 * Performs the big-integer steps of a raw RSA operation. decodeMessage reads bytes as an unsigned
 * number below the modulus, and modPowBytes raises it to the exponent modulo the modulus.
 * toFixedBytes then turns the result back into exactly as many bytes as the modulus has.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.math.BigInteger;

import javax.crypto.BadPaddingException;

public final class RsaUtils {
    public static BigInteger decodeMessage(byte[] encoded, BigInteger modulus) throws BadPaddingException {
        AppMethodBeat.i(4799);
        BigInteger message = new BigInteger(1, encoded);
        // Bytes are read as an unsigned big-endian number: with modulus 187, a value of 186
        // passes, and 187 or more throws.
        if (message.compareTo(modulus) < 0) {
            AppMethodBeat.o(4799);
            return message;
        }
        BadPaddingException e = new BadPaddingException("Message is larger than modulus");
        AppMethodBeat.o(4799);
        throw e;
    }

    public static byte[] toFixedBytes(BigInteger value, int length) {
        AppMethodBeat.i(4808);
        byte[] result;
        byte[] valueBytes = value.toByteArray();
        int valueLength = valueBytes.length;
        // toByteArray uses two's complement, so a value with its top bit set carries an extra
        // leading zero. For example, 255 gives {0, 255}, which is trimmed to {255} for length 1.
        // The value 1 with length 3 is left-padded to {0, 0, 1}, and anything longer returns null.
        if (valueLength == length) {
            AppMethodBeat.o(4808);
            return valueBytes;
        }
        if (valueLength == length + 1 && valueBytes[0] == 0) {
            result = new byte[length];
            System.arraycopy(valueBytes, 1, result, 0, length);
            AppMethodBeat.o(4808);
            return result;
        }
        if (valueLength < length) {
            result = new byte[length];
            System.arraycopy(valueBytes, 0, result, length - valueLength, valueLength);
            AppMethodBeat.o(4808);
            return result;
        }
        AppMethodBeat.o(4808);
        return null;
    }

    public static byte[] copyRange(byte[] source, int offset, int length) {
        AppMethodBeat.i(4790);
        byte[] output;
        // The whole-array case returns source itself, not a copy, so writes to the result change
        // source.
        if (offset == 0 && length == source.length) {
            output = source;
            AppMethodBeat.o(4790);
            return output;
        }
        output = new byte[length];
        System.arraycopy(source, offset, output, 0, length);
        AppMethodBeat.o(4790);
        return output;
    }

    public static byte[] sliceByRange(byte[] source, ByteRange byteRange) {
        AppMethodBeat.i(4793);
        byte[] result = copyRange(source, byteRange.getOffset(), byteRange.getLength());
        AppMethodBeat.o(4793);
        return result;
    }

    public static int byteLength(BigInteger n) {
        AppMethodBeat.i(4785);
        // Rounds the bit length up to whole bytes: a 2048-bit modulus gives 256, and a 9-bit one
        // gives 2.
        int result = (n.bitLength() + 7) >> 3;
        AppMethodBeat.o(4785);
        return result;
    }

    public static byte[] modPowBytes(byte[] encoded, BigInteger modulus, BigInteger exponent) throws BadPaddingException {
        AppMethodBeat.i(4797);
        // The power is below the modulus, so its bytes never exceed byteLength(modulus) plus one
        // sign byte, and toFixedBytes does not return null here.
        byte[] result = toFixedBytes(decodeMessage(encoded, modulus).modPow(exponent, modulus), byteLength(modulus));
        AppMethodBeat.o(4797);
        return result;
    }
}
