package com.baidu;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the drawable items that a {@link LayoutSpec} lays out. Subclasses give the drawing and
 * timing; an item is not animatable unless a subclass says so.
 */
public abstract class AnimBase implements DrawableItem {

    /** Whether this item plays an animation; false here. */
    public boolean isAnimatable() {
        return false;
    }

    /** The listeners told of the captured frame and of the end of the animation. */
    public final List<AnimatedAction.Listener> listeners = new ArrayList<>();

    @Override
    public void addListener(AnimatedAction.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(AnimatedAction.Listener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners of a captured frame. */
    public void notifyBitmap(Bitmap bitmap) {
        for (AnimatedAction.Listener listener : new ArrayList<>(listeners)) {
            listener.onBitmap(bitmap);
        }
    }

    /** Tells the listeners that the animation ended. */
    public void notifyFinished() {
        for (AnimatedAction.Listener listener : new ArrayList<>(listeners)) {
            listener.onFinish();
        }
    }
}
