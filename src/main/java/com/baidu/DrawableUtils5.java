/*
 * Supplies colors, color filters and drawables from the color scheme of OverScrollHelper's
 * listener, read again on every call, so a changed scheme shows up in the next drawable built.
 */
package com.baidu;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DrawableUtils5 {
    public static int getAccentColor() {
        AppMethodBeat.i(127818);
        int color = OverScrollHelper.getListener().getAccentColor();
        AppMethodBeat.o(127818);
        return color;
    }

    public static int getBaseColor() {
        AppMethodBeat.i(127805);
        int color = OverScrollHelper.getListener().getBaseColor();
        AppMethodBeat.o(127805);
        return color;
    }

    public static LightingColorFilter getAccentColorFilter() {
        AppMethodBeat.i(127809);
        // With a multiply value of 0, LightingColorFilter replaces each pixel's RGB with the added
        // color and leaves alpha alone, so the drawable becomes a flat shape in the filter color.
        LightingColorFilter filter = new LightingColorFilter(0, OverScrollHelper.getListener().getFilterColor());
        AppMethodBeat.o(127809);
        return filter;
    }

    public static LightingColorFilter getBaseColorFilter() {
        AppMethodBeat.i(127808);
        // Same flat tint, using the base color.
        LightingColorFilter filter = new LightingColorFilter(0, OverScrollHelper.getListener().getBaseColor());
        AppMethodBeat.o(127808);
        return filter;
    }

    public static Drawable getDrawableWithFilter(Context context, int resId) {
        AppMethodBeat.i(127816);
        Drawable drawable = context.getResources().getDrawable(resId);
        // A missing drawable is returned as null without a filter.
        if(drawable != null) {
            drawable.setColorFilter(getBaseColorFilter());
        }

        AppMethodBeat.o(127816);
        return drawable;
    }

    public static Drawable getGradientDrawable() {
        AppMethodBeat.i(127810);
        int startColor = OverScrollHelper.getListener().getGradientStartColor();
        int endColor = OverScrollHelper.getListener().getGradientEndColor();
        // Colors run from the start color at the left edge to the end color at the right.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        // Shape 0 is GradientDrawable.RECTANGLE.
        byte shape = 0;
        drawable.setShape(shape);
        AppMethodBeat.o(127810);
        return drawable;
    }

    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        AppMethodBeat.i(127812);
        Drawable drawable = context.getResources().getDrawable(resId);
        // Flat tint with the color the caller passes, using the same zero-multiply filter.
        LightingColorFilter filter = new LightingColorFilter(0, color);
        drawable.setColorFilter(filter);
        AppMethodBeat.o(127812);
        return drawable;
    }
}
