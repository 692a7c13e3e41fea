/*
 * Builds a surface light effect from the base class's layers and alpha animations, with the
 * diffusion node collapsed at the start. It draws everything into an offscreen layer composited
 * with DST_OVER, so the effect sits behind what the canvas already holds. The constructor
 * registers one end listener that forwards to whatever listener is current, so setListener can
 * swap or clear it at any time. Animation types 1001 and 1002 set the renderer colour to 30 before
 * the base class starts them.
 */
package com.vivo.systemlighteffect.blendshape;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.ValueAnimation;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class BlendShapeGradientEffect extends BaseSurfaceLightEffect {
    /**
     * Read each time the base animation ends; null means the end is ignored.
     */
    public ValueAnimation.EndListener listener;
    public final Paint blendPaint;

    public BlendShapeGradientEffect(Context context) {
        super(context);
        AppMethodBeat.i(51296);
        this.blendPaint = new Paint();
        // setupLayers runs first so that diffusionNode exists when applyFade touches it; otherwise
        // applyFade does nothing.
        setupLayers();
        initAlphaAnims();
        addListener(new ValueAnimation.EndListener() {
            @Override
            public void onEnd() {
                AppMethodBeat.i(61286);
                if (BlendShapeGradientEffect.this.listener != null) {
                    BlendShapeGradientEffect.this.listener.onEnd();
                }
                AppMethodBeat.o(61286);
            }
        });
        applyFade(true);
        this.blendPaint.setBlendMode(BlendMode.DST_OVER);
        AppMethodBeat.o(51296);
    }

    public void setListener(ValueAnimation.EndListener endListener) {
        this.listener = endListener;
    }

    /**
     * true collapses the diffusion node to pivot 0 and radius 0, and false opens it to 1 and 1;
     * with a null diffusionNode neither branch runs.
     */
    public void applyFade(boolean z) {
        AppMethodBeat.i(51309);
        if (!z && this.diffusionNode != null) {
            this.diffusionNode.setPivot(1.0f);
            this.diffusionNode.setRadius(1.0f);
        } else if (z && this.diffusionNode != null) {
            this.diffusionNode.setPivot(0.0f);
            this.diffusionNode.setRadius(0.0f);
        }
        AppMethodBeat.o(51309);
    }

    @Override
    public void startAnimation(int type) {
        AppMethodBeat.i(51315);
        if (type == 1001 || type == 1002) {
            getRenderer().setColor(30);
        }
        super.startAnimation(type);
        AppMethodBeat.o(51315);
    }

    /**
     * The layer spans the whole canvas, so super.draw output is clipped to it and blended only
     * when restore() runs.
     */
    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(51304);
        // Draw the effect into its own layer, composited behind existing content
        canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), this.blendPaint);
        super.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(51304);
    }
}
