/*
 * Looping AnimationDrawable built from n source drawables. Each frame is a bitmap that places
 * every drawable side by side in one row, and each following frame moves every drawable one slot
 * further, so the row appears to rotate. All frames are rendered once in the constructor and each
 * is shown for frameDuration.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TiledAnimationDrawable extends AnimationDrawable {
    public Rect bounds;
    public Drawable[] sourceDrawables;
    public int frameDuration;
    public Rect sourceBounds;
    public int spacing;

    public TiledAnimationDrawable(Drawable[] sourceDrawables, Rect sourceBounds, int frameDuration, int spacing) {
        AppMethodBeat.i(42454);
        this.bounds = new Rect();
        // The frame sequence repeats instead of stopping on the last frame.
        setOneShot(false);
        this.sourceDrawables = sourceDrawables;
        this.sourceBounds = sourceBounds;
        this.frameDuration = frameDuration;
        this.spacing = spacing;
        buildFrames();
        AppMethodBeat.o(42454);
    }

    public final void buildFrames() {
        AppMethodBeat.i(42486);
        // Row width is n tiles plus n-1 gaps; three drawables 40 px wide with spacing 10 give 3*40
        // + 2*10 = 140.
        int width = (this.sourceDrawables.length * this.sourceBounds.width()) + ((this.sourceDrawables.length - 1) * this.spacing);
        int height = this.sourceBounds.height();
        Rect temp = new Rect();
        for (int frame = 0; frame < this.sourceDrawables.length; frame++) {
            // One full-row ARGB_8888 bitmap per drawable, so memory grows with n times the row
            // size.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int image = 0; image < this.sourceDrawables.length; image++) {
                Canvas canvas = new Canvas(bitmap);
                Drawable drawable = this.sourceDrawables[image];
                temp.set(this.sourceBounds);
                // Slot is (image + frame) % n; with n = 3 on frame 1, images 0, 1, 2 land in slots
                // 1, 2, 0, each slot shifted by tile width plus spacing.
                temp.offset((this.spacing + this.sourceBounds.width()) * ((image + frame) % this.sourceDrawables.length), 0);
                // This changes the shared drawable's own bounds, so after building each keeps the
                // bounds of its final placement.
                drawable.setBounds(temp);
                drawable.draw(canvas);
            }
            addFrame(new BitmapDrawable(bitmap), this.frameDuration);
        }
        AppMethodBeat.o(42486);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        AppMethodBeat.i(42460);
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
        AppMethodBeat.o(42460);
    }
}
