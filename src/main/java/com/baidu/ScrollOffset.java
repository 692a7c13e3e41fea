/*
 * Holds an x and y scroll offset, both starting at zero, exposed through read-only getters.
 */
package com.baidu;

public class ScrollOffset {
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }
}
