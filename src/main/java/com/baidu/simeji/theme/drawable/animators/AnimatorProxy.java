/*
 * Holds the position, scale, rotation and alpha of one moving copy of a bitmap and turns them into
 * a Matrix for drawing. The setters are the targets of property animators. Each one rebuilds the
 * matrix or changes the paint, then asks the owning Callback to redraw, at most once per 15 ms.
 * draw paints the bitmap only after a transform setter has built the matrix at least once.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.annotations.NoProguard;

@NoProguard
public class AnimatorProxy {
    public final Matrix mMatrix = new Matrix();
    public final Drawable.Callback mCallback;
    /**
     * Half the bitmap size, taken once at construction; rotation pivots on this point, and it is
     * the point that lands on (mX, mY).
     */
    public final int mCenterX;
    public final int mCenterY;
    public int mX = 0;
    public int mY = 0;
    public float mScale = 1f;
    public float mRotate = 0;
    public final Paint mPaint;
    public Animator mAnimator;
    public boolean mIsAnimatorStart;
    public boolean mUpdating;
    public long mLastInvalidTime;

    public AnimatorProxy(Drawable.Callback callback, Bitmap bitmap) {
        mCallback = callback;
        mCenterX = bitmap.getWidth() / 2;
        mCenterY = bitmap.getHeight() / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setX(int x) {
        this.mX = x;
        updateMatrix();
    }

    public void setY(int y) {
        this.mY = y;
        updateMatrix();
    }

    public void setScale(float scale) {
        this.mScale = scale;
        updateMatrix();
    }

    public void setRotate(float rotate) {
        this.mRotate = rotate;
        updateMatrix();
    }

    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Rotates about the bitmap centre, moves that centre to the origin and then to (mX, mY), and
     * scales about the origin last, so scale also multiplies the position: centre (50,50),
     * mX=mY=200 and scale 2 put the centre at (400,400).
     */
    private void updateMatrix() {
        if (mUpdating) return;
        // Marks the proxy as drawable; draw skips it until a transform value first arrives.
        mIsAnimatorStart = true;
        mUpdating = true;
        mMatrix.reset();
        mMatrix.postRotate(mRotate, mCenterX, mCenterY);
        mMatrix.postTranslate(-mCenterX, -mCenterY);
        mMatrix.postTranslate(mX, mY);
        mMatrix.postScale(mScale, mScale);
        invalidate();
        mUpdating = false;
    }

    public void draw(Canvas canvas, Bitmap bitmap) {
        if (!mIsAnimatorStart) return;
        canvas.drawBitmap(bitmap, mMatrix, mPaint);
    }

    private void invalidate() {
        long now = System.currentTimeMillis();
        // throttle redraws to at most one per 15ms
        if (now - mLastInvalidTime > 15) {
            mLastInvalidTime = now;
            // Removing the pending runnable first keeps at most one queued, and a time of 0 is
            // already past, so it runs at the next chance. Changes inside the 15 ms window still
            // update the matrix and show on the next draw.
            mCallback.unscheduleDrawable(null, mRunnable);
            mCallback.scheduleDrawable(null, mRunnable, 0);
        }
    }

    public void setAnimator(Animator animatorSet) {
        this.mAnimator = animatorSet;
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Passes null because AnimatorLayerDrawable's callback methods ignore the drawable
            // argument.
            mCallback.invalidateDrawable(null);
        }
    };

    public void cancelAnimator() {
        if (this.mAnimator != null) {
            this.mAnimator.cancel();
            // Nulling the field makes a second call do nothing.
            this.mAnimator = null;
        }
    }
}
