package com.baidu.input.ime.front.floatwindow;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base of the views of the floating window: each fades in when shown and fades out when hidden
 * or when the floating window is left.
 */
public class FloatAnimatedView extends FrameLayout {
    /** Length of the show and hide animations, in milliseconds. */
    public static final long ANIMATION_DURATION = 200L;

    public FloatAnimatedView(Context context) {
        super(context);
    }

    /** Fades the view in. */
    public void fadeIn(boolean animate) {
        setVisibility(VISIBLE);
        animate().cancel();
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        } else {
            setAlpha(1f);
        }
    }

    /** Fades the view out and then hides it. */
    public void startAnimationHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(() -> setVisibility(GONE)).start();
    }

    /** The floating window is left: animations stop and the view is hidden at once. */
    public void onExit() {
        animate().cancel();
        setVisibility(GONE);
    }
}
