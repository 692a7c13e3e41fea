package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * A layer of the keyboard scene (in front of or behind the keyboard) that shows its scene
 * animation, stretched over the view, and keeps redrawing while it runs.
 */
public class SceneView extends View {
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect dst = new Rect();
    public SceneAnim anim;

    public SceneView(Context context) {
        super(context);
    }

    public void setAnim(SceneAnim anim) {
        this.anim = anim;
        invalidate();
    }

    public SceneAnim getAnim() {
        return anim;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SceneAnim current = anim;
        Bitmap frame = current == null ? null : current.getCurrentFrame();
        if (frame == null || frame.isRecycled()) {
            return;
        }
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(frame, null, dst, paint);
        if (current.isRunning()) {
            postInvalidateOnAnimation();
        }
    }
}
