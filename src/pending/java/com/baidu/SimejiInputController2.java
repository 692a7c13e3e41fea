/*
 * Keeps one shared controller that forwards voice-input and cursor calls to the input handler of
 * the current SimejiIME. Each method looks up SimejiIME.getInstance() on every call and caches
 * nothing, so the IME instance must already exist when any method is called.
 */
package com.baidu;

import com.android.inputmethod.latin.RichInputConnection;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.dictionary.session.voice.CursorSelection;
import com.baidu.simeji.SimejiIME;

public class SimejiInputController2 {
    /**
     * Public and non-final, so other code can replace the instance, and getInstance returns
     * whatever is stored here.
     */
    public static SimejiInputController2 instance;

    public static SimejiInputController2 getInstance() {
        return instance;
    }

    public void setVoiceEnabled(boolean enabled) {
        AppMethodBeat.i(102886);
        SimejiIME.getInstance().getInputHandler().setVoiceEnabled(enabled);
        AppMethodBeat.o(102886);
    }

    public void updateCursorSelection(CursorSelection cursorSelection) {
        AppMethodBeat.i(102888);
        SimejiIME.getInstance().getInputHandler().updateCursorSelection(cursorSelection);
        AppMethodBeat.o(102888);
    }

    public void bindInputConnection(RichInputConnection richInputConnection) {
        AppMethodBeat.i(102892);
        SimejiIME.getInstance().getInputHandler().bindInputConnection(richInputConnection);
        AppMethodBeat.o(102892);
    }

    public void finishVoiceInput() {
        AppMethodBeat.i(102894);
        SimejiIME.getInstance().getInputHandler().finishVoiceInput();
        AppMethodBeat.o(102894);
    }

    static {
        AppMethodBeat.i(102895);
        // Built when the class loads, so getInstance is non-null unless the field is later
        // overwritten.
        instance = new SimejiInputController2();
        AppMethodBeat.o(102895);
    }
}
