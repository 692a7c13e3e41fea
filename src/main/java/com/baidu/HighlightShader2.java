/*
 * Wraps an Android RuntimeShader whose source is read from a raw resource. Its setters push
 * colour, alpha, position, length, highlight and curve values into the shader's uniforms. Each
 * setter writes straight through to setFloatUniform, so the names used here must match the
 * uniforms declared in the shader source.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 流内试用高光Shader
 */
public class HighlightShader2 extends RuntimeShader {
    public HighlightShader2(Context context) {
        // The shader source must be ready before super runs, so the raw text is read inline as the
        // constructor argument.
        super(FileUtils6.readRawText(context, ShaderIds.flow_trial_highlight));
        AppMethodBeat.i(65000);
        AppMethodBeat.o(65000);
    }

    public void setColor(int red, int green, int blue, int alpha) {
        AppMethodBeat.i(65019);
        // Channels are converted from the 0–255 range to 0–1 floats. For example, red 255 becomes
        // 1.0 and alpha 128 becomes about 0.502.
        float r = red / 255.0F;
        float g = green / 255.0F;
        float b = blue / 255.0F;
        float a = alpha / 255.0F;
        setFloatUniform("uColor", r, g, b, a);
        AppMethodBeat.o(65019);
    }

    public void setVerticalCurve(float[] verticalCurve) {
        AppMethodBeat.i(65046);
        // The array holds two control points as x,y pairs: indices 0–1 go to the first point and
        // 2–3 to the second. It therefore needs at least four elements.
        setFloatUniform("uVerCP1", verticalCurve[0], verticalCurve[1]);
        setFloatUniform("uVerCP2", verticalCurve[2], verticalCurve[3]);
        AppMethodBeat.o(65046);
    }

    public void setVerticalIndentCurve(float[] verticalIndentCurve) {
        AppMethodBeat.i(65036);
        setFloatUniform("uVerIndentCP1", verticalIndentCurve[0], verticalIndentCurve[1]);
        setFloatUniform("uVerIndentCP2", verticalIndentCurve[2], verticalIndentCurve[3]);
        AppMethodBeat.o(65036);
    }

    public void setLength(float length) {
        AppMethodBeat.i(65004);
        setFloatUniform("uLength", length);
        AppMethodBeat.o(65004);
    }

    public void setPosition(float pos) {
        AppMethodBeat.i(65011);
        setFloatUniform("uPos", pos);
        AppMethodBeat.o(65011);
    }

    /**
     * Splits a packed ARGB int into its channels, then reuses setColor for the normalisation.
     */
    public void setColorFromInt(int color) {
        AppMethodBeat.i(65024);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        setColor(r, g, b, a);
        AppMethodBeat.o(65024);
    }

    public void setHighlightAlpha(float highlightAlpha) {
        AppMethodBeat.i(65060);
        setFloatUniform("uHlAlpha", highlightAlpha);
        AppMethodBeat.o(65060);
    }

    public void setHighlightWidthRatio(float widthRatio) {
        AppMethodBeat.i(65056);
        setFloatUniform("uHlWidthRatio", widthRatio);
        AppMethodBeat.o(65056);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(65031);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(65031);
    }

    public void setHorizontalCurve(float[] horizontalCurve) {
        AppMethodBeat.i(65054);
        setFloatUniform("uHorCP1", horizontalCurve[0], horizontalCurve[1]);
        setFloatUniform("uHorCP2", horizontalCurve[2], horizontalCurve[3]);
        AppMethodBeat.o(65054);
    }
}
