/*
 * Converts channel values between sRGB encoding and linear light using the standard sRGB transfer
 * curve. It blends two ARGB colors by interpolating red, green and blue in linear space and
 * converting back. Alpha is blended directly, without conversion.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ColorUtils4 {
    public static float toLinear(float value) {
        AppMethodBeat.i(37295);
        // Below the threshold the curve is a straight line; above it, a power of 2.4.
        if (value <= 0.04045f) {
            value /= 12.92f;
        } else {
            value = (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
        }
        AppMethodBeat.o(37295);
        return value;
    }

    public static float toSrgb(float value) {
        AppMethodBeat.i(37285);
        if (value <= 0.0031308f) {
            value *= 12.92f;
        } else {
            // 0.41666… is 1/2.4, the inverse of the exponent used in toLinear.
            value = (float) ((Math.pow((double) value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
        }
        AppMethodBeat.o(37285);
        return value;
    }

    public static int interpolateArgb(float fraction, int startColor, int endColor) {
        AppMethodBeat.i(37325);
        // Equal colors come back unchanged, skipping the conversion round trip and its rounding.
        if (startColor == endColor) {
            AppMethodBeat.o(37325);
            return startColor;
        }
        float startRed = toLinear(((float) ((startColor >> 16) & 255)) / 255.0f);
        float startGreen = toLinear(((float) ((startColor >> 8) & 255)) / 255.0f);
        float startBlue = toLinear(((float) (startColor & 255)) / 255.0f);
        float endRed = toLinear(((float) ((endColor >> 16) & 255)) / 255.0f);
        float endGreen = toLinear(((float) ((endColor >> 8) & 255)) / 255.0f);
        float endBlue = toLinear(((float) (endColor & 255)) / 255.0f);
        float alpha = (((float) ((startColor >> 24) & 255)) / 255.0f) + ((((float) ((endColor >> 24) & 255)) / 255.0f) - (((float) ((startColor >> 24) & 255)) / 255.0f)) * fraction;
        // Example: fraction 0.5 between opaque black and opaque white gives linear 0.5. That
        // converts back to about 0.735, so 187.5 rounds to 188 and the result is 0xFFBCBCBC rather
        // than 0xFF808080.
        float red = toSrgb(startRed + ((endRed - startRed) * fraction)) * 255.0f;
        float green = toSrgb(startGreen + ((endGreen - startGreen) * fraction)) * 255.0f;
        float blue = toSrgb(startBlue + ((endBlue - startBlue) * fraction)) * 255.0f;
        int result = (Math.round(255.0f * alpha) << 24) | (Math.round(red) << 16) | (Math.round(green) << 8) | Math.round(blue);
        AppMethodBeat.o(37325);
        return result;
    }
}
