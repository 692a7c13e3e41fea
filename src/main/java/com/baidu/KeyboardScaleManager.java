package com.baidu;

/**
 * The keyboard scale that the user set by hand (resizing the keyboard), which wins over the scale
 * that follows from the text size.
 */
public final class KeyboardScaleManager {

    private static final KeyboardScaleManager INSTANCE = new KeyboardScaleManager();

    private volatile boolean customScale;
    private volatile float scale = 1.0f;

    private KeyboardScaleManager() {
    }

    public static KeyboardScaleManager getInstance() {
        return INSTANCE;
    }

    public boolean isCustomScale() {
        return customScale;
    }

    public float getScale() {
        return scale;
    }

    /** Sets a custom scale; a scale of 1 or less than or equal to 0 drops it. */
    public void setScale(float scale) {
        this.customScale = scale > 0 && scale != 1.0f;
        this.scale = this.customScale ? scale : 1.0f;
    }
}
