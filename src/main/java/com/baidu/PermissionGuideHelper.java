package com.baidu;

import android.os.Build;

import com.baidu.input.ImeService;

/**
 * After a permission flow that the keyboard started (its guide dialog, the system's permission
 * request), brings the keyboard back where that flow hid it.
 */
public final class PermissionGuideHelper {
    private PermissionGuideHelper() {
    }

    /**
     * Shows the keyboard again when the input method runs in an editor and its input view is not
     * shown; does nothing otherwise.
     */
    public static void checkShowBack() {
        ImeService service = ImeGlobal.imeService;
        if (service == null || service.getCurrentInputEditorInfo() == null || service.isInputViewShown()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            service.requestShowSelf(0);
        }
    }
}
