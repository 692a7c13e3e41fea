package com.baidu;

import android.util.SparseArray;

/**
 * One section of a keymap ini file: the values read for its keys, each a list of integers
 * ("10,-5,3"). Subclasses take the keys they know into fields in {@link #onValue}.
 */
public abstract class IniSection {
    /** The values read so far, by key. */
    public final SparseArray<int[]> values = new SparseArray<>();

    /** Reads the value of a key from the first {@code length} bytes of the line buffer. */
    public void parse(int key, byte[] buffer, int length) {
        int[] parsed = parseInts(buffer, length);
        values.put(key, parsed);
        onValue(key, parsed);
    }

    /** Takes a value that was just read; the default keeps it in {@link #values} only. */
    protected void onValue(int key, int[] value) {
    }

    /** The value read for a key, or null. */
    public int[] get(int key) {
        return values.get(key);
    }

    /** Forgets every value read. */
    public void clear() {
        values.clear();
    }

    /** The comma-separated integers of a buffer; '-' makes a number negative, other bytes are skipped. */
    public static int[] parseInts(byte[] buffer, int length) {
        if (buffer == null || length <= 0) {
            return new int[0];
        }
        int n = Math.min(length, buffer.length);
        int count = 1;
        for (int i = 0; i < n; i++) {
            if (buffer[i] == ',') {
                count++;
            }
        }
        int[] out = new int[count];
        int index = 0;
        int value = 0;
        boolean negative = false;
        for (int i = 0; i <= n; i++) {
            if (i == n || buffer[i] == ',') {
                out[index++] = negative ? -value : value;
                value = 0;
                negative = false;
            } else if (buffer[i] == '-') {
                negative = true;
            } else if (buffer[i] >= '0' && buffer[i] <= '9') {
                value = value * 10 + buffer[i] - '0';
            }
        }
        return out;
    }
}
