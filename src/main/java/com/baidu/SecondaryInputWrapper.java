package com.baidu;

import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.InputConnection;

/**
 * Sends edits straight to the system's InputConnection while the system connection is active,
 * past the IME's own interception. Each call answers with a Boolean: the connection's result, or
 * FALSE when there is no connection.
 */
public class SecondaryInputWrapper {
    public final InputConnection connection;

    public SecondaryInputWrapper(InputConnection connection) {
        this.connection = connection;
    }

    public InputConnection getConnection() {
        return this.connection;
    }

    public Boolean commitText(CharSequence text, int newCursorPosition) {
        return this.connection != null && this.connection.commitText(text, newCursorPosition);
    }

    public Boolean setComposingText(CharSequence text, int newCursorPosition) {
        return this.connection != null && this.connection.setComposingText(text, newCursorPosition);
    }

    public Boolean setComposingRegion(int start, int end) {
        return this.connection != null && this.connection.setComposingRegion(start, end);
    }

    public Boolean finishComposingText() {
        return this.connection != null && this.connection.finishComposingText();
    }

    public Boolean setSelection(int start, int end) {
        return this.connection != null && this.connection.setSelection(start, end);
    }

    public Boolean sendKeyEvent(KeyEvent event) {
        return this.connection != null && this.connection.sendKeyEvent(event);
    }

    public Boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return this.connection != null && this.connection.deleteSurroundingText(beforeLength, afterLength);
    }

    public Boolean commitCompletion(CompletionInfo completionInfo) {
        return this.connection != null && this.connection.commitCompletion(completionInfo);
    }

    public Boolean commitCorrection(CorrectionInfo correctionInfo) {
        return this.connection != null && this.connection.commitCorrection(correctionInfo);
    }
}
