package com.baidu;

import android.animation.TypeEvaluator;

/**
 * Applies a gamma-correct interpolation between two {@code int}s that represent ARGB colors.
 *
 */
public class GammaColorEvaluator implements TypeEvaluator<Integer> {

  public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

  /**
   * @return A singleton instance of {@link GammaColorEvaluator}
   */
  public static GammaColorEvaluator getInstance() {
    return INSTANCE;
  }

  /**
   * Returns a mixed color based on {@code fraction} between {@code startValue} and {@code endValue}.
   *
   * @param fraction The fraction from the starting to the ending values
   * @param startValue The start value; an ARGB color
   * @param endValue The end value; an ARGB color
   * @return A mixed ARGB color
   */
  @Override
  public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
    // Unboxing means a null start or end value throws NullPointerException.
    int startColor = startValue;
    // Alpha is mixed as-is. Only the color channels are converted to linear light with exponent
    // 2.2.
    float startA = ((startColor >> 24) & 0xff) / 255.0f;
    float startR = (float) Math.pow(((startColor >> 16) & 0xff) / 255.0f, 2.2);
    float startG = (float) Math.pow(((startColor >>  8) & 0xff) / 255.0f, 2.2);
    float startB = (float) Math.pow(((startColor      ) & 0xff) / 255.0f, 2.2);

    int endColor = endValue;
    float endA = ((endColor >> 24) & 0xff) / 255.0f;
    float endR = (float) Math.pow(((endColor >> 16) & 0xff) / 255.0f, 2.2);
    float endG = (float) Math.pow(((endColor >>  8) & 0xff) / 255.0f, 2.2);
    float endB = (float) Math.pow(((endColor      ) & 0xff) / 255.0f, 2.2);

    int a = Math.round((startA + fraction * (endA - startA)) * 255.0f);
    // Mixing happens in linear space and is re-encoded with 1/2.2. Example: black to white at 0.5
    // gives 0.5^(1/2.2) ≈ 0.73, so 186 per channel, not 128.
    int r = Math.round((float) Math.pow(startR + fraction * (endR - startR), 1.0 / 2.2) * 255.0f);
    int g = Math.round((float) Math.pow(startG + fraction * (endG - startG), 1.0 / 2.2) * 255.0f);
    int b = Math.round((float) Math.pow(startB + fraction * (endB - startB), 1.0 / 2.2) * 255.0f);

    // Each channel stays within 0..255 only for fraction in [0, 1].
    return (a << 24) | (r << 16) | (g << 8) | (b);
  }

}
