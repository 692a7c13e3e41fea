/*
 * Wraps a sized bitmap resource so that it yields BitmapDrawable objects built with the given
 * Resources. Size, recycling and refresh all go to the wrapped bitmap resource, so this wrapper
 * adds no state beyond the two references.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BitmapDrawableResource implements SizedResource<BitmapDrawable>, Refreshable {
    public final Resources resources;
    public final SizedResource<Bitmap> bitmapResource;

    /**
     * Both arguments are checked with Preconditions2.checkNotNull before they are stored.
     */
    public BitmapDrawableResource(Resources resources, SizedResource<Bitmap> sizedResource) {
        AppMethodBeat.i(9840);
        Preconditions2.checkNotNull(resources);
        this.resources = resources;
        Preconditions2.checkNotNull(sizedResource);
        this.bitmapResource = sizedResource;
        AppMethodBeat.o(9840);
    }

    /**
     * A null bitmap resource gives null instead of a wrapper, so a lookup result can be passed
     * straight through. A null Resources still goes on to the constructor's check.
     */
    public static SizedResource<BitmapDrawable> wrap(Resources resources, SizedResource<Bitmap> sizedResource) {
        AppMethodBeat.i(9837);
        if (sizedResource == null) {
            AppMethodBeat.o(9837);
            return null;
        }
        BitmapDrawableResource bitmapDrawableResource = new BitmapDrawableResource(resources, sizedResource);
        AppMethodBeat.o(9837);
        return bitmapDrawableResource;
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(9863);
        // Refresh is passed on only when the wrapped resource also implements Refreshable;
        // otherwise this does nothing.
        if (this.bitmapResource instanceof Refreshable) {
            ((Refreshable) this.bitmapResource).refresh();
        }
        AppMethodBeat.o(9863);
    }

    @Override
    public BitmapDrawable get() {
        AppMethodBeat.i(9867);
        BitmapDrawable bitmapDrawable = getBitmapDrawable();
        AppMethodBeat.o(9867);
        return bitmapDrawable;
    }

    @Override
    public int getSize() {
        AppMethodBeat.i(9855);
        // The reported size is the wrapped bitmap resource's size.
        int size = this.bitmapResource.getSize();
        AppMethodBeat.o(9855);
        return size;
    }

    @Override
    public void recycle() {
        AppMethodBeat.i(9858);
        this.bitmapResource.recycle();
        AppMethodBeat.o(9858);
    }

    public BitmapDrawable getBitmapDrawable() {
        AppMethodBeat.i(9851);
        // Each call builds a new BitmapDrawable, so get returns a different drawable object on
        // every call.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.resources, this.bitmapResource.get());
        AppMethodBeat.o(9851);
        return bitmapDrawable;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }
}
