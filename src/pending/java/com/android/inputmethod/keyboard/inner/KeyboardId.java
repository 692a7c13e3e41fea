/*
 * Answers keyboard-type questions by asking the running SimejiIME instance's keyboard switcher at
 * call time. Results therefore follow the keyboard currently in use, and this object stores
 * nothing.
 */
package com.android.inputmethod.keyboard.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class KeyboardId {
    public boolean isAlphabetKeyboard() {
        AppMethodBeat.i(105158);
        boolean isAlphabet = SimejiIME.getInstance().getKeyboardSwitcher().isAlphabetKeyboard();
        AppMethodBeat.o(105158);
        return isAlphabet;
    }

    public boolean isDigitalKeyboards() {
        AppMethodBeat.i(105161);
        boolean isDigital = SimejiIME.getInstance().getKeyboardSwitcher().isDigitalKeyboard();
        AppMethodBeat.o(105161);
        return isDigital;
    }
}
