/*
 * Reports whether the screen is on via PowerManager, returning true when the power service cannot
 * be obtained.
 */
package com.baidu;

import android.os.PowerManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScreenUtils3 {
    public static boolean isScreenOn() {
        AppMethodBeat.i(40065);
        PowerManager powerManager = (PowerManager) AppHolder.getApplication().getSystemService("power");
        if (powerManager != null) {
            boolean isScreenOn = powerManager.isScreenOn();
            AppMethodBeat.o(40065);
            return isScreenOn;
        }
        AppMethodBeat.o(40065);
        return true;
    }
}
