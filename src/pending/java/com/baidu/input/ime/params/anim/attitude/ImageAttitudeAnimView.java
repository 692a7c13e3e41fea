/*
 * Acts as a View host for an attitude animation layer. setAttitudeParams picks a FlashImageLayer
 * or an ImageLayer and binds frame data to it, and the other AttitudeAnim calls are forwarded to
 * that layer when one exists. Drawing is split in two: drawAnim only schedules a redraw, and
 * onDraw hands the view's own canvas to the layer. initAnim attaches the view to a ViewGroup
 * parent and initializes the layer, and stopAnim stops the layer and detaches the view.
 * setAttitudeParams must therefore run before initAnim for the layer to be initialized.
 */
package com.baidu.input.ime.params.anim.attitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.AnimViewHelper;
import com.baidu.AttitudeAnim;
import com.baidu.BaseAnimator2;
import com.baidu.FlashImageLayer;
import com.baidu.Frame;
import com.baidu.ImageLayer;
import com.baidu.RectTransforms;

public class ImageAttitudeAnimView extends View implements AttitudeAnim {

    /**
     * Null until setAttitudeParams runs. While it is null, the forwarding methods do nothing, and
     * isRunning reports true.
     */
    public BaseAnimator2 attitudeAnim = null;

    public ImageAttitudeAnimView(Context context) {
        this(context, null);
    }

    public ImageAttitudeAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAttitudeAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Clears the will-not-draw flag so that onDraw, where the layer paints, gets called.
        setWillNotDraw(false);
    }


    @Override
    public void adjustBounds(int left, int top, int right, int bottom) {
        // The view's own bounds are applied first, then the same rectangle is passed to the layer.
        AnimViewHelper.applyBounds(this, left, top, right, bottom);
        if (attitudeAnim != null) {
            attitudeAnim.adjustBounds(left, top, right, bottom);
        }
    }

    @Override
    public void drawAnim(Canvas canvas) {
        // The passed canvas is ignored here. postInvalidate can be called from any thread, and it
        // leads to onDraw, which draws the layer on the view's canvas.
        postInvalidate();
    }

    @Override
    public void initAnim(View parent, byte animId, Rect bounds, RectTransforms.RectTransform transform) {
        // A parent that is not a ViewGroup skips both attaching the view and initializing the
        // layer.
        if (parent instanceof ViewGroup) {
            AnimViewHelper.addToParent((ViewGroup) parent, this, bounds);
            if (attitudeAnim != null) {
                // The layer receives this view as its parent, not the parent passed in.
                attitudeAnim.initAnim(this, animId, bounds, transform);
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (attitudeAnim != null) {
            return attitudeAnim.isRunning();
        } else {
            // With no layer bound, the view reports itself as running.
            return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (attitudeAnim != null) {
            attitudeAnim.drawAnim(canvas);
        }
    }

    @Override
    public void seekTo(float time) {
        if (attitudeAnim != null) {
            attitudeAnim.seekTo(time);
        }
    }

    /**
     * 根据设置的帧数据初始化
     */
    public void setAttitudeParams(Frame frame, boolean isFlash) {
        // Each call discards the previous layer and builds a new one from the frame. initAnim must
        // still run afterwards for the new layer to be initialized.
        attitudeAnim = isFlash ? new FlashImageLayer() : new ImageLayer();
        attitudeAnim.bind(frame);
    }

    @Override
    public void setNightMode(boolean night) {
        if (attitudeAnim != null) {
            attitudeAnim.setNightMode(night);
        }
    }

    @Override
    public void setRotation(float x, float y, float z) {
        if (attitudeAnim != null) {
            attitudeAnim.setRotation(x, y, z);
        }
    }

    @Override
    public void setTranslation(float x, float y) {
        if (attitudeAnim != null) {
            attitudeAnim.setTranslation(x, y);
        }
    }

    @Override
    public void stopAnim() {
        if (attitudeAnim != null) {
            attitudeAnim.stopAnim();
        }
        // The view is detached even when no layer was ever set.
        AnimViewHelper.removeFromParent(this);
    }
}
