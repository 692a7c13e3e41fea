package com.baidu;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the main thread: a message that keeps it busy for a second or more is noted as a block
 * (its time, its length and what it ran). report() hands the blocks noted to the log records
 * that the next log upload sends.
 */
public final class BlockMonitor {
    public static final long BLOCK_MS = 1000;

    private static final List<String> blocks = new ArrayList<>();
    private static volatile boolean enabled;
    private static long dispatchStart;

    private static final Printer PRINTER = new Printer() {
        @Override
        public void println(String line) {
            // The looper prints ">>>>> Dispatching to ..." before a message and "<<<<< Finished to ..." after it.
            if (line.startsWith(">>>>>")) {
                dispatchStart = SystemClock.uptimeMillis();
            } else if (line.startsWith("<<<<<") && dispatchStart > 0) {
                long took = SystemClock.uptimeMillis() - dispatchStart;
                if (took >= BLOCK_MS) {
                    synchronized (blocks) {
                        blocks.add("block " + System.currentTimeMillis() + " " + took + "ms " + line.substring(5).trim());
                    }
                }
            }
        }
    };

    private BlockMonitor() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void start() {
        enabled = true;
        Looper.getMainLooper().setMessageLogging(PRINTER);
    }

    /** Stops watching; clear drops the blocks not reported yet. */
    public static void stop(boolean clear) {
        enabled = false;
        Looper.getMainLooper().setMessageLogging(null);
        if (clear) {
            synchronized (blocks) {
                blocks.clear();
            }
        }
    }

    public static void report() {
        synchronized (blocks) {
            for (String block : blocks) {
                DiagnosticPayloadEncoder.appendMessRecord(block);
            }
            blocks.clear();
        }
    }
}
