package com.baidu;

/**
 * Counts the keyboard's usage events by their one-byte id (voice bar opened, panel shown, ...)
 * for the usage statistics; the counts are read and cleared when they are reported.
 */
public class ImeStatistics {
    private final int[] counts = new int[256];

    /** Counts one event {@code id}. */
    public synchronized void record(byte id) {
        counts[id & 0xFF]++;
    }

    /** Counts one event {@code id}, as {@link #record(byte)}. */
    public void mark(byte id) {
        record(id);
    }

    /** The count of event {@code id} since the last {@link #clear()}. */
    public synchronized int getCount(byte id) {
        return counts[id & 0xFF];
    }

    /** Clears all counts (after they were reported). */
    public synchronized void clear() {
        java.util.Arrays.fill(counts, 0);
    }
}
