/*
 * Shows a still snapshot of the candidate bar and keyboard that shrinks toward a dragged edge and
 * then springs back. The instance initializer renders both into cacheBitmap once. onDraw paints
 * any front scene transition first, then stretches srcRect of that bitmap into dstRect. slideTo
 * and the fade animation change dstRect and scale, while the slide animation moves only dstRect's
 * left and right edges; fromLeft picks which side moves. enabled is cleared for the length of a
 * fade, so slideTo calls made meanwhile are dropped.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * 线条拖动态的View
 */
public class FastBorderView extends View {
    
    /**
     * Snapshot target with width getCandidateHeightB() and height screenWidthBase +
     * statusBarHeight; recycleBitmap sets it to null, after which onDraw skips it.
     */
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    
    // destination region of the cached bitmap
    public Rect dstRect;
    
    // source region of the cached bitmap
    public Rect srcRect;
    
    /**
     * Cleared while a fade runs; slideTo returns at once when false.
     */
    public boolean enabled = true;
    
    /**
     * Fraction of full size that is shown, where 1 is the whole snapshot; slideTo derives it from
     * the drag position and the fade animates it back to 1.
     */
    public float scale = 1;
    
    public ValueAnimator slideAnimator;
    public ValueAnimator fadeAnimator;
    
    public int borderSize;
    
    /**
     * Set by slideTo and read by both animations to choose which side of dstRect moves.
     */
    public boolean fromLeft;
    
    {
        AppMethodBeat.i(150431);
        // Runs as the instance initializer, after super(context) and before the constructor body;
        // srcRect spans the whole snapshot and dstRect starts as a copy, so the first draw is 1:1.
        srcRect = new Rect(0, 0, ImeGlobal.getCandidateHeightB(),
                ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight);
        dstRect = new Rect(srcRect);
        // Distance that startSlideAnimation moves the left and right edges.
        borderSize = AppConfig3.getApplication().getResources()
                .getDimensionPixelSize(R.dimen.fast_single_border_size);
        
        int color = ColorResolver2.getFallbackFloatColor();
        setBackgroundColor(color);
        
        // Allocates the snapshot and paints the current candidate bar and keyboard into it once;
        // later changes to those views appear only if renderToCache runs again.
        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap(ImeGlobal.getCandidateHeightB(),
                    ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight,
                    Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            
            // Must come after the cacheCanvas assignment, since renderToCache draws through it.
            renderToCache();
        }
        AppMethodBeat.o(150431);
    }
    
    public FastBorderView(Context context) {
        super(context);
    }
    
    /**
     * Current on-screen height of the snapshot; for example, scale 0.75 with a full height of 2000
     * gives 1500.
     */
    public float getScaleHeight() {
        return scale * (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight);
    }
    
    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(150435);
        // Removing the listeners of a running fade stops its end and cancel callbacks from firing
        // after detach, including the caller's listener and the reset of enabled.
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.removeAllListeners();
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(150435);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(150436);
        super.onDraw(canvas);

        SceneAnimHandler animHandler = ImeGlobal.imeService.getAnimHandler();
        // Front transition container is drawn first so the snapshot lands on top of it.
        if(animHandler != null && animHandler.getFrontTransition() != null) {
            animHandler.getFrontTransition().getContainer().draw(canvas);
        }

