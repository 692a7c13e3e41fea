/*
 * Draws a light effect around two touch points: each finger gets a blurred white glow oval, a
 * larger oval filled with a rotating sweep gradient, and a particle emitter. The constructors run
 * init, which builds every paint at alpha 0 and creates the rotate, fade-in and fade-out
 * animators. Nothing is drawn until setTouchPointsOnScreen supplies both fingers. That call
 * converts them to view-local coordinates, builds shaders, paths and emitters, then starts
 * rotation and fade-in. setForceStopAnimation starts the fade-out, whose end cancels rotation and
 * calls the listener's finish.
 */
package com.vivo.systemlighteffect.smear;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.baidu.DefaultThemeValues;
import com.baidu.HdrUtils;
import com.baidu.Logger;
import com.baidu.NoiseShader;
import com.baidu.ParticleEmitter;
import com.baidu.ScreenUtils;
import com.baidu.ThemeShadowValues;
import com.baidu.TouchState;

public class DoubleLongPressScanView extends View {

    /**
     * Owned by trailEffect1 and replaced whenever initTrailEffects runs; the fade lambdas read
     * this field on every frame, so they always reach the current emitter's paint.
     */
    public Paint trailPaint1;

    /**
     * Fills the outer oval of each finger; the shader is attached in setTouchPointsOnScreen, so
     * until then these paints have none.
     */
    public Paint sweepPaint1;
    public Paint sweepPaint2;

    public Paint trailPaint2;

    // 扇形效果配置
    public Shader sweepShader1;
    /**
     * Both stay null until setTouchPointsOnScreen; the rotate listener skips its matrix updates
     * while either is null.
     */
    public Shader sweepShader2;

    /**
     * One paint is shared by both inner ovals, so the two glows always fade together.
     */
    public Paint glowPaint;        // 内圈光晕绘制
    /**
     * In pixels; added to the touch width and height, so the outer oval sticks out ringWidth/2 on
     * each side (width 100, ringWidth 20 gives an outer width of 120, 10 px each side).
     */
    public float ringWidth;        // 内外圈之间间隔
    public Matrix rotateMatrix;

    // 动画控制
    public float animationProgress;
    public ValueAnimator rotateAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;

    public ParticleEmitter trailEffect1;       // 尾部粒子系统
    public ParticleEmitter trailEffect2;       // 尾部粒子系统
    public Path innerPath1;
    public Path outerPath1;
    public Path innerPath2;
    public Path outerPath2;
    /**
     * View-local after setTouchPointsOnScreen; onDraw draws nothing while either is null.
     */
    public TouchState fingerData1;
    public TouchState fingerData2;

    public AnimationStateListener animationStateListener; //动画结束回调
    /**
     * Read only when createSweepShader runs, so a change takes effect at the next
     * setTouchPointsOnScreen call.
     */
    public boolean nightMode = false;
    public boolean hdrEnabled = true;

    public DoubleLongPressScanView(Context context) {
        super(context);
        init(context);
    }

    public DoubleLongPressScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleLongPressScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DoubleLongPressScanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void startScanAnimation() {
    }

    /**
     * requestScene is only logged; the two flags affect only shaders built afterwards.
     */
    public void setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        Logger.debug("DoubleLongPressScanView", "setEffectEnv isNightMode = " + isNightMode + " , enableHdr = " + enableHdr + " , requestScene = " + requestScene);

