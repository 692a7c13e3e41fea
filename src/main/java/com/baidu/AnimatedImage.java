/*
 * Declares the contract for a frame-based animated image: frame count, per-frame delays and total
 * duration, frame lookup by index, playback controls, frame data from parallel path and delay
 * arrays, listener registration, and recycle.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface AnimatedImage {
    int getChildCount();

    Bitmap getCurrentFrame();

    int getDuration();

    int getFrameCount();

    int getFrameDelay(int index);

    Bitmap getFrame(int index, boolean scale, boolean cache);

    boolean isPlaying();

    void recycle();

    void setFrameData(String[] paths, int[] delays);

    void setFrameIndex(int index);

    void setListener(FrameAnimationDrawable.OnAllLoadedListener onAllLoadedListener, StateListener stateListener);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setPlaying(boolean playing);

    void setSpeed(int speed);

    void stop();
}
