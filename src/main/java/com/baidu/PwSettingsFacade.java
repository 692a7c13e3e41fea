/*
 * Static pass-throughs that forward seven boolean flags, an index and a typeface to the matching
 * FeatureFlags3 setters. Each call sits inside an AppMethodBeat i/o pair with its own id.
 */
package com.baidu;

import android.graphics.Typeface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PwSettingsFacade {
    public static void setFlagOne(boolean z) {
        AppMethodBeat.i(57450);
        FeatureFlags3.setDebugMode(z);
        AppMethodBeat.o(57450);
    }

    public static void setFlagTwo(boolean z) {
        AppMethodBeat.i(57465);
        FeatureFlags3.setStrictMode(z);
        AppMethodBeat.o(57465);
    }

    public static void setFlagThree(boolean z) {
        AppMethodBeat.i(57482);
        FeatureFlags3.setCacheEnabled(z);
        AppMethodBeat.o(57482);
    }

    public static void setFlagFour(boolean z) {
        AppMethodBeat.i(57495);
        FeatureFlags3.setAnimationEnabled(z);
        AppMethodBeat.o(57495);
    }

    public static void setFlagFive(boolean z) {
        AppMethodBeat.i(57478);
        FeatureFlags3.setAutoLoad(z);
        AppMethodBeat.o(57478);
    }

    public static void setFlagSix(boolean z) {
        AppMethodBeat.i(57455);
        FeatureFlags3.setVerboseLog(z);
        AppMethodBeat.o(57455);
    }

    public static void setFlagSeven(boolean z) {
        AppMethodBeat.i(57461);
        FeatureFlags3.setTraceEnabled(z);
        AppMethodBeat.o(57461);
    }

    /**
     * The int is forwarded unchanged, with no range check here.
     */
    public static void setIndex(int i) {
        AppMethodBeat.i(57487);
        FeatureFlags3.setThemeIndex(i);
        AppMethodBeat.o(57487);
    }

    /**
     * The typeface, null included, is passed on without any check here.
     */
    public static void setTypeface(Typeface typeface) {
        AppMethodBeat.i(57492);
        FeatureFlags3.setCustomTypeface(typeface);
        AppMethodBeat.o(57492);
    }
}
