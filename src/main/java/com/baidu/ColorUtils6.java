/*
 * Static, stateless helpers that transform packed ARGB ints: hex formatting, splitting into float
 * channels, and brightness, saturation and HSV adjustments that keep the input's alpha.
 * adjustBrightness and adjustSaturation work on channels normalized to 0..1 and clamp before
 * scaling back to 0..255. adjustHsv goes through Android's HSV conversion and then scales RGB with
 * applyAlpha.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ColorUtils6 {
    /**
     * Weights that sum to 1.0; adjustSaturation uses them to compute a gray level.
     */
    public static final float[] LUMINANCE_WEIGHTS = {0.299f, 0.587f, 0.114f};

    public static String toHexString(int color) {
        AppMethodBeat.i(48411);
        // Eight upper-case hex digits, alpha first, e.g. 0xFF336699 becomes "#FF336699"; negative
        // ints print as unsigned.
        String format = String.format("#%08X", Integer.valueOf(color));
        AppMethodBeat.o(48411);
        return format;
    }

    public static float[] toFloatArray(int color) {
        AppMethodBeat.i(48375);
        android.graphics.Color colors = android.graphics.Color.valueOf(color);
        float[] result = {colors.red(), colors.green(), colors.blue(), colors.alpha()};
        AppMethodBeat.o(48375);
        return result;
    }

    public static int adjustBrightness(int color, float brightness) {
        AppMethodBeat.i(48436);
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Positive brightness gives an exponent below 1, which lifts mid tones while 0 and 255
        // stay fixed. With brightness 100, gamma is about 0.617, so channel 128 (0.502) becomes
        // about 0.654, i.e. 167.
        float gamma = 1.0f / ((0.0062f * brightness) + 1.0f);
        float redNormalized = red / 255.0f;
        float greenNormalized = green / 255.0f;
        float blueNormalized = blue / 255.0f;
        int newRed = Math.round(Math.max(0.0f, Math.min(1.0f, (float) Math.pow(redNormalized, gamma))) * 255.0f);
        int newGreen = Math.round(Math.max(0.0f, Math.min(1.0f, (float) Math.pow(greenNormalized, gamma))) * 255.0f);
        int newBlue = Math.round(Math.max(0.0f, Math.min(1.0f, (float) Math.pow(blueNormalized, gamma))) * 255.0f);
        Logger13.debug("ColorUtils", "processBrightness: " + toHexString(Color.argb(alpha, newRed, newGreen, newBlue)));
        int color2 = Color.argb(alpha, newRed, newGreen, newBlue);
        AppMethodBeat.o(48436);
        return color2;
    }

    public static int adjustSaturation(int color, float saturation) {
        AppMethodBeat.i(48403);
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        float redNormalized = red / 255.0f;
        float greenNormalized = green / 255.0f;
        float blueNormalized = blue / 255.0f;
        float[] weights = LUMINANCE_WEIGHTS;
        // Each channel is mixed with its gray level: saturation 1 keeps the color, 0 gives gray.
        // Pure red at 0.5 becomes (166, 38, 38).
        float limit = ((weights[0] * redNormalized) + (weights[1] * greenNormalized) + (weights[2] * blueNormalized)) * (1.0f - saturation);
        int newRed = Math.round(Math.max(0.0f, Math.min(1.0f, (redNormalized * saturation) + limit)) * 255.0f);
        int newGreen = Math.round(Math.max(0.0f, Math.min(1.0f, (greenNormalized * saturation) + limit)) * 255.0f);
        int newBlue = Math.round(Math.max(0.0f, Math.min(1.0f, (blueNormalized * saturation) + limit)) * 255.0f);
        Logger13.debug("ColorUtils", "processSaturation: " + toHexString(Color.argb(alpha, newRed, newGreen, newBlue)));
        int color2 = Color.argb(alpha, newRed, newGreen, newBlue);
        AppMethodBeat.o(48403);
        return color2;
    }

    public static int adjustHsv(int color, float valueScale, float saturationScale) {
        AppMethodBeat.i(48463);
        // Both scales are clamped to 0..2. The saturation product is clamped to 0..1, and the
        // value scale multiplies each RGB channel with truncation, e.g. 200 at 0.5 gives 100.
        float v = clampFloat(valueScale, 0.0f, 2.0f);
        float s = clampFloat(saturationScale, 0.0f, 2.0f);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float multiSat = hsv[1] * s;
        float clampedSat = clampFloat(multiSat, 0.0f, 1.0f);
        int colorSat = Color.HSVToColor(new float[]{hsv[0], clampedSat, hsv[2]});
        int r = (colorSat >> 16) & 255;
        int g = (colorSat >> 8) & 255;
        int b = colorSat & 255;
        int finalR = applyAlpha(r, v);
        int finalG = applyAlpha(g, v);
        int finalB = applyAlpha(b, v);
        int finalColor = Color.argb((color >> 24) & 255, finalR, finalG, finalB);
        AppMethodBeat.o(48463);
        return finalColor;
    }

    public static int adjustBrightnessSaturation(int color, float saturation, float brightness) {
        AppMethodBeat.i(48440);
        // Brightness is applied first and saturation second; the two steps do not commute.
        int color2 = adjustSaturation(adjustBrightness(color, brightness), saturation);
        AppMethodBeat.o(48440);
        return color2;
    }

    public static int withAlpha(int color, float alpha) {
        AppMethodBeat.i(48481);
        // An alpha fraction of 0.5 gives Math.round(127.5) = 128.
        int colorAlpha = Math.round(255.0f * alpha);
        int result = Color.argb(colorAlpha, Color.red(color), Color.green(color), Color.blue(color));
        AppMethodBeat.o(48481);
        return result;
    }

    public static int applyAlpha(int colorValue, float alpha) {
        AppMethodBeat.i(48469);
        // Truncates the product, then clamps: 200 * 1.3 = 260 becomes 255.
        int applied = clampInt((int) (colorValue * alpha), 0, 255);
        AppMethodBeat.o(48469);
        return applied;
    }

    public static float clampFloat(float value, float min, float max) {
        AppMethodBeat.i(48472);
        // A NaN value fails this test, and Math.min then returns NaN, so NaN passes through
        // unclamped.
        if (value < min) {
            AppMethodBeat.o(48472);
            return min;
        }
        float min2 = Math.min(value, max);
        AppMethodBeat.o(48472);
        return min2;
    }

    public static int clampInt(int value, int min, int max) {
        AppMethodBeat.i(48477);
        if (value < min) {
            AppMethodBeat.o(48477);
            return min;
        }
        int min2 = Math.min(value, max);
        AppMethodBeat.o(48477);
        return min2;
    }
}
