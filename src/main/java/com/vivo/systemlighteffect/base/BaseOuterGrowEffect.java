package com.vivo.systemlighteffect.base;

import android.content.Context;

/**
 * Base of the outer-glow effects: light drawn around the outside of a shape's edge, painted in one
 * of the paint modes that the subclasses name.
 */
public abstract class BaseOuterGrowEffect extends BaseLightEffect {
    /** How the glow is painted; each subclass reads its own modes. */
    public int paintMode;

    public BaseOuterGrowEffect(Context context) {
        super(context);
    }

    public int getPaintMode() {
        return paintMode;
    }

    /** Brightness factor of the glow on an HDR screen (1 on others). */
    public float hdrRatio = 1f;

    /** Whether the glow is blended with the shape under it. */
    public boolean blendShape;

    public void setBlendShape(boolean blendShape) {
        this.blendShape = blendShape;
        markDirty();
    }

    /**
     * The host's layout state changed: whether it is compact, whether its position changed, and
     * the position it moves to. The base glow does not depend on it.
     */
    public void onStateChanged(boolean isCompact, boolean positionChanged, int targetPos) {
    }
}
