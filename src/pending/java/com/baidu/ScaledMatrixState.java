package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaledMatrixState {
    public float outScaleX;
    public float outScaleY;
    public float outTranslateX;
    public float outTranslateY;
    public float scaleX;
    public float scaleY;
    public LightGradient scaledMatrix;
    public LightGradient sourceMatrix;
    public float translateX;
    public float translateY;

    /**
     * The two matrices are separate instances, so scaling writes only to scaledMatrix.
     */
    public ScaledMatrixState() {
        AppMethodBeat.i(27718);
        this.sourceMatrix = new LightGradient();
        this.scaledMatrix = new LightGradient();
        AppMethodBeat.o(27718);
    }

    /**
     * f2 multiplies outScaleX and matrix entries a and c, while f multiplies outScaleY and entries
     * b and d. With scaleX 2 and f2 3, outScaleX is 6. Each call recomputes from the source
     * values, so repeated calls do not compound.
     */
    public void applyScale(float f, float f2) {
        this.outScaleX = this.scaleX * f2;
        this.outScaleY = this.scaleY * f;
        LightGradient lightGradient = this.scaledMatrix;
        LightGradient lightGradient2 = this.sourceMatrix;
        lightGradient.a = lightGradient2.a * f2;
        lightGradient.c = lightGradient2.c * f2;
        lightGradient.b = lightGradient2.b * f;
        lightGradient.d = lightGradient2.d * f;
        this.outTranslateX = this.translateX;
        this.outTranslateY = this.translateY * f2;
    }
}
