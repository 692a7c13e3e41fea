package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Small window helpers used by the split-screen layout code ({@link SettingsManager}).
 */
public final class Util {
    private Util() {
    }

    /**
     * Asks the input method manager to hide the soft input shown for the window. Nothing happens
     * while the window has no decor view yet (peekDecorView does not create it).
     */
    public static void hideSoftInput(Window window) {
        if (window == null) {
            return;
        }
        View decorView = window.peekDecorView();
        if (decorView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) decorView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }
}
