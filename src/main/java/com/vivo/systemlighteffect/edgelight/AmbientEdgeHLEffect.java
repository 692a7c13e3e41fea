/*
 * Draws an ambient edge highlight. An AmbientEdgeShader arc is attached to a round-rect node
 * painted with DST_IN, so the base edge light stays visible only where the shaded stroke has
 * alpha. Whenever that node changes size, it resizes itself and recentres the shader's circle so a
 * 1.6 dp stroke fits inside the shorter side. setGradientAngle and setGradientRadius set where the
 * arc starts and how far it sweeps, and updateAngleForOrientation switches the start between 135
 * and 45 degrees. onDebug routes numeric codes to these setters and then requests a render.
 */
package com.vivo.systemlighteffect.edgelight;

import com.baidu.Logger17;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Paint;

import com.baidu.AmbientEdgeShader;
import com.baidu.RenderTree;
import com.baidu.ScreenUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseEdgeLightEffect;

public class AmbientEdgeHLEffect extends BaseEdgeLightEffect {
    public final RenderTree.RoundRectNode edgeMask;
    public final AmbientEdgeShader gradientShader;

    public AmbientEdgeHLEffect(Context context) {
        super(context);
        AppMethodBeat.i(60016);
        initAlphaAnims();
        // Computed once and captured by the size listener, so later stroke-width changes from
        // onDebug do not alter the radius that the listener computes.
        float dpToPx = ScreenUtils.dpToPx(context, 1.6f);
        this.gradientShader = new AmbientEdgeShader(context);
        this.gradientShader.setStrokeWidth(dpToPx);
        this.gradientShader.setOpacity(0.4f);
        // gradientShader must be assigned before this call, because createEdgeMask puts it on the
        // mask paint.
        this.edgeMask = createEdgeMask();
        // Keep the mask and the shader's circle matched to the node size
        this.edgeMask.setSizeChangeListener((newWidth, newHeight, oldWidth, oldHeight) -> {
            AppMethodBeat.i(60046);
            this.edgeMask.setPosition(0.0f, 0.0f);
            float w = newWidth;
            float h = newHeight;
            this.edgeMask.setSize(w, h);
            this.gradientShader.setCenter(w / 2.0f, h / 2.0f);
            // Subtracting the stroke keeps the whole stroke inside the node; for a 1080 by 2400
            // node and a 4 px stroke the radius is (1080 - 4) / 2 = 538.
            this.gradientShader.setRadius((Math.min(newWidth, newHeight) - dpToPx) / 2.0f);
            AppMethodBeat.o(60046);
        });
        // Through the override this also sets the diffusion node offset to 1.2.
        setRatio(true, 1.2f);
        setGradientAngle(135.0f);
        setGradientRadius(180.0f);
        AppMethodBeat.o(60016);
    }

    /**
     * The node is added to the tree as it is created, and the caller keeps the returned reference
     * to resize it later.
     */
    public final RenderTree.RoundRectNode createEdgeMask() {
        AppMethodBeat.i(60023);
        Paint paint = new Paint();
        paint.setShader(this.gradientShader);
        paint.setBlendMode(BlendMode.DST_IN);
        RenderTree.RoundRectNode roundRectNode = new RenderTree.RoundRectNode(paint);
        addNode(roundRectNode);
        AppMethodBeat.o(60023);
        return roundRectNode;
    }

    /**
     * Expects a Float as the first argument; a missing or wrongly typed value throws, and the
     * catch block logs it instead of passing it on.
     */
    public void debugSetSaturation(Object... objArr) {
        AppMethodBeat.i(60034);
        try {
            float floatValue = ((Float) objArr[0]).floatValue();
            if (this.shaderHelper != null) {
                this.shaderHelper.setSaturation(floatValue);
                Logger17.d("AmbientEdgeHLEffect", "debugColorPanelSaturation: " + floatValue);
            } else {
                Logger17.e("AmbientEdgeHLEffect", "debugColorPanelSaturation but mColorPanelShader is null");
            }
        } catch (Exception e) {
            Logger17.e("AmbientEdgeHLEffect", "debugColorPanelSaturation error: " + e);
        }
        AppMethodBeat.o(60034);
    }

    public void debugSetBrightness(Object... objArr) {
        AppMethodBeat.i(60037);
        try {
            float floatValue = ((Float) objArr[0]).floatValue();
            if (this.shaderHelper != null) {
                this.shaderHelper.setBrightness(floatValue);
                Logger17.d("AmbientEdgeHLEffect", "debugColorPanelBrightness: " + floatValue);
            } else {
                Logger17.e("AmbientEdgeHLEffect", "debugColorPanelBrightness but mColorPanelShader is null");
            }
        } catch (Exception e) {
            Logger17.e("AmbientEdgeHLEffect", "debugColorPanelBrightness error: " + e);
        }
        AppMethodBeat.o(60037);
    }

    /**
     * Wraps the angle into one turn and shifts it back by 90 degrees: 135 gives 45, 450 gives 0,
     * and -30 stays negative at -120 because Java's % keeps the sign.
     */
    public void setGradientAngle(float f) {
        AppMethodBeat.i(60026);
        this.gradientShader.setStartAngle((f % 360.0f) - 90.0f);
        AppMethodBeat.o(60026);
    }

    public void setGradientRadius(float f) {
        AppMethodBeat.i(60029);
        this.gradientShader.setSweepAngle(f);
        AppMethodBeat.o(60029);
    }

    /**
     * Only 0 picks 135; every other value picks 45.
     */
    public void updateAngleForOrientation(int i) {
        AppMethodBeat.i(60027);
        if (i == 0) {
            setGradientAngle(135.0f);
        } else {
            setGradientAngle(45.0f);
        }
        AppMethodBeat.o(60027);
    }

    /**
     * When z is false the diffusion offset is reset to 1 whatever f is.
     */
    @Override
    public void setRatio(boolean z, float f) {
        AppMethodBeat.i(60025);
        super.setRatio(z, f);
        this.diffusionNode.setOffset(z ? f : 1.0f);
        AppMethodBeat.o(60025);
    }

    /**
     * 14001 recomputes the radius from the current width and height so that the new stroke still
     * fits; codes with no case still fall through to requestRender.
     */
    @Override
    public void onDebug(int i, Object... objArr) {
        AppMethodBeat.i(60042);
        switch (i) {
            case 14001:
                float floatValue = ((Float) objArr[0]).floatValue();
                this.gradientShader.setRadius((Math.min(this.width, this.height) - floatValue) / 2.0f);
                this.gradientShader.setStrokeWidth(floatValue);
                break;
            case 14002:
                setRatio(true, ((Float) objArr[0]).floatValue());
                break;
            case 14003:
                setGradientAngle(((Float) objArr[0]).floatValue());
                break;
            case 14004:
                setGradientRadius(((Float) objArr[0]).floatValue());
                break;
            case 14005:
                this.gradientShader.setOpacity(((Float) objArr[0]).floatValue());
                break;
            case 14007:
                debugSetSaturation(objArr);
                break;
            case 14008:
                debugSetBrightness(objArr);
                break;
        }
        requestRender();
        AppMethodBeat.o(60042);
    }
}
