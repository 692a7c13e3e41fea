package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * An overlay (for instance a guide) that covers a part of the keyboard: while one is shown it
 * draws over that part and takes its touches. {@link #getInstance()} is null while none shows.
 */
public final class OverlayManager {

    /** What the overlay draws and how it answers touches. */
    public interface Overlay {
        /** Draws over the part; true when it covers the part fully. */
        boolean draw(byte part, Canvas canvas, Paint paint);

        /** True when the overlay took the touch. */
        boolean onTouch(MotionEvent event);
    }

    private static volatile OverlayManager current;

    public final Overlay overlay;

    private OverlayManager(Overlay overlay) {
        this.overlay = overlay;
    }

    /** The shown overlay, or null. */
    public static OverlayManager getInstance() {
        return current;
    }

    public static void show(Overlay overlay) {
        current = overlay == null ? null : new OverlayManager(overlay);
    }

    public static void hide() {
        current = null;
    }

    /**
     * @param part 1 the candidate panel, 2 the keyboard
     */
    public boolean draw(byte part, Canvas canvas, Paint paint) {
        return overlay.draw(part, canvas, paint);
    }

    public boolean onTouch(MotionEvent event) {
        return overlay.onTouch(event);
    }
}
