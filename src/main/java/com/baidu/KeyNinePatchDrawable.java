package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

/**
 * A key shape stretched as a nine-patch. It knows whether a memory cache holds it, so that the
 * cache can mark it free again when it drops it.
 */
public class KeyNinePatchDrawable extends NinePatchDrawable {

    private boolean cached;

    public KeyNinePatchDrawable(Bitmap bitmap, byte[] chunk, Rect padding, String srcName) {
        super(bitmap, chunk, padding, srcName);
    }

    /** Set true when a cache takes the drawable, false when the cache drops it. */
    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isCached() {
        return cached;
    }
}
