package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SweepGradient;

/**
 * A stroke along an outline that is lit on two arcs: a sweep gradient about the outline's centre
 * shows the colour over the head arc and the tail arc (fractions of a turn) on either side of the
 * rotation, fading to nothing between them.
 */
public class TrailStrokeNode extends SolidStrokeNode {
    /** The lit arc on each side of the rotation, as fractions of a turn. */
    public float headArc = 160 / 720f;
    public float tailArc = 160 / 720f;
    /** Where the lit arcs meet, as a fraction of a turn (0: three o'clock, clockwise). */
    public float rotation;
    /** The outline's style (1: a circle, else a round rect) and its points. */
    public int outlineStyle;
    public Float[] outline;
    public final Matrix matrix = new Matrix();

    public TrailStrokeNode(Context context, float[] color) {
        super(context, color);
    }

    /** The lit arcs before and after the rotation, as fractions of a turn. */
    public void setArcAngles(float head, float tail) {
        headArc = Math.max(0f, Math.min(0.5f, head));
        tailArc = Math.max(0f, Math.min(0.5f, tail));
        applyColor();
    }

    /** Turns the lit arcs, as a fraction of a turn. */
    @Override
    public void setRotation(float turns) {
        rotation = turns;
        applyColor();
    }

    public void setOutline(int style, Float[] points) {
        outlineStyle = style;
        outline = points;
    }

    @Override
    public void setSize(float centerX, float centerY) {
        super.setSize(centerX, centerY);
        applyColor();
    }

    @Override
    public void applyColor() {
        if (matrix == null) {
            // Called from the base constructor, before this node's fields are set.
            super.applyColor();
            return;
        }
        int lit = argb();
        int clear = lit & 0x00FFFFFF;
        float head = headArc;
        float tail = tailArc;
        int[] colors = {lit, clear, clear, lit};
        float[] stops = {0f, Math.max(0.0001f, tail), Math.min(0.9999f, 1f - head), 1f};
        if (tail + head >= 1f) {
            colors = new int[]{lit, lit};
            stops = new float[]{0f, 1f};
        }
        SweepGradient sweep = new SweepGradient(centerX, centerY, colors, stops);
        matrix.setRotate(rotation * 360f, centerX, centerY);
        sweep.setLocalMatrix(matrix);
        paint.setColor(Color.WHITE);
        paint.setShader(sweep);
    }

    @Override
    public String getNodeType() {
        return "trailStrokeNode";
    }
}
