package com.baidu;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Layer effect of {@link BaseEffectDrawable}: up to {@link #MAX_LAYERS} rounded layers, each with
 * its own alpha, offset, bounds, shadow, corner radius and gradient, drawn bottom layer first.
 * Every setter returns this controller, so calls can be chained, and redraws the host view.
 */
public class LayerEffectController extends BaseEffectDrawable implements CanvasLayer {

    public static final int MAX_LAYERS = 4;

    /** The state of one layer. */
    public static final class Layer {
        public boolean enabled;
        public float alpha = 1f;
        public float dx;
        public float dy;
        /** Bounds in pixels from the drawable's top-left corner; null fills them. */
        public RectF bounds;
        public float shadowSize;
        public float shadowDx;
        public float shadowDy;
        public float cornerRadius;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float rotation;
        public int[] colors;
        public float[] positions;
    }

    public final Layer[] layers = new Layer[MAX_LAYERS];
    public final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int tint;
    public int strokeColor;
    public int strokeStart;
    public int strokeEnd = 100;
    public int alpha = 255;

    public LayerEffectController() {
        reset();
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** A controller that redraws the given view when its layers change. */
    public static LayerEffectController create(View view) {
        LayerEffectController controller = new LayerEffectController();
        controller.mViewRef = new WeakReference<>(view);
        return controller;
    }

    private Layer layer(int index) {
        if (index < 0 || index >= MAX_LAYERS) {
            throw new IndexOutOfBoundsException("layer " + index);
        }
        return layers[index];
    }

    private LayerEffectController changed() {
        View view = mViewRef == null ? null : mViewRef.get();
        if (view != null) {
            view.postInvalidate();
        }
        invalidateSelf();
        return this;
    }

    @Override
    public LayerEffectController reset() {
        for (int i = 0; i < MAX_LAYERS; i++) {
            layers[i] = new Layer();
        }
        tint = 0;
        strokeColor = 0;
        strokeStart = 0;
        strokeEnd = 100;
        strokePaint.clearShadowLayer();
        return changed();
    }

    @Override
    public LayerEffectController setLayerAlpha(int index, float alpha) {
        layer(index).alpha = Math.max(0f, Math.min(1f, alpha));
        return changed();
    }

    @Override
    public LayerEffectController setLayerOffset(int index, float dx, float dy) {
        Layer l = layer(index);
        l.dx = dx;
        l.dy = dy;
        return changed();
    }

    @Override
    public LayerEffectController setLayerBounds(int index, float right, float top, float left, float bottom) {
        layer(index).bounds = new RectF(left, top, right, bottom);
        return changed();
    }

    @Override
    public LayerEffectController setLayerShadow(int index, float shadowSize, float dx, float dy, float cornerRadius, float elevation) {
        Layer l = layer(index);
        l.shadowSize = shadowSize + elevation;
        l.shadowDx = dx;
        l.shadowDy = dy;
        l.cornerRadius = cornerRadius;
        return changed();
    }

    @Override
    public LayerEffectController setLayerMatrix(int index, float centerX, float centerY, float translateX, float translateY,
                                                float rotation, float cornerRadius, float alphaStart, float containerAlphaStart) {
        Layer l = layer(index);
        l.dx = translateX;
        l.dy = translateY;
        l.rotation = rotation;
        l.cornerRadius = cornerRadius;
        l.alpha = Math.max(0f, Math.min(1f, alphaStart * containerAlphaStart));
        return changed();
    }

    @Override
    public LayerEffectController setLayerGradient(int index, int[] colors, float[] positions, float[] radii) {
        Layer l = layer(index);
        l.colors = colors;
        l.positions = positions;
        if (radii != null && radii.length > 0) {
            l.cornerRadius = radii[0];
        }
        return changed();
    }

    @Override
    public LayerEffectController setLayerEnabled(boolean enabled, int index) {
        layer(index).enabled = enabled;
        return changed();
    }

    @Override
    public LayerEffectController setEffectTint(int color) {
        tint = color;
        return changed();
    }

    @Override
    public LayerEffectController setStrokeColor(int color) {
        strokeColor = color;
        return changed();
    }

    @Override
    public LayerEffectController setStrokeShadow(int color, float shadowSize, float dx, float dy, float unusedTop, float unusedBottom) {
        strokePaint.setShadowLayer(Math.max(shadowSize, 0.01f), dx, dy, color);
        return changed();
    }

    /** The part of the outline to stroke, in percent of its length (0..100). */
    @Override
    public LayerEffectController setStrokeRange(int start, int end) {
        strokeStart = Math.max(0, Math.min(100, start));
        strokeEnd = Math.max(strokeStart, Math.min(100, end));
        return changed();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        changed();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        RectF rect = new RectF();
        for (Layer l : layers) {
            if (!l.enabled || l.alpha <= 0f) {
                continue;
            }
            if (l.bounds != null) {
                rect.set(b.left + l.bounds.left, b.top + l.bounds.top, b.left + l.bounds.right, b.top + l.bounds.bottom);
            } else {
                rect.set(b);
            }
            rect.offset(l.dx, l.dy);
            layerPaint.reset();
            layerPaint.setAntiAlias(true);
            if (l.colors != null && l.colors.length >= 2) {
                layerPaint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                        l.colors, l.positions != null && l.positions.length == l.colors.length ? l.positions : null,
                        Shader.TileMode.CLAMP));
            } else {
                layerPaint.setColor(l.colors != null && l.colors.length == 1 ? l.colors[0] : tint);
            }
            layerPaint.setAlpha((int) (l.alpha * alpha));
            if (l.shadowSize > 0f) {
                layerPaint.setShadowLayer(l.shadowSize, l.shadowDx, l.shadowDy, 0x40000000);
            }
            canvas.save();
            if (l.rotation != 0f) {
                canvas.rotate(l.rotation, rect.centerX(), rect.centerY());
            }
            canvas.drawRoundRect(rect, l.cornerRadius, l.cornerRadius, layerPaint);
            canvas.restore();
        }
        if (strokeColor != 0 && strokeEnd > strokeStart) {
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha(android.graphics.Color.alpha(strokeColor) * alpha / 255);
            rect.set(b);
            if (strokeStart == 0 && strokeEnd == 100) {
                canvas.drawRect(rect, strokePaint);
            } else {
                Path outline = new Path();
                outline.addRect(rect, Path.Direction.CW);
                PathMeasure measure = new PathMeasure(outline, false);
                float length = measure.getLength();
                Path part = new Path();
                measure.getSegment(length * strokeStart / 100f, length * strokeEnd / 100f, part, true);
                canvas.drawPath(part, strokePaint);
            }
        }
    }
}
