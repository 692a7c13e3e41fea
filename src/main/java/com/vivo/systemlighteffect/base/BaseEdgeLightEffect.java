/*
 * Draws an edge glow: a blur node clips its background to the content outline and holds a rect
 * filled by a colour shader, and a looping value animator refreshes that shader. setupEffect
 * builds the blur node before the rect node, because the rect is added as the blur node's child.
 * It then sets a layout callback that sizes both nodes and the shader to the content box, grown by
 * glowOffset on every side, and rebuilds the clip path. updateGlowParams derives the glow size
 * from the shader brightness, baseWidth and glowRatio, and reruns on colour mode, plate scale or
 * ratio changes. The fades only change the paint alpha.
 */
package com.vivo.systemlighteffect.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.BallColorShaderHelper2;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.RenderTree;

/**
 * Base class for edge light effects.
 */
public class BaseEdgeLightEffect extends BaseLightEffect
        implements BaseLightEffect.SizeChangeListener {
    private static final String TAG = "BaseEdgeLightEffect";

    public RenderTree.BlurNode blurNode;
    public RenderTree.RectNode rectNode;
    public Paint paint;

    public float baseWidth = 16;
    public float glowOffset;
    public float brightness;

    public final Path path = new Path();

    public BallColorShaderHelper2 shaderHelper = null;
    public boolean layerEnabled = true;

    /**
     * Steps from 0 to 1000000 and refreshes the shader on each update, reading shaderHelper, which
     * initRenderNodes creates.
     */
    public final ValueAnimation animator = new ValueAnimation(0, 1000_000,
            v -> shaderHelper.refresh());

    public BaseEdgeLightEffect(Context context) {
        this(context, 0xC9, 1.0f);
    }

    public BaseEdgeLightEffect(
            Context context,
            int colorMode, float colorPlateScale) {
        super(context);

        this.colorMode = colorMode;
        this.colorPlateScale = colorPlateScale;
    }


    // --- BaseLightEffect.SizeChangeListener ---

    @Override
    public void onSizeChanged(int w, int h) {
        // Reached through notifySizeChanged once setupEffect registers this listener; for example,
        // w 1080, scale 1 and offset 22.4 give an x of 1057.6.
        shaderHelper.setGlobalPos(
                w / colorPlateScale - glowOffset,
                h / colorPlateScale - glowOffset);
    }

    // --- Blur node creation ---

    public final void createBlurNode() {
        blurNode = new RenderTree.BlurNode(baseWidth, brightness);
        // The clip follows path, which the layout callback rebuilds on each layout.
        blurNode.setBackgroundDrawer(canvas -> canvas.clipPath(path));
        addRenderNode(blurNode);
    }

    // --- Render tree initialization ---

    public final void initRenderNodes() {
        shaderHelper = new BallColorShaderHelper2(context, colorMode, colorPlateScale);

        paint = new Paint();
        paint.setShader(shaderHelper);
        rectNode = new RenderTree.RectNode(paint);
        updateGlowParams();
        // Needs createBlurNode to have run first, or blurNode is null here.
        blurNode.addChild(rectNode);
    }

    // --- Setup ---

    public void setupEffect() {
        createBlurNode();
        initRenderNodes();

        // Runs on the first draw after a change, after onLayout; setting it marks the layout
        // dirty, so it runs on the next draw.
        setAnimationEndCallback(() -> {
            // Grows the nodes by glowOffset on each side so the glow beyond the content edge is
            // drawn; offset 22.4 on a 1000-wide box gives 1044.8.
            blurNode.setPosition(
                    getContentLeft() - glowOffset,
                    getContentTop() - glowOffset);
            blurNode.setSize(
                    getContentWidth() + glowOffset * 2,
                    getContentHeight() + glowOffset * 2);

            rectNode.setSize(
                    getContentWidth() + glowOffset * 2,
                    getContentHeight() + glowOffset * 2);

            shaderHelper.setViewSize(
                    getContentWidth() + glowOffset * 2,
                    getContentHeight() + glowOffset * 2);
            shaderHelper.setDelegateSize(getScreenWidth(), getScreenHeight());
            shaderHelper.refresh();

            // An inset of 0 makes the clip follow the content outline itself.
            buildPath(path, 0);
        });

        setSizeChangeListener(this);

        animator.setRepeat(1, -1);
        // Registered under slot 2000; it runs when that id is played.
        addAnimator(2000, animator);
    }

    // --- Color mode control ---

    @Override
    public void setColorMode(int colorMode) {
        Logger17.log(TAG, "[setColorMode] mode: " + colorMode);

        super.setColorMode(colorMode);

        // Before initRenderNodes there is no shader; super keeps the mode, and initRenderNodes
        // passes it to the helper it builds.
        if (shaderHelper != null) {
            shaderHelper.setBallEnabled(colorMode, false);
            shaderHelper.refresh();
            updateGlowParams();
        }
    }

    // --- Color plate scale ---

    @Override
    public void setColorPlateScale(float colorPlateScale) {
        Logger17.log(TAG, "[setColorPlateScale] colorPlateScale: " + colorPlateScale);

        super.setColorPlateScale(colorPlateScale);
        if (shaderHelper != null) {
            // The plate scale is given to the shader as its brightness, which updateGlowParams
            // reads back to size the glow.
            shaderHelper.setBrightness(colorPlateScale);
            shaderHelper.refresh();
            updateGlowParams();
        }
    }


    @Override
    public void drawFrame(Canvas canvas) {
        if (layerEnabled) {
            // Draws the nodes into an offscreen layer the size of the canvas, which restore
            // composites back as one image.
            canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.drawFrame(canvas);
        if (layerEnabled) {
            canvas.restore();
        }
    }

    // --- Internal ---

    public final void updateGlowParams() {
        if (shaderHelper != null) {
            brightness = shaderHelper.getBrightness();
            // For example, brightness 2, baseWidth 16 and glowRatio 1 give 2 × 16 × 0.7 = 22.4.
            glowOffset = brightness * baseWidth * 0.7f * glowRatio;
        }
        if (blurNode != null) {
            // Skipped before createBlurNode; the radius then follows the latest brightness.
            blurNode.setBlurRadius(brightness);
        }
    }

    // --- Fade, glow ratio and diffusion mask (used by the edge highlights) ---

    /** The alpha (0..1) the edge light is drawn with; the fades move it. */
    public float currentAlpha = 1f;
    /** How far the glow reaches, relative to its base width (1: as the plate gives it). */
    public float glowRatio = 1f;
    /** The mask that a diffusion shows the light through; made by setRatio. */
    public com.baidu.LoadingMaskPaint diffusionNode;

    /** Draws the edge light at this alpha (0..1). */
    public void setCurrentAlpha(float alpha) {
        currentAlpha = Math.max(0f, Math.min(1f, alpha));
        if (paint != null) {
            // An alpha of 0.5 gives (int) 127.5 = 127.
            paint.setAlpha((int) (255 * currentAlpha));
        }
        invalidate();
    }

    /** Registers the fade-in (state 1001, 350 ms) and the fade-out (state 1002, 1000 ms). */
    public void initAlphaAnims() {
        // Each step adds delta/350, so a delta of 35 raises the alpha by 0.1; the clamp stops it
        // at 1.
        addToSlot(1001, new ValueAnimation(0, 350, new android.view.animation.PathInterpolator(0.33f, 0f, 0.67f, 1f),
                (progress, delta) -> setCurrentAlpha(currentAlpha + delta / 350f)));
        // Each step subtracts delta/1000, and the clamp stops the alpha at 0.
        addToSlot(1002, new ValueAnimation(0, 1000, (progress, delta) -> setCurrentAlpha(currentAlpha - delta / 1000f)));
    }

    /**
     * Widens the glow by ratio while enabled (1 when not); the diffusion mask is made here if there
     * is none yet.
     */
    public void setRatio(boolean enabled, float ratio) {
        // When disabled, the ratio falls back to 1, so glowOffset becomes brightness × baseWidth ×
        // 0.7.
        glowRatio = enabled ? ratio : 1f;
        if (diffusionNode == null) {
            diffusionNode = new com.baidu.LoadingMaskPaint(context);
        }
        updateGlowParams();
        // Marks the layout dirty so the next draw runs the layout callback, which resizes the
        // nodes with the new glowOffset.
        markDirty();
        invalidate();
    }
}
