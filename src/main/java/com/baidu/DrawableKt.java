/*
 * Static helpers for drawables and colors: one loads a drawable by resource id from the
 * application, two set fill color or corner radius on the drawable kinds that support them, and
 * one parses a color string. Each helper checks its receiver with Kotlin Intrinsics, so a null
 * receiver throws right away.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableKt {
    
    /**
     * Get Drawable: Obtain the Drawable resource corresponding to the resource ID.
     * 
     * @param $this$getDrawable the resource ID to obtain the Drawable
     * @return the Drawable resource corresponding to the resource ID.
     */
    public static final Drawable getDrawable(int $this$getDrawable) {
        AppMethodBeat.i(152264);
        Drawable drawable = AppConfig3.getApplication().getResources().getDrawable($this$getDrawable);
        // Throws with this message if the resources return null instead of passing the null on.
        Intrinsics.checkNotNullExpressionValue(drawable, "getImeApp().resources.getDrawable(this)");
        AppMethodBeat.o(152264);
        return drawable;
    }

    /**
     * Sets the fill color for gradient, shape and color drawables; the shape case sets its Paint
     * color. Any other drawable kind is left unchanged, without an error.
     */
    public static final void setDrawableColor(Drawable $this$drawableColor, int value) {
        AppMethodBeat.i(152265);
        Intrinsics.checkNotNullParameter($this$drawableColor, "<this>");
        if ($this$drawableColor instanceof GradientDrawable) {
            ((GradientDrawable) $this$drawableColor).setColor(value);
        } else if ($this$drawableColor instanceof ShapeDrawable) {
            ((ShapeDrawable) $this$drawableColor).getPaint().setColor(value);
        } else if ($this$drawableColor instanceof ColorDrawable) {
            ((ColorDrawable) $this$drawableColor).setColor(value);
        }
        AppMethodBeat.o(152265);
    }

    /**
     * Only a GradientDrawable has a corner radius to set; any other drawable is ignored.
     */
    public static final void setDrawableCornerRadius(Drawable $this$drawableCornerRadius, float radius) {
        AppMethodBeat.i(152267);
        Intrinsics.checkNotNullParameter($this$drawableCornerRadius, "<this>");
        if ($this$drawableCornerRadius instanceof GradientDrawable) {
            ((GradientDrawable) $this$drawableCornerRadius).setCornerRadius(radius);
        }
        AppMethodBeat.o(152267);
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name and throws
     * IllegalArgumentException for anything else.
     */
    public static final int parseColor(String $this$parseColor) {
        AppMethodBeat.i(152269);
        Intrinsics.checkNotNullParameter($this$parseColor, "<this>");
        int color = Color.parseColor($this$parseColor);
        AppMethodBeat.o(152269);
        return color;
    }
}
