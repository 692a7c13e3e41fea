package com.baidu;

import android.graphics.Canvas;

/**
 * A stack of drawn layers addressed by index (the layer effect of a view): each layer's alpha,
 * offset, bounds, shadow, matrix, gradient and whether it shows, a tint over all of them and a
 * stroke around them. The setters return the controller, so calls can be chained.
 */
public interface CanvasLayer {
    /** Clears every layer back to its defaults. */
    LayerEffectController reset();

    LayerEffectController setLayerAlpha(int index, float alpha);

    LayerEffectController setLayerOffset(int index, float dx, float dy);

    /** The order is right, top, left, bottom. */
    LayerEffectController setLayerBounds(int index, float right, float top, float left, float bottom);

    LayerEffectController setLayerShadow(int index, float shadowSize, float dx, float dy, float cornerRadius, float elevation);

    LayerEffectController setLayerMatrix(int index, float centerX, float centerY, float translateX, float translateY,
                                         float rotation, float cornerRadius, float alphaStart, float containerAlphaStart);

    LayerEffectController setLayerGradient(int index, int[] colors, float[] positions, float[] radii);

    /** The flag comes before the layer index. */
    LayerEffectController setLayerEnabled(boolean enabled, int index);

    LayerEffectController setEffectTint(int color);

    LayerEffectController setStrokeColor(int color);

    LayerEffectController setStrokeShadow(int color, float shadowSize, float dx, float dy, float top, float bottom);

    LayerEffectController setStrokeRange(int start, int end);

    /** Draws the layers, bottom layer first. */
    void draw(Canvas canvas);
}
