/*
 * Wraps an Android RuntimeShader whose source text is read from a raw resource, and exposes
 * setters for its float uniforms: one overall alpha, three positions each paired with an alpha,
 * and a two-component size.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

@Deprecated
public class BubbleAmbientLightShader extends RuntimeShader {
    public BubbleAmbientLightShader(Context context) {
        super(FileUtils6.readRawText(context, ShaderIds.bubble_ambient_light));
        AppMethodBeat.i(40612);
        AppMethodBeat.o(40612);
    }

    /**
     * RuntimeShader.setFloatUniform throws IllegalArgumentException if the shader source declares
     * no matching uniform, so these names must match the raw shader text.
     */
    public void setAlpha(float alpha) {
        AppMethodBeat.i(40616);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(40616);
    }

    /**
     * Only writes the four values to the log; no uniform is changed.
     */
    public void logBezier(float p0Pos, float p1Pos, float p2Pos, float p3Pos) {
        AppMethodBeat.i(40629);
        Logger.log("BubbleAmbientLightShader", "setBezier: " + p0Pos + ", " + p1Pos + ", " + p2Pos + ", " + p3Pos);
        AppMethodBeat.o(40629);
    }

    public void setPositionsAndAlphas(float startPos, float midPos, float endPos, float startAlpha, float midAlpha, float endAlpha) {
        AppMethodBeat.i(40638);
        setFloatUniform("startPos", startPos);
        setFloatUniform("midPos", midPos);
        setFloatUniform("endPos", endPos);
        setFloatUniform("startAlpha", startAlpha);
        setFloatUniform("midAlpha", midAlpha);
        setFloatUniform("endAlpha", endAlpha);
        AppMethodBeat.o(40638);
    }

    public void setSize(float width, float height) {
        AppMethodBeat.i(40643);
        // Width and height go together into the single two-component uniform named size.
        setFloatUniform("size", width, height);
        AppMethodBeat.o(40643);
    }
}
