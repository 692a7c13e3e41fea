package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The skin preview: while a skin is previewed (before it is applied) the keyboard's parts draw
 * the preview instead of the current skin.
 */
public final class SkinPreviewManager {

    /** Draws the previewed skin into a part's bounds. */
    public interface Preview {
        void draw(Canvas canvas, Rect bounds);
    }

    private static final SkinPreviewManager INSTANCE = new SkinPreviewManager();
    private static volatile Preview preview;

    public static SkinPreviewManager getInstance() {
        return INSTANCE;
    }

    public static Preview getPreviewDrawable() {
        return preview;
    }

    public void startPreview(Preview newPreview) {
        preview = newPreview;
    }

    public void stopPreview() {
        preview = null;
    }

    public boolean isPreviewing() {
        return preview != null;
    }
}