        this.nightMode = isNightMode;
        this.hdrEnabled = enableHdr;
    }

    /**
     * Fade-in is cancelled first so it stops writing alpha. Fade-out always runs from value 1, so
     * alpha restarts at 255 before dropping to 0. Its end listener then stops the rotation and
     * notifies the listener.
     */
    public void setForceStopAnimation() {
        if (fadeInAnimator != null) {
            fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.start();
        }
    }

    public void setOnAnimationStateListener(AnimationStateListener listener) {
        this.animationStateListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The rotation repeats forever and invalidates every frame, so it is stopped when the view
        // leaves the window.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    // 扇形绘制逻辑
    public final Shader createSweepShader(float cx, float cy) {
        // Five stops with the first colour repeated last, so the gradient joins without a seam at
        // 360°. The null positions passed below space the stops evenly. HDR at night and SDR share
        // the shadow palette; only HDR by day uses the default palette.
        int[] color;
        if (hdrEnabled) {
            if (nightMode) {
                color = new int[]{
                        ThemeShadowValues.shadowColorPrimary,
                        ThemeShadowValues.shadowColorSecondary,
                        ThemeShadowValues.shadowColorTertiary,
                        ThemeShadowValues.shadowColorQuaternary,
                        ThemeShadowValues.shadowColorPrimary,
                };
            } else {
                color = new int[]{
                        DefaultThemeValues.colorPrimary,
                        DefaultThemeValues.colorSecondary,
                        DefaultThemeValues.colorTertiary,
                        DefaultThemeValues.colorAccent,
                        DefaultThemeValues.colorPrimary,
                };
            }
        } else {
            // sdr模式
            color = new int[]{
                    ThemeShadowValues.shadowColorPrimary,
                    ThemeShadowValues.shadowColorSecondary,
                    ThemeShadowValues.shadowColorTertiary,
                    ThemeShadowValues.shadowColorQuaternary,
                    ThemeShadowValues.shadowColorPrimary,
            };
        }
        return new SweepGradient(cx, cy, color, null);
    }

    /**
     * Changes fd1 and fd2 in place by subtracting the view's screen offset, so the caller's
     * objects end up view-local. A touch at screen (500, 900) in a view at (0, 100) becomes (500,
     * 800). Passing the same objects twice would subtract the offset twice.
     */
    public void setTouchPointsOnScreen(TouchState fd1, TouchState fd2) {
        Logger.info("DoubleLongPressScanView", "setTouchPointsOnScreen fingerData1:" + fd1 + "  fingerData2:" + fd2);
        int[] location = new int[2];
        getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        fd1.x -= x;
        fd1.y -= y;
        fd2.x -= x;
        fd2.y -= y;
        this.fingerData1 = fd1;
        this.fingerData2 = fd2;

        // Shaders are built after the conversion so each gradient centres on the local finger
        // position.
        sweepShader1 = createSweepShader(fd1.x, fd1.y);
        sweepShader2 = createSweepShader(fd2.x, fd2.y);
        sweepPaint1.setShader(sweepShader1);
        sweepPaint2.setShader(sweepShader2);

        // The inner oval is the touch ellipse itself: width by height, centred on the finger.
        RectF innerOval = new RectF(
                fingerData1.x - fingerData1.width / 2f,
                fingerData1.y - fingerData1.height / 2f,
                fingerData1.x + fingerData1.width / 2f,
                fingerData1.y + fingerData1.height / 2f
        );
        RectF outerOval = new RectF(
                fingerData1.x - (fingerData1.width + ringWidth) / 2f,
                fingerData1.y - (fingerData1.height + ringWidth) / 2f,
                fingerData1.x + (fingerData1.width + ringWidth) / 2f,
                fingerData1.y + (fingerData1.height + ringWidth) / 2f
        );
        innerPath1 = new Path();
        innerPath1.addOval(innerOval, Path.Direction.CW);
        outerPath1 = new Path();
        outerPath1.addOval(outerOval, Path.Direction.CW);


        RectF innerOval2 = new RectF(
                fingerData2.x - fingerData2.width / 2f,
                fingerData2.y - fingerData2.height / 2f,
                fingerData2.x + fingerData2.width / 2f,
                fingerData2.y + fingerData2.height / 2f
        );
        RectF outerOval2 = new RectF(
                fingerData2.x - (fingerData2.width + ringWidth) / 2f,
                fingerData2.y - (fingerData2.height + ringWidth) / 2f,
                fingerData2.x + (fingerData2.width + ringWidth) / 2f,
                fingerData2.y + (fingerData2.height + ringWidth) / 2f
        );
        innerPath2 = new Path();
        innerPath2.addOval(innerOval2, Path.Direction.CW);
        outerPath2 = new Path();
        outerPath2.addOval(outerOval2, Path.Direction.CW);

        // Rebuilding discards earlier particles and installs new trail paints at alpha 0, which
        // the fade-in below then raises.
        initTrailEffects();
        trailEffect1.setPosition(fd1.x, fd1.y);
        trailEffect2.setPosition(fd2.x, fd2.y);
        // The radius is the larger half-axis times borderWidth; a touch of 80 by 120 gives 60 ×
        // borderWidth.
        trailEffect1.setRadius(Math.max(fingerData1.width / 2f, fingerData1.height / 2f) * DefaultThemeValues.borderWidth);
        trailEffect2.setRadius(Math.max(fingerData2.width / 2f, fingerData2.height / 2f) * DefaultThemeValues.borderWidth);

        // On Android, cancelling a running animator also fires onAnimationEnd. A running fade-out
        // therefore cancels the rotation and reports finish here, which is why rotation is started
        // only after this call.
        fadeOutAnimator.cancel();
        startRotateAnimation();
        fadeInAnimator.start();
        invalidate();
    }


    public final void startRotateAnimation() {
        rotateAnimator.start();
    }

    /**
     * Called from every constructor. Paints start at alpha 0 so nothing shows before a fade-in.
     */
    public final void init(Context context) {
        HdrUtils.checkHdrSupport(context);
        glowPaint = new Paint();
        glowPaint.setColor(Color.WHITE);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setAntiAlias(true);
        glowPaint.setAlpha(0);
        glowPaint.setMaskFilter(new BlurMaskFilter(dpToPx(DefaultThemeValues.radiusTopLeft), BlurMaskFilter.Blur.NORMAL));
        HdrUtils.setPaintHdrInfo(glowPaint, true, DefaultThemeValues.paddingLarge);

        ringWidth = dpToPx(DefaultThemeValues.radiusBottomLeft);

        sweepPaint1 = new Paint();
        sweepPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        sweepPaint1.setAntiAlias(true);
        sweepPaint1.setAlpha(0);
        sweepPaint1.setMaskFilter(new BlurMaskFilter(dpToPx(DefaultThemeValues.radiusTopRight), BlurMaskFilter.Blur.NORMAL));
        HdrUtils.setPaintHdrInfo(sweepPaint1, true, DefaultThemeValues.paddingSmall);

        sweepPaint2 = new Paint();
        sweepPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        sweepPaint2.setAntiAlias(true);
        sweepPaint2.setAlpha(0);
        sweepPaint2.setMaskFilter(new BlurMaskFilter(dpToPx(DefaultThemeValues.radiusTopRight), BlurMaskFilter.Blur.NORMAL));
        HdrUtils.setPaintHdrInfo(sweepPaint2, true, DefaultThemeValues.paddingSmall);

        rotateMatrix = new Matrix();
        // Run here as well so the trail paints exist even if setForceStopAnimation starts the
        // fade-out before any touch points are set.
        initTrailEffects();


        // 200 s per pass with REVERSE and INFINITE repeat, so progress runs 0→1, then 1→0, over
        // and over.
        rotateAnimator = ValueAnimator.ofFloat(0f, 1f);
        rotateAnimator.setDuration(200000);
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // Passes the position within the current 200 s pass as a long: progress 0.25 gives
            // 50000, and on reverse passes the value falls.
            trailEffect1.update((long) (200000 * progress));
            trailEffect2.update((long) (200000 * progress));

            // Used as a turn count: progress × 40 × 360 degrees gives 40 turns per pass, one every
            // 5 s, truncated to whole degrees (progress 0.01 gives 144°).
            float maxRadius = 40f;
            if (sweepShader1 != null && sweepShader2 != null) {
                // Pivoting on the finger centre spins each gradient in place; the same matrix is
                // set again for the second finger.
                rotateMatrix.setRotate(((int) (progress * maxRadius * 360)), fingerData1.x, fingerData1.y);
                sweepShader1.setLocalMatrix(rotateMatrix);
                rotateMatrix.setRotate(((int) (progress * maxRadius * 360)), fingerData2.x, fingerData2.y);
                sweepShader2.setLocalMatrix(rotateMatrix);
            }

            invalidate();
        });

        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeInAnimator.setDuration(333);
        fadeInAnimator.setInterpolator(new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f));
        fadeInAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // A linear map onto 0–255: progress 0.5 gives alpha 127.
            int alpha = (int) (255 * progress);
            glowPaint.setAlpha(alpha);
            sweepPaint1.setAlpha(alpha);
            sweepPaint2.setAlpha(alpha);
            trailPaint1.setAlpha(alpha);
            trailPaint2.setAlpha(alpha);
            animationProgress = progress;
        });

        // Mirrors the fade-in but runs from 1 to 0, driving alpha and scale back down together.
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setDuration(333);
        fadeOutAnimator.setInterpolator(new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f));
        fadeOutAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            int alpha = (int) (255 * progress);
            glowPaint.setAlpha(alpha);
            sweepPaint1.setAlpha(alpha);
            sweepPaint2.setAlpha(alpha);
            trailPaint1.setAlpha(alpha);
            trailPaint2.setAlpha(alpha);
            animationProgress = progress;
        });
        // Fires when the fade-out completes and also when it is cancelled, as in
        // setTouchPointsOnScreen.
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotateAnimator.cancel();
                if (animationStateListener != null) {
                    animationStateListener.finish();
                }
            }
        });

        // 用屏幕宽度初始化TouchState参数
        if (TouchState.getMode() == 0) {
            // The mode is static and set only while still 0, so the first view created fixes it
            // from that display's width.
            TouchState.setMode(ScreenUtils.getCurrentDisplaySize(context).x);
        }
    }

    /**
     * Builds two emitters that differ only in the HDR value given to the noise shader. Each call
     * replaces both paints and emitters, which start at alpha 0.
     */
    public final void initTrailEffects() {
        NoiseShader shader1 = new NoiseShader(mContext);
        shader1.setScale(0.8f);
        HdrUtils.setShaderHdrInfo(shader1, true, DefaultThemeValues.dividerHeight);
        trailPaint1 = new Paint();
        trailPaint1.setAlpha(0);
        HdrUtils.setPaintHdrInfo(trailPaint1, true, 5.0f);
        trailPaint1.setShader(shader1);
        trailEffect1 = new ParticleEmitter(trailPaint1);
        trailEffect1.setEmitDuration(5.0f);
        trailEffect1.setContinuous(true);
        trailEffect1.setEmitRate(DefaultThemeValues.textSizeSmall);
        // Each emitter holds at most 1000 circles, emitted continuously in all directions from 0
        // to 360°.
        trailEffect1.setMaxParticles(1000);
        trailEffect1.setShape(ParticleEmitter.SHAPE_CIRCLE);
        trailEffect1.setAngleRange(0f, 360f);
        trailEffect1.setMinLife(DefaultThemeValues.strokeWidth);
        trailEffect1.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);
        trailEffect1.setSpeed(DefaultThemeValues.itemHeight);
        trailEffect1.setSizeRange(DefaultThemeValues.lineSpacing, DefaultThemeValues.shadowRadius);
        trailEffect1.setStartScale(0.5f, 1f);
        trailEffect1.setEndScale(0f, 0f);
        trailEffect1.setStartColor(1f, 1f, 1f, 0.5f, 0f, 0f, 0f, 1f);
        trailEffect1.setEndColor(1f, 1f, 1f, 0f, 0f, 0f, 0f, 0f);

        NoiseShader shader2 = new NoiseShader(mContext);
        shader2.setScale(0.8f);
        HdrUtils.setShaderHdrInfo(shader2, true, 5.0f);
        trailPaint2 = new Paint();
        trailPaint2.setAlpha(0);
        HdrUtils.setPaintHdrInfo(trailPaint2, true, 5.0f);
        trailPaint2.setShader(shader2);
        trailEffect2 = new ParticleEmitter(trailPaint2);
        trailEffect2.setEmitDuration(5.0f);
        trailEffect2.setContinuous(true);
        trailEffect2.setEmitRate(DefaultThemeValues.textSizeSmall);
        trailEffect2.setMaxParticles(1000);
        trailEffect2.setShape(ParticleEmitter.SHAPE_CIRCLE);
        trailEffect2.setAngleRange(0f, 360f);
        trailEffect2.setMinLife(DefaultThemeValues.strokeWidth);
        trailEffect2.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);
        trailEffect2.setSpeed(DefaultThemeValues.itemHeight);
        trailEffect2.setSizeRange(DefaultThemeValues.lineSpacing, DefaultThemeValues.shadowRadius);
        trailEffect2.setStartScale(0.5f, 1f);
        trailEffect2.setEndScale(0f, 0f);
        trailEffect2.setStartColor(1f, 1f, 1f, 0.5f, 0f, 0f, 0f, 1f);
        trailEffect2.setEndColor(1f, 1f, 1f, 0f, 0f, 0f, 0f, 0f);
    }

    /**
     * Each finger is drawn inside its own save/restore, so scaling about one centre leaves the
     * other untouched. Particles are drawn first, then the sweep oval, then the glow on top. The
     * glow covers the middle of the sweep oval, leaving the gradient mainly visible as the outer
     * band.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fingerData1 == null || fingerData2 == null) {
            return;
        }
        canvas.save();
        canvas.scale(animationProgress, animationProgress, fingerData1.x, fingerData1.y);
        trailEffect1.drawTrail(canvas);
        canvas.drawPath(outerPath1, sweepPaint1);
        canvas.drawPath(innerPath1, glowPaint);
        canvas.restore();

        canvas.save();
        canvas.scale(animationProgress, animationProgress, fingerData2.x, fingerData2.y);
        trailEffect2.drawTrail(canvas);
        canvas.drawPath(outerPath2, sweepPaint2);
        canvas.drawPath(innerPath2, glowPaint);
        canvas.restore();
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.625 gives 26.25 + 0.5, which becomes 26.
     */
    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * finish is called when the fade-out ends, including when it is cut short by a new
     * setTouchPointsOnScreen.
     */
    public interface AnimationStateListener {
        void finish();
    }
}
