/*
 * Draws a Lottie image layer. The bitmap is fetched from the LottieDrawable's image assets on each
 * call, scaled by PathUtils2.dpScale, and drawn with the parent matrix and alpha. A color filter
 * can be animated through a COLOR_FILTER value callback, which addValueCallback turns into the
 * keyframe animation that drawLayer reads.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapLayer extends AnimationLayerBase {
    public final Paint paint;
    public final Rect srcRect;
    public final Rect dstRect;
    /**
     * Null unless a COLOR_FILTER callback has been set; drawLayer reads its current value on each
     * frame.
     */
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public BitmapLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        AppMethodBeat.i(43246);
        paint = new XfermodePaint(3);
        srcRect = new Rect();
        dstRect = new Rect();
        AppMethodBeat.o(43246);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        AppMethodBeat.i(43272);
        super.getBounds(outBounds, parentMatrix, applyParents);
        Bitmap bitmap = loadBitmap();
        // With no bitmap, the bounds stay as the base class set them.
        if (bitmap != null) {
            float width = PathUtils2.dpScale() * ((float) bitmap.getWidth());
            float height = PathUtils2.dpScale() * ((float) bitmap.getHeight());
            // A 100x50 bitmap at scale 2 gives bounds of 200x100 before mapping through
            // boundsMatrix.
            outBounds.set(0.0f, 0.0f, width, height);
            this.boundsMatrix.mapRect(outBounds);
        }
        AppMethodBeat.o(43272);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        AppMethodBeat.i(43258);
        Bitmap bitmap = loadBitmap();
        // A missing or recycled bitmap draws nothing, since drawing a recycled bitmap throws.
        if (bitmap == null || bitmap.isRecycled()) {
            AppMethodBeat.o(43258);
            return;
        }
        float density = PathUtils2.dpScale();
        this.paint.setAlpha(parentAlpha);
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        // save and restore keep the parent matrix from leaking into later drawing on this canvas.
        canvas.save();
        canvas.concat(parentMatrix);
        this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The source is the whole bitmap and the destination is its scaled size, truncated to int:
        // 101 px at scale 1.5 gives 151.
        this.dstRect.set(0, 0, (int) (((float) bitmap.getWidth()) * density), (int) (((float) bitmap.getHeight()) * density));
        canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, this.paint);
        canvas.restore();
        AppMethodBeat.o(43258);
    }

    public final Bitmap loadBitmap() {
        AppMethodBeat.i(43280);
        Bitmap bm = lottieDrawable.getImageAsset(layerModel.k());
        AppMethodBeat.o(43280);
        return bm;
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        AppMethodBeat.i(43290);
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            // A null callback clears the animation.
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback);
            }
        }
        AppMethodBeat.o(43290);
    }
}
