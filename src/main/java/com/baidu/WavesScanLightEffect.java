/*
 * Drives the shader loaded from ShaderIds.waves_scan_light_effect by passing each setter's values
 * to setFloatUniform under a fixed uniform name. Each name must match the shader source exactly,
 * including 'downGradientFactor' without the 'u' prefix the others use.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WavesScanLightEffect extends AssetShader {

    public WavesScanLightEffect(Context context) {
        super(context, ShaderIds.waves_scan_light_effect);
    }

    public void setSize(float v1, float v2) {
        AppMethodBeat.i(73854);
        // Both values go into the two-component 'uSize' uniform.
        this.setFloatUniform("uSize", v1, v2);
        AppMethodBeat.o(73854);
    }

    public void setBaseLevel(float base) {
        AppMethodBeat.i(73869);
        this.setFloatUniform("uBaseLevel", base);
        AppMethodBeat.o(73869);
    }

    public void setDownGradientFactor(float factor) {
        AppMethodBeat.i(73883);
        this.setFloatUniform("downGradientFactor", factor);
        AppMethodBeat.o(73883);
    }

    public void setGradientFactor(float factor) {
        AppMethodBeat.i(73862);
        this.setFloatUniform("uGradientFactor", factor);
        AppMethodBeat.o(73862);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(73858);
        this.setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(73858);
    }

    public void setHumps(float[] arrx, float[] arry) {
        AppMethodBeat.i(73875);
        // One call sets two array uniforms, hump x positions and heights, and their lengths are
        // not compared here.
        this.setFloatUniform("uHumpX", arrx);
        this.setFloatUniform("uHumpHeight", arry);
        AppMethodBeat.o(73875);
    }

    public void setHumpSigma(float[] array) {
        AppMethodBeat.i(73879);
        this.setFloatUniform("uHumpSigma", array);
        AppMethodBeat.o(73879);
    }
}
