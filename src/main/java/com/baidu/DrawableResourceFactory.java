package com.baidu;

import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable that its resource does not own: the size is counted from the drawable's intrinsic width and height
 * (four bytes a pixel, at least one) and recycling leaves the drawable alone.
 */
public final class DrawableResourceFactory {

    private DrawableResourceFactory() {
    }

    /** The resource of {@code drawable}, or null when there is none. */
    public static SizedResource<Drawable> create(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return new DrawableResource<Drawable>(drawable) {
            @SuppressWarnings("unchecked")
            @Override
            public Class<Drawable> getResourceClass() {
                return (Class<Drawable>) drawable.getClass();
            }

            @Override
            public int getSize() {
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }

            @Override
            public void recycle() {
            }
        };
    }
}
