/*
 * Keeps its own tint list and applies it only while the drawable shown is a VectorDrawable; for
 * any other drawable it clears the view's tint.
 */
package com.torviria.widget.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VListPopupWindowImageView extends ImageView {

    public ColorStateList imageTintList;

    public VListPopupWindowImageView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(@Nullable final Drawable drawable) {
        AppMethodBeat.i(77349);
        // The tint is decided from the incoming drawable before super stores it. During the
        // superclass constructor imageTintList is still null, so this returns early.
        applyTint(drawable);
        super.setImageDrawable(drawable);
        AppMethodBeat.o(77349);
    }

    public void setImageTintListTorviRia(@Nullable final ColorStateList tint) {
        AppMethodBeat.i(77341);
        this.imageTintList = tint;
        // Re-checks the current drawable so a new tint takes effect without resetting the image.
        // Passing null stores null but leaves whatever tint the view already had.
        applyTint(getDrawable());
        AppMethodBeat.o(77341);
    }

    /**
     * Applies the stored tint to vector drawables only; other drawables are left untinted.
     */
    public final void applyTint(@Nullable Drawable drawable) {
        AppMethodBeat.i(77360);
        if (null == imageTintList) {
            AppMethodBeat.o(77360);
            return;
        }
        if (drawable instanceof VectorDrawable) {
            setImageTintList(imageTintList);
        } else {
            setImageTintList(null);
        }
        AppMethodBeat.o(77360);
    }
}
