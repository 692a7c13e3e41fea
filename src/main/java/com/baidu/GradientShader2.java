/*
 * Wraps an Android RuntimeShader whose source text is read from a raw resource, and exposes typed
 * setters that write the shader's float uniforms by name. Indexed setters append the index to the
 * uniform name, so the shader source must declare a matching uniform for every index a caller
 * uses. Each setter writes its uniforms only when it is called.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GradientShader2 extends RuntimeShader {
    public GradientShader2(Context context) {
        // The source text goes straight to the RuntimeShader constructor, which rejects source
        // that does not compile, so a bad shader file fails here.
        super(FileUtils6.readRawText(context, ShaderIds.generating_ctrl));
        AppMethodBeat.i(41673);
        AppMethodBeat.o(41673);
    }

    public void setCanvasSize(float width, float height) {
        AppMethodBeat.i(41678);
        setFloatUniform("uCanvasSize", width, height);
        AppMethodBeat.o(41678);
    }

    public void setGradientSize(int index, float size) {
        AppMethodBeat.i(41704);
        // For example, index 2 writes the uniform uGradientSize2.
        setFloatUniform("uGradientSize" + index, size);
        AppMethodBeat.o(41704);
    }

    public void setBgColor(float[] color) {
        AppMethodBeat.i(41684);
        setFloatUniform("uBgColor", color);
        AppMethodBeat.o(41684);
    }

    public void setCircleDir(int index, float[] dir) {
        AppMethodBeat.i(41715);
        setFloatUniform("uCircleDir" + index, dir);
        AppMethodBeat.o(41715);
    }

    public void setCircleColor(int index, float[] color) {
        AppMethodBeat.i(41690);
        setFloatUniform("uCircleColor" + index, color);
        AppMethodBeat.o(41690);
    }

    public void setWarp(float[] warp) {
        AppMethodBeat.i(41740);
        // warp must hold at least four values, in left, top, right, bottom order; each value
        // becomes its own scalar uniform.
        setFloatUniform("uLeftWarp", warp[0]);
        setFloatUniform("uTopWarp", warp[1]);
        setFloatUniform("uRightWarp", warp[2]);
        setFloatUniform("uBottomWarp", warp[3]);
        AppMethodBeat.o(41740);
    }

    public void setCircleAngle(int index, float angle) {
        AppMethodBeat.i(41696);
        setFloatUniform("uCircleAngle" + index, angle);
        AppMethodBeat.o(41696);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(41729);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(41729);
    }

    public void setScale(float scale) {
        AppMethodBeat.i(41747);
        setFloatUniform("uScale", scale);
        AppMethodBeat.o(41747);
    }
}
