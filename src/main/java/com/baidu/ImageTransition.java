package com.baidu;

/**
 * Shows a loaded resource in the holder of the current drawable, e.g. by fading it in; false when
 * it did not set the resource, so the target sets it itself.
 */
public interface ImageTransition<R> {
    boolean transition(R current, DrawableHolder holder);

    /** The target's drawable, which a transition reads and replaces. */
    interface DrawableHolder extends com.baidu.DrawableHolder {
    }
}
