package com.baidu;

import android.os.Build;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Window types for the input method's own floating windows (the front float, the search float)
 * and popups.
 */
public final class WindowTypeHelper {
    private WindowTypeHelper() {
    }

    /**
     * The type of a window that floats over other apps: an application overlay from Android 8
     * on, a phone window before.
     */
    @SuppressWarnings("deprecation")
    public static int getFloatWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** The type of a floating dialog over other apps; the same as {@link #getFloatWindowType()}. */
    public static int getWindowType() {
        return getFloatWindowType();
    }

    /** Gives the popup this window layout type (a WindowManager.LayoutParams TYPE_ value). */
    public static void setWindowType(PopupWindow popupWindow, int type) {
        if (popupWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.setWindowLayoutType(type);
        }
    }
}
