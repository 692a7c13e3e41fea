package com.baidu;

/**
 * Tracks whether a panel animation (the skin's scene animation or the panel back animation) waits
 * to be played for the keyboard's current show. SkinStateController resets it once the animation
 * of the show was played or finished. Nothing sets it.
 */
public final class PanelAnimTracker {

    /** Whether a panel animation waits to be played. Nothing sets it. */
    public static volatile boolean pending;

    private PanelAnimTracker() {
    }

    /** The animation of this show was played or finished: clears the mark. */
    public static void reset() {
        pending = false;
    }
}
