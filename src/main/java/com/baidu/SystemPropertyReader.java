/*
 * Reads typed values from system properties through the SystemPropsKt helpers of kotlinx
 * coroutines. getLongProperty parses the value itself: an absent property gives the default, and
 * text that does not parse or lies out of range throws IllegalStateException. The WithDefaults
 * variants let mask bits replace the caller's bounds before delegating.
 */
package com.baidu;

import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SystemPropertyReader {
    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        AppMethodBeat.i(65565);
        String value = SystemPropsKt.systemProp(key);
        // parseBoolean is true only for "true" in any case, so text such as "yes" gives false
        // rather than the default.
        boolean booleanProperty = value != null ? Boolean.parseBoolean(value) : defaultValue;
        AppMethodBeat.o(65565);
        return booleanProperty;
    }

    // mask bit 4 selects the default minimum, bit 8 the default maximum
    public static int getIntPropertyWithDefaults(String key, int defaultValue, int minValue, int maxValue, int mask, Object obj) {
        AppMethodBeat.i(65577);
        // With mask 12, the bounds become 1 to Integer.MAX_VALUE; with mask 0, the caller's bounds
        // are kept.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        int intProperty = SystemPropsKt.systemProp(key, defaultValue, minValue, maxValue);
        AppMethodBeat.o(65577);
        return intProperty;
    }

    public static final int getIntProperty(String key, int defaultValue, int minValue, int maxValue) {
        AppMethodBeat.i(65568);
        // Arguments are widened to long for the long helper, and the result is narrowed back to
        // int.
        int longProperty = (int) SystemPropsKt.systemProp(key, (long) defaultValue, (long) minValue, (long) maxValue);
        AppMethodBeat.o(65568);
        return longProperty;
    }

    // mask bit 4 selects the default minimum, bit 8 the default maximum
    public static long getLongPropertyWithDefaults(String key, long defaultValue, long minValue, long maxValue, int mask, Object obj) {
        AppMethodBeat.i(65602);
        // With mask 4, minValue becomes 1 and maxValue stays as passed.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        long longProperty = SystemPropsKt.systemProp(key, defaultValue, minValue, maxValue);
        AppMethodBeat.o(65602);
        return longProperty;
    }

    public static final long getLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        AppMethodBeat.i(65597);
        String aValue = SystemPropsKt.systemProp(key);
        // An absent property returns defaultValue without a range check, even if it lies outside
        // minValue..maxValue.
        if (aValue == null) {
            AppMethodBeat.o(65597);
            return defaultValue;
        }
        // Returns null for text that is not a decimal long or overflows it, such as "12a".
        Long longValue = StringsKt.toLongOrNull(aValue);
        if (longValue == null) {
            IllegalStateException ex = new IllegalStateException(("System property '" + key + "' has unrecognized value '" + aValue + '\'').toString());
            AppMethodBeat.o(65597);
            throw ex;
        } else if (minValue <= longValue.longValue() && maxValue >= longValue.longValue()) {
            AppMethodBeat.o(65597);
            return longValue.longValue();
        } else {
            IllegalStateException ex2 = new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + '\'').toString());
            AppMethodBeat.o(65597);
            throw ex2;
        }
    }
}
