package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

/**
 * Android 11 and 12: the window shares the screen when its current bounds are smaller than the
 * largest bounds it may take (WindowManager's window metrics, API 30).
 */
public class EditorInfoCheckerV30 implements EditorInfoChecker {
    @Override
    public boolean applyTo(Context context, EditorInfo editorInfo) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        if (windowManager == null) {
            return false;
        }
        Rect current = windowManager.getCurrentWindowMetrics().getBounds();
        Rect maximum = windowManager.getMaximumWindowMetrics().getBounds();
        return current.width() < maximum.width() || current.height() < maximum.height();
    }
}
