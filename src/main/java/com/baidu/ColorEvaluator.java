/*
 * Blends two colors packed as ARGB ints for Android property animations, and is used through the
 * shared INSTANCE. Each call unpacks both colors into channels, mixes them and packs the result
 * back into an int.
 */
package com.baidu;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    // Interpolates the RGB channels in linear space (gamma 2.2) and alpha linearly.
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integers holding ARGB; any other type fails the cast.
        int start = (int) startValue;
        float sa = ((start >> 24) & 0xFF) / 255.0F;
        float sr = (float)Math.pow(((start >> 16) & 0xFF) / 255.0F, 2.2);
        float sg = (float)Math.pow(((start >> 8) & 0xFF) / 255.0F, 2.2);
        float sb = (float)Math.pow((start & 0xFF) / 255.0F, 2.2);
        int end = (int) endValue;
        float ea = ((end >> 24) & 0xFF) / 255.0F;
        float er = (float)Math.pow(((end >> 16) & 0xFF) / 255.0F, 2.2);
        float eg = (float)Math.pow(((end >> 8) & 0xFF) / 255.0F, 2.2);
        float eb = (float)Math.pow((end & 0xFF) / 255.0F, 2.2);

        // Alpha is mixed directly in the 0..1 range, with no gamma applied.
        float a = ((sa + ((ea - sa) * fraction)));
        // The mixed linear value is raised to 1/2.2 and scaled back to 0..255. Example: black to
        // white at fraction 0.5 gives 0.5^(1/2.2) ≈ 0.7298, times 255 ≈ 186.1, so each channel
        // rounds to 186.
        float r = (float)Math.pow((sr + ((er - sr) * fraction)), 1/2.2) * 255.0F;
        float g = (float)Math.pow((sg + ((eg - sg) * fraction)), 1/2.2) * 255.0F;
        float b = (float)Math.pow((sb + ((eb - sb) * fraction)), 1/2.2) * 255.0F;

        // Each channel is rounded before it is shifted into place. An alpha of 255 lands in the
        // sign bit, so opaque results are negative ints.
        return (Math.round(a * 255.0F) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }
}
