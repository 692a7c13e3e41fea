/*
 * Builds ColorStateLists for the default, pressed, disabled and selected states, and applies
 * state-based color filtering or alpha to drawables. A ColorStateList picks the first state spec
 * matching the current state, so the lists put specific specs first and the empty, match-anything
 * spec last. The colors array is parallel to the states array.
 */
package com.baidu.simeji.util;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.widget.ColorFilterStateListDrawable;

public class DrawableUtils {

    public static ColorStateList createColorStateList(int defaultColor) {
        AppMethodBeat.i(49429);
        int[] colors = new int[]{defaultColor};
        int[][] states = new int[1][];
        // A single empty spec matches every state, so defaultColor is always used.
        states[0] = new int[0];
        ColorStateList colorStateList = new ColorStateList(states, colors);
        AppMethodBeat.o(49429);
        return colorStateList;
    }

    public static ColorStateList createColorStateList(int defaultColor, int pressedColor) {
        AppMethodBeat.i(49437);
        // pressedColor pairs with state_pressed, and defaultColor with the empty fallback spec.
        int[] colors = new int[]{pressedColor, defaultColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[0];
        ColorStateList colorStateList = new ColorStateList(states, colors);
        AppMethodBeat.o(49437);
        return colorStateList;
    }

    public static ColorStateList createColorStateList(int defaultColor, int pressedColor, int disabledColor) {
        AppMethodBeat.i(49448);
        int[] colors = new int[]{pressedColor, disabledColor, defaultColor};
        int[][] states = new int[3][];
        // Pressed color needs both pressed and enabled, while a negated attribute requires that
        // state to be absent. A disabled, pressed view fails the first spec and matches the
        // second, so it gets disabledColor.
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{-android.R.attr.state_enabled};
        states[2] = new int[0];
        ColorStateList colorStateList = new ColorStateList(states, colors);
        AppMethodBeat.o(49448);
        return colorStateList;
    }

    public static ColorStateList createSelectedStateDrawable(int colorOn, int colorOff) {
        AppMethodBeat.i(49456);
        int[][] states = new int[2][];
        // There is no empty fallback, but every state is either selected or not, so one of the two
        // specs always matches.
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};

        int[] colors = new int[]{colorOn, colorOff};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        AppMethodBeat.o(49456);
        return colorStateList;
    }

    /**
     * A null source or null list returns source unchanged. Otherwise the source is wrapped in
     * ColorFilterStateListDrawable, and its bounds are copied onto the wrapper so it draws in the
     * same place.
     */
    public static Drawable filteringDrawableWithTheme(Drawable source, ColorStateList colorStateList) {
        AppMethodBeat.i(49461);
        if (source == null || colorStateList == null) {
            AppMethodBeat.o(49461);
            return source;
        }
        Rect bounds = source.getBounds();
        source = new ColorFilterStateListDrawable(source, colorStateList);
        source.setBounds(bounds);
        AppMethodBeat.o(49461);
        return source;
    }

    public static void setDrawableOpacity(StateListDrawable drawable, int opacity) {
        AppMethodBeat.i(49473);
        if (drawable == null) {
            AppMethodBeat.o(49473);
            return;
        }
        // Below Lollipop, the alpha is applied to the whole StateListDrawable. From Lollipop on,
        // it goes only on the current child, so the other children keep their alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable.setAlpha(opacity);
            AppMethodBeat.o(49473);
            return;
        }
        Drawable innerDrawable = drawable.getCurrent();
        if (innerDrawable == null) {
            AppMethodBeat.o(49473);
            return;
        }
        int[] states = innerDrawable.getState();
        // A child whose state is exactly {state_pressed} is left untouched.
        if (states != null && states.length == 1 && states[0] == android.R.attr.state_pressed) {
            AppMethodBeat.o(49473);
            return;
        }
        innerDrawable.setAlpha(opacity);
        AppMethodBeat.o(49473);
    }
}
