/*
 * Abstract view that paints a hover highlight. Subclasses build the outline into mPath through
 * updatePath, and onDraw fills it with a faint flat layer and then a radial gradient centred on
 * the current point. enter, exit, actionDown and actionUp each cancel the set held in animator and
 * start a new one that moves scale, alpha or translation. The shared listener clears that field
 * when a set ends. Size changes from layout rebuild both the path and the gradient, so shape and
 * gradient follow the view's bounds.
 */
package com.vivo.widget.hover.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.PointerIcon;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ShadowImageView;
import com.baidu.HoverEffectLog;

/**
 * 负责特效的绘制view
 */
public abstract class RadialView extends ShadowImageView {
    public static final String TAG = "RadialView";
    // 用于绘制的路径
    public final Path mPath = new Path(), mDrawPath = new Path();
    // 画笔
    public final Paint mPaint = new Paint();
    // 背景渐变
    public RadialGradient mGradient;
    /**
     * Cubic curve with control points (0.1, 0.17) and (0.29, 1.0): progress rises fast, then eases
     * into the end value. Every animation here uses it.
     */
    public final PathInterpolator interpolator = new PathInterpolator(0.1f, 0.17f, 0.29f, 1.0f);
    // 透明度
    public int mBgAlpha = 0x10;
    // 渐变参数
    public int[] mColors = {0x88ffffff, 0x32ffffff, 0x16ffffff, 0x00000000};
    /**
     * mStops[i] is where mColors[i] sits, as a fraction of the gradient radius. With a radius of
     * 200, the second colour sits 72 pixels from the centre.
     */
    public float[] mStops = {0.06f, 0.36f, 0.64f, 1.0f};
    /**
     * Set only by the View constructor; when null, enter and exit leave the pointer icon alone.
     */
    public View mParent;
    /**
     * The running set, or null once it ends; each new animation cancels the one held here first.
     */
    public AnimatorSet animator = null;
    /**
     * Resting translation that actionDown and exit animate back to, set through initTranslation.
     */
    public float initTranslationX = 0;
    public float initTranslationY = 0;

    public RadialView(Context context) {
        super(context);
        mPaint.setAntiAlias(true);
    }

    public RadialView(View parent) {
        this(parent.getContext());
        mParent = parent;
    }

    @Override
    public void actionDown(int x, int y) {
        actionDown(x, y, normalAlphaStart, normalAlphaEnd, darkAlphaStart, darkAlphaEnd);
    }

