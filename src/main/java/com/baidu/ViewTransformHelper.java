package com.baidu;

import android.graphics.Matrix;
import android.view.View;

/**
 * Maps a matrix between a view's coordinates and the window's.
 */
public final class ViewTransformHelper {
    private ViewTransformHelper() {
    }

    /** Appends the view's transform into window coordinates to matrix. */
    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    /** Appends the window-to-view transform to matrix. */
    public static void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
