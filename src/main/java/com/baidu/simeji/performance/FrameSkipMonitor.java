/*
 * Counts Choreographer frame callbacks over windows of just under one second and logs the count,
 * capped at 60, under the smoothness tag. The shared instance comes from getInstance. start posts
 * the callback, doFrame reposts itself on each frame, and stop removes it and clears both
 * counters. Nothing runs unless DEBUG is true, and the Choreographer calls need a thread with a
 * Looper.
 */
package com.baidu.simeji.performance;

import android.annotation.TargetApi;
import android.util.Log;
import android.view.Choreographer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 一秒内刷新帧率监控
 */

@TargetApi(16)
public class FrameSkipMonitor implements Choreographer.FrameCallback {

    public static final String TAG = "smoothness";
    /**
     * 996,000,000 ns, so a window closes on the first frame at least 0.996 s after the window
     * began.
     */
    public static final long MAX_FRAME_TIME = 996 * 1000 * 1000;

    public static boolean DEBUG = false;

    public volatile static FrameSkipMonitor sInstance;

    public static FrameSkipMonitor getInstance() {
        AppMethodBeat.i(52276);
        if (sInstance == null) {
            synchronized (FrameSkipMonitor.class) {
                if (sInstance == null) {
                    sInstance = new FrameSkipMonitor();
                }
            }
        }
        FrameSkipMonitor frameSkipMonitor = sInstance;
        AppMethodBeat.o(52276);
        return frameSkipMonitor;
    }

    /**
     * 第一次进入的时间
     */
    public long mLastSecondTimeNanos = 0;

    /**
     * 1s 进入的次数
     */
    public int mDoFrameNum = 0;

    @Override
    public void doFrame(long frameTimeNanos) {
        AppMethodBeat.i(52300);

        if (DEBUG) {
            ++mDoFrameNum;
            // Zero marks an unset window start, so the first frame after start or stop opens the
            // window, and that frame is already counted.
            if (mLastSecondTimeNanos == 0) {
                mLastSecondTimeNanos = frameTimeNanos;
            }
            //一秒
            long dValue = frameTimeNanos - mLastSecondTimeNanos;
            if (dValue >= MAX_FRAME_TIME) {
                mLastSecondTimeNanos = frameTimeNanos;
                // Example: the window opened at t and 62 frames were counted by the frame at t+1.0
                // s. The log shows 60, this frame becomes the new window start, and counting
                // restarts from zero.
                Log.e(FrameSkipMonitor.TAG, "Choreographer frame " + (mDoFrameNum > 60 ? 60 : mDoFrameNum));
                mDoFrameNum = 0;
            }
            // Reposting on each frame keeps the loop alive, and clearing DEBUG ends it after the
            // next callback.
            Choreographer.getInstance().postFrameCallback(this);
        }
        AppMethodBeat.o(52300);
    }

    public void start() {
        AppMethodBeat.i(52282);
        if (DEBUG) {
            mDoFrameNum = 0;
            mLastSecondTimeNanos = 0;
            Choreographer.getInstance().postFrameCallback(this);
        }
        AppMethodBeat.o(52282);
    }

    public void stop() {
        AppMethodBeat.i(52286);
        if (DEBUG) {
            Choreographer.getInstance().removeFrameCallback(this);
            mDoFrameNum = 0;
            mLastSecondTimeNanos = 0;
        }
        AppMethodBeat.o(52286);
    }
}
