package com.baidu.input.ime.params.facade.model.data;

/**
 * Where a skin animation is drawn relative to the keyboard: behind it (BOTTOM) or over it (TOP).
 * UNRECOGNIZED stands for a value that was not given or is not known.
 */
public enum AnimationLocation {
    TOP,
    BOTTOM,
    UNRECOGNIZED
}
