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
}
