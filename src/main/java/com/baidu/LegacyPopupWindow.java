package com.baidu;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * A CloudPopup over a plain PopupWindow (a FloatPopupWindow on the older path): every call goes to
 * the window. The panel listener hears layout passes of the window's content while it shows.
 */
public class LegacyPopupWindow implements CloudPopup {
    public final PopupWindow window;
    private PanelListener callback;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LegacyPopupWindow(PopupWindow window) {
        this.window = window;
    }

    /** The wrapped window. */
    public PopupWindow getWindow() {
        return window;
    }

    @Override
    public void dismiss() {
        release();
        window.dismiss();
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public boolean isTouchable() {
        return window.isTouchable();
    }

    /**
     * Stops listening to layout passes of the content.
     */
    @Override
    public void release() {
        View content = window.getContentView();
        if (layoutListener != null && content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }

    @Override
    public void setCallback(PanelListener listener) {
        this.callback = listener;
        View content = window.getContentView();
        if (listener != null && layoutListener == null && content != null) {
            layoutListener = () -> {
                PanelListener l = callback;
                if (l != null) {
                    l.onLayoutChanged();
                }
            };
            content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    @Override
    public void setTouchable(boolean touchable) {
        window.setTouchable(touchable);
    }

    /**
     * Sets the animation style; the window is shown by showAtLocation.
     */
    @Override
    public void showAt(int animStyle, int x, int y) {
        window.setAnimationStyle(animStyle);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void update() {
        window.update();
    }

    @Override
    public void update(int width, int height) {
        window.update(width, height);
    }

    @Override
    public void update(int x, int y, int width, int height) {
        window.update(x, y, width, height);
    }
}
