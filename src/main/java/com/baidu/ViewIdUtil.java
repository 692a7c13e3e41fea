package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * The widget kit's resource helper: the lookups of {@link ResourceUtils} (inherited, same names)
 * plus the "2" lookups that the widgets call. Every lookup guards against a null context and an
 * invalid id and then answers 0 / false / null.
 */
public class ViewIdUtil extends ResourceUtils {

    /** A dimension in whole pixels; 0 for a null context or an invalid id. */
    public static int getDimensionPixelSize2(Context ctx, int resId) {
        return getDimensionPixelSize(ctx, resId);
    }

    /** A colour; 0 for a null context or an invalid id. */
    public static int getColor2(Context ctx, int resId) {
        return getColor(ctx, resId);
    }

    /** An integer resource; 0 for a null context or an invalid id. */
    public static int getInteger2(Context ctx, int resId) {
        return getInteger(ctx, resId);
    }

    /** A boolean resource; false for a null context or an invalid id. */
    public static boolean getBoolean2(Context ctx, int resId) {
        return getBoolean(ctx, resId);
    }

    /** A colour state list; null for a null context or an invalid id. */
    public static ColorStateList getColorStateList2(Context ctx, int resId) {
        return getColorStateList(ctx, resId);
    }

    /** The colour that a colour resource id names; 0 for a null context or an invalid id. */
    public static int resolveColor(Context ctx, int colorResId) {
        return getColor(ctx, colorResId);
    }
}
