/*
 * Receives a drawable to show through its single setImage method.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void setImage(Drawable drawable);
}
