/*
 * Draws a single bitmap, loaded from the first image path of a Frame, into bounds the animation
 * mode computes from paddedBounds. setFrame picks the path, startAnim decodes the file, sizes the
 * bounds and remembers the view, and draw paints only while a bitmap is loaded and not recycled.
 * stopAnim recycles the bitmap, so drawing stops until startAnim loads it again. Rotation and
 * translation changes redraw the attached view once startAnim has set it.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

public class ImageLayer extends BaseAnimator2 {
    public Bitmap bitmap;
    public View attachedView;
    /**
     * Null when the frame is null or has no image paths, in which case loadBitmap loads nothing.
     */
    public String imagePath;
    public final Paint paint;

    public ImageLayer() {
        AppMethodBeat.i(35308);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, enabling anti-aliasing for the scaled bitmap.
        this.paint = new Paint(1);
        AppMethodBeat.o(35308);
    }

    @Override
    public void setFrame(Frame frame) {
        if (frame != null) {
            String[] paths = frame.imagePaths;
            if (paths != null && paths.length != 0) {
                this.imagePath = paths[0];
                return;
            }
        }
        this.imagePath = null;
    }

    @Override
    public void adjustBounds(int left, int top, int right, int bottom) {
        AppMethodBeat.i(35365);
        super.adjustBounds(left, top, right, bottom);
        updateDrawBounds();
        AppMethodBeat.o(35365);
    }

    public final void loadBitmap() {
        AppMethodBeat.i(35322);
        String str = this.imagePath;
        if (str != null) {
            // The stream is closed in the finally block even if decoding throws; if the data
            // cannot be decoded, decodeStream returns null and nothing is drawn.
            InputStream in = FileUtils8.openFileInput(str);
            try {
                this.bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        AppMethodBeat.o(35322);
    }

    public final void updateDrawBounds() {
        int width;
        int height;
        AppMethodBeat.i(35336);
        Bitmap current = this.bitmap;
        // With a bitmap loaded, its pixel size drives the bounds; without one, the padded bounds'
        // own size is used.
        if (current != null) {
            width = current.getWidth();
            height = this.bitmap.getHeight();
        } else {
            width = this.paddedBounds.width();
            height = this.paddedBounds.height();
        }
        // Bounds are computed by the animation mode and copied into scratchBounds, which draw uses
        // as the target rect.
        this.scratchBounds.set(this.animMode.computeBounds(this.paddedBounds, width, height));
        AppMethodBeat.o(35336);
    }

    @Override
    public boolean isRunning() {
        // Always reports running, whatever the bitmap state.
        return true;
    }

    @Override
    public void setNightMode(boolean nightMode) {
        AppMethodBeat.i(35371);
        super.setNightMode(nightMode);
        // Night mode applies the library's night colour filter; passing null removes any filter.
        this.paint.setColorFilter(nightMode ? GraphicsLibrary.getNightModeColorFilter() : null);
        AppMethodBeat.o(35371);
    }

    @Override
    public void setRotation(float degrees, float pivotX, float pivotY) {
        AppMethodBeat.i(35341);
        super.setRotation(degrees, pivotX, pivotY);
        View view = this.attachedView;
        if (view == null) {
            AppMethodBeat.o(35341);
            return;
        }
        view.invalidate();
        AppMethodBeat.o(35341);
    }

    @Override
    public void setTranslation(float dx, float dy) {
        AppMethodBeat.i(35346);
        super.setTranslation(dx, dy);
        View view = this.attachedView;
        if (view == null) {
            AppMethodBeat.o(35346);
            return;
        }
        view.invalidate();
        AppMethodBeat.o(35346);
    }

    @Override
    public void stopAnim() {
        AppMethodBeat.i(35356);
        Bitmap current = this.bitmap;
        if (current != null) {
            // Recycled and then cleared, so draw returns early until startAnim loads a new bitmap.
            current.recycle();
            this.bitmap = null;
        }
        View view = this.attachedView;
        if (view != null) {
            view.postInvalidate();
        }
        AppMethodBeat.o(35356);
    }

    @Override
    public void startAnim(View view, byte mode) {
        AppMethodBeat.i(35326);
        loadBitmap();
        if (this.bitmap != null) {
            // Bounds are sized only when decoding succeeded; otherwise the earlier scratchBounds
            // stay.
            updateDrawBounds();
        }
        view.invalidate();
        // Only after this assignment do the rotation, translation and stop calls redraw the view.
        this.attachedView = view;
        AppMethodBeat.o(35326);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(35352);
        Bitmap current = this.bitmap;
        if (current == null || current.isRecycled()) {
            AppMethodBeat.o(35352);
            return;
        }
        // A null source rect draws the whole bitmap, scaled into scratchBounds.
        canvas.drawBitmap(this.bitmap, null, this.scratchBounds, this.paint);
        AppMethodBeat.o(35352);
    }
}
