package com.baidu;

/**
 * The scale of a candidate region: horizontal and vertical factors and the height ratio, and
 * the positions that scale with them.
 */
public class ScaleHolder {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float ratioY = 1f;
    private final ScaledPositionHolder positionHolder = new ScaledPositionHolder();

    /** Takes the keyboard's scale and scales the positions with it. */
    public void scale(float sx, float sy, float ratio) {
        this.scaleX = sx;
        this.scaleY = sy;
        this.ratioY = ratio;
        positionHolder.scale(sx, sy);
    }

    public ScaledPositionHolder getPositionHolder() {
        return positionHolder;
    }
}
