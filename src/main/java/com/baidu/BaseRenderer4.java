/*
 * Base layer drawer that gates drawing and lifecycle hooks behind two flags: ready turns true once
 * setValue has delivered data, and visible can only change after that. draw calls onDraw only
 * while visible, and destroy hides the layer first, then releases it once.
 */
package com.baidu;

import android.graphics.Canvas;

public abstract class BaseRenderer4<T> implements LayerDrawer<T> {
    public boolean visible;
    public boolean ready;

    @Override
    public final void setValue(T value) {
        ready = true;
        onData(value);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        onDraw(canvas);
    }

    @Override
    public final void destroy() {
        if (visible) {
            setEnabled(false);
        }
        if (ready) {
            onRelease();
            ready = false;
        }
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        // Before any data arrives, enable and disable requests are ignored, so onShow never runs
        // without data.
        if (!ready) {
            return;
        }
        visible = isEnabled;
        if (visible) {
            onShow();
        } else {
            onHide();
        }
    }

    public abstract void onData(T value);

    public abstract void onDraw(Canvas canvas);

    public abstract void onHide();

    public abstract void onRelease();

    public abstract void onShow();
}
