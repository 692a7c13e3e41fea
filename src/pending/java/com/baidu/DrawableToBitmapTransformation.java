/*
 * Lets a bitmap transformer run on drawables. transform converts the drawable to a bitmap
 * resource, applies the wrapped transformer, and wraps the new bitmap back as a drawable resource
 * through DrawableResourceWrapper. updateDigest, equals and hashCode delegate to the wrapped
 * transformer alone.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public class DrawableToBitmapTransformation implements ResourceTransformer<Drawable> {
    public final ResourceTransformer<Bitmap> bitmapTransformation;
    public final boolean requireBitmap;

    public DrawableToBitmapTransformation(ResourceTransformer<Bitmap> bitmapResourceTransformation, boolean isRequired) {
        this.bitmapTransformation = bitmapResourceTransformation;
        this.requireBitmap = isRequired;
    }

    @Override
    public SizedResource<Drawable> transform(Context context, SizedResource<Drawable> resource, int outWidth, int outHeight) {
        AppMethodBeat.i(28582);
        // The context's BitmapReusePool is handed to DrawableBitmapConverter for the conversion.
        BitmapReusePool bitmapPool = AppContext.get(context).getBitmapPool();
        Drawable drawable = (Drawable) resource.get();
        SizedResource<Bitmap> bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        // When conversion gives null, requireBitmap decides between throwing
        // IllegalArgumentException and returning the input unchanged.
        if (bitmapResource == null) {
            if (this.requireBitmap) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
                AppMethodBeat.o(28582);
                throw illegalArgumentException;
            }
            AppMethodBeat.o(28582);
            return resource;
        }
        SizedResource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // If the wrapped transformer returns a resource equal to the intermediate one, that
        // resource is recycled and the original drawable returned, so no new wrapper is created.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            AppMethodBeat.o(28582);
            return resource;
        }
        SizedResource<Drawable> result = bitmapToDrawable(context, transformed);
        AppMethodBeat.o(28582);
        return result;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        AppMethodBeat.i(28610);
        this.bitmapTransformation.updateDigest(messageDigest);
        AppMethodBeat.o(28610);
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(28602);
        if (o instanceof DrawableToBitmapTransformation) {
            DrawableToBitmapTransformation other = (DrawableToBitmapTransformation) o;
            boolean equals = this.bitmapTransformation.equals(other.bitmapTransformation);
            AppMethodBeat.o(28602);
            return equals;
        }
        AppMethodBeat.o(28602);
        return false;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(28605);
        int hashCode = this.bitmapTransformation.hashCode();
        AppMethodBeat.o(28605);
        return hashCode;
    }

    public final SizedResource<Drawable> bitmapToDrawable(Context context, SizedResource<Bitmap> bitmapResource) {
        AppMethodBeat.i(28593);
        SizedResource wrap = DrawableResourceWrapper.wrap(context.getResources(), bitmapResource);
        AppMethodBeat.o(28593);
        return wrap;
    }

    /**
     * Returns this same instance under an unchecked cast; no wrapping or conversion takes place.
     */
    public ResourceTransformer<BitmapDrawable> asBitmapDrawable() {
        return (ResourceTransformer<BitmapDrawable>) (ResourceTransformer) this;
    }
}
