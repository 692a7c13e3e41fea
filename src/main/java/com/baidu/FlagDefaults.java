package com.baidu;

/**
 * Shared, writable array of five flags: the first two true, the rest false.
 */
public class FlagDefaults {
    public static boolean[] defaultFlags = {true, true, false, false, false};
}
