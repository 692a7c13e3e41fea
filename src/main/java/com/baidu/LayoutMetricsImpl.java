package com.baidu;

import android.graphics.Rect;
import android.view.View;

/** The size and place of the keyboard's window. */
public class LayoutMetricsImpl implements PluginUiContract.LayoutMetrics {
    private View window() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getKeymapViewManager().getContainer();
    }

    @Override
    public int getWidth() {
        View window = window();
        return window == null ? 0 : window.getWidth();
    }

    @Override
    public int getHeight() {
        View window = window();
        return window == null ? 0 : window.getHeight();
    }

    @Override
    public int getTop() {
        View window = window();
        if (window == null) {
            return 0;
        }
        int[] location = new int[2];
        window.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public Rect getBounds() {
        View window = window();
        Rect bounds = new Rect();
        if (window != null) {
            window.getGlobalVisibleRect(bounds);
        }
        return bounds;
    }

    @Override
    public boolean isLandscape() {
        return !AppConfig3.isPortrait;
    }
}
