package com.baidu;

/** A section of a keymap file, kept as the values read for its keys and scaled with the keyboard. */
public class LayoutExtra extends IniSection {
    /** Horizontal and vertical scale applied so far. */
    public float scaleX = 1f;
    public float scaleY = 1f;

    /** Records the keyboard's scale (the values stay in unscaled units). */
    public void scale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }
}
