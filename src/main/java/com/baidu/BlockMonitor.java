package com.baidu;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

/**
 * Watches the main thread for blocks: the main looper reports each message it dispatches, and a
 * message that runs longer than the threshold is logged as a block. The block switch of the
 * server's switch notice starts and stops it.
 */
public final class BlockMonitor {
    private static final long BLOCK_THRESHOLD_MS = 1000L;
    private static volatile boolean enabled;
    private static long dispatchStart;
    private static int blockCount;

    private static final Printer PRINTER = line -> {
        if (line.startsWith(">>>>> Dispatching")) {
            dispatchStart = SystemClock.uptimeMillis();
        } else if (line.startsWith("<<<<< Finished") && dispatchStart > 0) {
            long duration = SystemClock.uptimeMillis() - dispatchStart;
            dispatchStart = 0;
            if (duration >= BLOCK_THRESHOLD_MS) {
                blockCount++;
                Logger5.info("bdimelog", "main thread blocked " + duration + " ms: " + line);
            }
        }
    };

    private BlockMonitor() {
    }

    public static synchronized void start() {
        if (enabled) {
            return;
        }
        enabled = true;
        dispatchStart = 0;
        Looper.getMainLooper().setMessageLogging(PRINTER);
    }

    /** Stops watching; with {@code report} the number of blocks seen is logged first. */
    public static synchronized void stop(boolean report) {
        if (!enabled) {
            return;
        }
        if (report) {
            Logger5.info("bdimelog", "main thread blocks seen: " + blockCount);
        }
        enabled = false;
        blockCount = 0;
        Looper.getMainLooper().setMessageLogging(null);
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
