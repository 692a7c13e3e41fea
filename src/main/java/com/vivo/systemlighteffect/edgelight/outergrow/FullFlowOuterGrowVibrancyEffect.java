/*
 * Draws one blurred outer-glow stroke along an edge path. Its paint carries HDR brightness info
 * and, when vibrancy is enabled, a vibrancy flag set by reflection. Layout rebuilds the paths and
 * the diffusion bounds. Fade-in and fade-out animations move a shared progress value that
 * applyAlpha turns into the layer's alpha, and startAnimation chooses the slot. Stroke width and
 * blur radius can be changed by preset, by debug system properties read on each draw, or by
 * onDebug.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemProperties;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.RenderTree;
import com.baidu.ReflectUtils2;
import com.baidu.HdrUtils;
import com.baidu.SystemEffectUtils;
import com.baidu.VibrancyUtils;
import com.vivo.systemlighteffect.base.DiffusionOuterGrowLightEffect;

public class FullFlowOuterGrowVibrancyEffect extends DiffusionOuterGrowLightEffect {
    /** HDR brightness ratio of the glow layer: 1.02 with HDR on, else 1. */
    public float hdrRatio = 1f;

    public RenderTree.PathNode layer = null;
    /**
     * Peak alpha, reached when progress is 1.
     */
    public float alpha = 255f;
    /**
     * Blocks a repeat 1003 start until an animation end or the fade-out end clears it.
     */
    public boolean isExiting;
    public final Path clipPath = new Path();
    public final Path strokePath = new Path();
    /**
     * Fade fraction in [0, 1] shared by both fade callbacks.
     */
    public float progress = 0f;
    /**
     * Set from a 1002 start until its end callback. It makes a 1003 start seed the diffusion
     * offset with the current progress.
     */
    public boolean isReversing;

    public FullFlowOuterGrowVibrancyEffect(Context context) {
        super(context, 301, 1F, 200);
        // Stroke 10.6 and blur 22.8, the same values as preset 0 and the debug property defaults.
        layer = createLayer(10.6f, 22.8f);

        setOnLayoutListener(
            () -> {
                // The clip path, stroke path and diffusion bounds depend on the laid-out size, so
                // they are rebuilt on each layout.
                computeClipPath(clipPath, 1f);
                computeStrokePath(strokePath, 1f);
                layer.setPath(strokePath);
                updateDiffusionBounds();
            }
        );
        addToSlot(
            1001,
            new ValueAnimation(
                0, 350, new PathInterpolator(0.33f, 0f, 0.67f, 1f),
                (f, step) -> {
                    // Adds step/350 per tick, capped at 1. For example, a step of 35 moves
                    // progress from 0.9 to 1.0.
                    progress = Math.min(1f, progress + step / 350f);
                    applyAlpha(progress);
                }
            )
        );
        addToSlot(
            1002,
            new ValueAnimation(
                0, 1000,
                (f, step) -> {
                    // Subtracts step/1000 per tick, floored at 0. For example, a step of 100 moves
                    // progress from 0.3 to 0.2.
                    progress = Math.max(0f, progress - step / 1000f);
                    applyAlpha(progress);
                },
                () -> {
                    // When the fade-out ends both flags are cleared, so a later 1003 start is
                    // accepted and seeds offset 0.
                    isReversing = false;
                    refresh();
                    isExiting = false;
                }
            )
        );
        setOnAnimationEndListener(
            () -> {
                isExiting = false;
            }
        );
    }


    /**
     * Alpha is 255 times progress, truncated. At 0.5 it gives 127.
     */
    public final void applyAlpha(float progress){
        layer.getPaint().setAlpha((int)(progress * alpha));
    }

    /**
     * 1001 clears both flags and activates the fade-in, then starts slot 2000. 1002 marks
     * reversing and starts the fade-out. Any other id is only logged.
     */
    @Override
    public void startAnimation(int i) {
        Logger17.debug("FullFlowOuterGrowVibrancyEffect", "[startAnimation] animationId: " + i);
        switch (i) {
            case 1002:
                isReversing = true;
                startSlot(1002);
                break;
            case 1003:
                if (isExiting) {
                    return;
                }
                if (diffusionNode != null) {
                    diffusionNode.setPivot(0F);
                    diffusionNode.setRadius(0F);

                    // During a fade-out the diffusion offset starts from the current progress,
                    // otherwise from 0.
                    if (isReversing) {
                        diffusionNode.setOffset(progress);
                    } else {
                        diffusionNode.setOffset(0f);
                    }
                }

                isExiting = true;
                // Jumps to full alpha. isReversing is not cleared here and stays set until the
                // fade-out end callback.
                progress = 1F;
                applyAlpha(progress);
                activate(1003);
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
     * Only presets 0 and 1 change anything; other values are ignored. The vibrancy extent passed
     * on is the truncated sum of stroke and blur: 33 for preset 0 and 28 for preset 1.
     */
    public void applyPreset(View view, int preSet) {
        if (preSet == 0) {
            applyStrokeAndBlur(view, 10.6f, 22.8f);
        } else if (preSet == 1) {
            applyStrokeAndBlur(view, 8f, 20f);
        }
    }

    /**
     * Builds the glow stroke with a doubled width, a normal blur and a fully transparent start.
     * The paint is marked for HDR with ratio 1.02 until setEffectEnv changes it. The node clips
     * out clipPath before painting and is added as a child.
     */
    public final RenderTree.PathNode createLayer(float strokeWidth, float blurRadius) {
        Paint n = new Paint();
        n.setStrokeWidth(strokeWidth * 2);
        n.setStyle(Paint.Style.STROKE);
        n.setColor(Color.argb(1f, 0, 0, 0));
        n.setAlpha(0);

        n.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        HdrUtils.setPaintHdrInfo(n, true, 1.02f);

        if (SystemEffectUtils.isVibrancyEnabled()) {
            // Sets the flag through reflection by name, with a boolean parameter type.
            ReflectUtils2.invokeMethod(n, "setVibrancyEffect", new Class[]{Boolean.TYPE}, new Object[]{true});
        }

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
     * Only the layer's HDR info changes here: the ratio is 1.02 with HDR on and 1 with HDR off.
     * super.setEffectEnv is not called, and isDarkMode and scene are not read.
     */
    @Override
    public void setEffectEnv(boolean isDarkMode, boolean isHdrOn, int scene) {
        if (isHdrOn) {
            hdrRatio = 1.02f;
        } else {
            hdrRatio = 1f;
        }
        HdrUtils.setPaintHdrInfo(layer.getPaint(), isHdrOn, hdrRatio);
    }

    /**
     * Doubles the width as createLayer does and replaces the blur filter. A null view skips the
     * vibrancy update, which is how draw calls it. The extent passed on is (int)(strokeWidth +
     * blurRadius), for example 33 for 10.6 and 22.8.
     */
    public final void applyStrokeAndBlur(View node, float strokeWidth, float blurRadius){
        layer.getPaint().setStrokeWidth(strokeWidth * 2);

        BlurMaskFilter maskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        layer.getPaint().setMaskFilter(maskFilter);
        if (node != null) {
            VibrancyUtils.setVibrancyEffectSymmetric(node, (int) (strokeWidth + blurRadius), 4);
        }
    }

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
        // When effect params are enabled, each frame rereads the two properties and reapplies
        // them, overriding any preset or onDebug value. A non-numeric property value makes
        // parseFloat throw.
        if (SystemEffectUtils.isEffectParamsEnabled()) {
            float ow = Float.parseFloat(SystemProperties.get("persist.debug.systemeffect.outergrow.strokewidth", "10.6"));
            float ob = Float.parseFloat(SystemProperties.get("persist.debug.systemeffect.outergrow.blurradius", "22.8"));
            applyStrokeAndBlur(null, ow, ob);
        }
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * For 1001 and 1002, args are a View, a stroke and a blur, all three required. 1001 updates
     * vibrancy and stroke width, and 1002 updates vibrancy and the blur filter. 1003 sets the HDR
     * ratio with HDR forced on, 1004 takes a boxed Integer alpha, and 1007 passes five args to
     * applyMaterial.
     */
    @Override
    public void onDebug(int event, Object... args) {
        switch (event) {
            case 1001:
                VibrancyUtils.setVibrancyEffectSymmetric((View) args[0], (int) ((float) args[1] + (float) args[2]), 4);
                layer.getPaint().setStrokeWidth((float)args[1] * 2);
                break;
            case 1002:
                VibrancyUtils.setVibrancyEffectSymmetric((View) args[0], (int) ((float) args[1] + (float) args[2]), 4);
                BlurMaskFilter maskFilter = new BlurMaskFilter((float)args[2], BlurMaskFilter.Blur.NORMAL);
                layer.getPaint().setMaskFilter(maskFilter);
                break;
            case 1003:
                HdrUtils.setPaintHdrInfo(layer.getPaint(), true, (float) args[0]);
                break;
            case 1004:
                int targetAlpha = (int)args[0];
                layer.getPaint().setAlpha(targetAlpha);
                break;
            case 1006:
                if (diffusionNode != null) {
                    diffusionNode.setValues(args);
                }
                break;
            case 1007:
                applyMaterial((View)args[0], (float) args[1], (int)args[2], (float) args[3], (int)args[4]);
                break;
            default:
                break;
        }
        invalidate();
    }

    /**
     * Calls setMaterialCustomized on the view by reflection, using stroke, blur, idv and a gray
     * colour with v in each channel, plus fixed values. It then turns on vibrancy for the layer
     * paint. Any exception is swallowed, and if the first call fails the second is skipped.
     */
    public final void applyMaterial(View node, float stroke, int v, float blur, int idv) {
        try {
            ReflectUtils2.invokeMethodAuto(node, "setMaterialCustomized", 0.5f, stroke, Color.rgb(255, 255, 255), 0f, 10, Color.rgb(v, v, v),
                    blur, idv, Color.rgb(0, 0, 0), 0f, 0, 1f, 0, 4);
            ReflectUtils2.invokeMethod(layer.getPaint(), "setVibrancyEffect", new Class[]{Boolean.TYPE}, new Object[]{true});
        } catch (Exception ignored) {
        }
    }

}
