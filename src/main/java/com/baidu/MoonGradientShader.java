/*
 * Drives the moon gradient light shader loaded from assets; each setter writes one named float
 * uniform.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MoonGradientShader extends AssetShader {
    public MoonGradientShader(Context context) {
        super(context, ShaderIds.moon_gradient_light);
    }

    /**
     * Sets both components of uSize from the two arguments, in order.
     */
    public void setSize(float f, float f2) {
        AppMethodBeat.i(49808);
        setFloatUniform("uSize", f, f2);
        AppMethodBeat.o(49808);
    }

    public void setGradientRatio(float f) {
        AppMethodBeat.i(49818);
        setFloatUniform("uGradientRatio", f);
        AppMethodBeat.o(49818);
    }

    public void setRatio(float f) {
        AppMethodBeat.i(49812);
        setFloatUniform("uRatio", f);
        AppMethodBeat.o(49812);
    }

    /**
     * Takes degrees, shifts them by 270 and converts them to radians, so 270 becomes 0 and 360
     * becomes about 1.571 (pi/2).
     */
    public void setAngle(float f) {
        AppMethodBeat.i(49815);
        setFloatUniform("uAngle", (float) Math.toRadians((double) (f - 270.0f)));
        AppMethodBeat.o(49815);
    }

    /** Fades the light out: 0 shows it in full, 1 hides it. */
    public void setFadeRatio(float fadeRatio) {
        setFloatUniform("uFadeRatio", fadeRatio);
    }

    /** Scales the light about the centre of its area (1: unscaled). */
    public void setScaleFactor(float scaleFactor) {
        setFloatUniform("uScaleFactor", scaleFactor);
    }
}
