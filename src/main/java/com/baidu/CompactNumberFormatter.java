/*
 * Shortens counts for display: values below 1000 stay as plain digits, and larger values become a
 * quotient with at most one decimal, rounded up.
 */
package com.baidu;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class CompactNumberFormatter {
    public static final CompactNumberFormatter INSTANCE = new CompactNumberFormatter();
    public static final DecimalFormat decimalFormat;

    static {
        DecimalFormat decimalFormat2 = new DecimalFormat("#.#");
        decimalFormat2.setRoundingMode(RoundingMode.CEILING);
        decimalFormat = decimalFormat2;
    }

    public final String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        double d = count / 1000.0d;
        // Counts from 1000 to 9999 are divided by a thousand. For example, 1234 becomes 1.234 and
        // prints as "1.3" because of CEILING rounding, and 2000 prints as "2". Counts of 10000 and
        // above are divided by ten thousand instead.
        if (d < 10.0d) {
            String format = decimalFormat.format(d);
            return format + "";
        }
        String format2 = decimalFormat.format(count / 10000.0d);
        return format2 + "";
    }
}
