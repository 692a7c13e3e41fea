package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Resource look-ups of the UI kit: dp to pixels (on the application's display metrics), and
 * colours, dimensions, drawables and texts by id, where an id of 0 or less counts as "no
 * resource".
 */
public final class DimenUtils2 {

    private DimenUtils2() {
    }

    /** Pixels for dp on the application's display, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppConfig3.getApplication().getResources().getDisplayMetrics());
        return Math.round(px);
    }

    /** Same as {@link #dpToPx(float)}. */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** An id that can name a resource: greater than 0. */
    public static boolean isValidResId(int resId) {
        return resId > 0;
    }

    /** The id of the resource name of type in package pkg, 0 when there is none. */
    public static int getIdentifier(Context context, String name, String type, String pkg) {
        return context.getResources().getIdentifier(name, type, pkg);
    }

    /** The colour of the id in the context's theme, 0 when the id names none. */
    public static int getColor(Context context, int resId) {
        if (!isValidResId(resId)) {
            return 0;
        }
        try {
            return context.getResources().getColor(resId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** The colour state list of the id, null when the id names none. */
    public static ColorStateList getColorStateList(Context context, int resId) {
        if (!isValidResId(resId)) {
            return null;
        }
        try {
            return context.getResources().getColorStateList(resId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The dimension of the id in pixels, 0 when the id names none. */
    public static float getDimension(Context context, int resId) {
        if (!isValidResId(resId)) {
            return 0f;
        }
        try {
            return context.getResources().getDimension(resId);
        } catch (Resources.NotFoundException e) {
            return 0f;
        }
    }

    /** The dimension of the id in whole pixels, 0 when the id names none. */
    public static int getDimensionPixelSize(Context context, int resId) {
        if (!isValidResId(resId)) {
            return 0;
        }
        try {
            return context.getResources().getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** The drawable of the id in the context's theme, null when the id names none. */
    public static Drawable getDrawable(Context context, int resId) {
        if (!isValidResId(resId)) {
            return null;
        }
        try {
            return context.getResources().getDrawable(resId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The drawable of the id; with mutate, a copy whose state is its own, so that tinting it leaves
     * other users of the same resource alone.
     */
    public static Drawable loadDrawable(Context context, int resId, boolean mutate) {
        Drawable drawable = getDrawable(context, resId);
        return drawable != null && mutate ? drawable.mutate() : drawable;
    }

    /** The text of the id, null when the id names none. */
    public static CharSequence getText(Context context, int resId) {
        if (!isValidResId(resId)) {
            return null;
        }
        try {
            return context.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
