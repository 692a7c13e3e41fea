/*
 * Two cubic easing curves map elapsed time to a value that moves from startValue to startValue +
 * changeValue over durationMs; time and duration only need the same unit.
 */
package com.baidu;

public final class CubicEasing {
    public static float easeInOutCubic(float timeMs, float startValue, float changeValue, float durationMs) {
        // Time is rescaled to the range 0..2, so a time of half the duration gives 1 and takes the
        // second branch: (-1)³ + 2 = 1, giving start + change/2.
        float timeMs2 = timeMs / (durationMs / 2.0f);
        if (timeMs2 < 1.0f) {
            return ((changeValue / 2.0f) * timeMs2 * timeMs2 * timeMs2) + startValue;
        }
        float timeMs3 = timeMs2 - 2.0f;
        return (changeValue / 2.0f * ((timeMs3 * timeMs3 * timeMs3) + 2.0f)) + startValue;
    }

    public static float easeOutCubic(float timeMs, float startValue, float changeValue, float durationMs) {
        // Rescaled to -1..0, so the cube plus one rises from 0 to 1 and flattens near the end.
        float timeMs2 = (timeMs / durationMs) - 1.0f;
        return (changeValue * ((timeMs2 * timeMs2 * timeMs2) + 1.0f)) + startValue;
    }
}
