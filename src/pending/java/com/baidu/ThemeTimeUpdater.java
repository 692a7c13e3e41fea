/*
 * Passes a theme time value unchanged to the router of the CoreKeyboard instance, through one
 * static method.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class ThemeTimeUpdater {
    public static void updateFileThemeTime2(int time) {
        AppMethodBeat.i(43450);
        CoreKeyboard.instance().getRouter().updateFileThemeTime(time);
        AppMethodBeat.o(43450);
    }
}
