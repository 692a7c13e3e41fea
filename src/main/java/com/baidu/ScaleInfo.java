/*
 * Holds a vertical offset and a scale factor, both set by the constructor and exposed through
 * getters and toString. Note that the constructor takes top before scaleXY, the reverse of the
 * field order.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaleInfo {
    public float scaleXY;
    public int top;

    public ScaleInfo(int top, float scaleXY) {
        this.top = top;
        this.scaleXY = scaleXY;
    }

    public float getScaleXY() {
        return this.scaleXY;
    }

    public int getTop() {
        return this.top;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(138249);
        String str = "mTop = " + this.top + ", mScaleXY = " + this.scaleXY;
        AppMethodBeat.o(138249);
        return str;
    }
}
