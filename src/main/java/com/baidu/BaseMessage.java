/*
 * Static and instance helpers that turn raw ASCII byte buffers into numbers: key codes, decimal
 * and hex integers, and comma-separated int and float lists. A separate helper splits strings at
 * spaces. Each parser reads only the first length bytes of its array and skips characters it does
 * not recognise, so loose input yields partial values instead of an error. Subclasses also get an
 * optional ParserHolder whose enabled state they can query.
 */
package com.baidu;

import java.util.ArrayList;

public abstract class BaseMessage implements MessageParser {
    /**
     * Optional collaborator that may stay null; isHolderEnabled treats null as disabled.
     */
    public ParserHolder holder;

    public void setHolder(ParserHolder parserHolder) {
        this.holder = parserHolder;
    }

    public boolean isHolderEnabled() {
        ParserHolder parserHolder = this.holder;
        return parserHolder != null && parserHolder.isEnabled();
    }

    /**
     * Maps a short token to an int code. A leading 'Z' with more than two bytes yields the fixed
     * 131072, and a single byte yields that byte itself. Otherwise, when the second byte is a
     * digit, up to three digits from positions 1 to 3 are read as a decimal number. Anything else
     * is decoded as UTF-8: one char returns that char, more than one returns 65536, and a decoding
     * exception returns 0.
     */
    public static final int parseKeyCode(byte[] bytes, int length) {
        if (bytes[0] == 90 && length > 2) {
            return 131072;
        }
        if (length == 1) {
            return bytes[0];
        }
        if (bytes[1] >= 48 && bytes[1] <= 57) {
            int code = bytes[1] & 15;
            if (length > 2 && bytes[2] >= 48 && bytes[2] <= 57) {
                code = (code * 10) + (bytes[2] & 15);
            }
            if (length > 3 && bytes[3] >= 48 && bytes[3] <= 57) {
                code = (code * 10) + (bytes[3] & 15);
            }
            // The first byte decides how the number is tagged. 'F' ORs 0xf0000 onto the parsed
            // value, so "F12" gives 0xf000c. 'B' discards the parsed number and uses the raw byte
            // of the first digit, so "B5" gives 0x35 | 0xb0000 = 0xb0035. Any other prefix returns
            // the plain number.
            byte prefix = bytes[0];
            if (prefix != 66) {
                if (prefix == 70) {
                    code |= 0xf0000;
                }
            } else {
                code = bytes[1] & 0xff | 0xb0000;
            }
            return code;
        }
        try {
            // The check counts decoded chars, not bytes, so a multi-byte UTF-8 sequence for one
            // character still returns that character.
            String str = new String(bytes, 0, length, "UTF-8");
            return str.length() == 1 ? str.charAt(0) : 65536;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Splits at spaces, but a space at the very start or right after a split is kept as the first
     * character of the next token. So "a  b" gives ["a", " b"] and " a" gives [" a"], while a
     * trailing space just ends the last token. Any non-empty input leaves at least one token, so
     * null comes back only for an empty string.
     */
    public String[] splitBySpace(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        if (length > 0) {
            ArrayList<String> parts = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            boolean atSeparator = true;
            for (int index = 0; index < length; index++) {
                if (chars[index] == ' ' && !atSeparator) {
                    parts.add(sb.toString());
                    sb = new StringBuilder();
                    atSeparator = true;
                } else {
                    sb.append(chars[index]);
                    atSeparator = false;
                }
            }
            if (sb.length() > 0) {
                parts.add(sb.toString());
            }
            int size = parts.size();
            if (size > 0) {
                String[] result = new String[size];
                for (int index = 0; index < size; index++) {
                    result[index] = parts.get(index);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Concatenates every decimal digit in the first length bytes and skips everything else, so
     * "1a2" gives 12 and "-7" gives 7. Long digit runs wrap around the int range.
     */
    public final int parseDigits(byte[] bytes, int length) {
        int value = 0;
        for (int index = 0; index < length; index++) {
            if (bytes[index] >= 48 && bytes[index] <= 57) {
                value = (value * 10) + (bytes[index] & 15);
            }
        }
        return value;
    }

    /**
     * Reads up to count comma-separated decimal numbers into a float array, and unfilled slots
     * stay 0. Digits build an integer while decimals counts the digits after the dot; at each
     * comma and at the end the field is divided by 10^decimals. For example, "1.5,-2" gives [1.5,
     * -2.0]. Bytes other than digits, '-', '.' and ',' are ignored. Each comma advances the slot
     * index, so the input must hold at most count - 1 commas.
     */
    public static final float[] parseFloats(byte[] bytes, int length, int count) {
        float[] values = new float[count];
        float value = 0.0f;
        int decimals = 0;
        boolean negative = false;
        int index = 0;
        boolean afterDot = false;
        for (int pos = 0; pos < length; pos++) {
            byte current = bytes[pos];
            // A minus only counts while the field's value is still zero. A minus after non-zero
            // digits stops parsing, and the partial value is still stored after the loop.
            if (current == 45) {
                if (value != 0.0f) {
                    break;
                }
                negative = true;
            }
            // A dot that comes after fractional digits have been counted stops parsing; the value
            // so far is stored after the loop.
            if (current == 46) {
                if (decimals != 0) {
                    break;
                }
                afterDot = true;
            }
            if (current >= 48 && current <= 57) {
                value = (value * 10.0f) + (current & 15);
                if (afterDot) {
                    decimals++;
                }
            }
            if (current == 44) {
                // Finishes the field: scales it, applies the sign, stores it and resets all
                // per-field state for the next slot.
                float scaled = (float) (value / Math.pow(10.0d, decimals));
                int next = index + 1;
                if (negative) {
                    scaled = 0.0f - scaled;
                }
                values[index] = scaled;
                value = 0.0f;
                negative = false;
                afterDot = false;
                index = next;
                decimals = 0;
            }
        }
        float scaled = (float) (value / Math.pow(10.0d, decimals));
        values[index] = negative ? 0.0f - scaled : scaled;
        return values;
    }

    /**
     * Signed version of parseInts, without its early stop. A '-' anywhere in a field makes that
     * field negative, so "-3,12" and "3-,12" both give [-3, 12]. Other non-digit bytes are
     * ignored, unfilled slots stay 0, and the input must hold at most count - 1 commas.
     */
    public static final int[] parseSignedInts(byte[] bytes, int length, int count) {
        int[] values = new int[count];
        int index = 0;
        boolean negative = false;
        int value = 0;
        for (int pos = 0; pos < length; pos++) {
            if (bytes[pos] == 45) {
                negative = true;
            }
            if (bytes[pos] == 44) {
                if (negative) {
                    value = -value;
                    negative = false;
                }
                values[index] = value;
                index++;
                value = 0;
            } else if (48 <= bytes[pos] && bytes[pos] <= 57) {
                // Equals value * 10 + digit, because this branch only sees bytes in '0'..'9'.
                value = value * 10 + bytes[pos] - 48;
            }
        }
        values[index] = negative ? -value : value;
        return values;
    }

    /**
     * Reads hex digits of either case and stops at the first other character. The low nibble of
     * 'A' or 'a' is 1, so adding 9 maps A..F to 10..15. For example, "FF0000" reads as 0xff0000
     * and, with length 6, is returned as 0xffff0000. The opacity test uses the passed length, not
     * the count of digits actually read.
     */
    public final int parseHex(byte[] bytes, int length) {
        int value = 0;
        for (int index = 0; index < length; index++) {
            if (bytes[index] >= 65 && bytes[index] <= 70) {
                value = (value << 4) + 9 + (bytes[index] & 15);
            } else if (bytes[index] >= 97 && bytes[index] <= 102) {
                value = (value << 4) + 9 + (bytes[index] & 15);
            } else if (bytes[index] < 48 || bytes[index] > 57) {
                break;
            } else {
                value = (value << 4) + (bytes[index] & 15);
            }
        }
        // Short values carry no alpha channel, so they are made fully opaque
        return length <= 6 ? value | 0xff000000 : value;
    }

    /**
     * Reads up to count unsigned comma-separated numbers; '-' and other non-digit bytes are
     * ignored. Parsing stops once count fields have ended in a comma, so "1,2,3" with count 2
     * gives [1, 2]. Shorter input leaves later slots at 0, so "1,2" with count 3 gives [1, 2, 0].
     */
    public static final int[] parseInts(byte[] bytes, int length, int count) {
        int[] values = new int[count];
        int last = 0;
        int pos = 0;
        int value = 0;
        int index = 0;
        while (true) {
            if (pos >= length) {
                // The input has run out, so the field still being read becomes the final value.
                last = value;
                break;
            }
            byte current = bytes[pos];
            if ((current >= 48 && current <= 57) || current == 44) {
                if (current == 44) {
                    values[index] = value;
                    index++;
                    if (index >= count) {
                        break;
                    }
                    value = 0;
                } else {
                    value = (value * 10) + (current & 15);
                }
            }
            pos++;
        }
        // False when the loop broke on a full array (index equals count), so last is not written.
        if (index < values.length) {
            values[index] = last;
        }
        return values;
    }

    /**
     * One signed decimal field, as parseSignedInts reads it: "-12" -> -12, "3" -> 3.
     */
    public static final int parseInt(byte[] bytes, int length) {
        return parseSignedInts(bytes, length, 1)[0];
    }
}
