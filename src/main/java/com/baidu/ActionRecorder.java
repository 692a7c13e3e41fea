package com.baidu;

import android.util.SparseIntArray;

/**
 * Counts the user actions that the screens report, by action id, for the usage statistics.
 */
public final class ActionRecorder {

    private static final ActionRecorder INSTANCE = new ActionRecorder();

    private final SparseIntArray counts = new SparseIntArray();

    private ActionRecorder() {
    }

    public static ActionRecorder getInstance() {
        return INSTANCE;
    }

    /** Counts one more action with this id. */
    public synchronized void record(int actionId) {
        counts.put(actionId, counts.get(actionId) + 1);
    }

    /** How often the action was recorded since start. */
    public synchronized int getCount(int actionId) {
        return counts.get(actionId);
    }
}
