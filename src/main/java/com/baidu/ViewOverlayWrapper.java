/*
 * Adapts a ViewGroup's overlay to OverlayTarget. The constructor fetches the group's
 * ViewGroupOverlay once, and each add or remove forwards to it, so drawables and views are drawn
 * over the group's children without taking part in its layout.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * 包装器：向 ViewGroup 的浮层添加或移除视图和可绘制对象
 */
public class ViewOverlayWrapper implements OverlayTarget {
    public final ViewGroupOverlay overlay;

    public ViewOverlayWrapper(ViewGroup target) {
        overlay = target.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void add(View view) {
        overlay.add(view);
    }

    @Override
    public void remove(View view) {
        overlay.remove(view);
    }
}
