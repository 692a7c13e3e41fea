/*
 * Draws a three-phase glow effect around an icon bitmap. States 5001 (enter), 5002 (loop) and 5003
 * (exit) each start an animator that was registered for that state. Each animator frame updates
 * shared fields that feed two render subtrees. One subtree draws the bitmap through an icon shader
 * under a blur node. The other draws a gradient shader, with five moving light spots and a cycling
 * warp colour, under a second blur node. initWithBitmap must run before any state change, because
 * it builds both subtrees, installs the sizing listener and registers all three animators.
 */
package com.vivo.systemlighteffect.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemProperties;

import com.baidu.CtrlIconShader;
import com.baidu.DebugSwitch;
import com.baidu.GradientShader2;
import com.baidu.ValueAnimation;
import com.baidu.RenderTree;
import com.baidu.SystemEffectUtils;
import com.vivo.fastrenderengine.animation.SpringInterpolator;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class GeneratingCtrlEffect extends BaseSurfaceLightEffect {
    /**
     * Resting value for the gradient scale and lower bound for the icon scale while generating.
     * Enter and exit move both scales by delta*(1-idleLevel) per frame, so a total progress of 1
     * covers the 0.7 to 1 range exactly.
     */
    public static float idleLevel = 0.7f;

    public Bitmap sourceBitmap = null;

    public RenderTree.RoundRectNode paintLayer = null;
    public RenderTree.BlurNode sweepNode = null;
    public CtrlIconShader shaderEffect = null;
    /**
     * Icon shader alpha: 1 at rest and 0 while generating.
     */
    public float fadeAlpha = 1;
    /**
     * Fraction of glowScale used as the icon blur radius, from 0 to 1.
     */
    public float glowRatio = 0;
    /**
     * Set by the size listener to 20*(w/72); a width of 144 gives 40.
     */
    public float glowScale = 0;
    public float shaderScale = 1;

    public RenderTree.RoundRectNode gradientLayer = null;
    public RenderTree.BlurNode blurNode = null;
    public float gradientScale = idleLevel;

    /**
     * Blur radius in units scaled by width/72; a width of 144 turns 6 into 12.
     */
    public int blurRadius2 = 6;
    public float debugBrightness = 1.0f;

    public GeneratingCtrlEffect(Context context) {
        super(context);
        setLayerEnabled(false);
    }

    /**
     * Shows the state name at the view centre, and does so only while the debug switch is on.
     */
    public final void traceState(String name) {
        if (!DebugSwitch.isEnabled()) {
            return;
        }
        setDebugText(name);
        setDebugTextPosition(width / 2.0f, height / 2.0f);
    }

    // 5001: enter, 5002: generating loop, 5003: exit
    @Override
    public void onStateChanged(int what) {
        switch (what) {
            case 5001:
                traceState("ENTER_GENERATING");
                // Enter applies per-frame differences from enterLastProgress, so it and
                // cycleProgress must restart at 0 for each entry.
                enterLastProgress = 0f;
                cycleProgress = 0f;
                startStateAnimator(5001);
                setNextState(5002);
                break;
            case 5002:
                traceState("GENERATING");
                // Sets every value that enter animates to the end point enter moves it toward, so
                // the loop starts from those values whatever the enter animation reached.
                fadeAlpha = 0f;
                shaderEffect.setAlpha(fadeAlpha);
                shaderScale = idleLevel;
                shaderEffect.setScale(shaderScale);
                glowRatio = 1f;
                sweepNode.setBlurRadius(glowScale * glowRatio);
                gradientAlpha = 1f;
                gradientShader.setAlpha(gradientAlpha);
                gradientScale = 1f;
                gradientShader.setScale(gradientScale);
                startStateAnimator(5002);
                break;
            case 5003:
                traceState("EXIT_GENERATING");
                // Each spot freezes its current colour and size as the start of its exit fade, and
                // exitLastProgress restarts at 0 for the per-frame differences.
                exitLastProgress = 0f;
                for (LightSpot ls : colorSpots) {
                    ls.captureStart();
                }
                cycleProgress = 0f;
                startStateAnimator(5003);
                break;
        }
    }

    // Command 10001 hands this instance out to the caller
    @Override
    public void onDebug(int cmd, Object... args) {
        if (cmd == 10001) {
            ((GeneratingCtrlEffect[]) args[0])[0] = this;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Widens the layer by 200 on each side, matching the 200 margin both blur nodes leave
        // around their children, so blur spreading past the bounds is kept.
        canvas.saveLayer(getLeft() - 200f, getTop() - 200f, getRight() + 200f, getBottom() + 200f, null, Canvas.ALL_SAVE_FLAG);
        if (SystemEffectUtils.isEffectParamsEnabled()) {
            // With effect params enabled, each frame re-reads two system properties. The current
            // values serve as defaults, so unset properties leave them unchanged, and the radius
            // is rescaled by width/72 as in the size listener.
            debugBrightness = Float.parseFloat(SystemProperties.get("persist.debug.systemeffect.generatingctrl.brightness", debugBrightness + ""));
            blurNode.setBlurSigma(debugBrightness);
            blurRadius2 = SystemProperties.getInt("persist.debug.systemeffect.generatingctrl.blurradius", blurRadius2);
            blurNode.setBlurRadius(blurRadius2 * (width / 72f));
        }
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Needs sourceBitmap set, since the texture size and the clamped BitmapShader both come from
     * it.
     */
    public final void initShaderLayer() {
        shaderEffect = new CtrlIconShader(context);
        shaderEffect.setAlpha(1f);
        shaderEffect.setTexSize(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        shaderEffect.setInputShader("uTex", new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        shaderEffect.setScale(shaderScale);

        Paint shaderPaint = new Paint();
        shaderPaint.setShader(shaderEffect);

        paintLayer = new RenderTree.RoundRectNode(shaderPaint);
        paintLayer.setPosition(200f, 200f);

        // The node sits at -200 and its child at +200, so the icon keeps its origin inside a node
        // the listener makes 400 larger. The glow radius stays 0 until a size change sets
        // glowScale.
        sweepNode = new RenderTree.BlurNode(1f, 0f);
        sweepNode.setPosition(-200f, -200f);
        sweepNode.setTranslateMode(true);
        sweepNode.addChild(paintLayer);
        addChild(sweepNode);
    }

    /**
     * One light circle whose colour vector and size loop through five keyframes as phase runs over
     * 0 to 1. The circle is written to the gradient shader at slot index.
     */
    public static class LightSpot {
        public int index;
        public float[] baseColor;
        public float weight;
        public float[][] colorKeys;
        public float[] sizeKeys;

        public float phase;
        public float alpha;
        public float[] currentColor = new float[3];
        public float[] startColor = new float[3];
        public float fadeTime;
        public float startSize;

        /**
         * Both pal and sizes need at least five entries, because update indexes keys 0 to 4.
         */
        public LightSpot(int idx, float[] base, float[][] pal, float[] sizes, float aa) {
            index = idx;
            baseColor = base;
            colorKeys = pal;
            sizeKeys = sizes;
            weight = aa;
        }

        public void advance(GradientShader2 gs, float delta) {
            update(gs, delta, false);
        }

        public void captureStart() {
            fadeTime = 0;
            // The fade ends on key 0, so the next loop starts from phase 0.
            phase = 0;
            // Copies the shown colour and size so that the fade branch of update interpolates from
            // them toward key 0.
            startColor[0] = currentColor[0];
            startColor[1] = currentColor[1];
            startColor[2] = currentColor[2];
            startSize = alpha;
        }

        public void update(GradientShader2 gs, float delta, boolean fadeOut) {
            if (!fadeOut) {
                phase += delta;
                if (phase > 1) {
                    phase -= 1;
                }
                // Five keys spaced 0.2 apart. At phase 0.5, k is 2, frac is (0.5-0.4)*5 = 0.5,
                // halfway from key 2 to key 3. At phase 0.9, k2 wraps to key 0. At phase exactly
                // 1, k is 5 and k1 is 0 with frac 0.
                int k = (int) Math.floor(phase / 0.2f);
                int k1 = k % 5;
                int k2 = (k + 1) % 5;
                float frac = (phase - (k * 0.2f)) * 5;
                currentColor[0] = colorKeys[k1][0] + (colorKeys[k2][0] - colorKeys[k1][0]) * frac;
                currentColor[1] = colorKeys[k1][1] + (colorKeys[k2][1] - colorKeys[k1][1]) * frac;
                currentColor[2] = colorKeys[k1][2] + (colorKeys[k2][2] - colorKeys[k1][2]) * frac;
                alpha = sizeKeys[k1] + (sizeKeys[k2] - sizeKeys[k1]) * frac;
            } else {
                // fadeTime is clamped at 1, so colour and size move linearly from the captured
                // start and stop on key 0.
                fadeTime = Math.min(1f, fadeTime + delta);
                currentColor[0] = startColor[0] + (colorKeys[0][0] - startColor[0]) * fadeTime;
                currentColor[1] = startColor[1] + (colorKeys[0][1] - startColor[1]) * fadeTime;
                currentColor[2] = startColor[2] + (colorKeys[0][2] - startColor[2]) * fadeTime;
                alpha = startSize + (sizeKeys[0] - startSize) * fadeTime;
            }
            // Only spots 0 to 3 set a gradient size; spot 4 never does.
            gs.setCircleDir(index, currentColor);
            gs.setCircleAngle(index, alpha);
            gs.setCircleColor(index, baseColor);
            if (index < 4) {
                gs.setGradientSize(index, weight);
            }
        }
    }

    public GradientShader2 gradientShader = null;
    public float gradientAlpha = 0;

    /**
     * RGBA background colour given to the gradient shader.
     */
    public final float[] baseColor = {0.1254902f, 0.58431375f, 1f, 1f};

    /**
     * Five spots whose colour keys lie in -1 to 1, with size keys per spot. Every spot's weight is
     * 0.
     */
    public final LightSpot[] colorSpots = {
        new LightSpot(0, new float[]{0.13725491f, 0.80784315f, 1f, 1f},
                new float[][]{
                        { 1f, 1f, 0f},
                        { -0.30f, 0.26f, 0.12f},
                        {0.52f, 0.14f, 0.26f},
                        { -0.08f, 0.60f, 1f},
                        {0.22f, -1f, -0.02f}
                },
                new float[]{104, 104, 104, 73, 104},
                0),
        new LightSpot(1, new float[]{0.05882353f, 0.5372549f, 1f, 1f},
                new float[][]{
                        { -0.26f, 0.74f, 0.36f},
                        { -0.52f, -1f, -1f},
                        {1f, -0.08f, -0.46f},
                        { -0.32f, -0.50f, 1f},
                        { -0.90f, 0.16f, -0.68f}
                },
                new float[]{77, 104, 73, 104, 106},
                0),
        new LightSpot(2, new float[]{0.6509804f, 0.47843137f, 1f, 1f},
                new float[][]{
                        {1f, -0.38f, 0.90f},
                        { -0.52f, -0.32f, 0.26f},
                        {0.62f, -1f, 1f},
                        {0.12f, 1f, 0.02f},
                        { -0.30f, 1f, 0.18f}
                },
                new float[]{104, 104, 104, 104, 104},
                0),
        new LightSpot(3, new float[]{0.94509804f, 0.4862745f, 0.64705884f, 1f},
                new float[][]{
                        { -0.08f, 1f, 0.80f},
                        {0.50f, -0.70f, -0.42f},
                        { -1f, 0.8f, 0.6f},
                        {0.5f, -1f, 0.5f},
                        { -0.30f, 0.20f, 0.80f}
                },
                new float[]{72, 124, 72, 72, 70},
                0),
        new LightSpot(4, new float[]{1f, 1f, 1f, 0.39215687f},
                new float[][]{
                        {0.02f, -0.14f, 1f},
                        { -0.24f, 0.42f, 1f},
                        { -0.40f, -0.18f, 1f},
                        { -0.22f, 0.50f, 1f},
                        {0.54f, -0.76f, 0.5f}
                },
                new float[]{46, 48, 43, 50, 46},
                0)
    };

    /**
     * Five four-component warp values that cycleColors loops through. Row 0 is also the target of
     * fadeInColor.
     */
    public final float[][] palette = {
            {0.22f, 0.28f, 0.06f, 0.1f},
            {0.04f, 0.17f, 0.16f, 0.18f},
            {0.03f, 0.0f, 0.31f, 0.35f},
            {0.0f, 0.1f, 0.0f, 0.06f},
            {0.16f, 0.08f, 0.22f, 0.26f},
    };

    /**
     * currentColor is the warp value last sent to the shader, and startColor is the copy that
     * fadeOutColor scales. colorMix runs from 0 to 1.
     */
    public final float[] currentColor = new float[4];
    public final float[] startColor = new float[4];
    public float cycleProgress = 0;
    public float colorMix = 0;
    /**
     * Enter and exit use separate spring instances.
     */
    public final SpringInterpolator enterSpring = new SpringInterpolator(0, 1, 0.8f, 0);
    public final SpringInterpolator exitSpring = new SpringInterpolator(0, 1, 0.8f, 0);
    public float enterLastProgress = 0;
    public float exitLastProgress = 0;

    public final void initGradientLayer() {
        gradientShader = new GradientShader2(context);
        gradientShader.setBgColor(baseColor);
        gradientShader.setScale(gradientScale);
        // Advancing by 0 pushes each spot's key-0 colour and size to the shader before the first
        // frame, since every phase starts at 0.
        for (LightSpot ls : colorSpots) {
            ls.advance(gradientShader, 0);
        }

        Paint gradientPaint = new Paint();
        gradientPaint.setShader(gradientShader);

        gradientLayer = new RenderTree.RoundRectNode(gradientPaint);
        gradientLayer.setPosition(200f, 200f);

        blurNode = new RenderTree.BlurNode(4f, blurRadius2);
        blurNode.setPosition(-200f, -200f);
        blurNode.setTranslateMode(true);
        blurNode.addChild(gradientLayer);
        addChild(blurNode);
    }

    /**
     * Keeps startColor equal to the last warp shown while fading in or cycling, so exit fades out
     * from the colour actually on screen.
     */
    public final void copyCurrentToStart() {
        startColor[0] = currentColor[0];
        startColor[1] = currentColor[1];
        startColor[2] = currentColor[2];
        startColor[3] = currentColor[3];
    }

    public final void fadeInColor(float delta) {
        // Scales palette row 0 by colorMix. The loop passes delta*12.5, so colorMix reaches 1
        // after loop progress 0.08.
        colorMix = Math.min(1f, colorMix + delta);
        currentColor[0] = palette[0][0] * colorMix;
        currentColor[1] = palette[0][1] * colorMix;
        currentColor[2] = palette[0][2] * colorMix;
        currentColor[3] = palette[0][3] * colorMix;
        copyCurrentToStart();
        gradientShader.setWarp(currentColor);
    }

    /**
     * Uses the same five-key scheme as LightSpot.update, over the warp palette instead of a spot's
     * keys.
     */
    public final void cycleColors(float delta) {
        cycleProgress += delta;
        if (cycleProgress > 1) {
            cycleProgress -= 1;
        }
        int k = (int) Math.floor(cycleProgress / 0.2f);
        int k1 = k % 5;
        int k2 = (k + 1) % 5;
        float frac = (cycleProgress - (k * 0.2f)) * 5;
        currentColor[0] = palette[k1][0] + (palette[k2][0] - palette[k1][0]) * frac;
        currentColor[1] = palette[k1][1] + (palette[k2][1] - palette[k1][1]) * frac;
        currentColor[2] = palette[k1][2] + (palette[k2][2] - palette[k1][2]) * frac;
        currentColor[3] = palette[k1][3] + (palette[k2][3] - palette[k1][3]) * frac;
        copyCurrentToStart();
        gradientShader.setWarp(currentColor);
    }

    public final void fadeOutColor(float delta) {
        // Scales the fixed startColor down and never copies back, so the start stays put during
        // exit. A colorMix of 1 reaches 0 once the deltas sum to 1.
        colorMix = Math.max(0f, colorMix - delta);
        currentColor[0] = startColor[0] * colorMix;
        currentColor[1] = startColor[1] * colorMix;
        currentColor[2] = startColor[2] * colorMix;
        currentColor[3] = startColor[3] * colorMix;
        gradientShader.setWarp(currentColor);
    }

    public final void runEnterAnimation() {
        // A 2000 ms spring run that applies only the change since the previous frame. Over a total
        // progress of 1, fadeAlpha goes from 1 to 0, shaderScale from 1 to 0.7, gradientScale from
        // 0.7 to 1, and glowRatio and gradientAlpha each rise by up to 1, clamped at 1.
        ValueAnimation enterAnim = new ValueAnimation(0, 2000, enterSpring, v -> {
            float delta = v - enterLastProgress;
            enterLastProgress = v;
            fadeAlpha = Math.max(0f, fadeAlpha - delta);
            shaderEffect.setAlpha(fadeAlpha);
            glowRatio = Math.min(1f, glowRatio + delta);
            shaderScale = Math.max(idleLevel, shaderScale - delta * (1f - idleLevel));
            shaderEffect.setScale(shaderScale);
            sweepNode.setBlurRadius(glowScale * glowRatio);
            gradientAlpha = Math.min(1f, gradientAlpha + delta);
            gradientShader.setAlpha(gradientAlpha);
            gradientScale = Math.min(1f, gradientScale + delta * (1f - idleLevel));
            gradientShader.setScale(gradientScale);
        });
        registerStateAnimator(5001, enterAnim);
    }

    public final void runGeneratingLoop() {
        ValueAnimation genAnim = new ValueAnimation(0, 10000, (progress, elapsed) -> {
            // Skips frames at progress 0. Otherwise elapsed/10000 becomes the phase step, so an
            // elapsed of 10000 advances each spot by one full cycle. The warp fades in first and
            // starts cycling only once colorMix reaches 1.
            if (progress > 0) {
                float delta = elapsed / 10000.0f;
                for (LightSpot ls : colorSpots) {
                    ls.advance(gradientShader, delta);
                }
                if (colorMix < 1) {
                    fadeInColor(delta * 12.5f);
                } else {
                    cycleColors(delta);
                }
            }
        });
        genAnim.setRepeat(2, -1);
        registerStateAnimator(5002, genAnim);
    }

    public final void runExitAnimation() {
        // An 800 ms spring run that reverses the enter values by the same per-frame differences,
        // while also fading each spot toward key 0 and scaling the warp down.
        ValueAnimation exitAnim = new ValueAnimation(0, 800, exitSpring, v -> {
            float delta = v - exitLastProgress;
            exitLastProgress = v;
            fadeAlpha = Math.min(1f, fadeAlpha + delta);
            shaderEffect.setAlpha(fadeAlpha);
            shaderScale = Math.min(1f, shaderScale + delta * (1f - idleLevel));
            shaderEffect.setScale(shaderScale);
            glowRatio = Math.max(0f, glowRatio - delta);
            sweepNode.setBlurRadius(glowScale * glowRatio);
            gradientAlpha = Math.max(0f, gradientAlpha - delta);
            gradientShader.setAlpha(gradientAlpha);
            gradientScale = Math.max(idleLevel, gradientScale - delta * (1f - idleLevel));
            gradientShader.setScale(gradientScale);
            for (LightSpot ls : colorSpots) {
                ls.update(gradientShader, delta, true);
            }
            fadeOutColor(delta);
        });
        registerStateAnimator(5003, exitAnim);
    }

    public void initWithBitmap(Bitmap bitmap) {
        // A non-null gradientLayer makes later calls do nothing. Both layers are built before the
        // listener and animators, because their lambdas use the shaders and nodes.
        if (gradientLayer == null) {
            sourceBitmap = bitmap;
            initShaderLayer();
            initGradientLayer();
            // Sizes both subtrees to the view, with the blur nodes 400 larger for the 200 margin.
            // Both blur radii scale with w/72, so a width of 72 gives a gradient blur of 6 and a
            // glowScale of 20.
            setSizeChangeListener((w, h, ow, oh) -> {
                gradientShader.setCanvasSize(w, h);
                gradientLayer.setSize(w, h);
                blurNode.setSize(w + 400f, h + 400f);
                blurNode.setBlurRadius(blurRadius2 * (w / 72f));
                shaderEffect.setCanvasSize(w, h);
                paintLayer.setSize(w, h);
                sweepNode.setSize(w + 400f, h + 400f);
                glowScale = 20f * (w / 72f);
                sweepNode.setBlurRadius(glowScale * glowRatio);
            });
            runEnterAnimation();
            runGeneratingLoop();
            runExitAnimation();
        }
    }
}
