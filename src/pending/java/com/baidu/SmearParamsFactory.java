/*
 * Builds a GradientStyle for a SmearView effect. createParams picks a constants class from the
 * smear type and the night mode. fillParams copies that class's public static fields into the
 * params by reflection and turns any lookup or type failure into a RuntimeException that names the
 * class.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.smear.SmearView;

public class SmearParamsFactory {
    /**
     * CIRCLE_SEARCH uses StrokeConfig by day, and at night StrokeConfig if useLightSmear is true,
     * else EmptyHolder2. Every other type uses ShadowPalette by day, and at night ShadowPalette or
     * ShadowPaletteAlt in the same way. useLightSmear matters only at night. Example: a default
     * type at night with useLightSmear false selects ShadowPaletteAlt.
     */
    public static GradientStyle createParams(SmearView.SmearType type, boolean useLightSmear, boolean isNightModel) {
        AppMethodBeat.i(57454);
        GradientStyle params = new GradientStyle();
        switch (type) {
            case CIRCLE_SEARCH :
                if (isNightModel) {
                    fillParams(params, useLightSmear ? StrokeConfig.class : EmptyHolder2.class);
                } else {
                    fillParams(params, StrokeConfig.class);
                }
                break;
            default :
                if (isNightModel) {
                    fillParams(params, useLightSmear ? ShadowPalette.class : ShadowPaletteAlt.class);
                } else {
                    fillParams(params, ShadowPalette.class);
                }
                break;
        }
        AppMethodBeat.o(57454);
        return params;
    }

    /**
     * configsClass must expose every listed name as a public static field. getField also finds
     * inherited public fields. getInt and getFloat accept widening, so a short field can fill an
     * int and an int or long field can fill a float. Fields are assigned in order, so a failure
     * leaves the earlier ones already set.
     */
    public static void fillParams(GradientStyle params, Class<?> configsClass) {
        AppMethodBeat.i(57524);
        try {
            // A null receiver works only for static fields. An instance field throws
            // NullPointerException, which is caught below.
            params.featherTime = configsClass.getField("FeatherTime").getInt(null);
            params.featherBlurValue = configsClass.getField("FeatherBlurValue").getFloat(null);
            params.featherReduceWidthRadio = configsClass.getField("FeatherReduceWidthRadio").getFloat(null);
            params.tailReduceTime = configsClass.getField("TailReduceTime").getInt(null);
            params.emittedCountPerSec = configsClass.getField("EmittedCountPerSec").getInt(null);
            params.particleSpeed = configsClass.getField("ParticleSpeed").getFloat(null);
            params.emitterRadius = configsClass.getField("EmitterRadius").getFloat(null);
            params.emitterStartAngle = configsClass.getField("EmitterStartAngle").getFloat(null);
            params.emitterSweepAngle = configsClass.getField("EmitterSweepAngle").getFloat(null);
            params.bgParticleStartColor = configsClass.getField("BgParticleStartColor").getInt(null);
            params.bgParticleEndColor = configsClass.getField("BgParticleEndColor").getInt(null);
            params.particleStartSize = configsClass.getField("ParticleStartSize").getFloat(null);
            params.particleRandomSize = configsClass.getField("ParticleRandomSize").getFloat(null);
            params.particleLifeTime = configsClass.getField("ParticleLifeTime").getFloat(null);
            params.colorFulHDRValue = configsClass.getField("ColorFulHDRValue").getFloat(null);
            params.glowHDRValue = configsClass.getField("GlowHDRValue").getFloat(null);
            params.circleHDRValue = configsClass.getField("CircleHDRValue").getFloat(null);
            params.particleHDRValue = configsClass.getField("ParticleHDRValue").getFloat(null);
            params.brushWidth = configsClass.getField("BrushWidth").getFloat(null);
            params.colorBrushWidthDp = configsClass.getField("ColorBrushWidthDp").getFloat(null);
            params.glowWhiteBrushWidthDp = configsClass.getField("GlowWhiteBrushWidthDp").getFloat(null);
            params.backGroundBlurWidth = configsClass.getField("BackGroundBlurWidth").getFloat(null);
            params.colorBlurWidth = configsClass.getField("ColorBlurWidth").getFloat(null);
            params.glowBlurWidth = configsClass.getField("GlowBlurWidth").getFloat(null);
            params.circleBlurWidth = configsClass.getField("CircleBlurWidth").getFloat(null);
            params.recycleColorWidth = configsClass.getField("RecycleColorWidth").getFloat(null);
            params.glowWhiteWidthDp = configsClass.getField("GlowWhiteWidthDp").getFloat(null);
            params.tailAlphaRadio = configsClass.getField("TailAlphaRadio").getFloat(null);
            params.tailWidthRadio = configsClass.getField("TailWidthRadio").getFloat(null);
            params.bgPathColor = configsClass.getField("BgPathColor").getInt(null);
            params.colorPathColor1 = configsClass.getField("ColorPathColor1").getInt(null);
            params.colorPathColor2 = configsClass.getField("ColorPathColor2").getInt(null);
            params.colorPathColor3 = configsClass.getField("ColorPathColor3").getInt(null);
            params.colorPathColor4 = configsClass.getField("ColorPathColor4").getInt(null);
            params.colorPathColor5 = configsClass.getField("ColorPathColor5").getInt(null);
            params.maxColorLength = configsClass.getField("MaxColorLength").getFloat(null);
            AppMethodBeat.o(57524);
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(
                    "Failed to create SmearParams from " + configsClass.getSimpleName(), e
            );
            AppMethodBeat.o(57524);
            throw runtimeException;
        }
    }
}
