/*
 * Wraps an optional painter Drawable and forwards drawing, alpha, color filter, bounds and opacity
 * to it, while also serving as the plain CanvasDrawer. create picks the drawer by kind: 0 gives a
 * LayerEffectController, 1 a BorderHighLightController, and any other value a bare instance. The
 * CanvasDrawer methods route to the Drawable overrides, while the layer and stroke setters are
 * empty and return null. ifViewNotNull runs work against the held View only while the View is
 * still reachable and system effects are supported.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

public class BaseEffectDrawable extends Drawable implements CanvasDrawer {
    /**
     * Held weakly, so the View can be collected while this drawable lives; only ifViewNotNull
     * reads it.
     */
    public WeakReference<View> mViewRef;
    /**
     * Target of every forwarded call. While it is null, draw and the setters do nothing and
     * getOpacity returns 0.
     */
    public ProxyDrawable painter;

    /**
     * Example: create(2, view) ignores the view and returns a bare instance with no painter, which
     * draws nothing until a painter is assigned.
     */
    public static CanvasDrawer create(int i, View view) {
        AppMethodBeat.i(2528);
        if (i == 0) {
            LayerEffectController layerEffectController = LayerEffectController.create(view);
            AppMethodBeat.o(2528);
            return layerEffectController;
        } else if (i == 1) {
            BorderHighLightController borderHighLightController = BorderHighLightController.create(view);
            AppMethodBeat.o(2528);
            return borderHighLightController;
        } else {
            BaseEffectDrawable baseEffectDrawable = new BaseEffectDrawable();
            AppMethodBeat.o(2528);
            return baseEffectDrawable;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(2535);
        if (this.painter != null) {
            this.painter.draw(canvas);
        }
        AppMethodBeat.o(2535);
    }

    @Override
    public int getOpacity() {
        AppMethodBeat.i(2553);
        if (this.painter != null) {
            int opacity = this.painter.getOpacity();
            AppMethodBeat.o(2553);
            return opacity;
        }
        AppMethodBeat.o(2553);
        // 0 is PixelFormat.UNKNOWN, the answer when there is no painter.
        return 0;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        AppMethodBeat.i(2562);
        // The painter takes the same rect, so it covers this drawable's area.
        super.onBoundsChange(rect);
        if (this.painter != null) {
            this.painter.setBounds(rect);
        }
        AppMethodBeat.o(2562);
    }

    @Override
    public void setAlpha(int i) {
        AppMethodBeat.i(2542);
        if (this.painter != null) {
            this.painter.setAlpha(i);
        }
        AppMethodBeat.o(2542);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        AppMethodBeat.i(2546);
        if (this.painter != null) {
            this.painter.setColorFilter(colorFilter);
        }
        AppMethodBeat.o(2546);
    }

    public void ifViewNotNull(Consumer<View> consumer) {
        AppMethodBeat.i(2568);
        // The same log line is written when no view was set and when system effects are
        // unsupported. A collected View, or an API level below 24, skips the consumer without
        // logging.
        if (this.mViewRef == null || !DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            Logger5.log("BaseEffectDrawable", "ifViewNotNUll: mViewRef is null");
        } else {
            View view = this.mViewRef.get();
            if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                consumer.accept(view);
            }
        }
        AppMethodBeat.o(2568);
    }

    @Override
    public void drawTo(Canvas canvas) {
        AppMethodBeat.i(2577);
        draw(canvas);
        AppMethodBeat.o(2577);
    }

    /**
     * The int is passed through as the alpha, not as a color.
     */
    @Override
    public void setFillColor(int i) {
        AppMethodBeat.i(2585);
        setAlpha(i);
        AppMethodBeat.o(2585);
    }

    @Override
    public void setColorFilter2(ColorFilter colorFilter) {
        AppMethodBeat.i(2592);
        setColorFilter(colorFilter);
        AppMethodBeat.o(2592);
    }

    /**
     * Gives the same value as getOpacity, through the CanvasDrawer interface.
     */
    @Override
    public int getEffectOpacity() {
        AppMethodBeat.i(2596);
        int opacity = getOpacity();
        AppMethodBeat.o(2596);
        return opacity;
    }

    /**
     * Calls onBoundsChange directly, so the painter gets the rect while this drawable's own
     * getBounds keeps its old value.
     */
    @Override
    public void updateBounds(Rect rect) {
        AppMethodBeat.i(2608);
        onBoundsChange(rect);
        AppMethodBeat.o(2608);
    }

    /**
     * The builder-style setters and paint getters from here on do nothing in this class and return
     * null, so a caller chaining them must check for null.
     */
    @Override
    public LayerEffectController reset() {
        return null;
    }

    @Override
    public LayerEffectController setLayerAlpha(int i, float f) {
        return null;
    }

    @Override
    public LayerEffectController setLayerOffset(int i, float f, float f2) {
        return null;
    }

    @Override
    public LayerEffectController setLayerBounds(int i, float f, float f2, float f3, float f4) {
        return null;
    }

    @Override
    public LayerEffectController setLayerShadow(int i, float f, float f2, float f3, float f4, float f5) {
        return null;
    }

    @Override
    public LayerEffectController setLayerMatrix(int i, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        return null;
    }

    @Override
    public LayerEffectController setLayerGradient(int i, int[] iArr, float[] fArr, float[] fArr2) {
        return null;
    }

    @Override
    public LayerEffectController setLayerEnabled(boolean z, int i) {
        return null;
    }

    @Override
    public LayerEffectController setEffectTint(int i) {
        return null;
    }

    @Override
    public LayerEffectController setStrokeColor(int i) {
        return null;
    }

    @Override
    public LayerEffectController setStrokeShadow(int i, float f, float f2, float f3, float f4, float f5) {
        return null;
    }

    @Override
    public LayerEffectController setStrokeRange(int i, int i2) {
        return null;
    }

    @Override
    public BorderHighLightController getLayerPaint() {
        return null;
    }

    @Override
    public BorderHighLightController getStrokePaint() {
        return null;
    }

    @Override
    public BorderHighLightController getFillPaint() {
        return null;
    }

    @Override
    public BorderHighLightController setRadius(float f) {
        return null;
    }

    @Override
    public BorderHighLightController setScale(float f, float f2) {
        return null;
    }

    @Override
    public BorderHighLightController setPadding(int i, int i2) {
        return null;
    }

    @Override
    public BorderHighLightController setMargins(int i, int i2, int i3, int i4) {
        return null;
    }

    @Override
    public BorderHighLightController setFilled(boolean z) {
        return null;
    }

    @Override
    public BorderHighLightController setStops(int[] iArr, float[] fArr) {
        return null;
    }
}
