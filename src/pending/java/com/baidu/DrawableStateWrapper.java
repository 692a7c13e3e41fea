/*
 * Constant state shared by the wrapper drawables it creates: the wrapped drawable's state, a tint
 * list and mode, and configuration flags. newDrawable builds a StateDrawableWrapperApi21 on API 21
 * and later, or a StateDrawableWrapper before that, passing this state and the given Resources.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState drawableState;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = StateDrawableWrapper.DEFAULT_TINT_MODE;

    /**
     * Copies orig's field references, so both share the same tint list and wrapped state; a null
     * orig leaves the defaults.
     */
    public DrawableStateWrapper(DrawableStateWrapper orig) {
        if (orig != null) {
            this.changingConfigs = orig.changingConfigs;
            this.drawableState = orig.drawableState;
            this.tintList = orig.tintList;
            this.tintMode = orig.tintMode;
        }
    }

    public boolean hasDrawableState() {
        return this.drawableState != null;
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new StateDrawableWrapperApi21(this, res);
        }
        return new StateDrawableWrapper(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        return this.changingConfigs | (this.drawableState != null ? this.drawableState.getChangingConfigurations() : 0);
    }
}
