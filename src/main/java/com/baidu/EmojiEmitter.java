package com.baidu;

/**
 * Where an emoji emitting animation draws: asked to redraw all or part of its surface, and to
 * close when the animation is over.
 */
public interface EmojiEmitter {
    /** Closes the surface. */
    void dismiss2();

    /** Redraws the whole surface. */
    void invalidate();

    /** Redraws the given rectangle: left, top, right, bottom. */
    void invalidateRect(int left, int top, int right, int bottom);
}
