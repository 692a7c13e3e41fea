package com.baidu;

/**
 * Angles for lighting an outline from its centre. The lit arcs of a box cover its shorter sides:
 * each spans the angle those sides subtend from the centre (90 degrees for a square, less for a
 * flat box), a little narrower in dark mode. Angles are in degrees, 0 at three o'clock, clockwise.
 */
public class RadialAngleHelper {

    /** Told the lit arcs before and after the light, in degrees. */
    public interface AngleCallback {
        void onAngles(float head, float tail);
    }

    /** Dark mode narrows the lit arcs by this factor. */
    public static final float DARK_FACTOR = 0.8f;

    /** Whether the outline can be lit by angle: it needs a centre off its corner. */
    public static boolean supportsRadial(int strokeStyle, float centerX, float centerY) {
        return centerX > 0f && centerY > 0f;
    }

    /** The angle of the diagonal from the centre to the bottom-right corner. */
    public static float computeOffsetAngle(float centerX, float centerY) {
        if (centerX <= 0f || centerY <= 0f) {
            return 0f;
        }
        return (float) Math.toDegrees(Math.atan2(centerY, centerX));
    }

    /** The lit arcs of the outline (the angle its shorter sides subtend). */
    public void computeAngles(float centerX, float centerY, boolean darkMode, AngleCallback callback) {
        float side = 2f * computeOffsetAngle(Math.max(centerX, centerY), Math.min(centerX, centerY));
        float arc = darkMode ? side * DARK_FACTOR : side;
        callback.onAngles(arc, arc);
    }

    /**
     * The lit arcs for a light that comes from offsetAngle: the arc toward the light widens and
     * the one away from it narrows, as the light turns from the diagonal.
     */
    public void computeLightAngles(float centerX, float centerY, float offsetAngle, boolean darkMode,
                                   AngleCallback callback) {
        computeAngles(centerX, centerY, darkMode, (head, tail) -> {
            float shift = (float) Math.sin(Math.toRadians(offsetAngle)) * head / 4f;
            callback.onAngles(Math.max(0f, head + shift), Math.max(0f, tail - shift));
        });
    }
}
