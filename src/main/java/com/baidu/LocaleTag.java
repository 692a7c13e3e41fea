package com.baidu;

/**
 * The touch state of the Live2D avatar's view: where a drag started and how far a pinch has
 * scaled the avatar. A release of the models resets it.
 */
public class LocaleTag {
    public float startX;
    public float startY;
    public float lastX;
    public float lastY;
    public float scale = 1f;
    public boolean dragging;

    /** A finger went down at (x, y). */
    public void touchBegan(float x, float y) {
        startX = lastX = x;
        startY = lastY = y;
        dragging = true;
    }

    /** The finger moved to (x, y). */
    public void touchMoved(float x, float y) {
        lastX = x;
        lastY = y;
    }

    /** A pinch changed the scale by the factor. */
    public void pinch(float factor) {
        if (factor > 0f) {
            scale *= factor;
        }
    }

    public void touchEnded() {
        dragging = false;
    }

    /** Back to no touch and the avatar's own size. */
    public void reset() {
        startX = startY = lastX = lastY = 0f;
        scale = 1f;
        dragging = false;
    }
}
