/*
 * Tracks a 2D transform as an Android Matrix plus cached translation, zoom and rotation. The
 * relative operations post-apply a change to the matrix and then call updateFromMatrix to read the
 * cached values back, while setTransform works the other way and rebuilds the matrix from the four
 * values. equals, hashCode and toString look only at the cached values, and equals allows a 0.001
 * tolerance.
 */
package com.baidu;

import android.graphics.Matrix;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TransformState {
    public final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, laid out row by row, so indexes 2 and 5 hold the
     * translation and indexes 1, 3 and 4 hold the terms read for zoom and rotation.
     */
    public final float[] matrixValues = new float[9];
    public float transX;
    public float transY;
    /**
     * Starts at 1 to match the identity matrix; zoomTo divides by this value.
     */
    public float zoom = 1.0f;
    public float rotation;

    public TransformState() {
        AppMethodBeat.i(139031);
        AppMethodBeat.o(139031);
    }

    public void copyMatrixTo(Matrix matrix2) {
        AppMethodBeat.i(139033);
        matrix2.set(this.matrix);
        AppMethodBeat.o(139033);
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getTransX() {
        return this.transX;
    }

    public float getTransY() {
        return this.transY;
    }

    public float getZoom() {
        return this.zoom;
    }

    // Compares two values, treating differences within 0.001 as equal.
    public static int compareWithTolerance(float f, float f2) {
        // For example, 1.0005 against 1.0 gives 0, while 1.002 against 1.0 gives 1.
        if (f > f2 + 0.001f) {
            return 1;
        }
        return f < f2 + -0.001f ? -1 : 0;
    }

    public static boolean equalsWithTolerance(float f, float f2) {
        return f >= f2 + -0.001f && f <= f2 + 0.001f;
    }

    public boolean equals(Object obj) {
        AppMethodBeat.i(139046);
        if (this == obj) {
            AppMethodBeat.o(139046);
            return true;
        } else if (obj == null || TransformState.class != obj.getClass()) {
            AppMethodBeat.o(139046);
            return false;
        } else {
            TransformState transformState = (TransformState) obj;
            // The matrix itself is not compared, only the four cached values, each within 0.001.
            boolean z = equalsWithTolerance(transformState.transX, this.transX) && equalsWithTolerance(transformState.transY, this.transY) && equalsWithTolerance(transformState.zoom, this.zoom) && equalsWithTolerance(transformState.rotation, this.rotation);
            AppMethodBeat.o(139046);
            return z;
        }
    }

    public int hashCode() {
        AppMethodBeat.i(139047);
        float f = this.transX;
        int i = 0;
        // Zero maps to 0 explicitly, so 0.0f and -0.0f, whose bit patterns differ, hash alike.
        int floatToIntBits = ((f != 0.0f ? Float.floatToIntBits(f) : 0) * 31) + (this.transY != 0.0f ? Float.floatToIntBits(this.transY) : 0);
        float f2 = this.zoom;
        int floatToIntBits2 = (floatToIntBits * 31) + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0);
        float f3 = this.rotation;
        if (f3 != 0.0f) {
            i = Float.floatToIntBits(f3);
        }
        int i2 = (floatToIntBits2 * 31) + i;
        AppMethodBeat.o(139047);
        return i2;
    }

    public String toString() {
        AppMethodBeat.i(139048);
        String str = "{x=" + this.transX + ",y=" + this.transY + ",zoom=" + this.zoom + ",rotation=" + this.rotation + "}";
        AppMethodBeat.o(139048);
        return str;
    }

    public void translateBy(float f, float f2) {
        AppMethodBeat.i(139035);
        // Subtracting the current translation makes this an absolute move: with transX 10,
        // translateBy(25, 0) posts a shift of 15 and leaves transX at 25.
        this.matrix.postTranslate((-this.transX) + f, (-this.transY) + f2);
        updateFromMatrix(false, false);
        AppMethodBeat.o(139035);
    }

    public void translate(float f, float f2) {
        AppMethodBeat.i(139034);
        // A relative shift: the given amounts are added to the current translation.
        this.matrix.postTranslate(f, f2);
        updateFromMatrix(false, false);
        AppMethodBeat.o(139034);
    }

    public void scaleBy(float f, float f2, float f3) {
        AppMethodBeat.i(139036);
        this.matrix.postScale(f, f, f2, f3);
        // Only zoom is read back; rotation keeps its cached value.
        updateFromMatrix(true, false);
        AppMethodBeat.o(139036);
    }

    public void zoomTo(float f, float f2, float f3) {
        AppMethodBeat.i(139037);
        Matrix matrix2 = this.matrix;
        float f4 = this.zoom;
        // Scales by the ratio to the current zoom to reach an absolute zoom: from zoom 2,
        // zoomTo(3, px, py) posts a scale of 1.5 about (px, py).
        matrix2.postScale(f / f4, f / f4, f2, f3);
        updateFromMatrix(true, false);
        AppMethodBeat.o(139037);
    }

    public void rotateBy(float f, float f2, float f3) {
        AppMethodBeat.i(139038);
        this.matrix.postRotate(f, f2, f3);
        updateFromMatrix(false, true);
        AppMethodBeat.o(139038);
    }

    public void rotateTo(float f, float f2, float f3) {
        AppMethodBeat.i(139039);
        // Posts the difference from the cached rotation: from 30 degrees, rotateTo(90, px, py)
        // rotates by 60.
        this.matrix.postRotate((-this.rotation) + f, f2, f3);
        updateFromMatrix(false, true);
        AppMethodBeat.o(139039);
    }

    public void setTransform(float f, float f2, float f3, float f4) {
        AppMethodBeat.i(139040);
        // Brings the angle into -180..180 by whole turns: 370 becomes 10 and -190 becomes 170.
        while (f4 < -180.0f) {
            f4 += 360.0f;
        }
        while (f4 > 180.0f) {
            f4 -= 360.0f;
        }
        this.transX = f;
        this.transY = f2;
        this.zoom = f3;
        this.rotation = f4;
        // Rebuilds from identity in the order scale, rotate, translate, so the translation is
        // neither scaled nor rotated; the cached fields are set directly rather than read back.
        this.matrix.reset();
        if (f3 != 1.0f) {
            this.matrix.postScale(f3, f3);
        }
        if (f4 != 0.0f) {
            this.matrix.postRotate(f4);
        }
        this.matrix.postTranslate(f, f2);
        AppMethodBeat.o(139040);
    }

    public void copyFrom(TransformState transformState) {
        AppMethodBeat.i(139042);
        this.transX = transformState.transX;
        this.transY = transformState.transY;
        this.zoom = transformState.zoom;
        this.rotation = transformState.rotation;
        this.matrix.set(transformState.matrix);
        AppMethodBeat.o(139042);
    }

    public TransformState copy() {
        AppMethodBeat.i(139043);
        TransformState transformState = new TransformState();
        transformState.copyFrom(this);
        AppMethodBeat.o(139043);
        return transformState;
    }

    // Reads the translation back from the matrix, and the zoom and rotation when requested.
    public final void updateFromMatrix(boolean z, boolean z2) {
        AppMethodBeat.i(139044);
        this.matrix.getValues(this.matrixValues);
        this.transX = this.matrixValues[2];
        this.transY = this.matrixValues[5];
        if (z) {
            // For zoom s and angle a, values 1 and 4 are -s·sin a and s·cos a, so their hypotenuse
            // is s; at zoom 2 and 90 degrees that is hypot(-2, 0) = 2.
            this.zoom = (float) Math.hypot((double) this.matrixValues[1], (double) this.matrixValues[4]);
        }
        if (z2) {
            // atan2(s·sin a, s·cos a) gives a in degrees within -180..180; at zoom 2 and 90
            // degrees it is atan2(2, 0) = 90.
            this.rotation = (float) Math.toDegrees(Math.atan2((double) this.matrixValues[3], (double) this.matrixValues[4]));
        }
        AppMethodBeat.o(139044);
    }
}
