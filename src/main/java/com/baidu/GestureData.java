package com.baidu;

/**
 * The gesture (slide input) data of a keymap, taken from the skin engine: the scale it is used
 * at. Released with the map.
 */
public class GestureData {
    /** The skin engine the data belongs to; null once released. */
    public SkinResources2 engine;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public GestureData(SkinResources2 engine) {
        this.engine = engine;
    }

    /** Records the scale of the keyboard (note the callers pass vertical first). */
    public void scale(float sy, float sx) {
        this.scaleY = sy;
        this.scaleX = sx;
    }

    /** Drops the engine. */
    public void release() {
        engine = null;
    }
}
