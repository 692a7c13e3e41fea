/*
 * Creates one Keyboard at construction, and getKeyboard returns whatever mKeyboard currently
 * holds.
 */
package com.android.inputmethod.keyboard.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MainKeyboardView {
    public Keyboard mKeyboard;

    public MainKeyboardView() {
        AppMethodBeat.i(109562);
        mKeyboard = new Keyboard();
        AppMethodBeat.o(109562);
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }
}
