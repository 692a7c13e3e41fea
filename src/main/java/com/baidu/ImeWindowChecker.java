package com.baidu;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

/**
 * Tells the input method about the window that it serves: whether the screen is split between two
 * apps while the editor is in use.
 */
public abstract class ImeWindowChecker {
    public abstract boolean isSplitScreenActive(Context context, EditorInfo editorInfo);
}
