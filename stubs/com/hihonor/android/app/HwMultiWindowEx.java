/*
 * Stand-in for com.hihonor.android.app.HwMultiWindowEx of Honor phones' system SDK (not served): the
 * ROM's own split-screen state. This machine has no such ROM window manager, so the input method
 * is never in its multi-window mode.
 */
package com.hihonor.android.app;

public final class HwMultiWindowEx {

    private HwMultiWindowEx() {
    }

    /** Whether the foreground task is shown in the ROM's split or floating window mode. */
    public static boolean isInMultiWindowMode() {
        return false;
    }
}
