package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Sizes and resources looked up by id, with 0 / null for an id that is 0. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** The text of a string resource, or null for id 0. */
    public static String getString(Context context, int id) {
        return id == 0 ? null : context.getString(id);
    }

    /** The drawable of a resource, or null for id 0. */
    public static Drawable getDrawable(Context context, int id) {
        return id == 0 ? null : context.getDrawable(id);
    }

    /** Pixels for dp on the context's display. */
    public static float toPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Pixels for dp on the context's display; the name the emotion panels call {@link #toPx}. */
    public static float dpToPx(Context context, float dp) {
        return toPx(context, dp);
    }
}
