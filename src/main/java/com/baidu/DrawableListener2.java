/*
 * Callback pair fired when a drawable becomes ready and when it is released.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

public interface DrawableListener2 {
    void onDrawableReady(Drawable drawable);

    void onDrawableReleased(Drawable drawable);
}
