package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Keyboard;

/**
 * What the keyboard switcher asks of its host: the double-tap-shift timer and redraws of a
 * keyboard that changed.
 */
public interface IKeyboardStates {
    void cancelDoubleTapShiftKeyTimer();

    void invalidateKeyboard(int keyboardId, Keyboard keyboard);

    boolean isInDoubleTapShiftKeyTimeout();

    void startDoubleTapShiftKeyTimer();
}
