/*
 * Provides six string keys through a singleton, INSTANCE, whose getters read the public static
 * fields set in the static initializer. The fields are not final, so any reassignment changes what
 * every getter returns.
 */
package com.baidu;

public final class LeakKeys {
    public static String COUNT_KEY;
    public static String EXTEND_KEY;
    public static String HASH_KEY;
    public static final LeakKeys INSTANCE;
    public static String LEAK_KEY;
    public static String MAIN_KEY;
    public static String TIME_KEY;

    static {
        // INSTANCE is created before the keys are assigned, but its getters read the fields at
        // call time, so this order does not matter.
        INSTANCE = new LeakKeys();
        LEAK_KEY = "Leak";
        HASH_KEY = "hash";
        COUNT_KEY = "count";
        TIME_KEY = "time";
        MAIN_KEY = "main";
        EXTEND_KEY = "extend";
    }

    public final String getCountKey() {
        return COUNT_KEY;
    }

    public final String getExtendKey() {
        return EXTEND_KEY;
    }

    public final String getHashKey() {
        return HASH_KEY;
    }

    public final String getMainKey() {
        return MAIN_KEY;
    }

    public final String getLeakKey() {
        return LEAK_KEY;
    }

    public final String getTimeKey() {
        return TIME_KEY;
    }
}
