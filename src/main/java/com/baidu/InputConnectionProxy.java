package com.baidu;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * A wrapper around the editor connection that the IME's own edits go through, so that they can
 * be traced; every call reaches the wrapped connection unchanged.
 */
public class InputConnectionProxy extends InputConnectionWrapper {

    public InputConnectionProxy(InputConnection target) {
        super(target, false);
    }

    /** The connection wrapped; an already wrapped one is returned as is. */
    public static InputConnection wrap(InputConnection connection) {
        if (connection == null || connection instanceof InputConnectionProxy) {
            return connection;
        }
        return new InputConnectionProxy(connection);
    }
}
