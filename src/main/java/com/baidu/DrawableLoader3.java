package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Loads drawables from resources.
 */
public final class DrawableLoader3 {

    private DrawableLoader3() {
    }

    /**
     * Decodes the nine-patch bitmap {@code resId} into a {@link NinePatchDrawable}.
     *
     * @return the drawable, or null when the resource is no nine-patch or cannot be decoded
     */
    public static NinePatchDrawable loadNinePatch(Resources resources, int resId) {
        if (resources == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(resources, resId);
        } catch (Resources.NotFoundException | OutOfMemoryError e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
            return null;
        }
        return new NinePatchDrawable(resources, bitmap, chunk, new Rect(), null);
    }

    // ---- state lists for list items (selected or pressed against normal) ----

    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    private static final int[] STATE_NORMAL = {};

    /** Text colours: selectedColor while selected or pressed, else normalColor. */
    public static android.content.res.ColorStateList createColorStateList(int normalColor, int selectedColor) {
        return new android.content.res.ColorStateList(
                new int[][]{STATE_SELECTED, STATE_PRESSED, STATE_NORMAL},
                new int[]{selectedColor, selectedColor, normalColor});
    }

    /** A background that shows the cover over the normal drawable while pressed. */
    public static android.graphics.drawable.Drawable createPressedDrawable(
            android.graphics.drawable.Drawable normal, android.graphics.drawable.Drawable pressedCover) {
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(STATE_PRESSED, new android.graphics.drawable.LayerDrawable(
                new android.graphics.drawable.Drawable[]{normal, pressedCover}));
        states.addState(STATE_NORMAL, normal);
        return states;
    }

    /**
     * An icon that shows the selected drawable, tinted selectedColor, while selected, and the
     * unselected one, tinted normalColor, otherwise.
     */
    public static android.graphics.drawable.Drawable createStateDrawable(android.content.Context context,
            int unselectedRes, int selectedRes, int normalColor, int selectedColor) {
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(STATE_SELECTED, tintDrawable(context, selectedRes, selectedColor));
        states.addState(STATE_NORMAL, tintDrawable(context, unselectedRes, normalColor));
        return states;
    }

    /** A copy of the drawable resource tinted with the colour, or null when it cannot be loaded. */
    public static android.graphics.drawable.Drawable tintDrawable(android.content.Context context, int drawableRes, int color) {
        android.graphics.drawable.Drawable drawable;
        try {
            drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        drawable.setTint(color);
        return drawable;
    }

    /** Sets the drawable as the view's background. */
    public static void setDrawable(android.view.View view, android.graphics.drawable.Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
