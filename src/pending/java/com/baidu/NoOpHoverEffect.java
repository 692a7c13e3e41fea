/*
 * Hover renderer that does nothing. Every setter returns this so chained calls still work, release
 * and destroy have no effect, and draw returns true without touching the canvas.
 */
package com.baidu;

import android.graphics.Canvas;

/**
 * @className: com.baidu.NoOpHoverEffect
 * @description: 空实现
 */

public class NoOpHoverEffect implements HoverRenderer {
    @Override
    public FluentBuilder setAlpha(float alpha) {
        return this;
    }

    @Override
    public FluentBuilder setOffset(int offset) {
        return this;
    }

    @Override
    public FluentBuilder setEnabled(boolean enabled) {
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    @Override
    public FluentBuilder setVisible(boolean visible) {
        return this;
    }

    @Override
    public void destroy() {

    }
}
