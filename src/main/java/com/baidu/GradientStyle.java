package com.baidu;

/**
 * The tuning values of one smear (brush trail) look: feather, tail, particle, HDR, blur and colour
 * settings that SmearParamsFactory copies from a config class, plus the colour-cycle stops that
 * ColorGradient reads. Sizes named *Dp and period are in dp.
 */
public class GradientStyle {

    /** Length of one colour cycle along the trail, in dp. */
    public float period;
    public int colorStart;
    public int colorQuarter;
    public int colorHalf;
    public int colorThreeQuarter;
    public int colorEnd;
    /** Share of the fade width over which the trail fades in, 0..1. */
    public float fadeRatio;

    public int featherTime;
    public float featherBlurValue;
    public float featherReduceWidthRadio;
    public int tailReduceTime;
    public int emittedCountPerSec;
    public float particleSpeed;
    public float emitterRadius;
    public float emitterStartAngle;
    public float emitterSweepAngle;
    public int bgParticleStartColor;
    public int bgParticleEndColor;
    public float particleStartSize;
    public float particleRandomSize;
    public float particleLifeTime;
    public float colorFulHDRValue;
    public float glowHDRValue;
    public float circleHDRValue;
    public float particleHDRValue;
    public float brushWidth;
    public float colorBrushWidthDp;
    public float glowWhiteBrushWidthDp;
    public float backGroundBlurWidth;
    public float colorBlurWidth;
    public float glowBlurWidth;
    public float circleBlurWidth;
    public float recycleColorWidth;
    public float glowWhiteWidthDp;
    public float tailAlphaRadio;
    public float tailWidthRadio;
    public int bgPathColor;
    public int colorPathColor1;
    public int colorPathColor2;
    public int colorPathColor3;
    public int colorPathColor4;
    public int colorPathColor5;
    public float maxColorLength;
}
