package com.baidu;

import android.view.inputmethod.InputConnection;

/** The editor's text around the cursor, and typing into it. */
public class InputConnectionHelperImpl implements PluginUiContract.InputConnectionHelper {
    private InputConnection connection() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getCurrentInputConnection();
    }

    @Override
    public CharSequence getSelectedText() {
        InputConnection connection = connection();
        return connection == null ? null : connection.getSelectedText(0);
    }

    @Override
    public CharSequence getTextBefore(InputConnection connection, int length, int flags) {
        return connection == null ? null : connection.getTextBeforeCursor(length, flags);
    }

    @Override
    public void commit(String text) {
        InputConnection connection = connection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
    }

    @Override
    public CharSequence getTextAfter(InputConnection connection, int length, int flags) {
        return connection == null ? null : connection.getTextAfterCursor(length, flags);
    }

    @Override
    public void finish() {
        InputConnection connection = connection();
        if (connection != null) {
            connection.finishComposingText();
        }
    }

    @Override
    public void compose(String text) {
        InputConnection connection = connection();
        if (connection != null) {
            connection.setComposingText(text, 1);
        }
    }
}
