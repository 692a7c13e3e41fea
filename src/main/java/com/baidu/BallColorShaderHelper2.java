/*
 * Drives a ball-colour-plate shader: an AssetShader whose uniforms are filled from a
 * BallColorShaderHelper delegate that computes the balls and palette. The constructor sets the
 * first ball count, the saturation and brightness from the delegate's config, and turns self hard
 * light off. After that, each refresh moves the delegate on one frame and copies the positions,
 * the glow-scaled colours, the background colour and the ball count into uniforms. Setters that
 * change the delegate's palette read its config again, so the saturation and brightness uniforms
 * stay in step. Scale, translation and offsets are combined into a local matrix whenever one of
 * them changes.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.basecolorplate.BallColorShaderManager;

public class BallColorShaderHelper2 extends AssetShader {
    /**
     * Assigned once in the constructor with a new object, so it is non-null for every later call.
     */
    public final BallColorShaderHelper delegate;

    public BallColorShaderHelper2(Context context, int ballNum, float value) {
        super(context, ShaderIds.base_color_plate_effect);
        AppMethodBeat.i(43051);
        this.delegate = new BallColorShaderHelper(context, ballNum, value);
        // Eight is only the starting count; the first refresh replaces it with the delegate's own
        // ball count.
        setBallNum(8);
        BallColorShaderManager.ColorFilter2 colorCfg = this.delegate.getShaderParams();
        setSaturation(colorCfg.saturation);
        setBrightnessUniform(colorCfg.brightness);
        setSelfHardLightEnabled(false);
        AppMethodBeat.o(43051);
    }

    public void setDelegateSize(int width, int height) {
        AppMethodBeat.i(43062);
        this.delegate.resize(width, height);
        AppMethodBeat.o(43062);
    }

    public void refresh() {
        AppMethodBeat.i(43058);
        if (!enabled) {
            AppMethodBeat.o(43058);
            return;
        }
        // The delegate must move to the new frame before its positions and colours are read, or
        // the uniforms would get the previous frame's data; the index comes from
        // BallColorShaderManager.randomIndex(200000).
        this.delegate.updateFrame(BallColorShaderManager.getInstance().randomIndex(200000));
        setBallPosAndRadius(this.delegate.getBallPositions());
        // Colours go through applyGlowAlpha on every refresh, so changes to the glow strengths
        // show up only from the next refresh.
        setBallColor(applyGlowAlpha(this.delegate.getBallColors()));
        setBackColor(this.delegate.getBgColor());
        setBallNum(this.delegate.getBallCount());
        AppMethodBeat.o(43058);
    }

    /**
     * Forwards to the delegate's scale; the uBrightness uniform is written only by
     * setBrightnessUniform.
     */
    public void setBrightness(float brightness) {
        AppMethodBeat.i(43077);
        this.delegate.setScale(brightness);
        AppMethodBeat.o(43077);
    }

    public void setSaturation(float saturation) {
        AppMethodBeat.i(43121);
        setFloatUniform("uSaturation", saturation);
        AppMethodBeat.o(43121);
    }

    public void debugSetBrightness(Object... values) {
        AppMethodBeat.i(43201);
        try {
            // An empty array, a null or a non-Float first value throws here; the catch below logs
            // it and the uniform keeps its old value.
            float brightness = ((Float) values[0]).floatValue();
            setBrightnessUniform(brightness);
            Logger17.d("BallColorShaderHelper", "debugSurfaceLightBrightness: " + brightness);
        } catch (Exception e) {
            Logger17.e("BallColorShaderHelper", "debugSurfaceLightBrightness: " + e);
        }
        AppMethodBeat.o(43201);
    }

    public void debugSetSaturation(Object... values) {
        AppMethodBeat.i(43188);
        try {
            // The failure cases are the same as in debugSetBrightness: the exception is logged and
            // the saturation is left unchanged.
            float saturation = ((Float) values[0]).floatValue();
            setSaturation(saturation);
            Logger17.d("BallColorShaderHelper", "debugSurfaceLightSaturation: " + saturation);
        } catch (Exception e) {
            Logger17.e("BallColorShaderHelper", "debugSurfaceLightSaturation: " + e);
        }
        AppMethodBeat.o(43188);
    }

    public float getBrightness() {
        AppMethodBeat.i(43073);
        // Returns the delegate's ball radius, which is the value setIntensity stores.
        float ballRadius = this.delegate.getBallRadius();
        AppMethodBeat.o(43073);
        return ballRadius;
    }

    public final void setBallPosAndRadius(float[] posRadius) {
        AppMethodBeat.i(43093);
        setFloatUniform("uBallPosAndR", posRadius);
        AppMethodBeat.o(43093);
    }

    public void updateParams(Object... values) {
        AppMethodBeat.i(43170);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            // Writes no uniform itself; only the delegate is changed.
            helper.debugSetBallColor(values);
        }
        AppMethodBeat.o(43170);
    }

    public void setBallEnabled(int index, boolean enabled) {
        AppMethodBeat.i(43087);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            helper.changeColorPlate(index, enabled);
            // Toggling a plate can change the delegate's config, so saturation and brightness are
            // read again and pushed to the shader.
            BallColorShaderManager.ColorFilter2 colorCfg = this.delegate.getShaderParams();
            setSaturation(colorCfg.saturation);
            setBrightnessUniform(colorCfg.brightness);
        }
        AppMethodBeat.o(43087);
    }

    public void debugSetDelegateParams(Object... values) {
        AppMethodBeat.i(43160);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            helper.debugSetBgColor(values);
        }
        AppMethodBeat.o(43160);
    }

    public final void setBallColor(float[] colorPlate) {
        AppMethodBeat.i(43098);
        setFloatUniform("uBallColor", colorPlate);
        AppMethodBeat.o(43098);
    }

    public final void setBackColor(float[] bgColor) {
        AppMethodBeat.i(43103);
        setFloatUniform("uBackColor", bgColor);
        AppMethodBeat.o(43103);
    }

    public void setViewSize(float w, float h) {
        AppMethodBeat.i(43115);
        // Sets only the shader's view-size uniform; the delegate's size is set separately through
        // setDelegateSize.
        setFloatUniform("uViewSize", w, h);
        AppMethodBeat.o(43115);
    }

    public final void setBallNum(int ballNum) {
        AppMethodBeat.i(43108);
        setIntUniform("uActualBallNum", ballNum);
        AppMethodBeat.o(43108);
    }

    public void setBrightnessUniform(float brightness) {
        AppMethodBeat.i(43125);
        setFloatUniform("uBrightness", brightness);
        AppMethodBeat.o(43125);
    }

    public void setSelfHardLightEnabled(boolean enabled) {
        AppMethodBeat.i(43131);
        // The uniform is an int, so the flag is passed as 1 or 0.
        setIntUniform("uEnableSelfHardLight", enabled ? 1 : 0);
        AppMethodBeat.o(43131);
    }

    public void debugSetBallNum(Object... values) {
        AppMethodBeat.i(43179);
        try {
            // Takes the first value as an Integer; a missing or wrongly typed value is caught and
            // logged, and the count stays as it was.
            setBallNum(((Integer) values[0]).intValue());
        } catch (Exception e) {
            Logger17.e("BallColorShaderHelper", "debugSurfaceLightBallColor: " + e);
        }
        AppMethodBeat.o(43179);
    }

    public void setGlobalPos(float x, float y) {
        AppMethodBeat.i(43136);
        setFloatUniform("uGlobalPos", x, y);
        AppMethodBeat.o(43136);
    }

    public void setLightParams(boolean useTextLightColor, boolean useKeyLightColor, int pageType) {
        AppMethodBeat.i(43147);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            helper.updateShader(useTextLightColor, useKeyLightColor, pageType);
            // Done for the same reason as in setBallEnabled: the new light settings may change the
            // config, so both uniforms are refreshed from it.
            BallColorShaderManager.ColorFilter2 colorCfg = this.delegate.getShaderParams();
            setSaturation(colorCfg.saturation);
            setBrightnessUniform(colorCfg.brightness);
        }
        AppMethodBeat.o(43147);
    }

    public void setIntensity(float intensity) {
        AppMethodBeat.i(43150);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            // The intensity becomes the delegate's ball radius, which getBrightness reads back.
            helper.setBallRadius(intensity);
        }
        AppMethodBeat.o(43150);
    }

    public void setDelegateEnabled(boolean enabled, int colorBallIndex) {
        AppMethodBeat.i(43154);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            helper.setSpecialMode(enabled, colorBallIndex);
        }
        AppMethodBeat.o(43154);
    }

    public void setDebugParams(Object... values) {
        AppMethodBeat.i(43163);
        BallColorShaderHelper helper = this.delegate;
        if (helper != null) {
            helper.debugGetBallConfigs(values);
        }
        AppMethodBeat.o(43163);
    }

    /** Whether refresh moves the plate on; a paused plate keeps its last frame. */
    public boolean enabled = true;
    /**
     * With scale 1 and zero shifts, the matrix built by applyLocalMatrix is the identity until a
     * setter changes a field.
     */
    public float scale = 1f;
    public float translateX;
    public float translateY;
    public float offsetX;
    public float offsetY;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Scales the plate over the drawn area (applied before the translation). */
    public void setScale(float scale) {
        this.scale = scale;
        applyLocalMatrix();
    }

    /** Moves the plate over the drawn area. */
    public void setTranslate(float x, float y) {
        translateX = x;
        translateY = y;
        applyLocalMatrix();
    }

    /** An extra horizontal shift, added to the translation. */
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        applyLocalMatrix();
    }

    /** An extra vertical shift, added to the translation. */
    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        applyLocalMatrix();
    }

    private void applyLocalMatrix() {
        // The matrix is rebuilt from all five fields each time, so repeated setter calls do not
        // pile up. For example, scale 2, translate (10, 0) and offsetX 5 map the point (1, 1) to
        // (2·1 + 15, 2·1) = (17, 2).
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(translateX + offsetX, translateY + offsetY);
        setLocalMatrix(matrix);
    }

    // --- Glow strength of the balls and the border tuning of the outer glows ---

    /** Strength (0..1) of the first ball's glow. */
    public float primaryGlowAlpha = 1f;
    /** Strength (0..1) of the other balls' glow. */
    public float secondaryGlowAlpha = 1f;
    /** Debug tuning of the outer glows' border: the first border's width factors. */
    public float[] firstBorderWidthFactor = new float[0];
    /** Debug tuning of the outer glows' border: the white in the border. */
    public float[] borderWhiteAlpha = new float[0];
    /** Debug tuning of the outer glows' highlight: its width factors. */
    public float[] highlightWidthFactor = new float[0];

    public void setPrimaryGlowAlpha(float alpha) {
        primaryGlowAlpha = alpha;
    }

    public void setSecondaryGlowAlpha(float alpha) {
        secondaryGlowAlpha = alpha;
    }

    /** Recorded from the debug commands (floats) for the outer glows that draw a border; the plate draws none itself. */
    public void setFirstBorderWidthFactor(Object... values) {
        firstBorderWidthFactor = toFloats(values);
    }

    /** Recorded from the debug commands (floats) for the outer glows that draw a border; the plate draws none itself. */
    public void setBorderWhiteAlpha(Object... values) {
        borderWhiteAlpha = toFloats(values);
    }

    /** Recorded from the debug commands (floats) for the outer glows that draw a border; the plate draws none itself. */
    public void setHighlightWidthFactor(Object... values) {
        highlightWidthFactor = toFloats(values);
    }

    /** Scales each ball's colour (RGB, three floats a ball) by its glow strength. */
    private float[] applyGlowAlpha(float[] colors) {
        // A null array, or both strengths at 1, returns the same array without copying.
        if (colors == null || (primaryGlowAlpha == 1f && secondaryGlowAlpha == 1f)) {
            return colors;
        }
        // Works on a copy, so the array passed in is not changed.
        float[] out = colors.clone();
        for (int i = 0; i < out.length; i++) {
            // Only indices 0 to 2, the first ball's RGB, use the primary strength. For example,
            // nine floats with primary 0.5 and secondary 1 halve indices 0 to 2 and leave 3 to 8
            // unchanged.
            out[i] *= i < 3 ? primaryGlowAlpha : secondaryGlowAlpha;
        }
        return out;
    }

    private static float[] toFloats(Object[] values) {
        // A null array gives an empty result, and a non-Number entry becomes 0; for example (1,
        // "x", 2.5) gives [1, 0, 2.5].
        float[] out = new float[values == null ? 0 : values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = values[i] instanceof Number ? ((Number) values[i]).floatValue() : 0f;
        }
        return out;
    }
}
