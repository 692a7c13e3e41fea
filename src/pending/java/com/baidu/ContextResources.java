/*
 * Wraps a Resources so that each drawable it returns is tinted with a color filter through
 * AppCompat's ResourceManagerInternal, using a Context that it holds only weakly.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.lang.ref.WeakReference;

public class ContextResources extends BaseResources {
    /**
     * A weak reference lets the context be collected; after that, drawables are returned without
     * tinting.
     */
    public final WeakReference<Context> contextRef;

    public ContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable drawable = super.getDrawable(id);
        Context context = this.contextRef.get();
        // Tinting runs only when both the drawable and the context are present; otherwise the
        // drawable is returned unchanged.
        if (!(drawable == null || context == null)) {
            ResourceManagerInternal.get().tintDrawableUsingColorFilter(context, id, drawable);
        }
        return drawable;
    }
}
