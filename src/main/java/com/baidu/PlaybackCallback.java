/*
 * Receives start, stop, pause and resume events, each passing the FlingAnimator involved.
 */
package com.baidu;

public interface PlaybackCallback {
    void onStart(FlingAnimator flingAnimator);

    void onStop(FlingAnimator flingAnimator);

    void onPause(FlingAnimator flingAnimator);

    void onResume(FlingAnimator flingAnimator);
}
