/*
 * Forwards three keyboard operations to the keyboard switcher of the singleton IME instance:
 * reading the shift mode, asking whether the main keyboard is active, and setting the keyboard
 * size. Each call looks up the instance and its switcher afresh, so nothing is cached here.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class KeyboardHelper2 {
    public int getKeyboardShiftMode2() {
        AppMethodBeat.i(105073);
        int keyboardShiftMode = SimejiIME.getInstance().getKeyboardSwitcher().getKeyboardShiftMode();
        AppMethodBeat.o(105073);
        return keyboardShiftMode;
    }

    public boolean isMainKeyboard2() {
        AppMethodBeat.i(105074);
        boolean isMainKeyboard = SimejiIME.getInstance().getKeyboardSwitcher().isMainKeyboard();
        AppMethodBeat.o(105074);
        return isMainKeyboard;
    }

    public void setKeyboardSize(int width, int height) {
        AppMethodBeat.i(105076);
        SimejiIME.getInstance().getKeyboardSwitcher().setKeyboardSize(width, height);
        AppMethodBeat.o(105076);
    }
}
