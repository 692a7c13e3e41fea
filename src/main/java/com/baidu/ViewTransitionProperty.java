/*
 * Implements the ViewTransitionPropertyBase operations by passing each one straight to the View
 * method of the same name, with no checks and no stored state.
 */
package com.baidu;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransitionProperty extends ViewTransitionPropertyBase {
    @Override
    public void setTransitionAlpha(View view, float transitionAlpha) {
        view.setTransitionAlpha(transitionAlpha);
    }

    @Override
    public float getTransitionAlpha(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * The two transform methods change the passed Matrix in place and do not return a new one.
     */
    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }
}
