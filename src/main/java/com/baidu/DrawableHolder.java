/*
 * Declares a read and write accessor pair for one Drawable.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
