/*
 * Names the keyboard's current input mode as a short string. It reads the mode from the global IME
 * service's mode controller and translates the controller's byte codes through a fixed table.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class InputModeName {

    public static String getCurrentInputMode() {
        AppMethodBeat.i(145963);
        // The international keyboard overrides any controller state.
        if (LatinInputBridge.isEnabled()) {
            AppMethodBeat.o(145963);
            return "international";
        }
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.inputModeController != null) {
            InputModeController modeController = service.inputModeController;
            String modeName =
                    getInputModeName(modeController.currentType, modeController.getSubMode());
            // When the live type and sub-mode map to nothing, the cached type and sub-type get a
            // second try. Null comes back only when the service or its controller is absent.
            if (TextUtils.equals(modeName, "unknown")) {
                modeName =
                        getInputModeName(ImeGlobal.imeService.inputModeController.getCachedType(),
                                ImeGlobal.imeService.inputModeController.getCachedSubType());
            }
            AppMethodBeat.o(145963);
            return modeName;
        }
        AppMethodBeat.o(145963);
        return null;
    }

    public static String getInputModeName(byte mode, byte subMode) {
        switch (mode) {
            case 33:
                // Sub-mode 1 picks the name ending in 9 and any other sub-mode the one ending in
                // 26: (33, 1) gives py9 and (33, 0) gives py26.
                return subMode == 1 ? "py9" : "py26";
            case 34:
                return "bh";
            case 35:
                return subMode == 1 ? "wb9" : "wb26";
            case 36:
                return "fullHandWrite";
            case 37:
                return "halfHandWrite";
            case 38:
                return "zhuyin";
            case 39:
                return "cangjie";
            case 40:
                return "voice";
            case 17:
                return subMode == 1 ? "en9" : "en26";
            default:
                return "unknown";
        }
    }
}
