/*
 * Turns bytes into printable ASCII with C-style escapes. Quotes, backslash and common control
 * characters get named escapes, bytes 32 to 126 pass through, and every other byte becomes a
 * backslash and three octal digits. Byte arrays, ByteStrings and UTF-8-encoded Strings are wrapped
 * as ByteSequence so that one loop in escapeSequence serves them all. escapeQuotes works on the
 * String directly and only touches backslashes and double quotes.
 */
package com.baidu;

import com.google.protobuf.ByteString;

public final class ByteEscaper {

    public static String escapeSequence(ByteSequence sequence) {
        // The input length is the smallest possible output, so it is used as the starting
        // capacity; escapes grow the builder as needed.
        StringBuilder builder = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); i++) {
            byte b = sequence.byteAt(i);
            switch (b) {
                case ((byte) '\"'):
                    builder.append("\\\"");
                    break;
                case ((byte) '\''):
                    builder.append("\\'");
                    break;
                case ((byte) '\\'):
                    builder.append("\\\\");
                    break;
                case ((byte) '\7'):
                    builder.append("\\a");
                    break;
                case ((byte) '\b'):
                    builder.append("\\b");
                    break;
                case (byte) '\f':
                    builder.append("\\f");
                    break;
                case (byte) '\n':
                    builder.append("\\n");
                    break;
                case (byte) '\r':
                    builder.append("\\r");
                    break;
                case (byte) '\t':
                    builder.append("\\t");
                    break;
                // Byte 11 is vertical tab, which has no Java character escape, so it is matched by
                // its number.
                case (byte) 11:
                    builder.append("\\v");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        // Non-printable bytes are written as a three-digit octal escape
                        builder.append('\\');
                        // The shifts take bits 7-6, 5-3 and 2-0. Masking the top digit with 3
                        // treats the byte as unsigned, so 0x01 gives \001 and -1 (0xFF) gives
                        // \377.
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static String escapeString(String input) {
        // Non-ASCII characters become several escaped bytes; for example é is UTF-8 C3 A9 and
        // comes out as \303\251.
        return escapeByteString(ByteString.copyFromUtf8(input));
    }

    public static String escapeByteString(final ByteString byteString) {
        return escapeSequence(new ByteSequence() {
            @Override
            public byte byteAt(int index) {
                return byteString.byteAt(index);
            }

            @Override
            public int size() {
                return byteString.size();
            }
        });
    }

    public static String escapeBytes(final byte[] bytes) {
        return escapeSequence(new ByteSequence() {
            @Override
            public byte byteAt(int index) {
                return bytes[index];
            }

            @Override
            public int size() {
                return bytes.length;
            }
        });
    }

    public static String escapeQuotes(String input) {
        // Backslashes are doubled first so that the backslashes added before quotes are not
        // doubled again; for example a"b\ becomes a\"b\\.
        return input.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public interface ByteSequence {
        byte byteAt(int i);

        int size();
    }
}
