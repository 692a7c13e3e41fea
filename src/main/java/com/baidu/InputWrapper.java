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
}
