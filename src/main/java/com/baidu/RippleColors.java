/*
 * Builds ripple ColorStateLists from a base color list, keyed by arrays of view state ids.
 * createRippleColor samples the base list per state through getStateColor, which doubles alpha on
 * API 21 and later. validateColor and hasEnabledInteractiveState are separate checks on an input
 * list and on a state array.
 */
package com.baidu;

import androidx.core.graphics.ColorUtils;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public class RippleColors {
    public static final int[] ENABLED_PRESSED_STATE = {16842910, 16842919};
    public static final int[] FOCUSED_STATE = {16842908};
    public static final int[] HOVERED_FOCUSED_STATE = {16843623, 16842908};
    public static final int[] HOVERED_STATE = {16843623};
    public static final int[] PRESSED_STATE = {16842919};
    /**
     * Checks for API 21. It decides both the two-entry ripple list and whether alpha is boosted.
     */
    public static final boolean RIPPLE_SUPPORTED = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    public static final int[] SELECTED_FOCUSED_STATE = {16842913, 16842908};
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE = {16842913, 16843623, 16842908};
    public static final int[] SELECTED_HOVERED_STATE = {16842913, 16843623};
    public static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    public static final int[] SELECTED_STATE = {16842913};
    public static final String TAG = RippleColors.class.getSimpleName();

    public static ColorStateList createRippleColor(ColorStateList rippleColor) {
        if (RIPPLE_SUPPORTED) {
            // Only two entries: selected states take the selected-pressed color, and every other
            // state takes the pressed color.
            return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{getStateColor(rippleColor, SELECTED_PRESSED_STATE), getStateColor(rippleColor, PRESSED_STATE)});
        }
        // The most specific specs come first because a ColorStateList returns the first entry that
        // matches. The plain selected state and the final catch-all both map to 0, which is
        // transparent.
        return new ColorStateList(new int[][]{SELECTED_PRESSED_STATE, SELECTED_HOVERED_FOCUSED_STATE, SELECTED_FOCUSED_STATE, SELECTED_HOVERED_STATE, SELECTED_STATE, PRESSED_STATE, HOVERED_FOCUSED_STATE, FOCUSED_STATE, HOVERED_STATE, StateSet.NOTHING}, new int[]{getStateColor(rippleColor, SELECTED_PRESSED_STATE), getStateColor(rippleColor, SELECTED_HOVERED_FOCUSED_STATE), getStateColor(rippleColor, SELECTED_FOCUSED_STATE), getStateColor(rippleColor, SELECTED_HOVERED_STATE), 0, getStateColor(rippleColor, PRESSED_STATE), getStateColor(rippleColor, HOVERED_FOCUSED_STATE), getStateColor(rippleColor, FOCUSED_STATE), getStateColor(rippleColor, HOVERED_STATE), 0});
    }

    public static ColorStateList validateColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        int i = Build.VERSION.SDK_INT;
        // Warns only on API 22 to 27 when the default color is fully transparent but the
        // enabled-pressed color is not. The list is returned unchanged either way.
        if (i >= 22 && i <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    public static boolean hasEnabledInteractiveState(int[] state) {
        boolean enabled = false;
        boolean interactive = false;
        // True only if the array holds the enabled id plus at least one focused, pressed or
        // hovered id; an empty array gives false.
        for (int s : state) {
            if (s == 16842910) {
                enabled = true;
            } else {
                if (s == 16842908 || s == 16842919 || s == 16843623) {
                    interactive = true;
                }
            }
        }
        if (!enabled || !interactive) {
            return false;
        }
        return true;
    }

    public static int getStateColor(ColorStateList colorStateList, int[] state) {
        int color = 0;
        if (colorStateList != null) {
            // A null list gives 0; a state with no matching entry falls back to the default color.
            color = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        }
        if (RIPPLE_SUPPORTED) {
            return boostAlpha(color);
        }
        return color;
    }

    @TargetApi(21)
    public static int boostAlpha(int color) {
        // Doubles alpha up to 255 and keeps RGB: alpha 64 becomes 128, 200 becomes 255, and 0
        // stays 0.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }
}
