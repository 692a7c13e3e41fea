/*
 * Draws a blurred outer glow as three stacked strokes along one edge path. Each stroke is tinted
 * by a horizontal white gradient and faded by a shared progress value. The layout listener
 * rebuilds the clip path, the stroke path and the shaders from the current size. Animation
 * callbacks move progress between 0 and 1 and pass it to the layer alphas through applyProgress.
 * startAnimation chooses which registered slot runs, and the isExiting and isReversing flags it
 * shares with the end listeners decide how the full-strength state is entered.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.animation.PathInterpolator;

import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.RenderTree;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

public class FullFlowOuterGrowGradientEffect extends ColorPlateBasedOuterGrowLightEffect {

    /**
     * Gradient stops run from white at 20% opacity on the left to opaque white on the right. The
     * paint alpha set by applyProgress still scales the shader output.
     */
    public static final int[] GRADIENT_COLORS = { Color.argb(0.2f, 1.0f, 1.0f, 1.0f), Color.WHITE };
    public static final float[] GRADIENT_POSITIONS = { 0.0f, 1.0f };
    public RenderTree.PathNode layerSmall = null;
    /**
     * Peak alpha (0 to 255) of each layer, reached when progress is 1: 183 for small, 153 for
     * medium and 107 for large.
     */
    public float alphaSmall = 183f;
    public RenderTree.PathNode layerMedium = null;
    public float alphaMedium = 153f;
    public RenderTree.PathNode layerLarge = null;
    public float alphaLarge = 107f;
    /**
     * Set while the full-strength run (1003) is active, which blocks a second 1003 start. It is
     * cleared by the animation end listener or by the end of the fade-out.
     */
    public boolean isExiting;
    /**
     * Region that every layer clips out before painting, so no glow is drawn inside it. The stroke
     * path below is shared by all three layers.
     */
    public final Path clipPath = new Path();
    public final Path strokePath = new Path();
    /**
     * Fade fraction in [0, 1] shared by the fade-in and fade-out callbacks, so either one
     * continues from where the other stopped.
     */
    public float progress = 0f;
    /**
     * True from the start of a 1002 fade-out until its end callback. A 1003 start then seeds the
     * diffusion offset with the current progress instead of 0.
     */
    public boolean isReversing;

    public FullFlowOuterGrowGradientEffect(Context context) {
        super(context, 301, 1F, 200);
        // Stroke widths are 3, 13 and 26 with blur radii 9, 18 and 45. Each createLayer call adds
        // its node as a child, so this is also the order of addChild calls.
        layerSmall = createLayer(3f, 9f);
        layerMedium = createLayer(13f, 18f);
        layerLarge = createLayer(26f, 45f);
        initDrawing();

        setOnLayoutListener(
            () -> {
                // The paths and the gradients below depend on the measured size, so they are
                // rebuilt here on layout rather than in the constructor.
                computeClipPath(clipPath, 1f);
                computeStrokePath(strokePath, 1f);
                layerSmall.setPath(strokePath);
                layerMedium.setPath(strokePath);
                layerLarge.setPath(strokePath);

                // 应用渐变色着色器
                layerSmall
                        .getPaint()
                        .setShader(new LinearGradient(0, 0, width, 0, GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP));
                layerMedium
                        .getPaint()
                        .setShader(new LinearGradient(0, 0, width, 0, GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP));
                layerLarge
                        .getPaint()
                        .setShader(new LinearGradient(0, 0, width, 0, GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP));

                updateBounds();
            }
        );
        addToSlot(
            1001,
            new ValueAnimation(
                0, 350, new PathInterpolator(0.33f, 0f, 0.67f, 1f),
                (f, step) -> {
                    // Each tick adds step/350 and caps the result at 1. For example, a step of 35
                    // moves progress from 0.6 to 0.7.
                    progress = Math.min(1f, progress + step / 350f);
                    applyProgress(progress);
                    refreshShader();
                }
            )
        );
        addToSlot(
            1002,
            new ValueAnimation(
                0, 1000,
                (f, step) -> {
                    // Each tick subtracts step/1000 and floors the result at 0. For example, a
                    // step of 100 moves progress from 0.5 to 0.4.
                    progress = Math.max(0f, progress - step / 1000f);
                    applyProgress(progress);
                    refreshShader();
                },
                () -> {
                    // When the fade-out finishes both flags are cleared, so a later 1003 start is
                    // accepted again and uses offset 0.
                    isReversing = false;
                    refresh();
                    isExiting = false;
                }
            )
        );
        // Slot 2000 only calls refreshShader on each tick, with an end value of Integer.MAX_VALUE.
        // It is started together with 1001.
        addToSlot(
            2000,
            new ValueAnimation(
                0, Integer.MAX_VALUE,
                (f, i) -> refreshShader()
            )
        );
        setupAnimations();
    }

    public final void setupAnimations() {
        // 注册循环动画

        addToSlot(
            1003,
            new ValueAnimation(
                0, Integer.MAX_VALUE,
                (f, i) -> refreshShader()
            )
        );
        // Any animation end clears isExiting, which reopens the 1003 branch in startAnimation.
        setOnAnimationEndListener(() -> isExiting = false);
    }

    /**
     * Scales each peak alpha by progress and truncates. At progress 0.5 the alphas become 91, 76
     * and 53.
     */
    public final void applyProgress(float progress){
        layerSmall.getPaint().setAlpha((int)(alphaSmall * progress));
        layerMedium.getPaint().setAlpha((int)(alphaMedium * progress));
        layerLarge.getPaint().setAlpha((int)(progress * alphaLarge));
    }

    /**
     * Converts a 0..1 fraction to a 0..255 alpha on the base paint and does nothing when that
     * paint is null. For example, 0.54 gives 137.
     */
    public void applyPaintAlpha(float f) {
        if (paint != null) {
            paint.setAlpha((int)(f * 255));
        }
    }

    /**
     * 1001 clears both flags and starts the fade-in along with shader slot 2000. 1002 marks
     * reversing and starts the fade-out. Any other id does nothing.
     */
    @Override
    public void startAnimation(int i) {
        switch (i) {
            case 1002:
                isReversing = true;
                startSlot(1002);
                break;
            case 1003:
                // Ignored while a full-strength run is already active.
                if (isExiting) {
                    return;
                }
                if (diffusionNode != null) {
                    diffusionNode.setPivot(0F);
                    diffusionNode.setRadius(0F);

                    if (isReversing) {
                        diffusionNode.setOffset(progress);
                    } else {
                        diffusionNode.setOffset(0f);
                    }
                }

                isExiting = true;
                // Jumps straight to full alpha instead of fading in, then clears isReversing so
                // the next 1003 start seeds offset 0.
                progress = 1F;
                applyProgress(progress);
                activate(1003);
                isReversing = false;
                break;
            case 1001:
                isExiting = false;
                isReversing = false;
                activate(1001);
                startSlot(2000);
                break;
        }
    }

    /**
     * Index 0 maps to the small layer and 1 to the medium layer. Any other value, including a
     * negative one, returns the large layer.
     */
    public final RenderTree.PathNode getLayer(int index) {
        switch (index) {
            case 0:
                return layerSmall;
            case 1:
                return layerMedium;
            default:
                return layerLarge;
        }
    }

    /**
     * Parent settings are applied first. Only scene 3000 changes anything here: dark mode dims the
     * base paint to 0.54. HDR on uses blur HDR 2 with blur alpha 1, and HDR off uses 1 with 1.54.
     */
    @Override
    public void setEffectEnv(boolean isDarkMode, boolean isHdrOn, int scene) {
        super.setEffectEnv(isDarkMode, isHdrOn, scene);

        Logger17.info("FullFlowOuterGrowGradientEffect", "[setEffectEnv] isNightMode:" + isDarkMode + ", enableHdr:" + isHdrOn + ", requestScene:" + scene);

        if (scene == 3000) {
            applyPaintAlpha(isDarkMode ? (0.54f) : 1f);

            if (isHdrOn) {
                setBlurHdr(2f);
                setBlurAlpha(1f);
            } else {
                setBlurHdr(1f);
                setBlurAlpha(1.54f);
            }
        }
    }

    /**
     * Builds one glow stroke. The stroke width is doubled and the paint starts fully transparent,
     * so nothing shows until applyProgress runs. The background drawer clips out clipPath before
     * the node paints, and the node is attached as a child of this effect.
     */
    public final RenderTree.PathNode createLayer(float strokeWidth, float blurRadius) {
        Paint n = new Paint();
        n.setStrokeWidth(strokeWidth * 2);
        n.setStyle(Paint.Style.STROKE);
        n.setColor(Color.argb(1f, 0, 0, 0));
        n.setAlpha(0);
        n.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

        RenderTree.PathNode pathNode = new RenderTree.PathNode(n);
        pathNode.setBackgroundDrawer(
            canvas -> {
                canvas.clipOutPath(clipPath);
            }
        );
        addChild(pathNode);
        return pathNode;
    }

    /**
     * Draws into a layer 100 px larger than the bounds on every side; flag 31 equals
     * Canvas.ALL_SAVE_FLAG. The restore after super.draw must stay paired with this call.
     */
    @Override
    public void draw(Canvas canvas) {
        // 扩大图层范围，避免外发光被裁剪
        canvas.saveLayer(
            getBoundsLeft() - 100,
            getBoundsTop() - 100,
            getBoundsRight() + 100,
            getBoundsBottom() + 100,
            null,
            31
        );
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Tuning hook. For 1001, 1002 and 1004, args[0] is the value and args[1] a boxed Integer layer
     * index, and 1001 doubles the width as createLayer does. Wrong types or too few arguments
     * throw at the cast or the index.
     */
    @Override
    public void onDebug(int event, Object... args) {
        switch (event) {
            case 1001:
                getLayer((Integer)args[1]).getPaint().setStrokeWidth((float)args[0] * 2);
                break;
            case 1002:
                BlurMaskFilter maskFilter = new BlurMaskFilter((float)args[0], BlurMaskFilter.Blur.NORMAL);
                getLayer((Integer)args[1]).getPaint().setMaskFilter(maskFilter);
                break;
            case 1003:
                setBlurHdr((float)args[0]);
                break;
            case 1004:
                int targetAlpha = (int)args[0];
                getLayer((Integer)args[1]).getPaint().setAlpha(targetAlpha);
                break;
            case 1005:
                setBlurStrength((float)args[0]);
                break;
            case 1006:
                if (diffusionNode != null) {
                    diffusionNode.setValues(args);
                }
                break;
            default:
                break;
        }
        // Redraws after every event, including ids that match no case.
        invalidate();
    }
}
