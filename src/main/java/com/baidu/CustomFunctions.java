package com.baidu;

import android.util.SparseArray;

/**
 * The user-defined functions behind custom candidate-bar icons, by their type (from 7936 up).
 */
public final class CustomFunctions {
    public static final short FIRST_TYPE = 7936;

    private static final SparseArray<CustomFunction> FUNCTIONS = new SparseArray<>();

    private CustomFunctions() {
    }

    public static synchronized void register(short type, CustomFunction function) {
        FUNCTIONS.put(type, function);
    }

    public static synchronized CustomFunction find(short type) {
        return FUNCTIONS.get(type);
    }

    /** The value that stats report for an icon type: its number past the first custom type, or the type itself. */
    public static int getStatValue(short type) {
        return type >= FIRST_TYPE ? type - FIRST_TYPE + 1 : type;
    }
}
