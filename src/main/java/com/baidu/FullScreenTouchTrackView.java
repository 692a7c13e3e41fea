package com.baidu;

/**
 * A handwriting track view that can cover the whole screen instead of the keyboard area.
 */
public interface FullScreenTouchTrackView extends TouchTrackView {
    /** The view covers the whole screen now. */
    boolean isFullScreen();
}
