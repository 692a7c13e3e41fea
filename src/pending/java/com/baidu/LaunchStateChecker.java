/*
 * Reports whether the app counts as newly installed, based on a stored marker and a preference
 * flag. The answer is cached in a static field only when the launch state is 1.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LaunchStateChecker {
    // -1: not computed yet, 1: true, 2: false
    public static int cachedResult = -1;

    public static boolean isNewInstall(Context context) {
        AppMethodBeat.i(23626);
        // A null context gives false.
        if (context == null) {
            AppMethodBeat.o(23626);
            return false;
        }
        int launchState = LaunchUtils.getLaunchState(context);
        // A cached answer is used only for launch state 1; any other state recomputes on every
        // call.
        if (launchState == 1 && cachedResult != -1) {
            boolean z = cachedResult == 1;
            AppMethodBeat.o(23626);
            return z;
        }
        boolean isNewInstall = !LaunchUtils.contains(context, "");
        if (launchState == 1) {
            // An existing marker together with a set preference still counts as a new install, and
            // the marker is rewritten to 0.
            if (!isNewInstall && PreferenceStore.getInstance(context).prefs.getBoolean("", false) && !isNewInstall) {
                LaunchUtils.putInt(context, "", 0);
                isNewInstall = true;
            }
            if (isNewInstall) {
                cachedResult = 1;
            } else {
                cachedResult = 2;
            }
        }
        AppMethodBeat.o(23626);
        return isNewInstall;
    }
}
