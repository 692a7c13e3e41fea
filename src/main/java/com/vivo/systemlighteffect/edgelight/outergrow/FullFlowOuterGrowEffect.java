/*
 * Draws an edge glow as a mesh node around the content and fades it in and out through a shared
 * progress value. startAnimation(1001) activates the 350-unit fade-in slot and starts the
 * continuous slot 2000; 1002 starts a 1000-unit fade-out whose end callback calls finishHide; 1003
 * sets progress to 1 and activates a continuous refresh slot, unless finished is already set. Each
 * change turns progress into shader alpha as progress × alpha / 255, where alpha is 100, or 80 in
 * compact state. onAnimationEnd rebuilds the mesh from blurWidth and spread, and draw widens its
 * layer by spread.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.PathInterpolator;

import com.baidu.FlowFullFilter;
import com.baidu.StripMesh;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.vivo.systemlighteffect.base.BaseLightEffect;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

public class FullFlowOuterGrowEffect extends ColorPlateBasedOuterGrowLightEffect implements BaseLightEffect.AnimationEndCallback {
    private static final String TAG = "FullFlowOuterGrowEffect";
    /**
     * Blocks 1003 from starting again. It is cleared by 1001, by the end of 1002 and by the
     * animator end listener.
     */
    public boolean finished;
    /**
     * True while fading out; 1003 reads it to start the diffusion offset at the current progress.
     */
    public boolean reversed;
    public float blurWidth;
    public float spread;
    public FlowFullFilter gradientShader;
    public RenderTree.MeshNode glowDrawable;
    /**
     * Divided by 255 when applied, so 100 gives about 0.39 at full progress.
     */
    public float alpha;
    public float progress;

    public FullFlowOuterGrowEffect(Context context) {
        super(context, 301, 1.0f, 200.0f);
        AppMethodBeat.i(44892);
        this.blurWidth = 2.0f;
        this.spread = 50.0f;
        this.gradientShader = null;
        this.glowDrawable = null;
        this.alpha = 100.0f;
        this.progress = 0.0f;
        // onConfigure runs before initGlow so that subclass values for spread and blurWidth are in
        // place. Subclass fields are not yet initialized during either call.
        onConfigure();
        initGlow();
        initDrawing();
        setAnimationEndCallback(this);
        // Progress grows by delta/350 per tick and is capped at 1. For example, from 0 a delta of
        // 175 gives 0.5. It builds on the current value, so a fade-in can start from a partly
        // faded glow.
        addToSlot(1001, new ValueAnimation(0, 350, new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f), (animationValue, delta) -> {
            AppMethodBeat.i(44978);
            this.progress = Math.min(1.0f, this.progress + (((float) delta) / 350.0f));
            updateShaderAlpha(this.progress);
            refreshShader();
            AppMethodBeat.o(44978);
        }));
        addToSlot(1002, new ValueAnimation(0, 1000, (animationValue, delta) -> {
            AppMethodBeat.i(44976);
            // Progress shrinks by delta/1000 per tick and stops at 0; starting from 0.4, it
            // reaches 0 after deltas totalling 400.
            this.progress = Math.max(0.0f, this.progress - (((float) delta) / 1000.0f));
            updateShaderAlpha(this.progress);
            refreshShader();
            AppMethodBeat.o(44976);
        }, () -> {
            AppMethodBeat.i(44971);
            FullFlowOuterGrowEffect.this.reversed = false;
            FullFlowOuterGrowEffect.this.finishHide();
            FullFlowOuterGrowEffect.this.finished = false;
            AppMethodBeat.o(44971);
        }));
        addToSlot(2000, new ValueAnimation(0, Integer.MAX_VALUE, (animationValue, delta) -> {
            AppMethodBeat.i(44966);
            refreshShader();
            AppMethodBeat.o(44966);
        }));
        initAnimators();
        AppMethodBeat.o(44892);
    }

    public void onConfigure() {
    }

    public final void initAnimators() {
        AppMethodBeat.i(44904);
        addToSlot(1003, new ValueAnimation(0, Integer.MAX_VALUE, (animationValue, delta) -> {
            AppMethodBeat.i(44964);
            refreshShader();
            AppMethodBeat.o(44964);
        }));
        // Clears finished when the animator ends, so 1003 can be started again.
        setAnimatorEndListener(() -> FullFlowOuterGrowEffect.this.finished = false);
        AppMethodBeat.o(44904);
    }

    public void initGlow() {
        AppMethodBeat.i(44900);
        this.gradientShader = new FlowFullFilter(this.context);
        Paint p = new Paint();
        p.setShader(this.gradientShader);
        this.glowDrawable = new RenderTree.MeshNode(p);
        updateShaderAlpha(this.progress);
        addRenderNode(this.glowDrawable);
        AppMethodBeat.o(44900);
    }

    public void updateShaderAlpha(float alpha) {
        AppMethodBeat.i(44907);
        // For example, progress 0.5 with alpha 100 gives 50/255 ≈ 0.196.
        this.gradientShader.setAlpha(alpha * this.alpha / 255.0f);
        AppMethodBeat.o(44907);
    }

    public void setSpread(float spread) {
        this.spread = spread;
    }

    public void setBlurWidth(float blurWidth) {
        this.blurWidth = blurWidth;
    }

    @Override
    public void startAnimation(int animationId) {
        AppMethodBeat.i(44933);
        Logger17.d(TAG, "[startAnimation] animationId: " + animationId);
        switch (animationId) {
            case 1003:
                // If finished is already set, it returns early with no change.
                if (!this.finished) {
                    if (this.diffusionNode != null) {
                        this.diffusionNode.setPivot(0.0f);
                        this.diffusionNode.setRadius(0.0f);
                        // progress is read here before it is forced to 1, so after a fade-out the
                        // offset continues from where the glow was.
                        if (this.reversed) {
                            this.diffusionNode.setOffset(this.progress);
                        } else {
                            this.diffusionNode.setOffset(0.0f);
                        }
                    }
                    this.finished = true;
                    this.progress = 1.0f;
                    updateShaderAlpha(this.progress);
                    activate(1003);
                    break;
                } else {
                    AppMethodBeat.o(44933);
                    return;
                }
            case 1001:
                this.finished = false;
                this.reversed = false;
                activate(1001);
                startSlot(2000);
                break;
            case 1002:
                this.reversed = true;
                startSlot(1002);
                break;
            default:
                break;
        }
        AppMethodBeat.o(44933);
    }

    @Override
    public void onStateChanged(boolean isCompact, boolean positionChanged, int targetPos) {
        AppMethodBeat.i(44915);
        // Compact state lowers the alpha ceiling from 100 to 80.
        this.alpha = isCompact ? 80.0f : 100.0f;
        // gradientShader is null until initGlow assigns it.
        if (this.gradientShader != null) {
            this.gradientShader.setAlpha(this.progress * this.alpha / 255.0f);
        }
        AppMethodBeat.o(44915);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(44941);
        // The layer grows by spread on every side; a spread of 50 adds 100 to both width and
        // height.
        canvas.saveLayer(getContentLeft() - this.spread, getContentTop() - this.spread, getContentRight() + this.spread, getContentBottom() + this.spread, (Paint) null, 31);
        super.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(44941);
    }

    @Override
    public void onAnimationEnd() {
        AppMethodBeat.i(44949);
        // When no positions come back, the node keeps its previous geometry.
        StripMesh strip = buildStripMesh(this.blurWidth, this.spread, true);
        if (strip.getPositions() != null) {
            this.glowDrawable.setVertices(strip.getPositions());
            this.glowDrawable.setTexCoords(strip.getTexCoords());
            this.glowDrawable.setIndices(strip.getIndices());
        }
        updateBounds();
        AppMethodBeat.o(44949);
    }

    @Override
    public void onDebug(int id, Object... objects) {
        AppMethodBeat.i(44960);
        if (id == 1001) {
            // This id expects an Integer, unlike the Float debug values in the subclass; it is
            // widened to float.
            this.spread = ((Integer) objects[0]).intValue();
            markDirty();
            invalidate();
        } else if (id == 1004) {
            this.alpha = (float) ((Integer) objects[0]).intValue();
            this.gradientShader.setAlpha((this.progress * this.alpha) / 255.0f);
            invalidate();
        }
        AppMethodBeat.o(44960);
    }
}
