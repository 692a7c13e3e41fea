/*
 * Applies night-mode colours to colours, backgrounds, drawables and text views. pickNightColor,
 * setNightBackground and applyNightFilter do nothing, or return their input, unless the shared
 * static enabled flag is set. applyNightTextColor does not read the flag, so its callers must
 * check night mode first. The AppMethodBeat calls are trace markers, and the entry and exit ids
 * match on every return path.
 */
package com.baidu;

import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NightModeUtils {
    /**
     * Global switch shared by every caller. Nothing here sets it, so it stays false until other
     * code writes it.
     */
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static int pickNightColor(int i) {
        AppMethodBeat.i(108038);
        if (!isEnabled()) {
            AppMethodBeat.o(108038);
            return i;
        }
        int defaultCandidateColor = ColorResolver2.getDefaultCandidateColor();
        AppMethodBeat.o(108038);
        return defaultCandidateColor;
    }

    public static void setNightBackground(View view, int[] iArr, float[] fArr, int i) {
        AppMethodBeat.i(108122);
        if (!isEnabled()) {
            AppMethodBeat.o(108122);
            return;
        }
        // Needs exactly four ints and at least eight radii. Any other shape is skipped silently
        // and the view keeps its current background.
        if (iArr != null && iArr.length == 4 && fArr != null && fArr.length >= 8) {
            view.setBackground(ShapeDrawableFactory.createRoundRect(iArr[0], iArr[1], iArr[2], iArr[3], fArr, i));
        }
        AppMethodBeat.o(108122);
    }

    public static void applyNightFilter(Drawable drawable, int i) {
        AppMethodBeat.i(108145);
        if (!isEnabled()) {
            AppMethodBeat.o(108145);
            return;
        }
        // A multiply of 0 and an add of i turns every pixel's RGB into the RGB of i, while the
        // pixel alpha is kept. The drawable becomes a flat tint of i that keeps its shape.
        drawable.setColorFilter(new LightingColorFilter(0, i));
        AppMethodBeat.o(108145);
    }

    /** Light text colour used on dark (night mode) dialogs. */
    public static final int NIGHT_TEXT_COLOR = 0xE6FFFFFF;

    /** Gives a text view the light text colour of night mode; callers check night mode first. */
    public static void applyNightTextColor(TextView view) {
        if (view != null) {
            view.setTextColor(NIGHT_TEXT_COLOR);
        }
    }
}
