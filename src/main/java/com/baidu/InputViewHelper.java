package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for an input field on the app's own screens: {@link #attach} gives the field the focus
 * and opens the keyboard on it once it is shown.
 */
public final class InputViewHelper {
    private InputViewHelper() {
    }

    public static void attach(Activity activity, View input) {
        if (activity == null || input == null) {
            return;
        }
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        input.post(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && !activity.isFinishing()) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /** Whether the app shows in dark mode. */
    public static boolean isDarkMode(Context context) {
        return ThemeUtils2.isDarkMode(context);
    }

    /** Prepares a colour picker of the skin editor for context's screen: a 2dp mark line. */
    public static void initColorPicker(android.content.Context context, com.baidu.input.layout.widget.ColorPickerView picker) {
        if (context != null && picker != null) {
            picker.setMarkWidth(2 * context.getResources().getDisplayMetrics().density);
        }
    }
}
