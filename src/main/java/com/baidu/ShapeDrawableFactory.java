package com.baidu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

/** Makes the plain shape backgrounds that views get in code (night mode backgrounds). */
public final class ShapeDrawableFactory {
    private ShapeDrawableFactory() {
    }

    /**
     * A rectangle of {@code color} with the given corner radii (eight values: x and y of the
     * top-left, top-right, bottom-right and bottom-left corners), inset from the view's bounds by
     * the four insets.
     */
    public static Drawable createRoundRect(int insetLeft, int insetTop, int insetRight, int insetBottom,
            float[] radii, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        if (radii != null && radii.length >= 8) {
            shape.setCornerRadii(radii);
        }
        if (insetLeft == 0 && insetTop == 0 && insetRight == 0 && insetBottom == 0) {
            return shape;
        }
        return new InsetDrawable(shape, insetLeft, insetTop, insetRight, insetBottom);
    }
}
