/*
 * Draws a blurred outer glow as three stacked strokes along one edge path, faded by a shared
 * progress value, with no shader set on the layers. Layout rebuilds the clip and stroke paths. The
 * registered animators move progress, applyProgress turns it into layer alpha, and startAnimation
 * chooses which animator plays. isExiting and isReversing are shared between startAnimation and
 * the end callbacks and control when a full-strength run may start.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.PathInterpolator;

import com.baidu.InterpolatedAnimator;
import com.baidu.Logger17;
import com.baidu.RenderTree;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

@Deprecated
public class FullFlowOuterGrowPathEffect extends ColorPlateBasedOuterGrowLightEffect {

    /**
     * Peak alphas are 183, 153 and 107. They are reached when progress is 1 and scaled down by
     * applyProgress.
     */
    public RenderTree.PathNode layerSmall = null;
    public float alphaSmall = 183f;
    public RenderTree.PathNode layerMedium = null;
    public float alphaMedium = 153f;
    public RenderTree.PathNode layerLarge = null;
    public float alphaLarge = 107f;
    /**
     * Blocks a repeat 1003 start until an animation end or the fade-out end callback clears it.
     */
    public boolean isExiting;
    public final Path clipPath = new Path();
    public final Path strokePath = new Path();
    public float progress = 0f;
    public boolean isReversing;

    public FullFlowOuterGrowPathEffect(Context context) {
        super(context, 301, 1F, 200);
        layerSmall = createLayer(3f, 9f);
        layerMedium = createLayer(13f, 18f);
        // The large layer is 22 wide here, so its paint stroke is 44 after doubling.
        layerLarge = createLayer(22f, 45f);
        initDrawing();

        // Blur HDR is set to 2 at construction; of the methods here, only onEvent 1003 changes it.
        setBlurHdr(2f);
        setOnLayoutListener(
            () -> {
                // Both paths depend on the laid-out size, so they are built here and not in the
                // constructor. All three layers share strokePath.
                computeClipPath(clipPath, 1f);
                computeStrokePath(strokePath, 1f);
                layerSmall.setPath(strokePath);
                layerMedium.setPath(strokePath);
                layerLarge.setPath(strokePath);
                updateBounds();
            }
        );
        addAnimation(
            1001,
            new InterpolatedAnimator(
                0, 350, new PathInterpolator(0.33f, 0f, 0.67f, 1f),
                (f, step) -> {
                    // Adds step/350 per tick, capped at 1. For example, a step of 70 moves
                    // progress from 0.5 to 0.7.
                    progress = Math.min(1f, progress + step / 350f);
                    applyProgress(progress);
                    refreshShader();
                }
            )
        );
        addAnimation(
            1002,
            new InterpolatedAnimator(
                0, 1000,
                (f, step) -> {
                    // Subtracts step/1000 per tick, floored at 0. For example, a step of 250 moves
                    // progress from 0.25 to 0.
                    progress = Math.max(0f, progress - step / 1000f);
                    applyProgress(progress);
                    refreshShader();
                },
                () -> {
                    // When the fade-out ends, the reverse flag is cleared and stopAnimations runs
                    // before isExiting is cleared, so 1003 can start again.
                    isReversing = false;
                    stopAnimations();
                    isExiting = false;
                }
            )
        );
        // Slot 2000 only refreshes the shader on each tick and is played concurrently with 1001.
        addAnimation(
            2000,
            new InterpolatedAnimator(
                0, Integer.MAX_VALUE,
                (f, i) -> refreshShader()
            )
        );
        setupAnimations();
    }

    public final void setupAnimations() {
        // 注册循环动画
        addAnimation(
            1003,
            new InterpolatedAnimator(
                0, Integer.MAX_VALUE,
                (f, i) -> refreshShader()
            )
        );
        // Any animation end clears isExiting, which reopens the 1003 branch.
        setOnAnimationEndListener(
            () -> {
                isExiting = false;
            }
        );
    }

    /**
     * Peak alpha times progress, truncated. At progress 0.2 the alphas become 36, 30 and 21.
     */
    public final void applyProgress(float progress){
        layerSmall.getPaint().setAlpha((int)(alphaSmall * progress));
        layerMedium.getPaint().setAlpha((int)(alphaMedium * progress));
        layerLarge.getPaint().setAlpha((int)(progress * alphaLarge));
    }

    /**
     * 1001 clears both flags, plays the fade-in and runs slot 2000 concurrently. 1002 marks
     * reversing and plays the fade-out concurrently. Other ids are only logged.
     */
    @Override
    public void startAnimation(int i) {
        Logger17.debug("FullFlowOuterGrowPathEffect", "[startAnimation] animationId: " + i);
        switch (i) {
            case 1002:
                isReversing = true;
                playAnimationConcurrently(1002);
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
                // Jumps to full alpha without fading. isReversing is left as it is here, so it
                // stays set until the fade-out end callback clears it.
                progress = 1F;
                applyProgress(progress);
                playAnimation(1003);
                break;
            case 1001:
                isExiting = false;
                isReversing = false;
                playAnimation(1001);
                playAnimationConcurrently(2000);
                break;
        }
    }

    /**
     * Indexes 0 and 1 give the small and medium layers; every other value gives the large layer.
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
     * Draws into a layer 300 px larger than the bounds on each side; flag 31 equals
     * Canvas.ALL_SAVE_FLAG. The restore after super.draw must stay paired with this call.
     */
    @Override
    public void draw(Canvas canvas) {
        // 扩大图层范围，避免外发光被裁剪
        canvas.saveLayer(
            getBoundsLeft() - 300,
            getBoundsTop() - 300,
            getBoundsRight() + 300,
            getBoundsBottom() + 300,
            null,
            31
        );
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Builds one stroke layer with a doubled width and a normal blur. The paint starts fully
     * transparent, so nothing shows until applyProgress raises its alpha. The node clips out
     * clipPath before painting and is added as a child.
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
     * For 1001, 1002 and 1004, args[0] is the value and args[1] a boxed Integer layer index; 1001
     * doubles the width to match createLayer. Mismatched types or a short args array throw.
     */
    @Override
    public void onEvent(int event, Object... args) {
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
        // Redraws after every event, including unknown ids.
        invalidate();
    }
}
