/*
 * Resolves the emoji keymap's text and background colours once, in the static initializer at class
 * load, and keeps them in static fields. Resource colours are the defaults. They are replaced by
 * theme-derived colours unless the default theme is on and the input mode is 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class EmojiKeymapColors {
    public static int textNormalColor;
    public static int textPressedColor;
    public static int backNormalColor;

    static {
        AppMethodBeat.i(133337);
        textNormalColor = resolveColor(R.color.color_keymapemoji_text_normal);
        textPressedColor = resolveColor(R.color.color_keymapemoji_text_pressed);
        backNormalColor = resolveColor(R.color.color_keymapemoji_back_normal);
        if (!SettingsManager2.getInstance().isDefaultTheme() || DeviceLevel.getCurrentInputMode() != 0) {
            backNormalColor = ColorResolver2.computeFloatColor();
            if (DeviceLevel.getCurrentInputMode() > 0) {
                textNormalColor = DeviceLevel.getCurrentPanel().normalColor;
                // A panel colour of 0 counts as unset and falls back to the key colour; the
                // pressed colour falls back the same way to the candidate background colour.
                if (textNormalColor == 0) {
                    textNormalColor = ColorResolver2.getKeyColor();
                }
                textPressedColor = DeviceLevel.getCurrentPanel().pressedColor;
                if (textPressedColor == 0) {
                    textPressedColor = ColorResolver2.getCandidateBackColor();
                }
                DeviceLevel.getCurrentInputMode();
            } else {
                textNormalColor = ColorResolver2.getKeyColor();
                textPressedColor = ColorResolver2.getCandidateBackColor();
            }
        } else {
            resolveColor(R.color.color_keymapemoji_cannt_submit_indicate);
        }
        AppMethodBeat.o(133337);
    }

    /**
     * Runs during class loading through the static block, so AppContext must already hold a
     * context before this class is first touched.
     */
    public static int resolveColor(int i) {
        AppMethodBeat.i(133336);
        int color = AppContext.getContext().getResources().getColor(i);
        AppMethodBeat.o(133336);
        return color;
    }

    public static int getTextNormalColor() {
        return textNormalColor;
    }
}
