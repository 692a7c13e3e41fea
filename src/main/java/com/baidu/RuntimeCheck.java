package com.baidu;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks of the state the device runs in. In safe mode the keyboard does no more than refresh
 * its input (ImeInputController shows no hint or panel there).
 */
public final class RuntimeCheck {
    private RuntimeCheck() {
    }

    /** True when the device was started in safe mode; false when it can't be told. */
    public static boolean isSafeMode() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        return pm != null && pm.isSafeMode();
    }
}
