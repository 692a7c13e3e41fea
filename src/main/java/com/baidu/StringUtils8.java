/*
 * Static helpers for strings and boxed values that accept null. They cover blank and empty checks,
 * equality tests with defined null handling, and lenient conversions that fall back to a caller's
 * default. They also include a bit-flag test and regex extraction of digits or a fraction.
 * containsDigit keeps its compiled pattern in a static field, while the two extract methods
 * compile a new pattern on every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils8 {
    public static Pattern digitPattern;

    /**
     * Blank means null, whitespace only after trim, or the literal text "null". For example, "  "
     * and "null" are blank, but " x " is not.
     */
    public static boolean isBlank(String s) {
        AppMethodBeat.i(20772);
        boolean z = true;
        if (s != null && !s.trim().isEmpty() && !"null".equals(s)) {
            z = false;
        }
        AppMethodBeat.o(20772);
        return z;
    }

    /** True for null and for the empty string (a blank string is not empty). */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotBlank(String str) {
        AppMethodBeat.i(20782);
        boolean z = !isBlank(str);
        AppMethodBeat.o(20782);
        return z;
    }

    /**
     * Gives null for null input, otherwise the runtime class's simple name without its package.
     */
    public static String getSimpleClassName(Object obj) {
        AppMethodBeat.i(20796);
        if (obj == null) {
            AppMethodBeat.o(20796);
            return null;
        }
        String simpleName = obj.getClass().getSimpleName();
        AppMethodBeat.o(20796);
        return simpleName;
    }

    /**
     * Two blank strings are never equal here, not even "null" and "null". Otherwise it is a plain
     * equals, so a null first argument gives false.
     */
    public static boolean equalsNonEmpty(String str, String str2) {
        AppMethodBeat.i(20909);
        boolean isBlank = isBlank(str);
        boolean z = false;
        if (isBlank && isBlank(str2)) {
            AppMethodBeat.o(20909);
            return false;
        }
        if (str != null && str.equals(str2)) {
            z = true;
        }
        AppMethodBeat.o(20909);
        return z;
    }

    /**
     * A null Boolean counts as false.
     */
    public static boolean unboxBoolean(Boolean bool) {
        AppMethodBeat.i(20812);
        if (bool == null) {
            AppMethodBeat.o(20812);
            return false;
        }
        boolean booleanValue = bool.booleanValue();
        AppMethodBeat.o(20812);
        return booleanValue;
    }

    /**
     * Only an Integer instance is converted. A Long, a Short or a numeric String returns the
     * default, so toIntOrDefault(5L, -1) is -1.
     */
    public static int toIntOrDefault(Object obj, int i) {
        AppMethodBeat.i(20819);
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            AppMethodBeat.o(20819);
            return intValue;
        }
        AppMethodBeat.o(20819);
        return i;
    }

    /**
     * Only a Float is accepted; a Double such as 1.0 yields the default.
     */
    public static float toFloatOrDefault(Object obj, float f) {
        AppMethodBeat.i(20826);
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            AppMethodBeat.o(20826);
            return floatValue;
        }
        AppMethodBeat.o(20826);
        return f;
    }

    public static boolean toBooleanOrDefault(Object obj, boolean z) {
        AppMethodBeat.i(20831);
        if (obj instanceof Boolean) {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            AppMethodBeat.o(20831);
            return booleanValue;
        }
        AppMethodBeat.o(20831);
        return z;
    }

    /**
     * Any parse failure returns the default, including the NullPointerException from null input.
     * Float.parseFloat trims surrounding whitespace, so " 2.5 " gives 2.5.
     */
    public static float parseFloatOrDefault(String str, float f) {
        float parseFloat;
        AppMethodBeat.i(20878);
        try {
            parseFloat = Float.parseFloat(str);
        } catch (Exception e) {
            AppMethodBeat.o(20878);
            return f;
        }
        AppMethodBeat.o(20878);
        return parseFloat;
    }

    /**
     * Two nulls are equal, exactly one null is not, and any other pair goes to String.equals.
     */
    public static boolean equals2(String str, String str2) {
        AppMethodBeat.i(20918);
        boolean z = true;
        if (str == null && str2 == null) {
            AppMethodBeat.o(20918);
            return true;
        }
        if (str == null || !str.equals(str2)) {
            z = false;
        }
        AppMethodBeat.o(20918);
        return z;
    }

    /**
     * Null handling matches equals2, but letter case is ignored, so "Abc" and "aBC" are equal.
     */
    public static boolean equalsIgnoreCase(String str, String str2) {
        AppMethodBeat.i(20923);
        boolean z = true;
        if (str == null && str2 == null) {
            AppMethodBeat.o(20923);
            return true;
        }
        if (str == null || !str.equalsIgnoreCase(str2)) {
            z = false;
        }
        AppMethodBeat.o(20923);
        return z;
    }

    /**
     * True when every bit of i2 is set in i. hasFlag(6, 4) is true, hasFlag(6, 5) is false because
     * 6 & 5 is 4, and an i2 of 0 always gives true.
     */
    public static boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }

    /**
     * The pattern is compiled on first use and then reused. find succeeds on any single digit
     * anywhere, as in "ab3".
     */
    public static boolean containsDigit(CharSequence charSequence) {
        AppMethodBeat.i(20945);
        if (digitPattern == null) {
            digitPattern = Pattern.compile("\\d");
        }
        boolean find = digitPattern.matcher(charSequence).find();
        AppMethodBeat.o(20945);
        return find;
    }

    /**
     * Returns the first run of digits, so "ab12cd345" gives "12". It returns null when str is null
     * or has no digit.
     */
    public static String extractFirstNumber(CharSequence str) {
        AppMethodBeat.i(20962);
        if (str == null) {
            AppMethodBeat.o(20962);
            return null;
        }
        Matcher matcher = Pattern.compile("\\d+").matcher(str);
        if (matcher == null) {
            AppMethodBeat.o(20962);
            return null;
        } else if (matcher.find()) {
            String group = matcher.group();
            AppMethodBeat.o(20962);
            return group;
        } else {
            AppMethodBeat.o(20962);
            return null;
        }
    }

    /**
     * Matches digits, a slash, then digits, with no spaces allowed. "page 3/10" gives "3/10",
     * while "3 / 10" gives null.
     */
    public static String extractFraction(CharSequence str) {
        AppMethodBeat.i(20970);
        if (str == null) {
            AppMethodBeat.o(20970);
            return null;
        }
        Matcher matcher = Pattern.compile("\\d+/\\d+").matcher(str);
        if (matcher == null) {
            AppMethodBeat.o(20970);
            return null;
        } else if (matcher.find()) {
            String group = matcher.group();
            AppMethodBeat.o(20970);
            return group;
        } else {
            AppMethodBeat.o(20970);
            return null;
        }
    }

}
