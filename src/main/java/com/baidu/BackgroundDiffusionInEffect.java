package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Wraps the shader asset ShaderIds.background_diffusion_in. Each setter writes one uniform named
 * in Uniforms, so those names must match the shader source exactly.
 */
@SuppressWarnings("unused")
public class BackgroundDiffusionInEffect extends AssetShader {

    /** The list of exposed uniform names. */
    static final class Uniforms {
        /** The target diffusion color with transparency. */
        static final String COLOR = "uColor";
        /** The size of diffusion ripple. */
        static final String DIFFUSION_SIZE = "uDiffusionSize";
        /** The position of the diffusion ripple. */
        static final String DIFFUSION_POS = "uDiffusionPos";
        /** The scale of ripple width. */
        static final String DIFFUSION_WIDTH_SCALE = "uDiffusionWidthScale";
        /** The scale of ripple height. */
        static final String DIFFUSION_HEIGHT_SCALE = "uDiffusionHeightScale";
        /** The outer alpha. */
        static final String OUTER_ALPHA = "uOuterAlpha";
        /** The type of this effect. */
        static final String EFFECT_TYPE = "uEffectType";
        /** The width of the gradient part in the diffusion. */
        static final String DIFFUSION_GRADIENT_WIDTH = "uDiffusionInGradientWidth";
        /** Debug only, switches the shader to its debug mode. */
        static final String DEBUG_MODE = "uDebugMode";
        /** Debug only, start diameter x. */
        static final String START_DIAMETER_X = "uStartDiameterX";
        /** Debug only, start diameter y. */
        static final String START_DIAMETER_Y = "uStartDiameterY";
        /** Debug only, part 1 end diameter x. */
        static final String END_DIAMETER_X_PART1 = "uEndDiameterXPart1";
        /** Debug only, part 1 end diameter y. */
        static final String END_DIAMETER_Y_PART1 = "uEndDiameterYPart1";
        /** Debug only, part 2 end diameter x. */
        static final String END_DIAMETER_X_PART2 = "uEndDiameterXPart2";
        /** Debug only, part 2 end diameter y. */
        static final String END_DIAMETER_Y_PART2 = "uEndDiameterYPart2";
    }

    /**
     * Creates the background diffusion-in shader.
     *
     * @param context the owner {@link Context}
     */
    @SuppressWarnings("SameParameterValue")
    public BackgroundDiffusionInEffect(Context context) {
        super(context, ShaderIds.background_diffusion_in);
    }

    /**
     * Sets the target diffusion color with transparency.
     *
     * @param red [0, 255]
     * @param green [0, 255]
     * @param blue [0, 255]
     * @param alpha [0, 255]
     */
    public void setColor(int red, int green, int blue, int alpha) {
        AppMethodBeat.i(59569);
        // Float division maps each channel from [0, 255] to [0, 1] for the shader, e.g. 128
        // becomes about 0.502. Integer division would give only 0 or 1.
        this.setFloatUniform(Uniforms.COLOR,
                red / 255.0f, green / 255.0f, blue / 255.0f, alpha / 255.0f);
        AppMethodBeat.o(59569);
    }

    /**
     * Sets the size of diffusion ripple.
     *
     * @param width  of the ripple
     * @param height of the ripple
     */
    public void setDiffusionSize(float width, float height) {
        AppMethodBeat.i(59588);
        // Width and height go into one two-component uniform, in that order.
        this.setFloatUniform(Uniforms.DIFFUSION_SIZE, width, height);
        AppMethodBeat.o(59588);
    }

    /**
     * Sets the scale of ripple width.
     *
     * @param scale scale of the ripple width
     */
    public void setDiffusionWidthScale(float scale) {
        AppMethodBeat.i(59594);
        this.setFloatUniform(Uniforms.DIFFUSION_WIDTH_SCALE, scale);
        AppMethodBeat.o(59594);
    }

    /**
     * Sets the outer alpha.
     *
     * @param alpha the outer alpha
     */
    @SuppressWarnings("unused")
    public void setOuterAlpha(float alpha) {
        AppMethodBeat.i(59601);
        this.setFloatUniform(Uniforms.OUTER_ALPHA, alpha);
        AppMethodBeat.o(59601);
    }

    /**
     * Sets the target diffusion color with transparency.
     *
     * @param color the ARGB color to set
     */
    public void setArgbColor(int color) {
        AppMethodBeat.i(59580);
        // The color is packed as ARGB, with alpha in the top byte. For example, 0x80FF0000 gives
        // alpha 128, red 255, green 0 and blue 0.
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        // The mask is needed because >> keeps the sign. Without it, any alpha of 128 or more would
        // come out negative.
        int alpha = (color >> 24) & 0xFF;
        this.setColor(red, green, blue, alpha);
        AppMethodBeat.o(59580);
    }

    /**
     * Sets the width of the gradient part in the diffusion.
     *
     * @param width of the gradient part
     */
    public void setDiffusionInGradientWidth(float width) {
        AppMethodBeat.i(59600);
        this.setFloatUniform(Uniforms.DIFFUSION_GRADIENT_WIDTH, width);
        AppMethodBeat.o(59600);
    }

    /**
     * Sets the position of the diffusion ripple.
     *
     * @param x coordinate of the ripple
     * @param y coordinate of the ripple
     */
    public void setDiffusionPos(float x, float y) {
        AppMethodBeat.i(59584);
        this.setFloatUniform(Uniforms.DIFFUSION_POS, x, y);
        AppMethodBeat.o(59584);
    }

    /**
     * Sets the effect type of this effect.
     *
     * @param type the type of this effect
     */
    public void setEffectType(int type) {
        AppMethodBeat.i(59607);
        // The type is sent as an int uniform, not a float, so the shader declaration must be an
        // int.
        this.setIntUniform(Uniforms.EFFECT_TYPE, type);
        AppMethodBeat.o(59607);
    }

    /**
     * Sets the scale of ripple height.
     *
     * @param scale scale of the ripple height
     */
    public void setDiffusionHeightScale(float scale) {
        AppMethodBeat.i(59597);
        this.setFloatUniform(Uniforms.DIFFUSION_HEIGHT_SCALE, scale);
        AppMethodBeat.o(59597);
    }

    /**
     * Turns on the debug mode and sets the six debug diameters.
     *
     * @param diameters start x, start y, part 1 end x, part 1 end y, part 2 end x, part 2 end y
     */
    @SuppressWarnings("unused")
    public void setDiameters(float... diameters) {
        AppMethodBeat.i(59617);
        // Debug mode is switched on before the diameters are written. The array needs at least six
        // values; fewer throw ArrayIndexOutOfBoundsException, and any extra values are ignored.
        this.setIntUniform(Uniforms.DEBUG_MODE, 1);
        this.setFloatUniform(Uniforms.START_DIAMETER_X, diameters[0]);
        this.setFloatUniform(Uniforms.START_DIAMETER_Y, diameters[1]);
        this.setFloatUniform(Uniforms.END_DIAMETER_X_PART1, diameters[2]);
        this.setFloatUniform(Uniforms.END_DIAMETER_Y_PART1, diameters[3]);
        this.setFloatUniform(Uniforms.END_DIAMETER_X_PART2, diameters[4]);
        this.setFloatUniform(Uniforms.END_DIAMETER_Y_PART2, diameters[5]);
        AppMethodBeat.o(59617);
    }
}
