/*
 * Stacks the per-layer drawables and, the first time bounds are set, starts each AnimationDrawable
 * layer that is not already running. A background built from animated layers therefore plays
 * without a separate start call.
 */
package com.baidu.simeji.theme.animbg;

import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class AnimationLayerDrawable extends LayerDrawable {
    /**
     * Set before the layers are started, so later bounds changes return early; nothing here resets
     * it.
     */
    public boolean mAutoStarted;

    public AnimationLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (mAutoStarted) {
            return;
        }

        // start every animated layer once, the first time bounds are set
        mAutoStarted = true;
        int count = this.getNumberOfLayers();
        for (int i = 0; i < count; i++) {
            Drawable drawable = this.getDrawable(i);

            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;

                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
        }
    }
}
