/*
 * Describes an effect that is set up per layer index, per stroke and per fill, and then drawn onto
 * a Canvas by drawTo. Most setters hand back a LayerEffectController or BorderHighLightController.
 * setFillColor, drawTo and the bounds, filter, alpha and tint calls at the end return nothing, and
 * getAlpha and getEffectOpacity return an int.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * Layered drawing operations addressed by layer index. The setters return LayerEffectController or
 * BorderHighLightController objects.
 */
public interface CanvasDrawer {
    LayerEffectController setLayerAlpha(int layer, float alpha);

    LayerEffectController setLayerOffset(int layer, float dx, float dy);

    /**
     * Takes its edges in the order right, top, left, bottom, not Rect's left, top, right, bottom,
     * so implementations must read the arguments by position as declared.
     */
    LayerEffectController setLayerBounds(int layer, float right, float top, float left, float bottom);

    LayerEffectController setLayerShadow(int layer, float shadowSize, float dx, float dy, float containerCornerRadiusPx, float elevation);

    LayerEffectController setLayerMatrix(int layer, float centerXFraction, float centerYFraction, float translateX, float translateY, float rotation, float innerCornerRadiusPx, float itemContentAlphaStart, float itemContainerAlphaStart);

    LayerEffectController setLayerGradient(int layer, int[] colors, float[] positions, float[] radii);

    /**
     * Unlike the other per-layer setters, the flag comes before the layer index.
     */
    LayerEffectController setLayerEnabled(boolean selected, int layer);

    BorderHighLightController getLayerPaint();

    BorderHighLightController setRadius(float radius);

    BorderHighLightController setScale(float scaleX, float scaleY);
    LayerEffectController setStrokeColor(int color);
    LayerEffectController setStrokeShadow(int color, float shadowSize, float dx, float left, float top, float bottom);

    LayerEffectController setStrokeRange(int start, int end);

    BorderHighLightController getStrokePaint();

    LayerEffectController reset();

    LayerEffectController setEffectTint(int scrollEndColor);

    BorderHighLightController getFillPaint();

    int getAlpha();

    BorderHighLightController setPadding(int horizontal, int vertical);

    BorderHighLightController setMargins(int left, int top, int right, int bottom);

    BorderHighLightController setFilled(boolean filled);

    BorderHighLightController setStops(int[] stops, float[] offsets);

    /**
     * Returns void, unlike setFilled and setStops, so no controller call can follow it.
     */
    void setFillColor(int color);
    void drawTo(Canvas canvas);

    void setColorFilter2(ColorFilter filter);

    void setBounds(Rect bounds);

    /** The opacity of what the effect draws (a PixelFormat value). */
    int getEffectOpacity();

    /** Resizes what the effect draws to these bounds. */
    void updateBounds(Rect bounds);

    /** The alpha (0 to 255) the effect draws with. */
    void setAlpha(int alpha);

    /** Tints what the effect draws. */
    void setTint(int color);
}
