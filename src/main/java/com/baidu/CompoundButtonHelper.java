/*
 * Keeps a compound button's check drawable and its tint in step. loadFromAttributes reads the
 * drawable, tint list and tint mode from XML once, and the setters record later tint changes in
 * fields. applyButtonTint then pushes those fields onto a mutated copy of the current drawable.
 * getAdjustedWidth adds the drawable's width on old platform levels, and toggleUpdate guards
 * against tinting twice.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public class CompoundButtonHelper {
    /**
     * Set only by the setters, so a tint explicitly set to null is still applied, while a
     * never-set tint leaves the drawable untouched.
     */
    public boolean hasTintList;
    public boolean hasTintMode;
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * Flips on each toggleUpdate call; see there.
     */
    public boolean updating;

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.hasTintList = false;
        this.hasTintMode = false;
        this.button = compoundButton;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean loaded;
        int resourceId;
        // The typed array must be recycled, which the finally block below does even if drawable
        // loading throws.
        TypedArrayWrapper attributes = TypedArrayWrapper.obtainWithStyle(this.button.getContext(), attributeSet, R.styleable.CompoundButton, defStyleAttr, 0);
        ViewUtils3.saveAttributeDataForStyleable(this.button, this.button.getContext(), R.styleable.CompoundButton, attributeSet, attributes.getTypedArray(), defStyleAttr, 0);
        try {
            // The compat drawable wins; a missing attribute, a zero resource id or a
            // NotFoundException all leave loaded false so the platform attribute is tried next.
            if (!attributes.hasValue(R.styleable.CompoundButton_buttonCompat) || (resourceId = attributes.getResourceId(R.styleable.CompoundButton_buttonCompat, 0)) == 0) {
                loaded = false;
            } else {
                try {
                    this.button.setButtonDrawable(DrawableLoader.getDrawable(this.button.getContext(), resourceId));
                    loaded = true;
                } catch (Resources.NotFoundException e) {
                    loaded = false;
                }
            }
            // Fallback is only reached when the compat drawable did not load; a NotFoundException
            // here is not caught and propagates after recycling.
            if (!loaded && attributes.hasValue(R.styleable.CompoundButton_android_button) && (resourceId = attributes.getResourceId(R.styleable.CompoundButton_android_button, 0)) != 0) {
                this.button.setButtonDrawable(DrawableLoader.getDrawable(this.button.getContext(), resourceId));
            }
            if (attributes.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTint(this.button, attributes.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (attributes.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // -1 as the default with a null fallback means an unparseable mode value yields a
                // null mode.
                CompoundButtonCompat.setButtonTintMode(this.button, DrawableUtils.parseTintMode(attributes.getInt(R.styleable.CompoundButton_buttonTintMode, -1), (PorterDuff.Mode) null));
            }
        } finally {
            attributes.recycle();
        }
    }

    public ColorStateList getButtonTintList() {
        return this.buttonTintList;
    }

    public void setButtonTintList(ColorStateList colorStateList) {
        this.buttonTintList = colorStateList;
        this.hasTintList = true;
        applyButtonTint();
    }

    public PorterDuff.Mode getButtonTintMode() {
        return this.buttonTintMode;
    }

    public void setButtonTintMode(PorterDuff.Mode mode) {
        this.buttonTintMode = mode;
        this.hasTintMode = true;
        applyButtonTint();
    }

    /**
     * Nothing happens without a drawable or without an explicit tint, so a plain button keeps its
     * original drawable instance.
     */
    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        if (buttonDrawable == null) {
            return;
        }
        if (this.hasTintList || this.hasTintMode) {
            // mutate gives this button its own drawable state, so tinting does not spread to other
            // views sharing the same drawable resource.
            Drawable mutate = DrawableCompat.wrap(buttonDrawable).mutate();
            if (this.hasTintList) {
                DrawableCompat.setTintList(mutate, this.buttonTintList);
            }
            if (this.hasTintMode) {
                DrawableCompat.setTintMode(mutate, this.buttonTintMode);
            }
            // Without this the freshly wrapped drawable would draw with its default state until
            // the button's next state change.
            if (mutate.isStateful()) {
                mutate.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(mutate);
        }
    }

    /**
     * Below API 17 the intrinsic drawable width is added, e.g. 120 plus a 32-pixel drawable gives
     * 152; from API 17 on, width is returned as is.
     */
    public int getAdjustedWidth(int width) {
        Drawable buttonDrawable;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && (buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button)) != null) {
            return width + buttonDrawable.getIntrinsicWidth();
        }
        return width;
    }

    // Skips every other call so that setting the tinted drawable does not re-apply the tint.
    public void toggleUpdate() {
        // Trace from updating false: the first call sets it true and applies the tint; the second
        // call only resets it to false and returns.
        if (this.updating) {
            this.updating = false;
            return;
        }
        this.updating = true;
        applyButtonTint();
    }
}
