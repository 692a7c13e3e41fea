/*
 * Holds a non-null Drawable as a sized resource; get hands out a fresh copy built from the
 * drawable's constant state, and refresh asks the underlying bitmap, or a GIF's first frame, to
 * prepare for drawing.
 */
package com.baidu;

import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements SizedResource<T>, Refreshable {
    public final T drawable;

    public DrawableResource(T t) {
        Preconditions2.checkNotNull(t);
        this.drawable = t;
    }

    @Override // com.baidu.Refreshable
    public void refresh() {
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
        } else if (this.drawable instanceof GifDrawable) {
            ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override // com.baidu.SizedResource
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // A drawable without constant state cannot be copied, so the shared instance itself is
        // returned.
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }
}
