/*
 * Draws drawables above a view by adding them to the view's ViewOverlay in onShow and removing
 * them in onHide. The overlay is captured once, in the constructor.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayWrapper2 implements DrawableCallback {
    public final ViewOverlay overlay;

    public ViewOverlayWrapper2(View view) {
        this.overlay = view.getOverlay();
    }

    @Override // com.baidu.DrawableCallback
    public void onShow(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override // com.baidu.DrawableCallback
    public void onHide(Drawable drawable) {
        this.overlay.remove(drawable);
    }
}
