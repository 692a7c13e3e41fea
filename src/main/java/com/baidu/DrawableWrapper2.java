/*
 * Lets a CanvasDrawer made by BaseEffectDrawable.create be used wherever a Drawable is expected.
 * bind, or the static of factory, must run before any other call, because every method
 * dereferences delegate and a new instance holds null. Drawing, alpha, colour filter and bounds
 * changes from the framework pass straight through, and opacity is always reported as translucent.
 * Each chainable setter maps to exactly one delegate call, and many of those calls have a
 * different name from the setter.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Drawable that forwards drawing and all configuration to a {@link CanvasDrawer}.
 * Setters return this drawable for chaining.
 */
public class DrawableWrapper2 extends Drawable {

    /**
     * Set by bind; it is null until then and is replaced if bind runs again.
     */
    public CanvasDrawer delegate;

    public static DrawableWrapper2 of(View target, int maxLayers) {
        AppMethodBeat.i(2180);
        DrawableWrapper2 wrapper = new DrawableWrapper2();
        wrapper.bind(target, maxLayers);
        AppMethodBeat.o(2180);
        return wrapper;
    }

    /**
     * BaseEffectDrawable.create receives the count first and the view second, and any earlier
     * delegate is dropped from this wrapper.
     */
    public void bind(View view, int n) {
        AppMethodBeat.i(2185);
        delegate = BaseEffectDrawable.create(n, view);
        AppMethodBeat.o(2185);
    }

    /**
     * Only calls delegate.getLayerPaint() and discards what it returns; whatever starting happens
     * comes from that getter.
     */
    public DrawableWrapper2 start() {
        AppMethodBeat.i(2308);
        delegate.getLayerPaint();
        AppMethodBeat.o(2308);
        return this;
    }

    /**
     * Calls delegate.getStrokePaint() and discards the returned value.
     */
    public DrawableWrapper2 stop() {
        AppMethodBeat.i(2304);
        delegate.getStrokePaint();
        AppMethodBeat.o(2304);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(2191);
        delegate.drawTo(canvas);
        AppMethodBeat.o(2191);
    }

    @Override
    public void setAlpha(int alpha) {
        AppMethodBeat.i(2194);
        delegate.setAlpha(alpha);
        AppMethodBeat.o(2194);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        AppMethodBeat.i(2198);
        delegate.setColorFilter2(colorFilter);
        AppMethodBeat.o(2198);
    }

    /**
     * Always TRANSLUCENT, whatever the delegate draws, so the framework never treats this drawable
     * as opaque.
     */
    @Override
    public int getOpacity() {
        AppMethodBeat.i(2202);
        int opacity = PixelFormat.TRANSLUCENT;
        AppMethodBeat.o(2202);
        return opacity;
    }

    /**
     * The delegate receives the same Rect instance that the framework passed in.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        AppMethodBeat.i(2209);
        super.onBoundsChange(bounds);
        delegate.setBounds(bounds);
        AppMethodBeat.o(2209);
    }

    public DrawableWrapper2 reset() {
        AppMethodBeat.i(2212);
        delegate.reset();
        AppMethodBeat.o(2212);
        return this;
    }

    /**
     * All six values go to delegate.setStrokeShadow in the same order.
     */
    public DrawableWrapper2 setShadow(int color, float radius, float xOffset, float yOffset, float ratio, float extra) {
        AppMethodBeat.i(2271);
        delegate.setStrokeShadow(color, radius, xOffset, yOffset, ratio, extra);
        AppMethodBeat.o(2271);
        return this;
    }

    /**
     * Goes to delegate.setLayerEnabled, which enables or disables the layer at animatedIndex.
     */
    public DrawableWrapper2 setAnimated(boolean enabled, int animatedIndex) {
        AppMethodBeat.i(2216);
        delegate.setLayerEnabled(enabled, animatedIndex);
        AppMethodBeat.o(2216);
        return this;
    }

    /**
     * The colour goes to delegate.setTint, not to the delegate's setStrokeColor, which setShape
     * calls.
     */
    public DrawableWrapper2 setStrokeColor(int color) {
        AppMethodBeat.i(2283);
        delegate.setTint(color);
        AppMethodBeat.o(2283);
        return this;
    }

