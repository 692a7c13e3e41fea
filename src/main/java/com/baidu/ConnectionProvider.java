package com.baidu;

import android.view.inputmethod.InputConnection;

/**
 * An InputConnection that wraps another; SysInputConnectionHelper unwraps such layers down to the
 * innermost connection.
 */
public interface ConnectionProvider {
    /** The connection that this one wraps. */
    InputConnection getConnection();
}
