package com.baidu;

import android.opengl.Matrix;

/**
 * 4x4 column-major float matrix helpers for the GL renderers, over android.opengl.Matrix. Every
 * array is a 16-float matrix at offset 0.
 */
public final class MatrixUtils {

    private MatrixUtils() {
    }

    /** Sets m to the identity matrix. */
    public static void setIdentity(float[] m) {
        Matrix.setIdentityM(m, 0);
    }

    /** Rotates m in place by angle degrees about the axis (x, y, z). */
    public static void rotate(float[] m, float angle, float x, float y, float z) {
        Matrix.rotateM(m, 0, angle, x, y, z);
    }

    /** Translates m in place by (x, y, z). */
    public static void translate(float[] m, float x, float y, float z) {
        Matrix.translateM(m, 0, x, y, z);
    }

    /** Scales m in place by (x, y, z). */
    public static void scale(float[] m, float x, float y, float z) {
        Matrix.scaleM(m, 0, x, y, z);
    }

    /**
     * Sets m to the view matrix of a camera at the eye point looking at the center point, with
     * the given up vector.
     */
    public static void setRotation(float[] m, float eyeX, float eyeY, float eyeZ,
                                   float centerX, float centerY, float centerZ,
                                   float upX, float upY, float upZ) {
        Matrix.setLookAtM(m, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    /** Sets m to an orthographic projection of the given box. */
    public static void setScale(float[] m, float left, float right, float bottom, float top,
                                float near, float far) {
        Matrix.orthoM(m, 0, left, right, bottom, top, near, far);
    }

    /**
     * Sets result to lhs x rhs. result may be the same array as lhs or rhs: the product is
     * computed into a temporary first.
     */
    public static void multiply(float[] result, float[] lhs, float[] rhs) {
        float[] product = new float[16];
        Matrix.multiplyMM(product, 0, lhs, 0, rhs, 0);
        System.arraycopy(product, 0, result, 0, 16);
    }
}
