package com.baidu;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

/**
 * Before Android 7 no window shares the screen, so the editor is never in multi-window mode.
 */
public class EditorInfoCheckerBase implements EditorInfoChecker {
    @Override
    public boolean applyTo(Context context, EditorInfo editorInfo) {
        return false;
    }
}
