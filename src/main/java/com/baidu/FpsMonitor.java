/*
 * Measures frame pacing, but only while FlagHolder.getFlagA() is true. start resets the clock and
 * the counter. onFrame is called once per frame to log slow frames and count them. logAverageFps
 * then reports frames per second since start.
 */
package com.baidu;

import android.os.SystemClock;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FpsMonitor {
    private static final String TAG = "GestureFps";
    public long lastFrameTime;
    public long startTime;
    public int frameCount;

    public void start() {
        AppMethodBeat.i(139393);
        if (FlagHolder.getFlagA()) {
            this.startTime = SystemClock.uptimeMillis();
            this.lastFrameTime = this.startTime;
            this.frameCount = 0;
        }
        AppMethodBeat.o(139393);
    }

    public void logAverageFps() {
        AppMethodBeat.i(139394);
        if (FlagHolder.getFlagA() && this.frameCount > 0) {
            int time = (int) (SystemClock.uptimeMillis() - this.startTime);
            // 120 frames over 2000 ms gives round(120000 / 2000) = 60.
            Log.d(TAG, "Average FPS: " + Math.round((1000.0f * ((float) this.frameCount)) / ((float) time)));
        }
        AppMethodBeat.o(139394);
    }

    public void onFrame() {
        AppMethodBeat.i(139395);
        if (FlagHolder.getFlagA()) {
            long now = SystemClock.uptimeMillis();
            long frameTime = now - this.lastFrameTime;
            // A gap over 40 ms logs as an error and a gap over 20 up to 40 ms logs as a warning;
            // 20 ms or less logs nothing.
            if (frameTime > 40) {
                Log.e(TAG, "Frame time: " + frameTime);
            } else if (frameTime > 20) {
                Log.w(TAG, "Frame time: " + frameTime);
            }
            this.frameCount++;
            // Read again after logging, so the time spent logging is not charged to the next
            // frame.
            this.lastFrameTime = SystemClock.uptimeMillis();
        }
        AppMethodBeat.o(139395);
    }
}
