package com.baidu;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Keeps a view whose animations must stop when its list goes away (a card list's header): {@link
 * #destroy()} stops every animation in the view's tree and lets go of the view.
 */
public class AnimationCallback {
    private View view;

    public AnimationCallback(View view) {
        this.view = view;
    }

    /** Stops the animations of the view and of all views under it, then forgets the view. */
    public void destroy() {
        if (view != null) {
            stop(view);
            view = null;
        }
    }

    private static void stop(View v) {
        v.clearAnimation();
        v.animate().cancel();
        stopDrawable(v.getBackground());
        if (v instanceof ImageView) {
            stopDrawable(((ImageView) v).getDrawable());
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                stop(group.getChildAt(i));
            }
        }
    }

    private static void stopDrawable(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
