/*
 * Gives input code one place to reach the running input method. It keeps the InputMethodService
 * passed in and owns a KeyboardState and a CompositionState made at construction. The connection,
 * editor info, input logic and word composer are not stored. Each of their getters asks the
 * ImeHolder singleton anew on every call, so results follow whatever that singleton currently
 * holds. Suggestion strip updates go through the nested poster to the same singleton's IME.
 */
package com.baidu;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.IRichInputConnection;
import com.android.inputmethod.latin.IWordComposer;
import com.android.inputmethod.latin.inputlogic.IInputLogic;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputServiceHolder {
    public static boolean enabled = true;
    public CompositionState compositionState;
    public InputMethodService inputService;
    public KeyboardState keyboardState;
    public SuggestionStripPoster suggestionStrip = new SuggestionStripPoster();

    public static class SuggestionStripPoster {
        /**
         * Passes its three arguments unchanged to postUpdateMoreSuggestionStrip on the singleton
         * IME's suggestion strip.
         */
        public void updateSuggestionStrip(int stripIndex, int coordinateType, boolean typedWordValid) {
            AppMethodBeat.i(2716);
            ImeHolder.getInstance().simejiIme.suggestionStrip.postUpdateMoreSuggestionStrip(stripIndex, coordinateType, typedWordValid);
            AppMethodBeat.o(2716);
        }
    }

    public InputServiceHolder(InputMethodService service) {
        AppMethodBeat.i(22103);
        this.inputService = service;
        this.keyboardState = new KeyboardState();
        this.compositionState = new CompositionState();
        AppMethodBeat.o(22103);
    }

    /**
     * Returns null when the singleton has no input logic, so callers must check the result before
     * using the connection.
     */
    public IRichInputConnection getRichConnection() {
        AppMethodBeat.i(22122);
        IInputLogic inputLogic = getInputLogic();
        if (inputLogic != null) {
            IRichInputConnection connection = inputLogic.getConnection();
            AppMethodBeat.o(22122);
            return connection;
        }
        AppMethodBeat.o(22122);
        return null;
    }

    public InputConnection getInputConnection() {
        AppMethodBeat.i(22126);
        InputConnection inputConnection = ImeHolder.getInstance().simejiIme.getInputConnection();
        AppMethodBeat.o(22126);
        return inputConnection;
    }

    public EditorInfo getEditorInfo() {
        AppMethodBeat.i(22112);
        EditorInfo editorInfo = ImeHolder.getInstance().simejiIme.getEditorInfo();
        AppMethodBeat.o(22112);
        return editorInfo;
    }

    public IInputLogic getInputLogic() {
        AppMethodBeat.i(22106);
        IInputLogic inputLogic = ImeHolder.getInstance().getInputLogic();
        AppMethodBeat.o(22106);
        return inputLogic;
    }

    public KeyboardState getKeyboardState() {
        return this.keyboardState;
    }

    public CompositionState getCompositionState() {
        return this.compositionState;
    }

    /**
     * Unlike getRichConnection, this does not check for missing input logic, and it throws
     * NullPointerException if there is none.
     */
    public IWordComposer getWordComposer2() {
        AppMethodBeat.i(22144);
        IWordComposer wordComposer = ImeHolder.getInstance().getInputLogic().getWordComposer();
        AppMethodBeat.o(22144);
        return wordComposer;
    }

    /**
     * Returns false when no service was given, instead of failing.
     */
    public boolean isInputViewShown() {
        AppMethodBeat.i(22135);
        boolean z = this.inputService != null && this.inputService.isInputViewShown();
        AppMethodBeat.o(22135);
        return z;
    }

    public boolean isInputActive() {
        AppMethodBeat.i(22140);
        boolean isInputActive = ImeHolder.getInstance().simejiIme.isInputActive();
        AppMethodBeat.o(22140);
        return isInputActive;
    }
}
