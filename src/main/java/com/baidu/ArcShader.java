package com.baidu;

import android.content.Context;

/**
 * A scanning arc of light (API 33 runtime shader): seen from the centre of the area, the arc
 * starts at the arc angle and spans the sweep (both fractions of a turn), fading in toward the
 * edges; its width scales its brightness and the scale how far out it reaches. Nothing shows
 * while the arc is not moving.
 */
public class ArcShader extends AssetShader {
    private static final String SOURCE =
            "uniform float2 uSize;\n"
            + "uniform float3 uColor;\n"
            + "uniform float uAngle;\n"
            + "uniform float uSweep;\n"
            + "uniform float uWidth;\n"
            + "uniform float uProgress;\n"
            + "uniform float uMove;\n"
            + "uniform float uScale;\n"
            + "half4 main(float2 p) {\n"
            + "    float2 d = (p - uSize * 0.5) / max(max(uSize.x, uSize.y), 1.0) * uScale;\n"
            + "    float turn = atan(d.y, d.x) / 6.2831853 + 0.5;\n"
            + "    float rel = fract(turn - fract(uAngle));\n"
            + "    float sweep = clamp(uSweep, 0.0, 1.0);\n"
            + "    float inArc = smoothstep(0.0, 0.04, rel) * (1.0 - smoothstep(max(sweep - 0.04, 0.0), sweep, rel));\n"
            + "    float r = length(d);\n"
            + "    float a = clamp(inArc * smoothstep(0.1, 0.5, r) * uWidth * (1.0 - uProgress * 0.5), 0.0, 1.0) * uMove;\n"
            + "    return half4(half3(uColor * a), half(a));\n"
            + "}\n";

    public ArcShader(Context context) {
        super(context, SOURCE);
        setFloatUniform("uSize", 1f, 1f);
        setFloatUniform("uColor", 1f, 1f, 1f);
        setFloatUniform("uAngle", 0f);
        setFloatUniform("uSweep", 0.25f);
        setFloatUniform("uWidth", 1f);
        setFloatUniform("uProgress", 0f);
        setFloatUniform("uMove", 0f);
        setFloatUniform("uScale", 1f);
    }

    public void setSize(float width, float height) {
        setFloatUniform("uSize", width, height);
    }

    /** The arc's colour: red, green and blue in 0..1. */
    public void setArcColor(float[] color) {
        if (color != null && color.length >= 3) {
            setFloatUniform("uColor", color[0], color[1], color[2]);
        }
    }

    /** Where the arc starts, as a fraction of a turn. */
    public void setArcAngle(float angle) {
        setFloatUniform("uAngle", angle);
    }

    /** How much of a turn the arc spans. */
    public void setArcSweep(float sweep) {
        setFloatUniform("uSweep", sweep);
    }

    /** The arc's brightness. */
    public void setArcWidth(float width) {
        setFloatUniform("uWidth", width);
    }

    /** How far the scan has run (0..1); the arc fades a little as it ends. */
    public void setProgress(float progress) {
        setFloatUniform("uProgress", progress);
    }

    /** Whether the arc is scanning; a still arc shows nothing. */
    public void setMove(boolean move) {
        setFloatUniform("uMove", move ? 1f : 0f);
    }

    /** How far out from the centre the arc reaches (larger reaches less far). */
    public void setShaderScale(float scale) {
        setFloatUniform("uScale", scale);
    }
}
