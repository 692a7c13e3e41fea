package com.baidu;

/**
 * Tracks a switch of the input type that was asked for but not yet made: the pending type waits
 * until the keymap commits it. A pending type of -1 means none.
 */
public final class InputTypeTracker {
    private static final InputTypeTracker INSTANCE = new InputTypeTracker();

    private byte pendingType = -1;
    private byte currentType = -1;

    private InputTypeTracker() {
    }

    public static InputTypeTracker getInstance() {
        return INSTANCE;
    }

    public synchronized byte getPendingType() {
        return pendingType;
    }

    public synchronized byte getCurrentType() {
        return currentType;
    }

    /** The pending type (if any) becomes the current one. */
    public synchronized void commit() {
        if (pendingType != -1) {
            currentType = pendingType;
        }
        pendingType = -1;
    }
}
