package com.baidu;

public final class RadixParseKt {

    /**
     * Parses this string as an unsigned int in the given radix; fails when it is not a valid value.
     */
    public static final int parseOrThrow(String string, int radix) {
        Preconditions.checkNotNull(string, "<this>");
        UnsignedValue result = parseOrNull(string, radix);
        if(result == null) {
            IntParser.throwNumberFormat(string);
            throw null;
        } else {
            return result.toInt();
        }
    }

    /**
     * Parses this string as an unsigned int in the given radix, or returns null if it is empty,
     * contains invalid digits or overflows.
     */
    public static final UnsignedValue parseOrNull(String string, int radix) {
        Preconditions.checkNotNull(string, "<this>");
        StringUtilsBase.checkRadix(radix);
        int length = string.length();
        if(length == 0) {
            return null;
        } else {
            int start;
            int result = 0;
            char firstChar = string.charAt(0);
            // A first character below '0' must be '+' and cannot stand alone. '-' is rejected
            // because the value is unsigned.
            if(Preconditions.compare(firstChar, 48) < 0) {
                if(length == 1) {
                    return null;
                }

                start = 1;
                if(firstChar != 43) {
                    return null;
                }
            } else {
                start = 0;
            }

            UnsignedValue.checkRange(radix);
            // limit for the largest radix; replaced by the limit for the actual radix once exceeded
            int limitBeforeMul = 119304647;

            for(; start < length; ++start) {
                int digit = StringUtilsBase.digitOf(string.charAt(start), radix);
                if(digit < 0) {
                    return null;
                }

                if(UnsignedInts.compare(result, limitBeforeMul) > 0) {
                    if(limitBeforeMul != 119304647) {
                        return null;
                    }

                    // -1 read as unsigned is 4294967295. For radix 10 the limit becomes 429496729.
                    limitBeforeMul = UnsignedInts.divide(-1, radix);
                    if(UnsignedInts.compare(result, limitBeforeMul) > 0) {
                        return null;
                    }
                }

                int prevResult = result * radix;
                UnsignedValue.checkRange(prevResult);
                UnsignedValue.checkRange(digit);
                result = digit + prevResult;
                UnsignedValue.checkRange(result);
                // Catches wrap-around from adding the digit. In radix 10, 429496729 * 10 =
                // 4294967290, and adding 6 wraps to 0, which is below prevResult.
                if(UnsignedInts.compare(result, prevResult) < 0) {
                    return null;
                }
            }

            return UnsignedValue.valueOf(result);
        }
    }
}
