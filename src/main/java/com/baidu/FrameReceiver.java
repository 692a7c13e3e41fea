package com.baidu;

/**
 * Called by {@link FrameDispatcher} once a frame with the frame's time; true when it needs no more
 * frames.
 */
public interface FrameReceiver {
    boolean onFrame(long frameTime);
}