        if (null != cacheBitmap) {
            // Scales srcRect of the snapshot into dstRect; nothing is drawn once recycleBitmap has
            // run.
            canvas.drawBitmap(cacheBitmap, srcRect, dstRect, null);
        }
        AppMethodBeat.o(150436);
    }
    
    /**
     * With candidate height 1000 and fromLeft, dstDir 200 gives left 200, scale 0.8 and a top at
     * 0.2 of the full height; from the right, dstDir 800 gives right 800 and the same scale.
     */
    public void slideTo(boolean fromLeft, float dstDir) {
        AppMethodBeat.i(150432);
        // Drag updates are dropped while a fade is running.
        if (!enabled) {
            AppMethodBeat.o(150432);
            return;
        }
        this.fromLeft = fromLeft;
        if (this.fromLeft) {
            dstRect.left = (int) dstDir;
            scale = (ImeGlobal.getCandidateHeightB() - dstDir) /
                    ImeGlobal.getCandidateHeightB();
        } else {
            dstRect.right = (int) dstDir;
            scale = dstDir / ImeGlobal.getCandidateHeightB();
        }
        // Top moves down by the fraction removed, so the height shrinks by the same factor as the
        // width while the bottom edge stays fixed.
        dstRect.top = (int) ((1 - scale) *
                (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight));
        invalidate();
        AppMethodBeat.o(150432);
    }
    
    public void recycleBitmap() {
        AppMethodBeat.i(150438);
        // Checking isRecycled and nulling the field let repeated calls pass without a second
        // recycle.
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
        AppMethodBeat.o(150438);
    }
    
    public final void renderToCache() {
        AppMethodBeat.i(150437);
        // Candidate view is drawn at the origin; restoring before the translate keeps its canvas
        // state out of the keyboard pass.
        cacheCanvas.save();
        
        // rendering candidate view
        ImeGlobal.imeService.getCandViewWrapper().drawInto(cacheCanvas);
        
        cacheCanvas.restore();
        cacheCanvas.save();
        // Keyboard is offset down by statusBarHeight inside the snapshot.
        cacheCanvas.translate(0, ImeGlobal.statusBarHeight);
        // rendering keyboard view below the candidates
        ImeGlobal.imeService.keyboardView.drawKeyboard(cacheCanvas);
        
        cacheCanvas.restore();
        cacheCanvas.save();
        AppMethodBeat.o(150437);
    }
    
    public void startSlideAnimation(final EndCallback callback) {
        AppMethodBeat.i(150433);
        // Edge offset animates from 0 to borderSize over 300 ms with the overshooting
        // interpolator, so it briefly goes past borderSize.
        slideAnimator = ValueAnimator.ofInt(0, borderSize);
        slideAnimator.setDuration(300L);
        slideAnimator.addUpdateListener(animation -> {
            AppMethodBeat.i(150440);
            int value = (int) animation.getAnimatedValue();
            // Both edges shift together: with borderSize 20 and candidate height 1000, fromLeft
            // moves the rect from 20..1000 to 0..980, otherwise from 0..980 to 20..1000; these
            // assignments overwrite any left or right set by slideTo.
            dstRect.left = fromLeft ? borderSize - value : value;
            dstRect.right = fromLeft ?
                    (ImeGlobal.getCandidateHeightB() - value)
                    : (ImeGlobal.getCandidateHeightB() - borderSize + value);
            invalidate();
            AppMethodBeat.o(150440);
        });
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reports completion to the caller once the animator finishes.
                callback.onEnd();
            }
        });
        slideAnimator.setInterpolator(new OvershootInterpolator2());
        slideAnimator.start();
        AppMethodBeat.o(150433);
    }
    
    /**
     * Returns dstRect from the current scale to full size. A call while a fade runs is ignored.
     * enabled stays false, so slideTo does nothing until the fade ends or is cancelled; the
     * listener hears both.
     */
    public void startFadeAnimation(final Animator.AnimatorListener listener) {
        AppMethodBeat.i(150434);
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            AppMethodBeat.o(150434);
            return;
        }
        enabled = false;
        // Starts from whatever scale the last slideTo left, so the return is continuous.
        fadeAnimator = ValueAnimator.ofFloat(scale, 1);
        fadeAnimator.setDuration(300L);
        fadeAnimator.addUpdateListener(
                (animation) -> {
                    AppMethodBeat.i(150439);
                    float value = (float) animation.getAnimatedValue();
                    scale = value;
                    if (fromLeft) {
                        // Applies slideTo's formulas in reverse with the animated scale; at value
                        // 1, dstRect is back to full size with top 0.
                        dstRect.left = (int) ((1 - value) *
                                ImeGlobal.getCandidateHeightB());
                    } else {
                        dstRect.right = (int) (value *
                                ImeGlobal.getCandidateHeightB());
                    }
                    dstRect.top = (int) ((1 - value) *
                            (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight));
                    invalidate();
                    AppMethodBeat.o(150439);
                });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(122314);
                enabled = true;
                AppMethodBeat.o(122314);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                AppMethodBeat.i(122311);
                enabled = true;
                AppMethodBeat.o(122311);
            }
        });
        // Caller's listener is added after the internal one, so it is notified after enabled has
        // been reset.
        fadeAnimator.addListener(listener);
        fadeAnimator.setInterpolator(new OvershootInterpolator2());
        fadeAnimator.start();
        AppMethodBeat.o(150434);
    }
    
    public interface EndCallback {
        void onEnd();
    }
    
    // interpolator for animation
    public static class OvershootInterpolator2 implements Interpolator {
        public float tension = 1.2f;
        
        @Override
        public float getInterpolation(float t) {
            float times = (float) (t - 1.0);
            return (float) (times * times * ((tension + 1) * times + tension) +
                    1.0);
        }
    }
}
