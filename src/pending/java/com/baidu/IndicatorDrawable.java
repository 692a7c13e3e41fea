/*
 * Draws a progress indicator by splitting the work between two delegates. A DrawingDelegate shapes
 * the canvas and paints the track and indicator, while an AnimatorDelegate holds the colors and
 * coordinates arrays that draw reads on each frame. Each delegate gets this drawable as its
 * listener when set. The factories choose delegates from the spec, and setVisibleInternal cancels
 * or starts the animator as visibility changes.
 */
package com.baidu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndicatorDrawable<S extends BaseProgressIndicatorSpec> extends BaseIndicatorDrawable
{
    public AnimatorDelegate<ObjectAnimator> animatorDelegate;
    public DrawingDelegate<S> drawingDelegate;

    public IndicatorDrawable(Context paramContext, BaseProgressIndicatorSpec paramBaseProgressIndicatorSpec, DrawingDelegate<S> paramDrawingDelegate, AnimatorDelegate<ObjectAnimator> paramAnimatorDelegate)
    {
        super(paramContext, paramBaseProgressIndicatorSpec);
        // Each setter registers this drawable as the delegate's listener, so neither delegate may
        // be null.
        setDrawingDelegate(paramDrawingDelegate);
        setAnimatorDelegate(paramAnimatorDelegate);
    }

    public static IndicatorDrawable<CircularProgressIndicatorSpec> createCircular(Context paramContext, CircularProgressIndicatorSpec paramCircularProgressIndicatorSpec)
    {
        return new IndicatorDrawable(paramContext, paramCircularProgressIndicatorSpec, new CircularDrawingDelegate(paramCircularProgressIndicatorSpec), new CircularAnimatorDelegate(paramCircularProgressIndicatorSpec));
    }

    public static IndicatorDrawable<LinearProgressIndicatorSpec> createLinear(Context paramContext, LinearProgressIndicatorSpec paramLinearProgressIndicatorSpec)
    {
        Object localObject;
        // Type 0 gets LinearAnimatorDelegate, and any other value gets
        // LinearDeterminateAnimatorDelegate, which is also built with the context. Both share a
        // LinearDrawingDelegate.
        if (paramLinearProgressIndicatorSpec.indeterminateAnimationType == 0)
        {
            localObject = new LinearAnimatorDelegate(paramLinearProgressIndicatorSpec);
            return new IndicatorDrawable(paramContext, paramLinearProgressIndicatorSpec, new LinearDrawingDelegate(paramLinearProgressIndicatorSpec), (AnimatorDelegate)localObject);
        }
        localObject = new LinearDeterminateAnimatorDelegate(paramContext, paramLinearProgressIndicatorSpec);
        return new IndicatorDrawable(paramContext, paramLinearProgressIndicatorSpec, new LinearDrawingDelegate(paramLinearProgressIndicatorSpec), (AnimatorDelegate)localObject);
    }

    @Override
    public void draw(Canvas paramCanvas)
    {
        Rect localRect = new Rect();
        // Nothing is drawn for empty bounds, an invisible drawable, or an empty clip
        // (getClipBounds then returns false).
        if ((getBounds().isEmpty()) || (!isVisible()) || (!paramCanvas.getClipBounds(localRect)))
            return;
        // save and restore wrap the changes made by adjustCanvas, so they don't carry over to
        // later drawing on this canvas.
        paramCanvas.save();
        this.drawingDelegate.adjustCanvas(paramCanvas, getGrowFraction());
        this.drawingDelegate.fillTrack(paramCanvas, this.paint);
        int i = 0;
        // Segment i uses colors[i] with coordinates[2i] and [2i+1], so coordinates must hold at
        // least twice as many values as colors. With two colors, the segments read indices 0-1 and
        // 2-3.
        while (i < this.animatorDelegate.colors.length)
        {
            DrawingDelegate<S> localDrawingDelegate = this.drawingDelegate;
            Paint localPaint = this.paint;
            float[] arrayOfFloat = this.animatorDelegate.coordinates;
            localDrawingDelegate.fillIndicator(paramCanvas, localPaint, arrayOfFloat[(i * 2)], arrayOfFloat[(i * 2 + 1)], this.animatorDelegate.colors[i]);
            i += 1;
        }
        paramCanvas.restore();
    }

    public AnimatorDelegate<ObjectAnimator> getAnimatorDelegate()
    {
        return this.animatorDelegate;
    }

    public DrawingDelegate<S> getDrawingDelegate()
    {
        return this.drawingDelegate;
    }

    @Override
    public int getIntrinsicHeight()
    {
        // Intrinsic sizes come from the drawing delegate, so swapping delegates can change the
        // layout size.
        return this.drawingDelegate.getPreferredHeight();
    }

    @Override
    public int getIntrinsicWidth()
    {
        return this.drawingDelegate.getPreferredWidth();
    }

    public void setAnimatorDelegate(AnimatorDelegate<ObjectAnimator> paramAnimatorDelegate)
    {
        this.animatorDelegate = paramAnimatorDelegate;
        paramAnimatorDelegate.setListener(this);
    }

    public void setDrawingDelegate(DrawingDelegate<S> paramDrawingDelegate)
    {
        this.drawingDelegate = paramDrawingDelegate;
        paramDrawingDelegate.setListener(this);
    }

    @Override
    public boolean setVisibleInternal(boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    {
        // The superclass result is what this returns. The animator is cancelled when the drawable
        // is not running after that call.
        boolean bool1 = super.setVisibleInternal(paramBoolean1, paramBoolean2, paramBoolean3);
        if (!isRunning())
            this.animatorDelegate.cancel();
        float f = AnimationScale.getDurationScale(this.context.getContentResolver());
        // The animator starts on becoming visible if the third flag is set, or on SDK 21 and below
        // when the system animator duration scale is above zero.
        if (paramBoolean1 && (paramBoolean3 || (Build.VERSION.SDK_INT <= 21 && f > 0.0F)))
            this.animatorDelegate.start();
        return bool1;
    }
}
