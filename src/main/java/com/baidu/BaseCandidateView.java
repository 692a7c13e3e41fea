package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the keyboard's self-drawn views (the keymap panel, the candidate bars). It is a View
 * that draws its content through a LayerDrawer made for values of type T by createLayerDrawer():
 * the layer draws only while the view is active, touches reach the view only while touch is
 * enabled, and destroy() releases the layer and then the subclass's resources.
 */
public abstract class BaseCandidateView<T> extends View {
    private LayerDrawer<T> layerDrawer;
    private boolean layerActive;
    private boolean touchEnabled = true;

    /** A view made outside a layout, on the application's context. */
    public BaseCandidateView() {
        this(AppConfig3.getApplication());
    }

    public BaseCandidateView(Context context) {
        super(context);
    }

    /** Makes the layer that draws this view's content; null when the view draws nothing itself. */
    public LayerDrawer<T> createLayerDrawer() {
        return null;
    }

    /** The layer that draws this view's content, made on first use. */
    public LayerDrawer<T> getLayerDrawer() {
        if (layerDrawer == null) {
            layerDrawer = createLayerDrawer();
        }
        return layerDrawer;
    }

    /** Hands the layer the value it draws, and redraws. */
    public void setLayerValue(T value) {
        LayerDrawer<T> drawer = getLayerDrawer();
        if (drawer != null) {
            drawer.setValue(value);
        }
        invalidate();
    }

    /** Draws the layer onto the canvas, while the view is active. */
    public void drawLayers(Canvas canvas) {
        LayerDrawer<T> drawer = getLayerDrawer();
        if (layerActive && drawer != null) {
            drawer.draw(canvas);
        }
    }

    /** Turns the layer's drawing on or off. */
    public void setActive(boolean active) {
        layerActive = active;
        LayerDrawer<T> drawer = getLayerDrawer();
        if (drawer != null) {
            drawer.setEnabled(active);
        }
    }

    public boolean isActive() {
        return layerActive;
    }

    /** Lets touches reach the view or not; a view that takes no touches lets them pass. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether the view is out of sight. */
    public boolean isHidden() {
        return getVisibility() != View.VISIBLE;
    }

    /** Drops the candidates the view shows; subclasses that keep candidates clear them. */
    public void resetCandidates() {
    }

    /** Frees what a subclass holds; called by destroy() after the layer is gone. */
    public void release() {
    }

    /** Destroys the layer and releases the view's resources. */
    public void destroy() {
        layerActive = false;
        if (layerDrawer != null) {
            layerDrawer.destroy();
            layerDrawer = null;
        }
        release();
    }
}
