/*
 * Sets a uniform corner radius on a drawable only when it is a GradientDrawable; other drawable
 * types are left unchanged after the null check on the receiver.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * @description: Drawable 扩展
 */
public final class DrawableExtKt {

    public final static void setDrawableCornerRadius(Drawable drawable , float cornerRadius) {
        AppMethodBeat.i(148856);
        Preconditions4.checkParameterIsNotNull(drawable, "<this>");
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setCornerRadius(cornerRadius);
        }
        AppMethodBeat.o(148856);
    }

}
