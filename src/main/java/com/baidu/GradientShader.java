package com.baidu;

import android.content.Context;

/**
 * A mask that lights the edges of an area (API 33 runtime shader): each edge that the direction
 * picks (left, top, right, bottom weights) is clear for the blank width next to it, then fades
 * from full to nothing over the gradient width. The colour strength and the front side strength
 * scale it; in scene mode 1 with an area height, only the area above that height is lit.
 */
public class GradientShader extends AssetShader {
    private static final String SOURCE =
            "uniform float2 uSize;\n"
            + "uniform float4 uDir;\n"
            + "uniform float uBlank;\n"
            + "uniform float uGradient;\n"
            + "uniform float uStrength;\n"
            + "uniform float3 uFront;\n"
            + "uniform float uScene;\n"
            + "uniform float uAreaHeight;\n"
            + "float edge(float d) {\n"
            + "    float e = d - uBlank;\n"
            + "    if (e < 0.0) { return 0.0; }\n"
            + "    return 1.0 - clamp(e / max(uGradient, 1.0), 0.0, 1.0);\n"
            + "}\n"
            + "half4 main(float2 p) {\n"
            + "    float a = max(max(uDir.x * edge(p.x), uDir.y * edge(p.y)),\n"
            + "                  max(uDir.z * edge(uSize.x - p.x), uDir.w * edge(uSize.y - p.y)));\n"
            + "    if (uScene > 0.5 && uAreaHeight > 0.0 && p.y > uAreaHeight) { a = 0.0; }\n"
            + "    a = clamp(a * uStrength * uFront.x, 0.0, 1.0);\n"
            + "    return half4(half(a));\n"
            + "}\n";

    public float blankWidth;
    public float gradientWidth = 1f;
    public float areaHeight;
    public int sceneMode;

    public GradientShader(Context context) {
        super(context, SOURCE);
        setFloatUniform("uSize", 1f, 1f);
        setFloatUniform("uDir", 1f, 0f, 0f, 0f);
        setFloatUniform("uBlank", 0f);
        setFloatUniform("uGradient", 1f);
        setFloatUniform("uStrength", 1f);
        setFloatUniform("uFront", 1f, 1f, 1f);
        setFloatUniform("uScene", 0f);
        setFloatUniform("uAreaHeight", 0f);
    }

    public void setSize(float width, float height) {
        setFloatUniform("uSize", width, height);
    }

    /** Weights of the left, top, right and bottom edges (0 leaves an edge dark). */
    public void setDirection(float[] direction) {
        float[] d = new float[4];
        if (direction != null) {
            System.arraycopy(direction, 0, d, 0, Math.min(4, direction.length));
        }
        setFloatUniform("uDir", d[0], d[1], d[2], d[3]);
    }

    /** The clear band next to each lit edge, in px. */
    public void setBlankWidth(float blankWidth) {
        this.blankWidth = blankWidth;
        setFloatUniform("uBlank", blankWidth);
    }

    /** How far the light fades in from the blank band, in px. */
    public void setGradientWidth(float gradientWidth) {
        this.gradientWidth = gradientWidth;
        setFloatUniform("uGradient", gradientWidth);
    }

    public void setColorStrength(float strength) {
        setFloatUniform("uStrength", strength);
    }

    /** Strength, saturation and brightness of the lit side; the mask follows the strength. */
    public void setFrontSideFactors(float strength, float saturation, float brightness) {
        setFloatUniform("uFront", strength, saturation, brightness);
    }

    /** 0: the normal scene; 1: the full (HDR) scene, which may be limited to an area. */
    public void setSceneMode(int mode) {
        sceneMode = mode;
        setFloatUniform("uScene", mode);
    }

    /** The blank band and the fade width. */
    public void updateArea(float blankWidth, float gradientWidth) {
        setBlankWidth(blankWidth);
        setGradientWidth(gradientWidth);
    }

    /** The lit area's height (the full scene lights only above it), the blank band and the fade width. */
    public void updateArea(float areaHeight, float blankWidth, float gradientWidth) {
        this.areaHeight = areaHeight;
        setFloatUniform("uAreaHeight", areaHeight);
        updateArea(blankWidth, gradientWidth);
    }
}