    /**
     * Goes to delegate.setLayerShadow for the layer at index, with the five floats in order.
     */
    public DrawableWrapper2 setGradient(int index, float p1, float p2, float p3, float p4, float p5) {
        AppMethodBeat.i(2232);
        delegate.setLayerShadow(index, p1, p2, p3, p4, p5);
        AppMethodBeat.o(2232);
        return this;
    }

    /**
     * Only calls delegate.getFillPaint() and returns; this method clears nothing itself.
     */
    public DrawableWrapper2 clearAll() {
        AppMethodBeat.i(2293);
        delegate.getFillPaint();
        AppMethodBeat.o(2293);
        return this;
    }

    /**
     * Goes to delegate.setLayerMatrix for layer n, with the eight floats in order.
     */
    public DrawableWrapper2 setPath(int n, float f1, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        AppMethodBeat.i(2239);
        delegate.setLayerMatrix(n, f1, f2, f3, f4, f5, f6, f7, f8);
        AppMethodBeat.o(2239);
        return this;
    }

    /**
     * w and h go to delegate.setPadding; the setPadding method of this class sends them to
     * setStrokeRange instead.
     */
    public DrawableWrapper2 setSize(int w, int h) {
        AppMethodBeat.i(2467);
        delegate.setPadding(w,h);
        AppMethodBeat.o(2467);
        return this;
    }

    /**
     * The three arrays are handed to delegate.setLayerGradient for layerIndex as they are.
     */
    public DrawableWrapper2 setGradientColors(final int layerIndex, final int[] gradientColors, float[] positions, final float[] centerPositions) {
        AppMethodBeat.i(2250);
        delegate.setLayerGradient(layerIndex, gradientColors, positions, centerPositions);
        AppMethodBeat.o(2250);
        return this;
    }

    /**
     * The only value sent is the float, which delegate.setLayerAlpha receives as that layer's
     * alpha.
     */
    public DrawableWrapper2 setWidth(final int layerIndex, float alpha) {
        AppMethodBeat.i(2256);
        delegate.setLayerAlpha(layerIndex, alpha);
        AppMethodBeat.o(2256);
        return this;
    }

    /**
     * w and h go to delegate.setStrokeRange.
     */
    public DrawableWrapper2 setPadding(int w, int h) {
        AppMethodBeat.i(2262);
        delegate.setStrokeRange(w, h);
        AppMethodBeat.o(2262);
        return this;
    }

    public DrawableWrapper2 setRadii(int layerIndex, float xOffset, float yOffset, float ellipseW, float ellipseH) {
        AppMethodBeat.i(2267);
        delegate.setLayerBounds(layerIndex, xOffset, yOffset, ellipseW, ellipseH);
        AppMethodBeat.o(2267);
        return this;
    }

    public DrawableWrapper2 setOffset(int layerIndex, float offsetX, float offsetY) {
        AppMethodBeat.i(2276);
        delegate.setLayerOffset(layerIndex, offsetX, offsetY);
        AppMethodBeat.o(2276);
        return this;
    }

    /**
     * The int goes to delegate.setStrokeColor.
     */
    public DrawableWrapper2 setShape(int shape) {
        AppMethodBeat.i(2289);
        delegate.setStrokeColor(shape);
        AppMethodBeat.o(2289);
        return this;
    }

    public DrawableWrapper2 setInsets(int left, int top, int right, int bottom) {
        AppMethodBeat.i(2318);
        delegate.setMargins(left, top, right, bottom);
        AppMethodBeat.o(2318);
        return this;
    }

    public DrawableWrapper2 setScale(float ratio, float dimen) {
        AppMethodBeat.i(2328);
        delegate.setScale(ratio, dimen);
        AppMethodBeat.o(2328);
        return this;
    }

    public DrawableWrapper2 setRadius(float radius) {
        AppMethodBeat.i(2370);
        delegate.setRadius(radius);
        AppMethodBeat.o(2370);
        return this;
    }

    public DrawableWrapper2 setFilled(boolean filled) {
        AppMethodBeat.i(2425);
        delegate.setFilled(filled);
        AppMethodBeat.o(2425);
        return this;
    }

    /**
     * Here positions are ints and colors are floats, and delegate.setStops receives them in that
     * order.
     */
    public DrawableWrapper2 setStops(int[] positions, float[] colors) {
        AppMethodBeat.i(2465);
        delegate.setStops(positions, colors);
        AppMethodBeat.o(2465);
        return this;
    }
}
