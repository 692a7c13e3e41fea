package com.baidu;

import android.view.inputmethod.InputConnection;

/**
 * Holds an unwrapped InputConnection for SysInputConnectionHelper's cache, which rebuilds it when
 * the innermost connection changes.
 */
public class InputWrapper {
    public final InputConnection connection;

    public InputWrapper(InputConnection connection) {
        this.connection = connection;
    }

    public InputConnection getConnection() {
        return this.connection;
    }

    // ---- editing through the wrapped connection; false when there is none or it refused ----

    public boolean commitText(CharSequence text, int newCursorPosition) {
        return connection != null && connection.commitText(text, newCursorPosition);
    }

    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        return connection != null && connection.setComposingText(text, newCursorPosition);
    }

    public boolean setComposingRegion(int start, int end) {
        return connection != null && connection.setComposingRegion(start, end);
    }

    public boolean finishComposingText() {
        return connection != null && connection.finishComposingText();
    }

    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return connection != null && connection.deleteSurroundingText(beforeLength, afterLength);
    }

    public boolean setSelection(int start, int end) {
        return connection != null && connection.setSelection(start, end);
    }
}
