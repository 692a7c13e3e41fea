package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A layer above a view group's children that views and drawables can be added to and removed from.
 */
public interface OverlayTarget {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void add(View view);

    void remove(View view);
}
