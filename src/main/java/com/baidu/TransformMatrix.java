/*
 * Keeps a 4x4 transform as 16 floats in column-major order, using x/y scale (indices 0 and 5) and
 * translation (12 and 13). Points map by parent = translation + local × scale, and the toLocal
 * methods invert that. translateBy and scaleBy pre-multiply through multiplyMatrices, so each new
 * step applies after the existing transform.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TransformMatrix {

    public float[] matrix = new float[16];

    public TransformMatrix() {
        AppMethodBeat.i(103579);
        reset();
        AppMethodBeat.o(103579);
    }

    public float[] getMatrix() {
        return matrix;
    }

    public float getScaleX() {
        return matrix[0];
    }

    public float getScaleY() {
        return matrix[5];
    }

    public void reset() {
        for (int i = 0; i < 16; ++i) {
            // Indices 0, 5, 10 and 15 are the diagonal, so this yields the identity.
            matrix[i] = (float) (i % 5 == 0 ? 1 : 0);
        }
    }

    public void setScale(float scaleX, float scaleY) {
        matrix[0] = scaleX;
        matrix[5] = scaleY;
    }

    public void setTranslation(float x, float y) {
        matrix[12] = x;
        matrix[13] = y;
    }

    public void setTranslationX(float x) {
        matrix[12] = x;
    }

    public void setTranslationY(float y) {
        matrix[13] = y;
    }

    public float toLocalX(float x) {
        // Divides by the scale, so a zero scale gives infinity or NaN. With scale 2 and
        // translation 10, toParentX(3) is 16 and toLocalX(16) is 3.
        return (x - matrix[12]) / matrix[0];
    }

    public float toLocalY(float y) {
        return (y - matrix[13]) / matrix[5];
    }

    public float toParentX(float localX) {
        return matrix[12] + localX * matrix[0];
    }

    public float toParentY(float localY) {
        return matrix[13] + localY * matrix[5];
    }

    /**
     * @param lhs     4x4矩阵左边的矩阵
     * @param rhs     4x4矩阵右边的矩阵
     * @param product 4x4矩阵输出的结果
     */
    public static void multiplyMatrices(float[] lhs, float[] rhs, float[] product) {
        // Summing into a fresh array lets product be the same array as lhs or rhs, as translateBy
        // and scaleBy pass matrix for both.
        float result[] = {
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f};
        for (int i = 0; i < 4; i++) { // y坐标
            for (int j = 0; j < 4; j++) { // x坐标
                for (int k = 0; k < 4; k++) {
                    result[j * 4 + i] += lhs[k * 4 + i] * rhs[j * 4 + k];
                }
            }
        }
        for (int i = 0; i < 16; i++) {
            product[i] = result[i];
        }
    }

    public void translateBy(float dx, float dy) {
        AppMethodBeat.i(103649);
        float translateMat[] = {
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                dx, dy, 0f, 1f};
        // Only translation changes: tx 10 with dx 5 becomes 15, and the scale stays as it was.
        multiplyMatrices(translateMat, matrix, matrix);
        AppMethodBeat.o(103649);
    }

    public void scaleBy(float scaleX, float scaleY) {
        AppMethodBeat.i(103669);
        float scaleMat[] = {
                scaleX, 0f, 0f, 0f,
                0f, scaleY, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f};
        // Translation is scaled too: scale 2 and tx 10 with scaleBy(3, 1) become scale 6 and tx
        // 30.
        multiplyMatrices(scaleMat, matrix, matrix);
        AppMethodBeat.o(103669);
    }
}
