/*
 * Keeps a process-wide couple-skin flag mirrored in AppPrefs.defaultLog under "using_couple_skin".
 * The static initializer loads it when the class loads, and setUsingCoupleSkin updates both the
 * field and the stored preference.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CoupleSkinState {
    public static boolean usingCoupleSkin;

    static {
        AppMethodBeat.i(84545);
        usingCoupleSkin = false;
        // Overwrites the false set just above, so false remains only when nothing is stored.
        loadUsingCoupleSkin();
        AppMethodBeat.o(84545);
    }

    public static void setUsingCoupleSkin(boolean using) {
        AppMethodBeat.i(84536);
        usingCoupleSkin = using;
        AppPrefs.defaultLog.putBoolean("using_couple_skin", using).apply();
        AppMethodBeat.o(84536);
    }

    public static boolean isUsingCoupleSkin() {
        return usingCoupleSkin;
    }

    public static void loadUsingCoupleSkin() {
        AppMethodBeat.i(84541);
        usingCoupleSkin = AppPrefs.defaultLog.getBoolean("using_couple_skin", false);
        AppMethodBeat.o(84541);
    }
}
