package com.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

/**
 * The fast scroll bar's default fading: thumbs and the popup fade in at once when scrolling
 * starts and fade out after a delay once it stops.
 */
public class DefaultThumbFader implements FastScroller.ThumbFader {
    /** Delay before the thumbs fade out, in ms. */
    public static final int FADE_DELAY = 1500;
    /** Length of one fade, in ms. */
    public static final int FADE_DURATION = 150;

    public final ViewGroup view;

    public DefaultThumbFader(ViewGroup view) {
        this.view = view;
    }

    @Override
    public boolean isFadeEnabled() {
        return true;
    }

    @Override
    public int getFadeDelay() {
        return FADE_DELAY;
    }

    @Override
    public void showThumb(View thumb) {
        fade(thumb, 1f);
    }

    @Override
    public void hideThumb(View thumb) {
        fade(thumb, 0f);
    }

    @Override
    public void showDragThumb(View dragThumb) {
        fade(dragThumb, 1f);
    }

    @Override
    public void hideDragThumb(View dragThumb) {
        fade(dragThumb, 0f);
    }

    @Override
    public void showThumbAndPopup(View thumb, View popup) {
        fade(thumb, 1f);
        fade(popup, 1f);
    }

    @Override
    public void hideThumbAndPopup(View thumb, View popup) {
        fade(thumb, 0f);
        fade(popup, 0f);
    }

    private static void fade(View target, float alpha) {
        if (target == null) {
            return;
        }
        target.animate().cancel();
        target.animate().alpha(alpha).setDuration(FADE_DURATION)
                .setInterpolator(new LinearInterpolator()).start();
    }
}
