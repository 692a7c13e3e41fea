package com.baidu;

import android.view.inputmethod.InputConnection;

/**
 * The bar shown over a physical keyboard: it holds the text being composed with the hard keys
 * until it is committed to the editor.
 */
public class HardKeyboardBar {
    public final StringBuilder composing = new StringBuilder();

    public void append(CharSequence text) {
        composing.append(text);
    }

    /** Commits the composed text to the editor and empties the bar. */
    public void commit() {
        if (composing.length() == 0) {
            return;
        }
        InputConnection connection = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getCurrentInputConnection();
        if (connection != null) {
            connection.commitText(composing.toString(), 1);
        }
        composing.setLength(0);
    }
}