    @Override
    public void actionDown(int screenX, int screenY, float alphaStarNormalrt, float alphaEndNormal, float alphaStarDark, float alphaEndDark) {
        // Cancel runs before the listeners are removed, so the old set's end callbacks still fire
        // once; removing them afterwards keeps them from firing again.
        if (animator != null) {
            AnimatorSet previous = animator;
            previous.cancel();
            previous.removeAllListeners();
        }
        // A press settles the highlight back to scale 1 and to the resting translation, starting
        // from wherever it is now, over 150 ms.
        ObjectAnimator alphaObjectAnimator =
            ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1.0f);
        ObjectAnimator alphaObjectAnimator2 =
            ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1.0f);
        ObjectAnimator alphaObjectAnimator3 =
            ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), initTranslationX);
        ObjectAnimator alphaObjectAnimator4 =
            ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), initTranslationY);
        animator = new AnimatorSet();
        animator.playTogether(alphaObjectAnimator, alphaObjectAnimator2, alphaObjectAnimator3, alphaObjectAnimator4);
        animator.setDuration(150);
        animator.setInterpolator(interpolator);
        animator.addListener(animatorListenerAdapter);
        animator.start();
    }

    /**
     * Records the resting translation and applies it at once, so later press and exit animations
     * return here.
     */
    public void initTranslation(float transX, float transY) {
        initTranslationX = transX;
        initTranslationY = transY;
        setTranslationX(transX);
        setTranslationY(transY);
    }

    @Override
    public void actionUp(int x, int y) {
        actionUp(x, y, normalAlphaStart, normalAlphaEnd, darkAlphaStart, darkAlphaEnd);
    }

    @Override
    public void actionUp(int screenX, int screenY, float alphaStarNormalrt, float alphaEndNormal, float alphaStarDark, float alphaEndDark) {
        if (animator != null) {
            AnimatorSet previous = animator;
            previous.cancel();
            previous.removeAllListeners();
        }
        // Release grows back to the hover scale, scaleCoefficient. Translation is left as it is.
        ObjectAnimator alphaObjectAnimator =
            ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), scaleCoefficient);
        ObjectAnimator alphaObjectAnimator2 =
            ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), scaleCoefficient);
        animator = new AnimatorSet();
        animator.playTogether(alphaObjectAnimator, alphaObjectAnimator2);
        animator.setDuration(150);
        animator.setInterpolator(interpolator);
        animator.addListener(animatorListenerAdapter);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        mDrawPath.set(mPath);
        // The offset and the canvas translation cancel, so the shape stays in place while the
        // gradient centre moves to the current point. For example, with currentX 30 the path
        // point (30,0) becomes (0,0) and is drawn back at 30, and the gradient centre 0 also lands
        // at 30.
        mDrawPath.offset(-currentX, -currentY);
        canvas.translate(currentX, currentY);
        // First pass: a flat translucent fill in the paint's own colour, with any shader from the
        // previous draw cleared.
        mPaint.setAlpha(mBgAlpha);
        mPaint.setShader(null);
        canvas.drawPath(mDrawPath, mPaint);
        // The second pass runs at full paint alpha, so the alpha values inside mColors set the
        // gradient's strength. With no gradient yet, only the flat layer shows.
        mPaint.setAlpha(255);
        if (null != mGradient) {
            mPaint.setShader(mGradient);
            canvas.drawPath(mDrawPath, mPaint);
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both the outline and the gradient radius depend on the view size. They are rebuilt after
        // every size change, including the one caused by layout in enter.
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
        updateGradient();
    }

    public void setBgAlpha(int alpha) {
        mBgAlpha = alpha;
    }

    public void setGradient(int[] colors, float[] stops) {
        // Invalid input is ignored, and the current colours and stops stay. Accepted arrays are
        // stored as given, so later changes by the caller show at the next rebuild.
        if (null == colors || null == stops) {
            return;
        }
        if (colors.length != stops.length) {
            return;
        }
        if (colors.length == 0) {
            return;
        }
        mColors = colors;
        mStops = stops;
        updateGradient();
    }

    public void updateGradient() {
        // The radius is the larger side, and the centre is the origin that onDraw moves to the
        // current point; a 200 by 100 view gets radius 200. CLAMP keeps the last, transparent
        // colour beyond the rim. With no size yet the gradient is null, and onDraw draws only the
        // flat layer.
        if (getWidth() > 0 && getHeight() > 0) {
            mGradient = new RadialGradient(0, 0, Math.max(getWidth(), getHeight()),
                mColors, mStops, Shader.TileMode.CLAMP);
        } else {
            mGradient = null;
        }
    }

    @Override
    public void init(Rect rect, int radius, Bitmap bitmap) {

    }

    @Override
    public boolean isInAnimation() {
        return false;
    }

    /**
     * Rebuilds mPath from the current width and height; onSizeChanged calls it.
     */
    public abstract void updatePath();

    @Override
    public void enter(int screenX, int screenY, int rawRadius, Rect bottomRect, Rect topRect) {
        enter(screenX, screenY, rawRadius, bottomRect, topRect, normalAlphaStart, darkAlphaStart);
    }

    @Override
    public void enter(int screenX, int screenY, int rawRadius, Rect bottomRect, Rect topRect, float alphaNormalStart, float alphaDarkStart) {
        HoverEffectLog.logInfo("enter");

        // Placing the view on bottomRect sets its size. When the size differs, this triggers
        // onSizeChanged, so the path and gradient are rebuilt before the animation starts.
        layout(bottomRect.left, bottomRect.top, bottomRect.right, bottomRect.bottom);
        if (animator != null) {
            AnimatorSet previous = animator;
            previous.cancel();
            previous.removeAllListeners();
        }
        // Grows from scale 1 to scaleCoefficient while fading in, over 150 ms.
        ObjectAnimator alphaObjectAnimator =
            ObjectAnimator.ofFloat(this, "scaleX", 1.0f, scaleCoefficient);
        ObjectAnimator alphaObjectAnimator2 =
            ObjectAnimator.ofFloat(this, "scaleY", 1.0f, scaleCoefficient);
        ObjectAnimator alphaObjectAnimator3 = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1f);
        animator = new AnimatorSet();
        animator.playTogether(alphaObjectAnimator, alphaObjectAnimator2, alphaObjectAnimator3);
        animator.setDuration(150);
        animator.setInterpolator(interpolator);
        animator.addListener(animatorListenerAdapter);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(33101);
                super.onAnimationStart(animation);
                // The view becomes visible only once the set starts. The parent's pointer stays
                // hidden while the highlight is up.
                setVisibility(VISIBLE);
                if (null != mParent) {
                    PointerIcon pointerIcon = PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_NULL);
                    mParent.setPointerIcon(pointerIcon);
                }
                AppMethodBeat.o(33101);
            }
        });
        animator.start();
    }

    @Override
    public void exit(int screenX, int screenY, Rect bottomRect) {
        HoverEffectLog.logInfo("exit");

        if (animator != null) {
            AnimatorSet previous = animator;
            previous.cancel();
            previous.removeAllListeners();
        }
        // Shrinks back to scale 1, returns to the resting translation and fades out, over a
        // shorter 117 ms.
        ObjectAnimator alphaObjectAnimator =
            ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1f);
        ObjectAnimator alphaObjectAnimator2 =
            ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1f);
        ObjectAnimator alphaObjectAnimator3 =
            ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), initTranslationX);
        ObjectAnimator alphaObjectAnimator4 =
            ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), initTranslationY);
        ObjectAnimator alphaObjectAnimator5 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.0f);
        animator = new AnimatorSet();
        animator.playTogether(alphaObjectAnimator, alphaObjectAnimator2, alphaObjectAnimator5,alphaObjectAnimator3,alphaObjectAnimator4);
        animator.setDuration(117);
        animator.setInterpolator(interpolator);
        animator.addListener(animatorListenerAdapter);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(29162);
                super.onAnimationEnd(animation);
                // This also runs when a newer animation cancels this one, since cancel reports the
                // end. An enter that follows makes the view visible again in its own start
                // callback.
                setVisibility(View.INVISIBLE);
                if (null != mParent) {
                    PointerIcon pointerIcon = PointerIcon.getSystemIcon(mParent.getContext(), PointerIcon.TYPE_DEFAULT);
                    mParent.setPointerIcon(pointerIcon);
                }
                AppMethodBeat.o(29162);
            }
        });
        animator.start();
    }

    /**
     * Added to every set started here. On end it removes the listeners of whatever set animator
     * holds and nulls the field. During a cancel that is still the superseded set, and the new set
     * is assigned right after.
     */
    public final AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            AppMethodBeat.i(35439);
            super.onAnimationStart(animation);
            HoverEffectLog.logDebug("onAnimationStart");
            AppMethodBeat.o(35439);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            AppMethodBeat.i(35436);
            super.onAnimationEnd(animation);
            HoverEffectLog.logDebug("onAnimationEnd: ");
            if (animator != null) {
                animator.removeAllListeners();
                animator = null;
            }
            AppMethodBeat.o(35436);
        }
    };
}
