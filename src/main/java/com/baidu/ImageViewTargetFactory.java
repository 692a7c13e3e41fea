/*
 * Picks a Glide ImageView target by resource class. Exactly Bitmap gets a bitmap target, Drawable
 * or any subtype gets a drawable target, and every other class throws.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Creates the ImageView target that matches the requested resource class.
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public class ImageViewTargetFactory {
    public <Z> ViewTarget<ImageView, Z> buildTarget(ImageView imageView, Class<Z> cls) {
        AppMethodBeat.i(19626);
        if (Bitmap.class.equals(cls)) {
            ViewTarget<ImageView, Z> imageViewTarget = (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(imageView);
            AppMethodBeat.o(19626);
            return imageViewTarget;
        } else if (Drawable.class.isAssignableFrom(cls)) {
            ViewTarget<ImageView, Z> imageViewTarget2 = (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(imageView);
            AppMethodBeat.o(19626);
            return imageViewTarget2;
        } else {
            // The trace exit is recorded before the throw, so the i/o pair stays matched on this
            // path too.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            AppMethodBeat.o(19626);
            throw illegalArgumentException;
        }
    }
}
