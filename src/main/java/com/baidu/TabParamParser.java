package com.baidu;

/**
 * Reads the parameter of a logo menu entry of type "tab": the index of the tab to open and the
 * item to focus in it, two whole numbers apart by any non-digit ("2,1", "2_1"); the focus may be
 * left out (0).
 */
public final class TabParamParser {
    private TabParamParser() {
    }

    /** The (index, focus) pair of {@code param}; (0, 0) when it is not valid. */
    public static IntPair parse(String param) {
        int[] values = read(param);
        return values == null ? new IntPair(0, 0) : new IntPair(values[0], values[1]);
    }

    /** Whether {@code param} names a tab: a non-negative index, with an optional focus. */
    public static boolean isValid(String param) {
        return read(param) != null;
    }

    private static int[] read(String param) {
        if (param == null) {
            return null;
        }
        String[] parts = param.trim().split("\\D+");
        int count = 0;
        int[] values = new int[2];
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            if (count == 2) {
                return null;
            }
            try {
                values[count++] = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return count == 0 ? null : values;
    }
}
