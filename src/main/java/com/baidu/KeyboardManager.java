package com.baidu;

import com.baidu.input.ImeService;

/**
 * The views that go with the keyboard in force: the keyboard panel, the handwriting view, the
 * candidate being typed and the predictor, with the suggestion mode. The type in force is the
 * input mode controller's ({@code ImeService.inputModeController}). The service holds one
 * ({@code ImeService.keyboardManager}).
 */
public class KeyboardManager {
    private final ImeService service;

    /** The suggestion mode: 0 none shown, 1 shown, 3 shown and held. */
    public int sugMode;

    /** The keyboard panel in force, null before the first keyboard loads. */
    public KeyboardPanel currentKeyboard;

    /** The candidate being typed, null while none. */
    public Candidate2 currentCandidate;

    /** The predictor of the keyboard in force. */
    public Predictor predictor;

    /** The handwriting view while a handwriting keyboard is in force, else null. */
    public HandwritingView handwritingView;

    public KeyboardManager(ImeService service) {
        this.service = service;
    }

    /** Whether suggestions are shown. */
    public boolean isSugShowing() {
        return sugMode != 0;
    }

    /** Reloads the keyboard's keymaps for the type in force. */
    public void refreshKeyboard() {
        service.cleanKeyMaps(false);
    }

    /** Marks the keyboard's views to be refreshed when they are shown next. */
    public void refreshViews() {
        service.needRefreshEvent = true;
    }
}
