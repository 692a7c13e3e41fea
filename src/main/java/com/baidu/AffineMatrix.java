/*
 * Holds six public float components, and the only constructor assigns every one of them from its
 * arguments before calling validate. The field initializers (1, 0, 0, 1, 0, 0) are therefore
 * always overwritten once an instance exists.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AffineMatrix {
    public float scaleX = 1.0f;
    public float skewY = 0.0f;
    public float skewX = 0.0f;
    public float scaleY = 1.0f;
    public float translateX = 0.0f;
    public float translateY = 0.0f;

    /**
     * Arguments map in the order scaleX, skewY, skewX, scaleY, translateX, translateY, so skewY is
     * the second argument and skewX the third.
     */
    public AffineMatrix(float f, float f2, float f3, float f4, float f5, float f6) {
        AppMethodBeat.i(107748);
        this.scaleX = f;
        this.skewY = f2;
        this.skewX = f3;
        this.scaleY = f4;
        this.translateX = f5;
        this.translateY = f6;
        validate();
        AppMethodBeat.o(107748);
    }

    public void validate() {
        if (this.skewX == 0.0f && this.skewY == 0.0f) {
            if (this.scaleX == 1.0f && this.scaleY == 1.0f && this.translateX == 0.0f) {
            }
        } else if (this.scaleX == 0.0f && this.scaleY == 0.0f && this.translateX == 0.0f) {
        }
        if (this.translateY <= 0.0f) {
        }
    }
}
