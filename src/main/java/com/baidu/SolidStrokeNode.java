package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A stroke along an outline in one solid colour: the triangle strip of a StripMesh, filled with
 * the colour (red, green, blue and alpha as 0..1 floats) at the node's alpha.
 */
public class SolidStrokeNode extends RenderTree.MeshNode {
    public final Context context;
    public StripMesh mesh;
    public float[] color;
    public float alpha = 1f;
    public float centerX;
    public float centerY;

    public SolidStrokeNode(Context context, float[] color) {
        super(new Paint(Paint.ANTI_ALIAS_FLAG));
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
        setColor(color);
    }

    /** The strip to fill; its positions also serve as its texture coordinates. */
    public void setMesh(StripMesh mesh) {
        this.mesh = mesh;
        if (mesh != null) {
            setVertices(mesh.getPositions());
            setTexCoords(mesh.getPositions());
            setIndices(mesh.getIndices());
        } else {
            setVertices(null);
            setTexCoords(null);
            setIndices(null);
        }
    }

    public StripMesh getMesh() {
        return mesh;
    }

    /** The colour as red, green, blue and alpha in 0..1; fewer than four values keep alpha 1. */
    public void setColor(float[] color) {
        this.color = color;
        applyColor();
    }

    /** The node's alpha (0..1), applied over the colour's own. */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        applyColor();
    }

    public float getAlpha() {
        return alpha;
    }

    /** Where the outline's centre lies (the stroke's shading turns about it). */
    @Override
    public void setSize(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /** The colour with the node's alpha, as an ARGB int. */
    public int argb() {
        float[] c = color != null && color.length >= 3 ? color : new float[]{1f, 1f, 1f, 1f};
        float a = (c.length > 3 ? c[3] : 1f) * alpha;
        return Color.argb(clamp(a), clamp(c[0]), clamp(c[1]), clamp(c[2]));
    }

    public void applyColor() {
        paint.setColor(argb());
    }

    private static int clamp(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    @Override
    public String getNodeType() {
        return "solidStrokeNode";
    }
}
