/*
 * Lets a component receive a single tint color, a ColorStateList, or a PorterDuff blending mode.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
    void setTint(int tint);

    void setTintList(ColorStateList colorStateList);

    void setTintMode(PorterDuff.Mode mode);
}
