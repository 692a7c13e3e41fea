package com.baidu;

/**
 * The range, from min to max, that one property of a {@link SpriteNode} (scale, alpha,
 * translation or rotation) may take.
 */
public class SpriteLimit {
    public final float min;
    public final float max;

    public SpriteLimit(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
