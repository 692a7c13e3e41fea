package com.baidu.input.emotion.type.ar.armake.gestureview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * The picked picture under the AR camera view: it pans and zooms like any gesture image, but
 * while the canvas is hooked it draws the transformed picture into a bitmap of its own size and
 * hands that to the listener (the AR engine takes it as its image source) instead of the screen.
 */
public class TransparentGestureImageView extends GestureImageView {

    public interface DrawingListener {
        void onDrawStart();

        void onBitmapDrawn(Bitmap bitmap);

        void onGestureEnd(boolean click, boolean isScale);
    }

    public DrawingListener drawingListener;
    public boolean needDraw;
    public boolean needHookCanvas;
    public Bitmap frame;
    public float downX;
    public float downY;
    public boolean scaled;

    public TransparentGestureImageView(Context context) {
        this(context, null);
    }

    public TransparentGestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingListener(DrawingListener listener) {
        drawingListener = listener;
    }

    /** Draws the next frames again (after a new picture or a gesture). */
    public void setNeedDraw(boolean needDraw) {
        this.needDraw = needDraw;
    }

    /** Sends the picture to the listener instead of drawing it on the screen. */
    public void setNeedHookCanvas(boolean hook) {
        needHookCanvas = hook;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!needHookCanvas) {
            super.draw(canvas);
            return;
        }
        if (!needDraw || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (drawingListener != null) {
            drawingListener.onDrawStart();
        }
        if (frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight()) {
            frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        frame.eraseColor(Color.TRANSPARENT);
        super.draw(new Canvas(frame));
        if (drawingListener != null) {
            drawingListener.onBitmapDrawn(frame);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                scaled = false;
                needDraw = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaled = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float slop = 10 * getResources().getDisplayMetrics().density;
                boolean click = !scaled && Math.abs(event.getX() - downX) < slop
                        && Math.abs(event.getY() - downY) < slop;
                if (drawingListener != null) {
                    drawingListener.onGestureEnd(click, scaled);
                }
                break;
            default:
                break;
        }
        boolean handled = super.onTouchEvent(event);
        invalidate();
        return handled;
    }
}
