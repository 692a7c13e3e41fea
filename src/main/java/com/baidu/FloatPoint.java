/*
 * Mutable pair of float coordinates that defaults to (1, 1) and prints as the x value, an x, then
 * the y value.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public String toString() {
        AppMethodBeat.i(44893);
        String f = getX() + "x" + getY();
        AppMethodBeat.o(44893);
        return f;
    }

    public boolean matches(float x, float y) {
        // Uses exact float ==, so NaN never matches and 0.0 matches -0.0.
        return this.x == x && this.y == y;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FloatPoint() {
        this(1.0F, 1.0F);
    }
}
