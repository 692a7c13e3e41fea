/*
 * Holds a fixed set of string keys in public static fields, with getters on the shared INSTANCE.
 * The fields are not final, so assigning one changes what every later getter call returns.
 */
package com.baidu;

public final class BlockKeys {
    /**
     * The getters read the static fields, so this instance carries no state of its own.
     */
    public static final BlockKeys INSTANCE = new BlockKeys();
    public static String block = "Block";
    public static String count = "count";
    public static String duration = "duration";
    public static String extend = "extend";
    public static String hash = "hash";
    public static String isAnr = "isAnr";
    public static String main = "main";
    public static String time = "time";

    public final String getBlock() {
        return block;
    }

    public final String getHash() {
        return hash;
    }

    public final String getCount() {
        return count;
    }

    public final String getTime() {
        return time;
    }

    public final String getMain() {
        return main;
    }

    public final String getExtend() {
        return extend;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getIsAnr() {
        return isAnr;
    }
}
