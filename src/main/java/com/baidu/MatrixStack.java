/*
 * Keeps a current 4x4 matrix as 16 floats with a save stack for push and pop, plus separate
 * rotation and scale matrices that are set directly. rotate, translate and scale change only the
 * current matrix through MatrixUtils. getResultMatrix combines the rotation, current and scale
 * matrices into one shared result array.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Array;

public class MatrixStack {
    public final float[] matrix = new float[16];
    public final float[] rotation = new float[16];
    public final float[] scale = new float[16];
    public final float[] result = new float[16];
    /**
     * -1 means nothing is saved; each push raises it before copying, so stack[stackIndex] always
     * holds the newest saved matrix.
     */
    public int stackIndex = -1;
    /**
     * Ten slots of 16 floats. Pushes and pops must pair up: an eleventh push without a pop, or a
     * pop at index -1, throws ArrayIndexOutOfBoundsException.
     */
    public final float[][] stack = ((float[][]) Array.newInstance(float.class, 10, 16));

    /**
     * Only the current matrix starts as identity; rotation, scale and result stay zero-filled
     * until they are set or computed.
     */
    public MatrixStack() {
        AppMethodBeat.i(85347);
        MatrixUtils.setIdentity(this.matrix);
        AppMethodBeat.o(85347);
    }

    public void rotate(float f, float f2, float f3, float f4) {
        AppMethodBeat.i(85371);
        MatrixUtils.rotate(this.matrix, f, f2, f3, f4);
        AppMethodBeat.o(85371);
    }

    /**
     * Copies the newest saved matrix back over the current one, discarding every transform applied
     * since the matching push.
     */
    public void popMatrix() {
        AppMethodBeat.i(85362);
        System.arraycopy(this.stack[this.stackIndex], 0, this.matrix, 0, 16);
        this.stackIndex--;
        AppMethodBeat.o(85362);
    }

    public void pushMatrix() {
        AppMethodBeat.i(85357);
        this.stackIndex++;
        System.arraycopy(this.matrix, 0, this.stack[this.stackIndex], 0, 16);
        AppMethodBeat.o(85357);
    }

    public void translate(float f, float f2, float f3) {
        AppMethodBeat.i(85379);
        MatrixUtils.translate(this.matrix, f, f2, f3);
        AppMethodBeat.o(85379);
    }

    public void scale(float f, float f2, float f3) {
        AppMethodBeat.i(85367);
        MatrixUtils.scale(this.matrix, f, f2, f3);
        AppMethodBeat.o(85367);
    }

    /**
     * Fills the separate rotation matrix from nine values and leaves the current matrix and the
     * stack alone.
     */
    public void setRotationMatrix(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9) {
        AppMethodBeat.i(85388);
        MatrixUtils.setRotation(this.rotation, f, f2, f3, f4, f5, f6, f7, f8, f9);
        AppMethodBeat.o(85388);
    }

    public void setScaleMatrix(float f, float f2, float f3, float f4, float f5, float f6) {
        AppMethodBeat.i(85393);
        MatrixUtils.setScale(this.scale, f, f2, f3, f4, f5, f6);
        AppMethodBeat.o(85393);
    }

    /**
     * Computed in two passes through MatrixUtils.multiply: first from rotation and the current
     * matrix, then from scale and that intermediate result. The same array is returned on every
     * call, so a caller's reference changes on the next call.
     */
    public float[] getResultMatrix() {
        AppMethodBeat.i(85400);
        float[] fArr = this.result;
        MatrixUtils.multiply(fArr, this.rotation, this.matrix);
        float[] fArr2 = this.result;
        MatrixUtils.multiply(fArr2, this.scale, fArr2);
        float[] fArr3 = this.result;
        AppMethodBeat.o(85400);
        return fArr3;
    }
}
