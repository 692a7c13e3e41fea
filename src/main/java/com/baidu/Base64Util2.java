/*
 * Encodes bytes to standard Base64 text with '=' padding and a newline after every 76 encoded
 * characters, and decodes such text back to bytes. The encoder packs each three input bytes into a
 * 24-bit value and emits four alphabet characters, then pads a trailing one or two bytes. The
 * decoder first strips trailing padding and whitespace, then gathers six bits per character and
 * flushes three bytes per four characters. It finally uses the padding count to emit the last one
 * or two bytes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;

public final class Base64Util2 {
    /**
     * Indexed by a 6-bit value from 0 to 63; decode never reads it and maps characters back by
     * range arithmetic instead.
     */
    public static final byte[] ALPHABET = {(byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G',
            (byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P',
            (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X', (byte)'Y',
            (byte)'Z', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g', (byte)'h',
            (byte)'i', (byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p', (byte)'q',
            (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v', (byte)'w', (byte)'x', (byte)'y', (byte)'z',
            (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8',
            (byte)'9', (byte)'+', (byte)'/'};
    public static String encodeToString(byte[] input, String charSet) throws UnsupportedEncodingException {
        AppMethodBeat.i(48870);
        int i; int index; int size;
        // Four output characters per three input bytes, one extra slot per 76 characters for
        // newlines, plus 3 spare: for 10 bytes this is 13 + 0 + 3 = 16, exactly three groups (12)
        // plus a padded tail (4).
        byte[] outBuffer = new byte[(input.length * 4) / 3 + (input.length * 4) / 3 / 76 + 3];
        // end is the largest multiple of 3 not above the length (10 gives 9, leaving one tail
        // byte); n counts newlines written so far.
        int end = input.length - input.length % 3; int value; int n = 0;
        for (i = 0, index = 0; i < end; i += 3, index += 4) {
            // The & 0xFF stops sign extension, so byte 0xFF adds 255 rather than -1 to the 24-bit
            // value.
            value = ((input[i] & 0xFF) << 16) | ((input[i+1] & 0xFF) << 8) | ((input[i+2] & 0xFF));
            outBuffer[index] = ALPHABET[(value >> 18) & 0x3F];
            outBuffer[index+1] = ALPHABET[(value >> 12) & 0x3F];
            outBuffer[index+2] = ALPHABET[(value >> 6) & 0x3F];
            outBuffer[index+3] = ALPHABET[value & 0x3F];
            // line break after every 76 encoded characters
            if (((index + 4) - n) % 76 == 0 && (index + 4) != 0) {
                // Subtracting n makes the test count only encoded characters: group 19 writes
                // positions 72 to 75, so '\n' lands at 76 and index becomes 73, which the loop's
                // += 4 turns into 77.
                outBuffer[index+4] = '\n';
                n += 1;
                index += 1;
            }
        }

        // i now equals end and points at the first leftover byte.
        size = input.length % 3;

        // One byte gives 8 bits, so two characters and "==": 'M' (77) gives 77 >> 2 = 19 ('T') and
        // (77 & 3) << 4 = 16 ('Q'), so "TQ==".
        if (size == 1) {
            outBuffer[index++] = ALPHABET[(input[i] & 0xFF) >> 2];
            outBuffer[index++] = ALPHABET[(input[i] & 0x03) << 4];
            outBuffer[index++] = '=';
            outBuffer[index++] = '=';
        } else if (size == 2) {
            // Two bytes give 16 bits, so three characters and one '='.
            outBuffer[index++] = ALPHABET[(input[i] & 0xFF) >> 2];
            outBuffer[index++] = ALPHABET[((input[i] & 0x03) << 4) | ((input[i+1] & 0xFF) >> 4)];
            outBuffer[index++] = ALPHABET[(input[i+1] & 0x0F) << 2];
            outBuffer[index++] = '=';
        }

        // Only the first index bytes are used; an unknown charset name throws
        // UnsupportedEncodingException.
        String encoded = new String(outBuffer,0, index, charSet);

        AppMethodBeat.o(48870);
        return encoded;
    }

    public static byte[] decode(byte[] bytes) {
        AppMethodBeat.i(48773);
        byte[] result = decode(bytes, bytes.length);
        AppMethodBeat.o(48773);
        return result;
    }

    /**
     * Reads only the first length bytes and returns null on any byte that is not an alphabet
     * character, '=' or one of the four skipped whitespace characters, '=' inside the data
     * included.
     */
    public static byte[] decode(byte[] base64Bytes, int length) {
        AppMethodBeat.i(48833);
        // Integer division, so fewer than four bytes give 0 and an empty result; 8 characters give
        // 6.
        final int estimatedSize = length / 4 * 3;
        if (estimatedSize == 0) {
            byte[] result = new byte[0];
            AppMethodBeat.o(48833);
            return result;
        }

        byte[] result = new byte[estimatedSize];
        int last = 0;
        // trim whitespace and padding from the end, counting the padding characters
        loop:while (length > 0) {
            byte b = base64Bytes[length - 1];
            switch (b) {
                case '=':  // padding character at the end of the data
                    // No break: padding falls through so it is also cut from length.
                    last++;
                case '\n': // these characters can happen in non-well-formed but valid base64 data
                case '\r':
                case ' ':
                case '\t':
                    length--;
                    break;
                default:
                    break loop;
            }
        }


        int outBuff = 0;
        int outPtr = 0;
        int count = 0;
        for (int i = 0; i < length; i++) {
            byte b = base64Bytes[i];

            switch (b) {
                case '\n':
                case '\r':
                case ' ':
                case '\t':
                    continue;
                default:
                    if (b >= 'A' && b <= 'Z') {
                        b -= 'A';
                    } else if (b >= 'a' && b <= 'z') {
                        // Same as b - 'a' + 26, so 'a' maps to 26; the digit branch likewise maps
                        // '0' to 52.
                        b -= 'a' - 26;
                    } else if (b >= '0' && b <= '9') {
                        b -= '0' - 52;
                    } else if (b == '+') {
                        b = 62;
                    } else if (b == '/') {
                        b = 63;
                    } else {
                        AppMethodBeat.o(48833);
                        return null;
                    }

                    // Only the low 24 bits are ever read, so older bits shifted above them are
                    // masked off.
                    outBuff = (outBuff << 6) | b;
                    if (count % 4 == 3) {
                        result[outPtr++] = (byte)((outBuff & 0xFF0000) >> 16);
                        result[outPtr++] = (byte)((outBuff & 0xFF00) >> 8);
                        result[outPtr++] = (byte)(outBuff & 0xFF);
                    }
                    count++;
            }
        }

        if (last > 0 && count > 0) {
            // Shifting by six bits per missing character lines up the leftovers as if the padding
            // were zeros: "TQ==" leaves 1232, and shifting it left by 12 gives 0x4D0000, whose top
            // byte is 'M'.
            outBuff <<= 6 * last;
            result[outPtr++] = (byte)((outBuff & 0xFF0000) >> 16);
            if (last == 1) {
                result[outPtr++] = (byte)((outBuff & 0xFF00) >> 8);
            }
        }

        // Trims the estimate down to the bytes actually written.
        byte[] copy = new byte[outPtr];
        System.arraycopy(result, 0, copy, 0, outPtr);

        AppMethodBeat.o(48833);
        return copy;
    }
}
