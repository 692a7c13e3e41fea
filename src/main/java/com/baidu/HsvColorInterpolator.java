/*
 * Blends two colors in HSV space: set the start and end colors, call interpolate with a fraction,
 * then read getCurrentColor. Each HSV component moves linearly, so with hues 0 and 120 a fraction
 * of 0.5 gives hue 60, and fractions 0 and 1 give the start and end exactly.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HsvColorInterpolator {
    public float[] startHsv;
    public float[] endHsv;
    public float[] currentHsv;

    public HsvColorInterpolator() {
        AppMethodBeat.i(28111);
        this.startHsv = new float[3];
        this.endHsv = new float[3];
        this.currentHsv = new float[3];
        AppMethodBeat.o(28111);
    }

    public void setStartColor(int color) {
        AppMethodBeat.i(28115);
        Color.colorToHSV(color, this.startHsv);
        AppMethodBeat.o(28115);
    }

    public void setEndColor(int color) {
        AppMethodBeat.i(28122);
        Color.colorToHSV(color, this.endHsv);
        AppMethodBeat.o(28122);
    }

    public void interpolate(float fraction) {
        currentHsv[0] = startHsv[0] + (endHsv[0] - startHsv[0]) * fraction;
        currentHsv[1] = startHsv[1] + (endHsv[1] - startHsv[1]) * fraction;
        currentHsv[2] = startHsv[2] + (endHsv[2] - startHsv[2]) * fraction;
    }

    /**
     * Color.HSVToColor with a three-element array yields a fully opaque color, so any alpha in the
     * input colors is not carried through.
     */
    public int getCurrentColor() {
        AppMethodBeat.i(28141);
        int color = Color.HSVToColor(this.currentHsv);
        AppMethodBeat.o(28141);
        return color;
    }
}
