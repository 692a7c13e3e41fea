/*
 * Produces ARGB colors for an animated gradient stroke. The constructor copies five color stops
 * and a fade ratio from a GradientStyle, and converts the style's period from dp to px using the
 * given density. getFadedColor maps a position to a ping-pong phase within that period and looks
 * up its color through getGradientColor, which blends between adjacent stops with interpolateColor
 * over four equal segments. It then replaces the color's alpha with a fade-in ramp.
 * getWhiteFadeColor builds a separate white fade-in that does not use the stops.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ColorGradient {
    public GradientStyle style;
    public float density;
    /**
     * Cycle length in px, rounded from the style's dp period by dpToPx.
     */
    public int period;
    public int colorStart;
    public int colorQuarter;
    public int colorHalf;
    public int colorThreeQuarter;
    public int colorEnd;
    /**
     * Fraction of the distance from startPosition to fadeStartX over which getFadedColor ramps
     * alpha from 0 to 255.
     */
    public float fadeRatio;

    public ColorGradient(GradientStyle style, float density) {
        AppMethodBeat.i(64890);
        this.style = style;
        // density has to be set before the period conversion below, because dpToPx reads this
        // field.
        this.density = density;
        
        // dp转px
        this.period = dpToPx(this.style.period);
        this.colorStart = this.style.colorStart;
        this.colorQuarter = this.style.colorQuarter;
        this.colorHalf = this.style.colorHalf;
        this.colorThreeQuarter = this.style.colorThreeQuarter;
        this.colorEnd = this.style.colorEnd;
        this.fadeRatio = this.style.fadeRatio;
        AppMethodBeat.o(64890);
    }
    
    public int getFadedColor(float progress, float startPosition, float fadeStartX) {
        AppMethodBeat.i(64932);
        // A non-positive fadeStartX skips both the period cycle and the fade ramp, and returns
        // colorStart with its own alpha.
        if (fadeStartX <= 0) {
            int gradientColor = colorStart;
            AppMethodBeat.o(64932);
            return gradientColor;
        }
        
        // 计算周期位置
        int periodIndex = (int)Math.floor(progress / period);
        // For negative progress, periodIndex % 2 is 0 or -1, so isReverse stays false, and
        // getGradientColor later clamps the negative phase to 0.
        float phase = (progress % period) / period;
        
        // 往返渐变效果
        boolean isReverse = (periodIndex % 2 == 1);
        // Odd periods run the gradient backwards, giving a back-and-forth cycle; e.g. period 100
        // and progress 130 give periodIndex 1, phase 0.3 and gradientPos 0.7.
        float gradientPos = isReverse ? 1.0f - phase : phase;
        
        // 计算渐变色
        int gradientColor = getGradientColor(gradientPos);
        
        // 计算透明度
        int alpha = 0;
        // 只有当progress大于startPosition时才开始计算渐显效果
        if (progress >= startPosition && fadeStartX > startPosition) {
            // 计算渐显动画的结束位置：startPosition + fadeWidth * fadeRatio
            float fadeWidth = fadeStartX - startPosition;
            // Example: startPosition 100, fadeStartX 300 and fadeRatio 0.5 give fadeWidth 200 and
            // endPosition 200, so progress 150 yields alpha (int)(255*0.5)=127.
            if (fadeWidth > 0 && fadeRatio > 0) {
                float endPosition = startPosition + (fadeWidth * fadeRatio);
                // Alpha stays 0 when progress is exactly startPosition (both tests are strict),
                // when progress is before startPosition, or when fadeRatio is not positive.
                if (progress > startPosition && progress < endPosition) {
                    float fadeProgress = (progress - startPosition) / (endPosition - startPosition);
                    alpha = (int)(255 * fadeProgress);
                } else if (progress > startPosition && progress >= endPosition) {
                    // From endPosition on the color is fully opaque; this alpha replaces any alpha
                    // the gradient stops carried when the color is rebuilt below.
                    alpha = 255;
                }
            }
        }
        
        // 应用透明度
        int finalColor = Color.argb(alpha, Color.red(gradientColor), 
                                      Color.green(gradientColor), 
                                      Color.blue(gradientColor));
        
        AppMethodBeat.o(64932);
        return finalColor;
    }
    
    /**
     * Ramps white from transparent to opaque over the last gradientLength before lineEndX; e.g.
     * lineEndX 200 and gradientLength 50 give alpha 0 up to 150, (int)(255*0.5)=127 at 175 and 255
     * from 200. A non-positive lineEndX returns opaque white. The local fadeRatio in the ramp
     * shadows the field, which this method does not read.
     */
    public int getWhiteFadeColor(float progress, float gradientLength, float lineEndX) {
        AppMethodBeat.i(64948);
        if (lineEndX <= 0) {
            int white = Color.WHITE;
            AppMethodBeat.o(64948);
            return white;
        }
        
        // 计算渐显动画的开始和结束位置
        float fadeStartX = lineEndX - gradientLength;
        
        // 计算透明度
        int alpha = 0;
        // The middle branch is reached only when gradientLength is positive, so its division never
        // sees a zero or negative width; otherwise alpha jumps from 0 to 255 with no ramp.
        if (progress <= fadeStartX) {
            alpha = 0;
        } else if (progress >= lineEndX) {
            alpha = 255;
        } else {
            // 计算渐显进度 (0.0 - 1.0)
            float fadeRatio = (progress - fadeStartX) / (lineEndX - fadeStartX);
            // 计算透明度 (0 - 255)
            alpha = (int)(255 * fadeRatio);
        }
        
        // 创建白色带透明度的颜色
        int whiteColor = Color.argb(alpha, 255, 255, 255);
        AppMethodBeat.o(64948);
        return whiteColor;
    }
    
    /**
     * Clamps progress to [0,1] and picks one of four quarter-width segments; e.g. 0.6 falls in the
     * third, with phaseProgress (0.6-0.5)/0.25 = 0.4 between colorHalf and colorThreeQuarter.
     * Exactly 1.0 lands in the last segment with ratio 1, giving colorEnd.
     */
    public final int getGradientColor(float progress) {
        AppMethodBeat.i(64962);
        // 确保progress在0-1之间
        progress = Math.max(0f, Math.min(1f, progress));
        
        if (progress < 0.25f) {
            // 第1阶段：colorStart到colorQuarter，占总体1/4
            float phaseProgress = progress / 0.25f;
            int result = interpolateColor(colorStart, colorQuarter, phaseProgress);
            AppMethodBeat.o(64962);
            return result;
        } else if (progress < 0.5f) {
            // 第2阶段：colorQuarter到colorHalf，占总体1/4
            float phaseProgress = (progress - 0.25f) / 0.25f;
            int result = interpolateColor(colorQuarter, colorHalf, phaseProgress);
            AppMethodBeat.o(64962);
            return result;
        } else if (progress < 0.75f) {
            // 第3阶段：colorHalf到colorThreeQuarter，占总体1/4
            float phaseProgress = (progress - 0.5f) / 0.25f;
            int result = interpolateColor(colorHalf, colorThreeQuarter, phaseProgress);
            AppMethodBeat.o(64962);
            return result;
        } else {
            // 第4阶段：colorThreeQuarter到colorEnd，占总体1/4
            float phaseProgress = (progress - 0.75f) / 0.25f;
            int result = interpolateColor(colorThreeQuarter, colorEnd, phaseProgress);
            AppMethodBeat.o(64962);
            return result;
        }
    }
    
    // 颜色插值方法
    public final int interpolateColor(int color1, int color2, float ratio) {
        AppMethodBeat.i(64979);
        int a = Color.alpha(color1);
        int r = Color.red(color1);
        int g = Color.green(color1);
        int b = Color.blue(color1);
        
        int a2 = Color.alpha(color2);
        int r2 = Color.red(color2);
        int g2 = Color.green(color2);
        int b2 = Color.blue(color2);
        
        // Each channel, alpha included, moves linearly and is truncated toward zero; e.g. red 0 to
        // 255 at ratio 0.5 gives 127. ratio is not clamped here, and the segment ratios from
        // getGradientColor stay within [0,1].
        a = (int)(a + (a2 - a) * ratio);
        r = (int)(r + (r2 - r) * ratio);
        g = (int)(g + (g2 - g) * ratio);
        b = (int)(b + (b2 - b) * ratio);
        
        int result = Color.argb(a, r, g, b);
        AppMethodBeat.o(64979);
        return result;
    }
    
    // 辅助方法：dp转px
    public final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer; e.g.
        // 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int)(dp * density + 0.5f);
    }
}
