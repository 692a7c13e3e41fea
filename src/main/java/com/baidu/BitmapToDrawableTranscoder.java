/*
 * Converts a sized Bitmap resource into a sized BitmapDrawable resource tied to the Resources
 * given at construction, for code that expects a ResourceTransformer from Bitmap to
 * BitmapDrawable.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapToDrawableTranscoder implements ResourceTransformer<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapToDrawableTranscoder(Resources resources) {
        AppMethodBeat.i(16075);
        // Rejecting null here means transform never runs with a missing Resources.
        Preconditions2.checkNotNull(resources);
        this.resources = resources;
        AppMethodBeat.o(16075);
    }

    @Override public SizedResource<BitmapDrawable> transform(SizedResource<Bitmap> toConvert, Options options) {
        AppMethodBeat.i(16084);
        SizedResource<BitmapDrawable> wrap = BitmapDrawableResource.wrap(resources, toConvert);
        AppMethodBeat.o(16084);
        return wrap;
    }
}
