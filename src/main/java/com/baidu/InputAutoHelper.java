/*
 * Looks up the InputAuto service through ServiceLocator2 on every call, then either reports
 * whether it is enabled or hands it a byte buffer. A lookup that throws is logged and handled like
 * a missing service, so callers get false or a no-op rather than an exception.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputAutoHelper {
    public static boolean isInputAutoEnabled() {
        AppMethodBeat.i(32366);
        InputAutoService inputAutoService = null;
        try {
            inputAutoService = ServiceLocator2.get(InputAutoService.class);
        } catch (Exception e) {
            Logger5.d("InputAuto", "InputAuto not found");
        }

        // A failed lookup and a null result both end here.
        if (inputAutoService == null) {
            AppMethodBeat.o(32366);
            return false;
        } else {
            boolean isEnabled = inputAutoService.isEnabled();
            AppMethodBeat.o(32366);
            return isEnabled;
        }
    }

    public static void feedInputAuto(byte[] buffer) {
        AppMethodBeat.i(32375);
        InputAutoService inputAutoService = null;
        try {
            inputAutoService = ServiceLocator2.get(InputAutoService.class);
        } catch (Exception e) {
            Logger5.d("InputAuto", "InputAuto not found");
        }

        if (inputAutoService == null) {
            AppMethodBeat.o(32375);
        } else {
            inputAutoService.feed(buffer);
            AppMethodBeat.o(32375);
        }
    }
}
