package com.baidu;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * An input connection that stands between the keyboard and the editor's connection (for an
 * in-keyboard text field such as search), passing every call on to its target.
 */
public class ProxyInputConnection extends InputConnectionWrapper {
    public ProxyInputConnection(InputConnection target) {
        super(target, true);
    }
}
