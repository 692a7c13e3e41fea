/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables so that bitmap images become
 * tiled, rounded shapes. applyAttributes reads both drawables from the styled attributes and
 * installs the converted versions. tileDrawable walks wrappers and layer lists recursively and
 * turns each BitmapDrawable into a ShapeDrawable whose shader repeats the bitmap horizontally and
 * clamps it vertically; tileAnimation converts each animation frame the same way. The first bitmap
 * it meets is kept for getTileBitmap.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressDrawableTiler {
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public Bitmap tileBitmap;
    public final ProgressBar progressBar;

    public ProgressDrawableTiler(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indexes 0 and 1 follow the order of TINT_ATTRS. A drawable absent from the attributes
        // leaves the bar's current one, and the array is recycled only after both reads.
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtainWithStyle(this.progressBar.getContext(), attrs, TINT_ATTRS, defStyleAttr, 0);
        Drawable indeterminateDrawable = typedArray.getCompatDrawable(0);
        if (indeterminateDrawable != null) {
            this.progressBar.setIndeterminateDrawable(tileAnimation(indeterminateDrawable));
        }
        Drawable progressDrawable = typedArray.getCompatDrawable(1);
        if (progressDrawable != null) {
            this.progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }
        typedArray.recycle();
    }

    public Bitmap getTileBitmap() {
        return this.tileBitmap;
    }

    public final Drawable tileDrawable(Drawable drawable, boolean forceShape) {
        // The inner drawable is replaced in place, and the same wrapper object is returned at the
        // end.
        if (drawable instanceof DrawableHolder) {
            DrawableHolder holder = (DrawableHolder) drawable;
            Drawable drawable2 = holder.getDrawable();
            if (drawable2 != null) {
                holder.setDrawable(tileDrawable(drawable2, forceShape));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                int id = background.getId(i);
                // Only layers whose id is 16908301 or 16908303 get forceShape, so only their
                // bitmaps come back wrapped in a ClipDrawable.
                outDrawables[i] = tileDrawable(background.getDrawable(i), id == 16908301 || id == 16908303);
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);
            // The new LayerDrawable starts without ids, so each one is copied from the old layer
            // at the same index; without this, a lookup by layer id would find nothing.
            for (int i2 = 0; i2 < N; i2++) {
                newBg.setId(i2, background.getId(i2));
            }
            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tileBitmap2 = bitmapDrawable.getBitmap();
            // Only the first bitmap converted is kept, and later ones do not replace it.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap2;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(createTileShape());
            BitmapShader bitmapShader = new BitmapShader(tileBitmap2, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (forceShape) {
                // The ClipDrawable shows only as much of the shape as its level allows, which lets
                // a progress layer draw a partial fill.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
        return drawable;
    }

    public final Drawable tileAnimation(Drawable drawable) {
        if (!(drawable instanceof AnimationDrawable)) {
            return drawable;
        }
        AnimationDrawable background = (AnimationDrawable) drawable;
        int N = background.getNumberOfFrames();
        AnimationDrawable newBg = new AnimationDrawable();
        newBg.setOneShot(background.isOneShot());
        for (int i = 0; i < N; i++) {
            Drawable frame = tileDrawable(background.getFrame(i), true);
            // 10000 is the top of the drawable level range, so each clipped frame draws in full.
            frame.setLevel(10000);
            newBg.addFrame(frame, background.getDuration(i));
        }
        newBg.setLevel(10000);
        return newBg;
    }

    public final Shape createTileShape() {
        // Eight radii, an x/y pair for each corner, all set to 5 pixels, with no inner cut-out.
        return new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null);
    }
}
