/*
 * Holds process-wide input state in static fields: an enabled flag, a mode number that starts at
 * 1, and text. getSearchCode maps the current mode to a code, but only while the search service is
 * on and the connection is a fake one.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputState {
    public static boolean enabled;
    public static int inputMode = 1;
    public static String text;

    public static int getSearchCode() {
        int i;
        AppMethodBeat.i(150201);
        // If either service condition is false the code is 0, whatever the mode.
        if (ImeGlobal.imeService.isSearchServiceOn() && ImeGlobal.imeService.isFakeInputConnection()) {
            int inputMode = getInputMode();
            // Modes 1, 2, 3 and 4 map to 101, 102, 103 and 105, so 104 is never produced. Any
            // other mode gives 0.
            if (inputMode == 1) {
                i = 101;
            } else if (inputMode == 2) {
                i = 102;
            } else if (inputMode == 3) {
                i = 103;
            } else if (inputMode != 4) {
                i = 0;
            } else {
                i = 105;
            }
        } else {
            i = 0;
        }
        AppMethodBeat.o(150201);
        return i;
    }

    public static String getText() {
        return text;
    }

    public static void clearText() {
        // text starts as null, but clearing sets it to "" rather than back to null.
        text = "";
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setInputMode(int i) {
        inputMode = i;
    }

    public static int getInputMode() {
        return inputMode;
    }
}
