package com.baidu;

/**
 * The view (projection) transform of the Live2D scene: the visible rectangle of the scene in
 * logical units (screen rect), the furthest it may be moved (max screen rect) and the scale limits.
 * Points are taken from the view back into the scene with invertTransformX/Y.
 */
public class ModelProxy extends TransformMatrix {
    private float screenLeft;
    private float screenRight;
    private float screenTop;
    private float screenBottom;
    private float maxLeft;
    private float maxRight;
    private float maxTop;
    private float maxBottom;
    private float minScale;
    private float maxScale;

    /** The visible rectangle of the scene, in logical units. */
    public void setScreenRect(float left, float right, float bottom, float top) {
        this.screenLeft = left;
        this.screenRight = right;
        this.screenBottom = bottom;
        this.screenTop = top;
    }

    /** The furthest the visible rectangle may reach, in logical units. */
    public void setMaxScreenRect(float left, float right, float bottom, float top) {
        this.maxLeft = left;
        this.maxRight = right;
        this.maxBottom = bottom;
        this.maxTop = top;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Left edge of the visible rectangle. */
    public float getLeft() {
        return screenLeft;
    }

    /** Right edge of the visible rectangle. */
    public float getRight() {
        return screenRight;
    }

    /** Top edge of the visible rectangle. */
    public float getTop() {
        return screenTop;
    }

    /** Bottom edge of the visible rectangle. */
    public float getBottom() {
        return screenBottom;
    }

    public float getMaxLeft() {
        return maxLeft;
    }

    public float getMaxRight() {
        return maxRight;
    }

    public float getMaxTop() {
        return maxTop;
    }

    public float getMaxBottom() {
        return maxBottom;
    }

    /** The scene x of a view x (the inverse of the transform). */
    public float invertTransformX(float x) {
        return toLocalX(x);
    }

    /** The scene y of a view y (the inverse of the transform). */
    public float invertTransformY(float y) {
        return toLocalY(y);
    }
}
