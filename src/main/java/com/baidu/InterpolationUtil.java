/*
 * Static helpers that map an animation fraction to a value between two floats. The fraction can
 * first be reshaped by a TimeInterpolator, and the interpolation can be limited to a sub-range of
 * the fraction. lerp performs the linear step that the other two methods rely on.
 */
package com.baidu;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InterpolationUtil {
    static {
        AppMethodBeat.i(12735);
        new LinearInterpolator();
        AppMethodBeat.o(12735);
    }

    /**
     * Linear blend: lerp(10, 20, 0.25) gives 10 + 10*0.25 = 12.5; fractions outside 0 to 1
     * extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return ((end - start) * fraction) + start;
    }

    public static float interpolateRange(float start, float end, float rangeStart, float rangeEnd, float fraction, boolean scaleOutside) {
        AppMethodBeat.i(12704);
        float interpolateRangeWithInterpolator = interpolateRangeWithInterpolator(start, end, rangeStart, rangeEnd, fraction, scaleOutside, null);
        AppMethodBeat.o(12704);
        return interpolateRangeWithInterpolator;
    }

    /**
     * Rescales the fraction from rangeStart..rangeEnd onto start..end. With start 0, end 100 and a
     * range of 0.2 to 0.6, a fraction of 0.4 gives (0.4-0.2)/0.4 = 0.5, so the result is 50.
     * Outside the range the result clamps to start or end, or with scaleOutside becomes
     * start*(1+value) or end*(1+value).
     */
    public static float interpolateRangeWithInterpolator(float start, float end, float rangeStart, float rangeEnd, float fraction, boolean scaleOutside, TimeInterpolator timeInterpolator) {
        AppMethodBeat.i(12719);
        float value = fraction;
        if (timeInterpolator != null) {
            value = timeInterpolator.getInterpolation(fraction);
        }
        // A reversed range swaps which side counts as before and after: values above rangeStart
        // give start and values below rangeEnd give end. With a range of 0.8 to 0.2, a value of
        // 0.5 still maps to the midpoint.
        if (rangeStart > rangeEnd) {
            if (value > rangeStart) {
                if (scaleOutside) {
                    float result = start + (start * value);
                    AppMethodBeat.o(12719);
                    return result;
                }
                AppMethodBeat.o(12719);
                return start;
            } else if (value < rangeEnd) {
                if (scaleOutside) {
                    float result = end + (value * end);
                    AppMethodBeat.o(12719);
                    return result;
                }
                AppMethodBeat.o(12719);
                return end;
            }
        } else if (value < rangeStart) {
            if (scaleOutside) {
                float result = start + (start * value);
                AppMethodBeat.o(12719);
                return result;
            }
            AppMethodBeat.o(12719);
            return start;
        } else if (value > rangeEnd) {
            if (scaleOutside) {
                float result = end + (value * end);
                AppMethodBeat.o(12719);
                return result;
            }
            AppMethodBeat.o(12719);
            return end;
        }
        float lerp = lerp(start, end, (value - rangeStart) / (rangeEnd - rangeStart));
        AppMethodBeat.o(12719);
        return lerp;
    }

    /**
     * Applies the interpolator, if any, then blends without clamping.
     */
    public static float interpolateWith(float start, float end, float fraction, TimeInterpolator timeInterpolator) {
        float value;
        AppMethodBeat.i(12722);
        if (timeInterpolator != null) {
            value = timeInterpolator.getInterpolation(fraction);
        } else {
            value = fraction;
        }
        float lerp = lerp(start, end, value);
        AppMethodBeat.o(12722);
        return lerp;
    }
}
