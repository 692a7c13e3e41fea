package com.baidu;

import android.graphics.Matrix;
import android.view.View;

/**
 * The view operations that transitions need (transition alpha and visibility, the local and global
 * matrix transforms and direct layout bounds); each API level's variant supplies its own way in.
 */
public abstract class ViewTransitionPropertyBase {
    public abstract void setTransitionAlpha(View view, float transitionAlpha);

    public abstract float getTransitionAlpha(View view);

    public abstract void setTransitionVisibility(View view, int visibility);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);
}
