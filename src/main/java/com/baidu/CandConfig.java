package com.baidu;

/**
 * Switches of the candidate bar read while it draws and takes touches: whether the candidate
 * header floats in a window of its own, whether fling velocity is left untracked, and whether a
 * pressed candidate shows its pressed state.
 */
public final class CandConfig {
    public static boolean floatCandEnabled;
    public static boolean velocityDisabled;
    public static boolean showPressedState = true;

    private CandConfig() {
    }
}
