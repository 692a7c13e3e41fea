/*
 * Contract for an object backed by a view that holds a drawable, takes a size and bounds, and
 * reports whether it is ready or animating.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewSkin {
    Drawable getDrawable();

    View getView();

    boolean isAnimating();

    boolean isReady();

    void setBounds(int left, int top, int right, int bottom);

    void setDrawable(Drawable drawable);

    void setSize(int width, int height);
}
