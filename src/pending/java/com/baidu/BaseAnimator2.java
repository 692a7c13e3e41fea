/*
 * Base class for frame animations drawn inside a rectangle. bind stores the frame's padding and
 * passes the frame to the subclass. initAnim or adjustBounds then sets bounds and an inner
 * paddedBounds, shrunk by the padding ratios. setTranslation and setRotation fill value arrays
 * through TransformUtils, and drawAnim applies those arrays around the subclass's drawFrame.
 * Padding only affects bounds set after bind has stored it.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.baidu.input.ime.params.facade.model.data.Padding;

public abstract class BaseAnimator2 implements AnimationEffect {
    // pivot x, pivot y, degrees
    public float[] rotationValues = new float[3];
    /**
     * x and y offsets that drawAnim applies before drawing.
     */
    public float[] translationValues = new float[2];
    public final Rect paddedBounds = new Rect();
    public final Rect scratchBounds = new Rect();
    /**
     * Default transform. It is replaced only when initAnim receives a non-null mode.
     */
    public RectTransforms.RectTransform animMode = RectTransforms.aspectCropTransform;
    public final Rect bounds = new Rect();
    public Padding padding = null;

    public abstract void drawFrame(Canvas canvas);

    public final void bind(Frame frame) {
        this.padding = frame.padding;
        onBind(frame);
    }

    @Override
    public void adjustBounds(int left, int top, int width, int height) {
        // The last two arguments are a size, not edges. For example, (10, 20, 100, 50) gives
        // bounds left 10, top 20, right 110, bottom 70.
        this.bounds.set(left, top, width + left, height + top);
        this.paddedBounds.set(this.bounds);
        Padding padding = this.padding;
        if (padding != null) {
            Rect rect = this.paddedBounds;
            // Each edge moves inward by its ratio times the full width or height, then truncates
            // to int. For example, width 100 and left ratio 0.1 push left from 10 to 20.
            rect.left = (int) (((float) rect.left) + (((float) width) * padding.getLeftRatio()));
            rect = this.paddedBounds;
            rect.top = (int) (((float) rect.top) + (((float) height) * this.padding.getTopRatio()));
            rect = this.paddedBounds;
            rect.right = (int) (((float) rect.right) - (((float) width) * this.padding.getRightRatio()));
            rect = this.paddedBounds;
            rect.bottom = (int) (((float) rect.bottom) - (((float) height) * this.padding.getBottomRatio()));
        }
    }

    public abstract void onBind(Frame frame);

    @Override
    public void setRotation(float angle, float pivotX, float pivotY) {
        TransformUtils.applyRotation(this.bounds, this.scratchBounds, angle, pivotX, pivotY, this.rotationValues);
    }

    @Override
    public final void initAnim(View parentView, byte frameIndex, Rect drawingRect, RectTransforms.RectTransform animMode) {
        // A null mode keeps whatever transform was set before.
        if (animMode != null) {
            this.animMode = animMode;
        }
        this.bounds.set(drawingRect);
        this.paddedBounds.set(drawingRect);
        if (this.padding != null) {
            Rect rect = this.paddedBounds;
            rect.left = (int) (((float) rect.left) + (((float) drawingRect.width()) * this.padding.getLeftRatio()));
            rect = this.paddedBounds;
            rect.top = (int) (((float) rect.top) + (((float) drawingRect.height()) * this.padding.getTopRatio()));
            rect = this.paddedBounds;
            rect.right = (int) (((float) rect.right) - (((float) drawingRect.width()) * this.padding.getRightRatio()));
            rect = this.paddedBounds;
            rect.bottom = (int) (((float) rect.bottom) - (((float) drawingRect.height()) * this.padding.getBottomRatio()));
        }
        // The subclass hook runs last, so it sees the final bounds and paddedBounds.
        onInitAnim(parentView, frameIndex);
    }

    @Override
    public void setTranslation(float translationX, float translationY) {
        TransformUtils.applyTranslation(this.bounds, this.scratchBounds, translationX, translationY, this.translationValues);
    }

    @Override
    public void setNightMode(boolean nightMode) {
    }

    public abstract void onInitAnim(View parentView, byte frameIndex);

    @Override
    public void drawAnim(Canvas canvas) {
        // save and restore keep the translate and rotate from leaking into later drawing.
        // Translation is applied first, so the rotation pivot is in translated coordinates.
        canvas.save();
        float[] fArr = this.translationValues;
        canvas.translate(fArr[0], fArr[1]);
        fArr = this.rotationValues;
        canvas.rotate(fArr[2], fArr[0], fArr[1]);
        drawFrame(canvas);
        canvas.restore();
    }

    @Override
    public void seekTo(float fraction) {
    }
}
