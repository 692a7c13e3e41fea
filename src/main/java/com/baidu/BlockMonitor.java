package com.baidu;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

/**
 * Watches the main thread for blocks: while started, each message that the main looper runs for
 * longer than {@link #BLOCK_MS} is logged with its time and counted.
 */
public final class BlockMonitor {
    private static final String TAG = "BlockMonitor";
    private static final long BLOCK_MS = 1000L;

    private static boolean started;
    private static int blockCount;
    private static long dispatchStart;

    private static final Printer PRINTER = line -> {
        if (line.startsWith(">>>>> Dispatching")) {
            dispatchStart = SystemClock.uptimeMillis();
        } else if (line.startsWith("<<<<< Finished") && dispatchStart > 0) {
            long cost = SystemClock.uptimeMillis() - dispatchStart;
            dispatchStart = 0;
            if (cost >= BLOCK_MS) {
                synchronized (BlockMonitor.class) {
                    blockCount++;
                }
                Logger5.error(TAG, "main thread blocked " + cost + " ms: " + line);
            }
        }
    };

    private BlockMonitor() {
    }

    public static synchronized void start() {
        if (!started) {
            started = true;
            Looper.getMainLooper().setMessageLogging(PRINTER);
        }
    }

    /** Stops watching; with {@code report}, the blocks counted so far are logged. */
    public static synchronized void stop(boolean report) {
        if (started) {
            started = false;
            Looper.getMainLooper().setMessageLogging(null);
            if (report) {
                Logger5.info(TAG, "main thread blocks: " + blockCount);
            }
            blockCount = 0;
        }
    }

    /** Hands the blocks counted so far to the log records that the next log upload sends. */
    public static synchronized void report() {
        if (blockCount > 0) {
            DiagnosticPayloadEncoder.appendMessRecord("main thread blocks: " + blockCount);
            blockCount = 0;
        }
    }
}
