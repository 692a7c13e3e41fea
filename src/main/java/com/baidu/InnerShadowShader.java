package com.baidu;

import android.content.Context;

/**
 * The shading of an inner shadow band: one colour (red, green, blue and alpha as 0..1 floats)
 * scaled by an alpha and a strength, written as a premultiplied runtime shader (API 33).
 */
public class InnerShadowShader extends AssetShader {
    private static final String SOURCE =
            "uniform float4 uColor;\n"
            + "uniform float uAlpha;\n"
            + "uniform float uStrength;\n"
            + "half4 main(float2 coord) {\n"
            + "    float a = clamp(uAlpha * uStrength, 0.0, 1.0) * uColor.a;\n"
            + "    return half4(half3(uColor.rgb * a), half(a));\n"
            + "}\n";

    public float alpha = 1f;
    public float strength = 1f;

    public InnerShadowShader(Context context) {
        super(context, SOURCE);
        setFloatUniform("uColor", 1f, 1f, 1f, 1f);
        setFloatUniform("uAlpha", alpha);
        setFloatUniform("uStrength", strength);
    }

    /** The colour as red, green, blue and alpha in 0..1; fewer than four values keep alpha 1. */
    public void setColor(float[] color) {
        if (color == null || color.length < 3) {
            return;
        }
        setFloatUniform("uColor", color[0], color[1], color[2], color.length > 3 ? color[3] : 1f);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        setFloatUniform("uAlpha", alpha);
    }

    /** Scales the shadow (1: as its colour and alpha give it). */
    public void setStrength(float strength) {
        this.strength = strength;
        setFloatUniform("uStrength", strength);
    }
}
