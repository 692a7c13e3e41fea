package com.baidu;

import android.view.View;
import android.widget.TextView;

/**
 * Gives views of the settings screens their night-mode look: light text.
 */
public final class NightModeStyler {
    /** Text colour in night mode: white at 87 %. */
    public static final int NIGHT_TEXT_COLOR = 0xDEFFFFFF;

    private NightModeStyler() {
    }

    public static void applyTo(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(NIGHT_TEXT_COLOR);
        }
    }
}
