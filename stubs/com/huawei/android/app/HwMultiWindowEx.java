/*
 * Stand-in for com.huawei.android.app.HwMultiWindowEx of Huawei phones' system SDK (not served): the
 * ROM's own split-screen state. This machine has no such ROM window manager, so the input method
 * is never in its multi-window mode.
 */
package com.huawei.android.app;

public final class HwMultiWindowEx {

    private HwMultiWindowEx() {
    }

    /** Whether the foreground task is shown in the ROM's split or floating window mode. */
    public static boolean isInMultiWindowMode() {
        return false;
    }
}
