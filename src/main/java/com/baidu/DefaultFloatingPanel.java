package com.baidu;

import android.view.MotionEvent;

/**
 * The floating panel in force while no real one is attached: it is never shown, takes no touch,
 * and its lifecycle calls change nothing.
 */
public class DefaultFloatingPanel implements FloatingPanel {
    @Override
    public void attach() {
    }

    @Override
    public void close() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public boolean isTouchable() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setEnabled(boolean b) {
    }
}
