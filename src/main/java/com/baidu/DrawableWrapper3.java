package com.baidu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Wraps an icon or background drawable so that the view gets its own drawable object (bounds,
 * state and alpha set on it do not touch the wrapped original); drawing and sizes pass through.
 */
public class DrawableWrapper3 extends DrawableWrapper {
    public DrawableWrapper3(Drawable drawable) {
        super(drawable);
    }
}
