/*
 * Static helpers for hash codes, null-tolerant equality and string joining. combineBoolean and
 * combineObject turn their value into an int and fold it into the seed through combineHash, so
 * calls chain as seed = combine(seed, next).
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class HashCodeUtils {
    /**
     * true folds in 1 and false folds in 0.
     */
    public static int combineBoolean(int seed, boolean value) {
        AppMethodBeat.i(108174);
        int combineHash = combineHash(seed, value ? 1 : 0);
        AppMethodBeat.o(108174);
        return combineHash;
    }

    public static int combineObject(int seed, Object value) {
        AppMethodBeat.i(108178);
        // A null value contributes 0, the same as false does in combineBoolean.
        int combineHash = combineHash(seed, value != null ? value.hashCode() : 0);
        AppMethodBeat.o(108178);
        return combineHash;
    }

    /**
     * A null list gives null and a null separator acts as empty. Null or empty entries are dropped
     * with no separator, so ["a", "", "b"] joined by "," gives "a,b".
     */
    public static String joinStrings(List<String> stringList, String separator) {
        AppMethodBeat.i(108191);
        if (stringList == null) {
            AppMethodBeat.o(108191);
            return null;
        }
        if (separator == null) {
            separator = "";
        }
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        for (String s : stringList) {
            if (s != null && s.length() > 0) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append(separator);
                }
                sb.append(s);
            }
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(108191);
        return sb2;
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        AppMethodBeat.i(108200);
        boolean equals = o1 == null ? o2 == null : o1.equals(o2);
        AppMethodBeat.o(108200);
        return equals;
    }

    public static int combineHash(int seed, int hash) {
        // Wraps silently on int overflow; seed 1 with hash 5 gives 1*37+5 = 42, and folding 0 next
        // gives 1554.
        return (seed * 37) + hash;
    }
}
