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

    /** Back to no touch and the avatar's own size. */
    public void reset() {
        startX = startY = lastX = lastY = 0f;
        scale = 1f;
        dragging = false;
    }
}
