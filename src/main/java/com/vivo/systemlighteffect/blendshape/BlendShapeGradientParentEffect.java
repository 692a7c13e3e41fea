/*
 * Builds a surface light effect with the base class's layers and alpha animations, and keeps its
 * diffusion node collapsed until applyFade(false) opens it. A single end listener registered in
 * the constructor forwards to the current listener field, so callers can replace or clear it
 * later. Types 1001 and 1002 set the renderer colour to 30 before the base startAnimation runs.
 */
package com.vivo.systemlighteffect.blendshape;

import android.content.Context;

import com.baidu.ValueAnimation;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class BlendShapeGradientParentEffect extends BaseSurfaceLightEffect {
    public ValueAnimation.EndListener listener;

    public BlendShapeGradientParentEffect(Context context) {
        super(context);
        AppMethodBeat.i(49334);
        setupLayers();
        initAlphaAnims();
        addListener(new ValueAnimation.EndListener() {
            @Override
            public void onEnd() {
                AppMethodBeat.i(68475);
                if (BlendShapeGradientParentEffect.this.listener != null) {
                    BlendShapeGradientParentEffect.this.listener.onEnd();
                }
                AppMethodBeat.o(68475);
            }
        });
        // Runs after setupLayers so that diffusionNode can already be non-null; pivot and radius
        // start at 0.
        applyFade(true);
        AppMethodBeat.o(49334);
    }

    public void setListener(ValueAnimation.EndListener endListener) {
        this.listener = endListener;
    }

    /**
     * true gives pivot and radius 0, false gives 1; nothing changes while diffusionNode is null.
     */
    public void applyFade(boolean z) {
        AppMethodBeat.i(49344);
        if (!z && this.diffusionNode != null) {
            this.diffusionNode.setPivot(1.0f);
            this.diffusionNode.setRadius(1.0f);
        } else if (z && this.diffusionNode != null) {
            this.diffusionNode.setPivot(0.0f);
            this.diffusionNode.setRadius(0.0f);
        }
        AppMethodBeat.o(49344);
    }

    @Override
    public void startAnimation(int type) {
        AppMethodBeat.i(49361);
        if (type == 1001 || type == 1002) {
            getRenderer().setColor(30);
        }
        super.startAnimation(type);
        AppMethodBeat.o(49361);
    }
}
