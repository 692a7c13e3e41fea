/*
 * Derives sizes from ImeEventHub.counterA and counterB scaled by two static ratios that the
 * setters can change for every caller. It falls back to a fixed 16 dp when candidates are shown or
 * the screen is portrait.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScreenRatioHelper {
    public static float primaryRatio = 0.67f;
    public static float secondaryRatio = 0.37f;

    public static int getScaledPrimarySize() {
        // The cast truncates toward zero: counterA 1080 with ratio 0.67 gives 723.6, returned as
        // 723.
        return (int) ((float) ImeEventHub.counterA * primaryRatio);
    }

    /**
     * Returns pixels. It gives 16 dp converted when the candidate view is shown or the screen is
     * portrait. Otherwise it gives counterB times secondaryRatio if counterB is positive and
     * differs from counterA, else counterA times secondaryRatio. With counterA 1920 and counterB
     * 1080 that is about 1080 × 0.37 = 399.6.
     */
    public static float getAdaptiveSize() {
        AppMethodBeat.i(121076);
        if (ModuleManager2.get(ImeHost.class).isCandidateShown()) {
            float adaptiveHeightBySw = DimenUtils.dpToPx(AppConfig3.getApplication(), 16.0f);
            AppMethodBeat.o(121076);
            return adaptiveHeightBySw;
        } else if (AppConfig3.isPortrait) {
            float adaptiveHeightBySw2 = DimenUtils.dpToPx(AppConfig3.getApplication(), 16.0f);
            AppMethodBeat.o(121076);
            return adaptiveHeightBySw2;
        } else {
            if (ImeEventHub.counterB > 0 && ImeEventHub.counterA != ImeEventHub.counterB) {
                float bv = ((float) ImeEventHub.counterB) * secondaryRatio;
                AppMethodBeat.o(121076);
                return bv;
            }
            float bv2 = ((float) ImeEventHub.counterA) * secondaryRatio;
            AppMethodBeat.o(121076);
            return bv2;
        }
    }

    public static void setPrimaryRatio(float ratio) {
        primaryRatio = ratio;
    }

    public static void setSecondaryRatio(float ratio) {
        secondaryRatio = ratio;
    }
}
