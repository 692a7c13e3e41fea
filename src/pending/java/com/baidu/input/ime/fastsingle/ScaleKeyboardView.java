/*
 * Draws a snapshot of the candidate bar and keyboard and scales it toward a bottom corner as the
 * user drags. The constructor renders the snapshot once into cacheBitmap. setScaleProgress maps
 * the drag x to the scale factor y and to the dst rectangle, and onDraw draws the cache from src
 * into dst. animateScaleBack animates y back to 1 and blocks drag updates through canScale until
 * the animation ends or is cancelled. animateSlide shifts dst sideways by the border size.
 */
package com.baidu.input.ime.fastsingle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import com.baidu.AnimHandler;
import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.ColorUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * 缩放键盘记载层
 *
 */
public class ScaleKeyboardView extends View {

    public ValueAnimator scaleAnimator;
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    public int borderSize;

    public interface OnScaleBackListener {
        void onFinished();
    }

    /**
     * src always covers the whole cache; dst is where the cache is drawn, and drags and animations
     * move it.
     */
    public Rect src;
    public Rect dst;

    public ValueAnimator slideAnimator;
    /**
     * y is the scale factor, where 1 is full size; the drag and the scale-back animation both
     * write it.
     */
    public float y = 1;

    public boolean fromLeft;
    public boolean canScale = true;

    /**
     * For example, with y=0.5, a keyboard height of 600 and a candidate height of 100, this
     * returns 350.
     */
    public float getScaleHeight() {
        return y * (AppCore.keyboardHeight + AppCore.candHeight);
    }

