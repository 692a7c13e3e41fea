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
     * f2 multiplies outScaleX and the matrix's left and right, while f multiplies outScaleY and its
     * top and bottom. With scaleX 2 and f2 3, outScaleX is 6. Each call recomputes from the source
     * values, so repeated calls do not compound.
     */
    public void applyScale(float f, float f2) {
        this.outScaleX = this.scaleX * f2;
        this.outScaleY = this.scaleY * f;
        LightGradient lightGradient = this.scaledMatrix;
        LightGradient lightGradient2 = this.sourceMatrix;
        lightGradient.left = lightGradient2.left * f2;
        lightGradient.right = lightGradient2.right * f2;
        lightGradient.top = lightGradient2.top * f;
        lightGradient.bottom = lightGradient2.bottom * f;
        this.outTranslateX = this.translateX * f2;
        this.outTranslateY = this.translateY * f;
    }
}
