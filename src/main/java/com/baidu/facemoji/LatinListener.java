package com.baidu.facemoji;

import android.inputmethodservice.InputMethodService;

import com.baidu.facemoji.keyboard.external.KeyboardExt;

/**
 * The host of a {@link LatinManager}: it gives the input method service the Latin engine works
 * in, and it is told when a keyboard must be redrawn or a panel other than the letters asked for.
 */
public interface LatinListener {
    InputMethodService getInputMethodService();

    /** The keyboard with this id changed and must be drawn again. */
    void invalidateKeyboard(int keyboardId, KeyboardExt keyboard);

    /** The emoji key (code -11) was pressed. */
    void showEmojiKeyboard();

    /** The input-type key (code -49) was pressed. */
    void showChangeInputTypeView();
}
