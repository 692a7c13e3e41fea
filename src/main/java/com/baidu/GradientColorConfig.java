/*
 * Holds five gradient colour stops and flattens them into float buffers. positions gets x, y and z
 * for each stop, and startColors and endColors get each stop's red, green, blue and alpha scaled
 * to 0–1. The constructor builds the stops and fills the buffers. rotateStops turns each stop's x
 * and y around the centre (0.5, 0.5) and then refills the buffers. The getters return the live
 * arrays, so holders see later rotations without fetching them again.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GradientColorConfig implements ExtendedCallback2 {
    /**
     * The buffers are sized for exactly five stops: 5 × 3 position floats and 5 × 4 colour
     * components, plus one RGBA tuple for the background.
     */
    public final float[] backgroundColor;
    public final float[] endColors;
    public final float[] positions;
    public final float[] startColors;
    public final ColorStop[] stops;

    public GradientColorConfig() {
        AppMethodBeat.i(49841);
        // refreshBuffers and rotateStops index stops 0 to 4, so this array must keep five entries.
        this.stops = new ColorStop[]{new ColorStop(0.0f, 0.3f, 1.0f, -10561281, 0), new ColorStop(0.0f, 1.0f, 0.9f, -11575302, 0), new ColorStop(1.0f, 0.8f, 0.9f, -1086872, 0), new ColorStop(1.0f, 0.5f, 0.9f, -1395858), new ColorStop(1.0f, 0.25f, 0.7f, -11575302)};
        this.positions = new float[15];
        this.startColors = new float[20];
        this.endColors = new float[20];
        this.backgroundColor = new float[4];
        refreshBuffers();
        AppMethodBeat.o(49841);
    }

    // Rotates the point (x, y) around (centerX, centerY) by the given angle in degrees.
    public final float[] rotatePoint(float x, float y, float centerX, float centerY, float degrees) {
        AppMethodBeat.i(49925);
        // Translates to the centre, applies the cosine and sine of the angle, then translates
        // back. Example: (1, 0.5) turned 90 degrees about (0.5, 0.5) gives about (0.5, 1).
        float[] point = {(float) ((((x - centerX) * Math.cos(Math.toRadians(degrees))) - ((y - centerY) * Math.sin(Math.toRadians(degrees)))) + centerX), (float) ((((x - centerX) * Math.sin(Math.toRadians(degrees))) + ((y - centerY) * Math.cos(Math.toRadians(degrees)))) + centerY)};
        AppMethodBeat.o(49925);
        return point;
    }

    public float[] getStartColors() {
        return this.startColors;
    }

    public float[] getEndColors() {
        return this.endColors;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public final void refreshBuffers() {
        AppMethodBeat.i(49882);
        // Stop i fills positions[3i..3i+2] and colour slots [4i..4i+3].
        for (int i = 0; i < 5; i++) {
            this.positions[i * 3] = this.stops[i].x;
            this.positions[(i * 3) + 1] = this.stops[i].y;
            this.positions[(i * 3) + 2] = this.stops[i].z;
            // Channels of 0–255 become 0–1; for example, 255 gives 1.0 and 51 gives 0.2.
            this.startColors[i * 4] = ((float) Color.red(this.stops[i].startColor)) / 255.0f;
            this.startColors[(i * 4) + 1] = ((float) Color.green(this.stops[i].startColor)) / 255.0f;
            this.startColors[(i * 4) + 2] = ((float) Color.blue(this.stops[i].startColor)) / 255.0f;
            this.startColors[(i * 4) + 3] = ((float) Color.alpha(this.stops[i].startColor)) / 255.0f;
            this.endColors[i * 4] = ((float) Color.red(this.stops[i].endColor)) / 255.0f;
            this.endColors[(i * 4) + 1] = ((float) Color.green(this.stops[i].endColor)) / 255.0f;
            this.endColors[(i * 4) + 2] = ((float) Color.blue(this.stops[i].endColor)) / 255.0f;
            this.endColors[(i * 4) + 3] = ((float) Color.alpha(this.stops[i].endColor)) / 255.0f;
        }
        // The background is taken from colour 0, so all four components are 0.
        this.backgroundColor[0] = ((float) Color.red(0)) / 255.0f;
        this.backgroundColor[1] = ((float) Color.green(0)) / 255.0f;
        this.backgroundColor[2] = ((float) Color.blue(0)) / 255.0f;
        this.backgroundColor[3] = ((float) Color.alpha(0)) / 255.0f;
        AppMethodBeat.o(49882);
    }

    public void rotateStops() {
        AppMethodBeat.i(49910);
        // Stop 1 turns 0.5 degrees per call and the others turn 1 degree. Each call starts from
        // the current coordinates, so angles add up over calls, and z never changes.
        float[] rotatePoint = rotatePoint(this.stops[0].x, this.stops[0].y, 0.5f, 0.5f, 1.0f);
        this.stops[0].x = rotatePoint[0];
        this.stops[0].y = rotatePoint[1];
        float[] rotatePoint2 = rotatePoint(this.stops[1].x, this.stops[1].y, 0.5f, 0.5f, 0.5f);
        this.stops[1].x = rotatePoint2[0];
        this.stops[1].y = rotatePoint2[1];
        float[] rotatePoint3 = rotatePoint(this.stops[2].x, this.stops[2].y, 0.5f, 0.5f, 1.0f);
        this.stops[2].x = rotatePoint3[0];
        this.stops[2].y = rotatePoint3[1];
        float[] rotatePoint4 = rotatePoint(this.stops[3].x, this.stops[3].y, 0.5f, 0.5f, 1.0f);
        this.stops[3].x = rotatePoint4[0];
        this.stops[3].y = rotatePoint4[1];
        float[] rotatePoint5 = rotatePoint(this.stops[4].x, this.stops[4].y, 0.5f, 0.5f, 1.0f);
        this.stops[4].x = rotatePoint5[0];
        this.stops[4].y = rotatePoint5[1];
        // The rotated coordinates reach the positions buffer only through this refresh.
        refreshBuffers();
        AppMethodBeat.o(49910);
    }

    public float[] getBackgroundColor() {
        return this.backgroundColor;
    }
}
