/*
 * Adds a second mesh node and a clip to the full flow glow so that the glow surrounds an image
 * without covering it. The first mesh is built with a corner radius of 10 and only an outer
 * spread, and it is drawn clipped to the area outside a zero-radius outline. The second mesh uses
 * only the blur width. Both shaders take their alpha as progress × alpha / 255, applied in
 * updateShaderAlpha and onStateChanged. onDebug maps numeric ids to setters for spread, blur
 * width, blur sigma, blur radius, HDR, brightness, saturation and blur alpha.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.FlowFullFilter;
import com.baidu.RenderTree;
import com.baidu.StripMesh;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger17;

public class ExpandedImageFullFlowOuterGrowEffect extends FullFlowOuterGrowEffect {
    private static final String TAG = "ExpandedImageFullFlowOuterGrowEffect";
    public FlowFullFilter gradientShader2;
    public RenderTree.MeshNode glowDrawable2;
    /**
     * One Path object, passed to buildOutlinePath on every background draw instead of creating a
     * new one each time.
     */
    public final Path clipPath;

    public ExpandedImageFullFlowOuterGrowEffect(Context context) {
        // The super constructor calls the overridden onConfigure and initGlow before this body
        // runs. clipPath is therefore still null during initGlow, which works only because the
        // clip lambda reads it later, at draw time.
        super(context);
        AppMethodBeat.i(40482);
        this.clipPath = new Path();
        setBlurHdr(2.0f);
        AppMethodBeat.o(40482);
    }

    @Override
    public void onConfigure() {
        AppMethodBeat.i(40527);
        super.onConfigure();
        // Replace the base defaults of 50 and 2. They are applied inside the super constructor,
        // before initGlow builds anything.
        setSpread(162.0f);
        setBlurWidth(52.0f);
        AppMethodBeat.o(40527);
    }

    @Override
    public void initGlow() {
        AppMethodBeat.i(40491);
        super.initGlow();
        // The outer glow is clipped so it is not drawn over the image itself
        this.glowDrawable.setBackgroundDrawer(canvas -> {
            AppMethodBeat.i(40595);
            // Forces square corners on the clip outline, whatever radius was last set.
            setCornerRadius(0.0f);
            canvas.clipOutPath(buildOutlinePath(this.clipPath, 0.0f));
            AppMethodBeat.o(40595);
        });
        this.gradientShader2 = new FlowFullFilter(this.context);
        Paint p = new Paint();
        p.setShader(this.gradientShader2);
        this.glowDrawable2 = new RenderTree.MeshNode(p);
        // progress is 0 at construction, so the second glow starts fully transparent.
        updateShaderAlpha(this.progress);
        addRenderNode(this.glowDrawable2);
        AppMethodBeat.o(40491);
    }

    @Override
    public void onStateChanged(boolean isCompact, boolean positionChanged, int targetPos) {
        AppMethodBeat.i(40504);
        super.onStateChanged(isCompact, positionChanged, targetPos);
        // Runs after super has set alpha to 80 or 100; in compact state with progress 1, the
        // second shader gets 80/255 ≈ 0.31.
        this.gradientShader2.setAlpha(this.progress * this.alpha / 255.0f);
        AppMethodBeat.o(40504);
    }

    /**
     * width becomes the spread and size becomes the blur width; the next two calls mark the state
     * changed and request a redraw.
     */
    public void setSize(int width, int size) {
        AppMethodBeat.i(40536);
        setSpread((float) width);
        setBlurWidth((float) size);
        markDirty();
        invalidate();
        AppMethodBeat.o(40536);
    }

    @Override
    public void updateShaderAlpha(float alpha) {
        AppMethodBeat.i(40499);
        super.updateShaderAlpha(alpha);
        // Needed because super.initGlow calls this method during construction, before
        // gradientShader2 exists.
        if (this.gradientShader2 != null) {
            this.gradientShader2.setAlpha(alpha * this.alpha / 255.0f);
        }
        AppMethodBeat.o(40499);
    }

    public void setBlurRadius(float blurRadius) {
        AppMethodBeat.i(40589);
        // Each target is checked on its own, so one can be updated while the other is missing.
        if (this.colorPanelShader != null) {
            this.colorPanelShader.setIntensity(blurRadius);
        }
        if (this.blurNode != null) {
            this.blurNode.setBlurRadius(blurRadius);
        }
        AppMethodBeat.o(40589);
    }

    @Override
    public void onAnimationEnd() {
        AppMethodBeat.i(40523);
        // Each buildStripMesh call follows the corner radius set just before it: radius 10 with
        // spread only for the outer glow, then radius 0 with blur width only for the inner mesh.
        setCornerRadius(10.0f);
        StripMesh strip = buildStripMesh(0.0f, this.spread, true);
        // When no positions come back, the node keeps its previous geometry.
        if (strip.getPositions() != null) {
            this.glowDrawable.setVertices(strip.getPositions());
            this.glowDrawable.setTexCoords(strip.getTexCoords());
            this.glowDrawable.setIndices(strip.getIndices());
        }
        setCornerRadius(0.0f);
        StripMesh strip2 = buildStripMesh(this.blurWidth, 0.0f, true);
        if (strip2.getPositions() != null) {
            this.glowDrawable2.setVertices(strip2.getPositions());
            this.glowDrawable2.setTexCoords(strip2.getTexCoords());
            this.glowDrawable2.setIndices(strip2.getIndices());
        }
        updateBounds();
        AppMethodBeat.o(40523);
    }

    @Override
    public void onDebug(int flag, Object... params) {
        AppMethodBeat.i(40564);
        // 1008 sets spread, 1009 sets blur width, 4001 sets blur radius, 4006 sets blur sigma, and
        // 4011 to 4014 go through the switch; any other id does nothing. Every branch except 4001
        // expects params[0] to be a Float and throws if it isn't.
        if (flag != 1008) {
            if (flag != 1009) {
                if (flag != 4001) {
                    if (flag != 4006) {
                        switch (flag) {
                            case 4011:
                                setBlurHdr(((Float) params[0]).floatValue());
                                break;
                            case 4012:
                                this.colorPanelShader.debugSetBrightness(params);
                                break;
                            case 4013:
                                this.colorPanelShader.debugSetSaturation(params);
                                break;
                            case 4014:
                                setBlurAlpha(((Float) params[0]).floatValue());
                                break;
                            default:
                                break;
                        }
                    } else {
                        float blurRadius = ((Float) params[0]).floatValue();
                        this.blurNode.setBlurSigma(blurRadius);
                    }
                } else {
                    applyDebugBlur(params);
                }
            } else {
                setBlurWidth(((Float) params[0]).floatValue());
                markDirty();
                invalidate();
            }
        } else {
            setSpread(((Float) params[0]).floatValue());
            markDirty();
            invalidate();
        }
        AppMethodBeat.o(40564);
    }

    public final void applyDebugBlur(Object... params) {
        AppMethodBeat.i(40579);
        // Without colorPanelShader nothing is set, even if blurNode exists.
        if (this.colorPanelShader != null) {
            try {
                float blur = ((Float) params[0]).floatValue();
                // Values of zero or below are clamped, so 0 or -5 becomes 0.01. A wrong type or an
                // empty params array is logged here rather than thrown.
                if (blur <= 0.0f) {
                    blur = 0.01f;
                }
                setBlurRadius(blur);
            } catch (Exception e) {
                Logger17.e(TAG, "debugSurfaceLightBlurRadius: " + e);
            }
        }
        AppMethodBeat.o(40579);
    }
}