    public ScaleKeyboardView(Context context) {
        super(context);
        AppMethodBeat.i(140009);
        src = new Rect(0, 0, AppCore.getKeyboardWidth(), AppCore.keyboardHeight + AppCore.candHeight);
        dst = new Rect(src);
        borderSize =
                AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.fast_single_border_size);
        setBackgroundColor(ColorUtil.getBackgroundColor());
        // cacheBitmap is always null at this point, so every constructed view renders its cache
        // once here.
        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap(AppCore.getKeyboardWidth(),
                    AppCore.keyboardHeight + AppCore.candHeight,
                    Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            drawCache();
        }
        AppMethodBeat.o(140009);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(140013);
        // Removing the listeners keeps canScale and onFinished from firing after detach, but the
        // update listener stays attached.
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.removeAllListeners();
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(140013);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(140014);
        super.onDraw(canvas);
        //draw guide view first
        AnimHandler animHandler = AppCore.inputView.getAnimHandler();
        // The guide view is drawn first so that the keyboard snapshot is painted over it.
        if (animHandler != null && animHandler.getGuideView() != null) {
            animHandler.getGuideView().getContainer().draw(canvas);
        }
        // After recycleCache, only the background and guide view are drawn.
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, src, dst, null);

        }
        AppMethodBeat.o(140014);
    }

    public void setScaleProgress(boolean fromLeft, float x) {
        AppMethodBeat.i(140010);
        if (!canScale) {
            AppMethodBeat.o(140010);
            return;
        }
        this.fromLeft = fromLeft;
        // When dragging from the left, the left edge follows the finger: with width 1000 and
        // x=200, y=0.8 and dst.left=200, while dst.right keeps its value.
        if (fromLeft) {
            dst.left = (int) x;
            y = (AppCore.getKeyboardWidth() - x) / AppCore.getKeyboardWidth();
        } else {
            dst.right = (int) x;
            y = x / AppCore.getKeyboardWidth();
        }
        // Lowering the top by (1-y) of the full height keeps the bottom anchored and scales the
        // height by the same factor as the width.
        dst.top = (int) ((1 - y) * (AppCore.keyboardHeight + AppCore.candHeight));
        invalidate();
        AppMethodBeat.o(140010);
    }

    public void recycleCache() {
        AppMethodBeat.i(140016);
        // The field is nulled after recycling so that onDraw skips drawing instead of using a
        // recycled bitmap.
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
        AppMethodBeat.o(140016);
    }

    public void animateSlide(AnimatorListenerAdapter listener) {
        AppMethodBeat.i(140011);
        // Animates an offset from 0 to borderSize over 300 ms, with the overshooting interpolator
        // below.
        slideAnimator = ValueAnimator.ofInt(0, borderSize);
        slideAnimator.setDuration(300);
        slideAnimator.addUpdateListener(animation -> {
            AppMethodBeat.i(140018);
            int x = (int) animation.getAnimatedValue();
            // fromLeft moves dst left by borderSize, so left goes from borderSize to 0 and right
            // goes from the width to width-borderSize; otherwise dst moves right by the same
            // amount.
            dst.left = fromLeft ? borderSize - x : x;
            dst.right = fromLeft ? AppCore.getKeyboardWidth() - x : AppCore.getKeyboardWidth() - borderSize + x;
            invalidate();
            AppMethodBeat.o(140018);
        });
        slideAnimator.addListener(listener);
        slideAnimator.setInterpolator(new BackEaseOutInterpolator());
        slideAnimator.start();
        AppMethodBeat.o(140011);
    }

    public void animateScaleBack(final OnScaleBackListener listener) {
        AppMethodBeat.i(140012);
        // A call made while a scale-back is running is ignored, and its listener is never called.
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            AppMethodBeat.o(140012);
            return;
        }
        // Clearing canScale makes setScaleProgress a no-op, so a drag cannot fight the animation
        // over dst.
        canScale = false;
        // Animates from the current y back to full size over 300 ms.
        scaleAnimator = ValueAnimator.ofFloat(y, 1).setDuration(300);
        scaleAnimator.addUpdateListener(animation -> {
            AppMethodBeat.i(140017);
            // This writes the field, so getScaleHeight follows the animation.
            y = (float) animation.getAnimatedValue();
            if (fromLeft) {
                // Only the edge that was being dragged moves back; the opposite edge stays where
                // it was.
                dst.left = (int) ((1 - y) * AppCore.getKeyboardWidth());
            } else {
                dst.right = (int) (AppCore.getKeyboardWidth() * y);
            }
            dst.top = (int) ((1 - y) * (AppCore.keyboardHeight + AppCore.candHeight));
            invalidate();
            AppMethodBeat.o(140017);
        });
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                AppMethodBeat.i(112719);
                canScale = true;
                listener.onFinished();
                AppMethodBeat.o(112719);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(112721);
                canScale = true;
                listener.onFinished();
                AppMethodBeat.o(112721);
            }
        });
        scaleAnimator.setInterpolator(new BackEaseOutInterpolator());
        scaleAnimator.start();
        AppMethodBeat.o(140012);
    }

    /**
     * 制作缓存
     */
    public final void drawCache() {
        AppMethodBeat.i(140015);
        // The candidates are drawn at the top of the cache, and the keys below them, shifted down
        // by candHeight.
        cacheCanvas.save();
        //绘制候选
        AppCore.inputView.getCandViewWrapper().drawCandidates(cacheCanvas);
        cacheCanvas.restore();

        cacheCanvas.save();
        //绘制键盘按键
        cacheCanvas.translate(0, AppCore.candHeight);
        AppCore.inputView.keyboard.drawKeys(cacheCanvas);
        cacheCanvas.restore();

        cacheCanvas.save();
        AppMethodBeat.o(140015);
    }

    /**
     * This is a back-ease-out curve, f(t)=(t-1)²((tension+1)(t-1)+tension)+1, which gives f(0)=0
     * and f(1)=1. It overshoots in between: with tension 1.2, t=0.8 gives 0.04·0.76+1≈1.03.
     */
    public static class BackEaseOutInterpolator implements Interpolator {
        //f(0) = 0
        //f(1) = 1
        public float tension = 1.2f;

        public BackEaseOutInterpolator() {
        }

        @Override
        public float getInterpolation(float t) {
            // Shifting t by one places the overshoot near the end of the animation rather than the
            // start.
            --t;
            return (float) (t * t * ((tension + 1) * t + tension) + 1);
        }
    }

}
