/*
 * Manages a View's background tint from three sources. The first is the tint set explicitly
 * through setBackgroundTintList or setBackgroundTintMode. The second is an internal tint looked up
 * from the background resource id through DrawableTintManager. The third is the tint the view
 * itself reports through ViewBackgroundUtils. Each setter updates its TintInfo and then calls
 * applyBackgroundTint, which re-tints the current background drawable, and loadFromAttributes
 * seeds the state from the view's XML attributes.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    public TintInfo backgroundTint;
    /**
     * -1 means no known background resource, as after setBackgroundDrawable.
     */
    public int backgroundResId = -1;
    public final DrawableTintManager tintManager;
    public final View view;
    public TintInfo internalBackgroundTint;
    /**
     * Reused scratch holder for the tint read back from the view; it is reset on each
     * applyFrameworkTintIfNeeded call.
     */
    public TintInfo frameworkTint;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.tintManager = DrawableTintManager.get();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Attribute data is saved for the view before it is read, and the wrapper is recycled in
        // finally even if a read throws.
        TypedArrayWrapper a = TypedArrayWrapper.obtainWithStyle(this.view.getContext(), attrs,
                Styleable.ViewBackgroundHelper, defStyleAttr, 0);
        ViewBackgroundUtils.saveAttributeDataForStyleable(this.view, this.view.getContext(),
                Styleable.ViewBackgroundHelper, attrs, a.getTypedArray(), defStyleAttr, 0);
        try {
            if (a.hasValue(Styleable.ViewBackgroundHelper_android_background)) {
                backgroundResId = a.getResourceId(
                        Styleable.ViewBackgroundHelper_android_background, -1);
                // An internal tint applies only when the tint manager has a tint list for this
                // resource id.
                ColorStateList tint = tintManager.getTintList(this.view.getContext(),
                        backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            if (a.hasValue(Styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewBackgroundUtils.setBackgroundTintList(this.view,
                        a.getColorStateList(Styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.hasValue(Styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewBackgroundUtils.setBackgroundTintMode(this.view, TintModeUtils.parseTintMode(
                        a.getInt(Styleable.ViewBackgroundHelper_backgroundTintMode, -1),
                        (PorterDuff.Mode) null));
            }
        } finally {
            a.recycle();
        }
    }

    public void setBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the resource-derived internal tint is
        // dropped.
        backgroundResId = -1;
        setInternalBackgroundTint((ColorStateList) null);
        applyBackgroundTint();
    }

    public void setBackgroundTintList(ColorStateList tint) {
        if (backgroundTint == null) {
            backgroundTint = new TintInfo();
        }
        backgroundTint.tintList = tint;
        backgroundTint.hasTintMode = true;
        applyBackgroundTint();
    }

    public ColorStateList getBackgroundTintList() {
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    public void setBackgroundResource(int backgroundRes) {
        backgroundResId = backgroundRes;
        // A null tint manager yields a null tint, which clears the internal tint.
        setInternalBackgroundTint(tintManager != null ? tintManager.getTintList(
                this.view.getContext(), backgroundRes) : null);
        applyBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTint == null) {
            backgroundTint = new TintInfo();
        }
        backgroundTint.tintMode = tintMode;
        backgroundTint.hasTint = true;
        applyBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTint != null ? backgroundTint.tintMode : null;
    }

    public void applyBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            // Precedence: the view's own reported tint wins when it has a list or a mode, then the
            // explicit backgroundTint, then the internal resource tint. With none of them the
            // drawable is left as it is.
            if (shouldApplyFrameworkTint() && applyFrameworkTintIfNeeded(background)) {
                return;
            }
            if (backgroundTint != null) {
                DrawableTintManager.tintDrawable(background, backgroundTint, this.view.getDrawableState());
            } else if (internalBackgroundTint != null) {
                DrawableTintManager.tintDrawable(background, internalBackgroundTint, this.view.getDrawableState());
            }
        }
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (internalBackgroundTint == null) {
                internalBackgroundTint = new TintInfo();
            }
            internalBackgroundTint.tintList = tint;
            internalBackgroundTint.hasTintMode = true;
        } else {
            internalBackgroundTint = null;
        }
        applyBackgroundTint();
    }

    public final boolean shouldApplyFrameworkTint() {
        // Above API 21 the view's tint is consulted only when an internal tint exists; on API 21
        // it is always consulted, and below 21 never.
        if (Build.VERSION.SDK_INT > 21) {
            return internalBackgroundTint != null;
        }
        if (Build.VERSION.SDK_INT == 21) {
            return true;
        }
        return false;
    }

    public final boolean applyFrameworkTintIfNeeded(Drawable background) {
        if (frameworkTint == null) {
            frameworkTint = new TintInfo();
        }
        TintInfo info = frameworkTint;
        // Clears values from the previous call so that a tint the view no longer reports is not
        // applied again.
        info.reset();
        ColorStateList tintList = ViewBackgroundUtils.getBackgroundTintList(this.view);
        if (tintList != null) {
            info.hasTintMode = true;
            info.tintList = tintList;
        }
        PorterDuff.Mode mode = ViewBackgroundUtils.getBackgroundTintMode(this.view);
        if (mode != null) {
            info.hasTint = true;
            info.tintMode = mode;
        }
        // Returning false lets applyBackgroundTint fall back to the helper's own tints.
        if (!info.hasTintMode && !info.hasTint) {
            return false;
        }
        DrawableTintManager.tintDrawable(background, info, this.view.getDrawableState());
        return true;
    }
}
