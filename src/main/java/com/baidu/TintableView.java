/*
 * Declares getters and setters for a view's background tint color list and PorterDuff blend mode.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableView {
    ColorStateList getSupportBackgroundTintList();

    PorterDuff.Mode getSupportBackgroundTintMode();

    void setSupportBackgroundTintList(ColorStateList colorStateList);

    void setSupportBackgroundTintMode(PorterDuff.Mode mode);
}
