package com.baidu;

import android.graphics.RuntimeShader;

/**
 * A separable Gaussian blur made of two runtime shaders, one horizontal and one vertical pass.
 * Each pass samples its "inputShader" child at the centre and at up to MAX_BLUR_RADIUS - 1
 * offsets on each side, weighted by a Gaussian whose width follows the radius and the blur
 * strength. The vertical pass, which runs last, also mixes the result toward white by the tint.
 */
public class BlurEngine {
    /** The number of taps the shaders hold (centre included); matches MAX_BLUR_RADIUS below. */
    public static final int MAX_BLUR_RADIUS = 100;

    private static final String SHADER_HEAD = "uniform shader inputShader;\n"
            + "uniform int radius;\n"
            + "const int MAX_BLUR_RADIUS = 100;\n"
            + "uniform float2 texSize;\n"
            + "uniform float offset[MAX_BLUR_RADIUS];\n"
            + "uniform float weight[MAX_BLUR_RADIUS];\n"
            + "uniform float tint;\n"
            + "float4 sampleAt(float2 coord) {\n"
            + "    return inputShader.eval(clamp(coord, float2(0.0), max(texSize - 1.0, float2(0.0))));\n"
            + "}\n";

    private static final String HORIZONTAL_SOURCE = SHADER_HEAD
            + "float4 main(float2 fragCoord) {\n"
            + "    float4 color = sampleAt(fragCoord) * weight[0];\n"
            + "    for (int i = 1; i < MAX_BLUR_RADIUS; i++) {\n"
            + "        if (i >= radius) { break; }\n"
            + "        float2 d = float2(offset[i], 0.0);\n"
            + "        color += (sampleAt(fragCoord + d) + sampleAt(fragCoord - d)) * weight[i];\n"
            + "    }\n"
            + "    return color;\n"
            + "}\n";

    private static final String VERTICAL_SOURCE = SHADER_HEAD
            + "float4 main(float2 fragCoord) {\n"
            + "    float4 color = sampleAt(fragCoord) * weight[0];\n"
            + "    for (int i = 1; i < MAX_BLUR_RADIUS; i++) {\n"
            + "        if (i >= radius) { break; }\n"
            + "        float2 d = float2(0.0, offset[i]);\n"
            + "        color += (sampleAt(fragCoord + d) + sampleAt(fragCoord - d)) * weight[i];\n"
            + "    }\n"
            + "    color.rgb = mix(color.rgb, float3(color.a), clamp(tint, 0.0, 1.0));\n"
            + "    return color;\n"
            + "}\n";

    private RuntimeShader horizontalShader;
    private RuntimeShader verticalShader;
    private float radius = 20.0f;
    private float strength = 1.0f;
    private float tint = 0.0f;
    private float width;
    private float height;

    /** Makes the horizontal pass, set up with the current radius, strength, tint and size. */
    public RuntimeShader createHorizontalShader() {
        horizontalShader = new RuntimeShader(HORIZONTAL_SOURCE);
        applyUniforms(horizontalShader);
        return horizontalShader;
    }

    /** Makes the vertical pass, set up with the current radius, strength, tint and size. */
    public RuntimeShader createVerticalShader() {
        verticalShader = new RuntimeShader(VERTICAL_SOURCE);
        applyUniforms(verticalShader);
        return verticalShader;
    }

    /** The blur radius in pixels of the blurred content. */
    public void setRadius(float radius) {
        this.radius = radius;
        updateShaders();
    }

    /** How much the blurred colour is mixed toward white, 0 (none) to 1 (white). */
    public void setTint(float mix) {
        this.tint = mix;
        updateShaders();
    }

    /** Scales the blur width: 1 blurs by the radius, 0 leaves the content sharp. */
    public void setBlurStrength(float strength) {
        this.strength = strength;
        updateShaders();
    }

    /** The size of the content being blurred; samples stay inside it. */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        updateShaders();
    }

    private void updateShaders() {
        if (horizontalShader != null) {
            applyUniforms(horizontalShader);
        }
        if (verticalShader != null) {
            applyUniforms(verticalShader);
        }
    }

    /**
     * Writes the Gaussian taps: sigma is a third of radius * strength, the taps reach three sigma
     * (at most MAX_BLUR_RADIUS - 1 on each side), and the weights are normalized so that the
     * centre plus both sides sum to 1.
     */
    private void applyUniforms(RuntimeShader shader) {
        float[] offsets = new float[MAX_BLUR_RADIUS];
        float[] weights = new float[MAX_BLUR_RADIUS];
        float blur = Math.max(0.0f, radius * strength);
        int taps;
        if (blur < 0.5f) {
            taps = 1;
            weights[0] = 1.0f;
        } else {
            float sigma = Math.max(blur / 3.0f, 0.5f);
            taps = Math.min(MAX_BLUR_RADIUS, (int) Math.ceil(3.0f * sigma) + 1);
            float sum = 0.0f;
            for (int i = 0; i < taps; i++) {
                offsets[i] = i;
                weights[i] = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
                sum += i == 0 ? weights[i] : 2.0f * weights[i];
            }
            for (int i = 0; i < taps; i++) {
                weights[i] /= sum;
            }
        }
        shader.setIntUniform("radius", taps);
        shader.setFloatUniform("texSize", width, height);
        shader.setFloatUniform("offset", offsets);
        shader.setFloatUniform("weight", weights);
        shader.setFloatUniform("tint", tint);
    }
}
