/*
 * Declares a getter and setters for a compound button's tint color list and for the Porter-Duff
 * mode used to apply it.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundButtonTint {
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
