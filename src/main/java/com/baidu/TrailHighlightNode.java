package com.baidu;

import android.content.Context;

/**
 * The highlight over a trail stroke: the same lit arcs, turned toward the light. The light angle
 * (a fraction of a turn) adds to the node's rotation; release hides it and drops its mesh.
 */
public class TrailHighlightNode extends TrailStrokeNode {
    public float lightAngle;
    public float baseRotation;

    public TrailHighlightNode(Context context, float[] color) {
        super(context, color);
    }

    /** Where the light comes from, as a fraction of a turn. */
    public void setLightAngle(float turns) {
        lightAngle = turns;
        super.setRotation(baseRotation + lightAngle);
    }

    @Override
    public void setRotation(float turns) {
        baseRotation = turns;
        super.setRotation(baseRotation + lightAngle);
    }

    /** Hides the highlight and lets go of its mesh. */
    public void release() {
        setAlpha(0f);
        setMesh(null);
    }

    @Override
    public String getNodeType() {
        return "trailHighlightNode";
    }
}
