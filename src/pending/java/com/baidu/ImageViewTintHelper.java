/*
 * Tints an ImageView's drawable from one of three sources: the tint set through the support
 * setters, an internal tint, or the view's framework tint read back as an automatic tint.
 * loadAttributes takes the source drawable, tint and tint mode from styled attributes. After that,
 * each setter stores its value and calls applySupportTint, which picks a single source and tints
 * the current drawable using the view's drawable state. The tint holders are created lazily, and
 * the view reference never changes.
 */
package com.baidu;

import androidx.appcompat.widget.TintTypedArray;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTintHelper {
    /**
     * Applied only when no support tint exists, and above SDK 21 its presence is what makes
     * isFrameworkTintRequired true.
     */
    public calculatePathMatrix internalTint;
    public final ImageView imageView;
    /**
     * null until a support setter runs; while it is null, both support getters return null.
     */
    public calculatePathMatrix supportTint;
    /**
     * Scratch holder that applyAutoTint resets and refills on every call.
     */
    public calculatePathMatrix autoTint;

    public ImageViewTintHelper(ImageView imageView2) {
        this.imageView = imageView2;
    }

    public void loadAttributes(AttributeSet attributeSet, int i) {
        // Reads attributes with the given default style attribute and no default style resource;
        // the finally recycles the TintTypedArray even if a read throws.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.imageView.getContext(), attributeSet, AppCompatStyleable.AppCompatImageView, i, 0);
        ImageView imageView2 = this.imageView;
        ViewUtils3.saveAttributeDataForStyleable(imageView2, imageView2.getContext(), AppCompatStyleable.AppCompatImageView, attributeSet, obtainStyledAttributes.getWrappedTypeArray(), i, 0);
        try {
            Drawable drawable = this.imageView.getDrawable();
            int resourceId2;
            // srcCompat is used only when getDrawable() is null; -1 means the attribute is absent.
            if (drawable == null && (resourceId2 = obtainStyledAttributes.getResourceId(AppCompatStyleable.AppCompatImageView_srcCompat, -1)) != -1 && (drawable = AppCompatDrawableInflater.getDrawable(this.imageView.getContext(), resourceId2)) != null) {
                this.imageView.setImageDrawable(drawable);
            }
            if (drawable != null) {
                // Runs on whichever drawable ended up on the view, whether it was already there or
                // was just inflated.
                DrawableHelper.fixDrawable(drawable);
            }
            if (obtainStyledAttributes.hasValue(AppCompatStyleable.AppCompatImageView_tint)) {
                ViewTintHelper.setImageTintList(this.imageView, obtainStyledAttributes.getColorStateList(AppCompatStyleable.AppCompatImageView_tint));
            }
            if (obtainStyledAttributes.hasValue(AppCompatStyleable.AppCompatImageView_tintMode)) {
                // A tintMode value is parsed with null as the fallback mode.
                ViewTintHelper.setImageTintMode(this.imageView, DrawableHelper.parseTintMode(obtainStyledAttributes.getInt(AppCompatStyleable.AppCompatImageView_tintMode, -1), (PorterDuff.Mode) null));
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public ColorStateList getSupportImageTintList() {
        calculatePathMatrix EMPTY_MARKER21 = this.supportTint;
        if (EMPTY_MARKER21 != null) {
            return EMPTY_MARKER21.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        calculatePathMatrix EMPTY_MARKER21 = this.supportTint;
        if (EMPTY_MARKER21 != null) {
            return EMPTY_MARKER21.tintMode;
        }
        return null;
    }

    public boolean hasOverlappingRendering() {
        Drawable background = this.imageView.getBackground();
        // False only on SDK 21 and up with a RippleDrawable background; every other case reports
        // true.
        return Build.VERSION.SDK_INT < 21 || !(background instanceof RippleDrawable);
    }

    /**
     * SDK 21 always gives true and below 21 gives false; above 21 the result is true only when an
     * internal tint is set. Example: on SDK 28 with internalTint null, applySupportTint skips the
     * automatic tint path.
     */
    public final boolean isFrameworkTintRequired() {
        int i = Build.VERSION.SDK_INT;
        if (i <= 21) {
            return i == 21;
        }
        if (this.internalTint == null) {
            return false;
        }
        return true;
    }

    public void setImageResourceWithTint(int i) {
        // A resource id of 0 clears the drawable; in both branches the current tint is then
        // reapplied to whatever drawable results.
        if (i != 0) {
            Drawable c = AppCompatDrawableInflater.getDrawable(this.imageView.getContext(), i);
            if (c != null) {
                DrawableHelper.fixDrawable(c);
            }
            this.imageView.setImageDrawable(c);
        } else {
            this.imageView.setImageDrawable((Drawable) null);
        }
        applySupportTint();
    }

    public void setSupportImageTintList(ColorStateList colorStateList) {
        if (this.supportTint == null) {
            this.supportTint = new calculatePathMatrix();
        }
        calculatePathMatrix EMPTY_MARKER21 = this.supportTint;
        EMPTY_MARKER21.tintList = colorStateList;
        // Marks the list as present with hasTintMode, the same flag that applyAutoTint sets for a
        // list.
        EMPTY_MARKER21.hasTintMode = true;
        applySupportTint();
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (this.supportTint == null) {
            this.supportTint = new calculatePathMatrix();
        }
        calculatePathMatrix EMPTY_MARKER21 = this.supportTint;
        EMPTY_MARKER21.tintMode = mode;
        // Marks the mode as present with hasTint, the same flag that applyAutoTint sets for a
        // mode.
        EMPTY_MARKER21.hasTint = true;
        applySupportTint();
    }

    public void applySupportTint() {
        Drawable drawable = this.imageView.getDrawable();
        // A null drawable ends the call with nothing to tint.
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }
        if (drawable == null) {
            return;
        }
        // Tries the automatic tint first when isFrameworkTintRequired is true. It falls through to
        // the support or internal tint when that check is false or applyAutoTint finds neither a
        // list nor a mode.
        if (!isFrameworkTintRequired() || !applyAutoTint(drawable)) {
            calculatePathMatrix EMPTY_MARKER21 = this.supportTint;
            if (EMPTY_MARKER21 != null) {
                // The support tint takes precedence, and the return keeps the internal tint from
                // also being applied.
                DrawableTinter.tintDrawable(drawable, EMPTY_MARKER21, this.imageView.getDrawableState());
                return;
            }
            calculatePathMatrix EMPTY_MARKER212 = this.internalTint;
            if (EMPTY_MARKER212 != null) {
                DrawableTinter.tintDrawable(drawable, EMPTY_MARKER212, this.imageView.getDrawableState());
            }
        }
    }

    /**
     * Reuses one holder: reset clears the previous call's values before the view's framework tint
     * list and mode are copied in. It returns false without tinting when the view has neither, so
     * the caller can fall back.
     */
    public final boolean applyAutoTint(Drawable drawable) {
        if (this.autoTint == null) {
            this.autoTint = new calculatePathMatrix();
        }
        calculatePathMatrix EMPTY_MARKER21 = this.autoTint;
        EMPTY_MARKER21.reset();
        ColorStateList a = ViewTintHelper.getImageTintList(this.imageView);
        if (a != null) {
            EMPTY_MARKER21.hasTintMode = true;
            EMPTY_MARKER21.tintList = a;
        }
        PorterDuff.Mode b = ViewTintHelper.getImageTintMode(this.imageView);
        if (b != null) {
            EMPTY_MARKER21.hasTint = true;
            EMPTY_MARKER21.tintMode = b;
        }
        if (!EMPTY_MARKER21.hasTintMode && !EMPTY_MARKER21.hasTint) {
            return false;
        }
        DrawableTinter.tintDrawable(drawable, EMPTY_MARKER21, this.imageView.getDrawableState());
        return true;
    }
}
