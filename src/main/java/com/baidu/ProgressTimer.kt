/*
 * Reports the progress of a timed run from SystemClock uptime: callers set startTime and duration,
 * then poll isRunning or getProgress, and reset stops it.
 */
package com.baidu

import android.os.SystemClock

class ProgressTimer {
    var startTime: Long = 0
    var duration: Long = 0

    fun isRunning(): Boolean {
        return duration > 0 && SystemClock.uptimeMillis() - startTime <= duration
    }

    fun reset() {
        duration = 0
    }

    /**
     * Returns elapsed time over duration, capped at 1, and returns 1 when no duration is set; for
     * example, 250 ms into 1000 gives 0.25.
     */
    fun getProgress(): Float {
        if (duration <= 0) {
            return 1f
        }

        val current = SystemClock.uptimeMillis() - startTime
        if (current >= duration) {
            return 1f
        }
        return current.toFloat() / duration
    }
}
