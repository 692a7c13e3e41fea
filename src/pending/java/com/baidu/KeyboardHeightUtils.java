/*
 * Picks a keyboard height from global configuration. Portrait returns ImeGlobal's candidate height
 * B. Landscape returns the display width, sometimes plus the notch height on screens with a hole,
 * or AppConfig3.minHeight.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public class KeyboardHeightUtils {
    public static int getMode() {
        AppMethodBeat.i(152973);
        int candidateHeightA = ImeGlobal.getCandidateHeightA();
        AppMethodBeat.o(152973);
        return candidateHeightA;
    }

    public static int getHeight() {
        AppMethodBeat.i(152972);
        // In landscape with multi-window shown, displayWidth is used, and the notch height is
        // added only under skin mode, API 33 or later, or VIOUtils.isNewRom(). Without
        // multi-window, skin mode gives displayWidth, with the notch on hole screens, and anything
        // else gives minHeight. For example, a displayWidth of 2400 with a notch of 80 gives 2480.
        if (!AppConfig3.isPortrait) {
            if (SplitScreenLayout.getInstance().isMultiWindowShown()) {
                if (ImeGlobal.isInSkinMode() || Build.VERSION.SDK_INT >= 33 || VIVOUtils.isNewRom()) {
                    if (ScreenStatusUtils.hasHole()) {
                        int width = AppConfig3.displayWidth + ScreenStatusUtils.getNotchHeight();
                        AppMethodBeat.o(152972);
                        return width;
                    }
                    int i = AppConfig3.displayWidth;
                    AppMethodBeat.o(152972);
                    return i;
                }
                short s = AppConfig3.displayWidth;
                AppMethodBeat.o(152972);
                return s;
            } else if (ImeGlobal.isInSkinMode()) {
                if (ScreenStatusUtils.hasHole()) {
                    int width2 = AppConfig3.displayWidth + ScreenStatusUtils.getNotchHeight();
                    AppMethodBeat.o(152972);
                    return width2;
                }
                int i2 = AppConfig3.displayWidth;
                AppMethodBeat.o(152972);
                return i2;
            } else {
                short s2 = AppConfig3.minHeight;
                AppMethodBeat.o(152972);
                return s2;
            }
        } else {
            int candidateHeightB = ImeGlobal.getCandidateHeightB();
            AppMethodBeat.o(152972);
            return candidateHeightB;
        }
    }
}
