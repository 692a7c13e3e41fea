package com.baidu;

/**
 * Keeps the placement data of the screen state that the views were last bound to
 * ({@link SplitScreenAdjustFactory}).
 */
public final class AdjustDataStore {
    private static final AdjustDataStore INSTANCE = new AdjustDataStore();

    private volatile SelectionPanel data;

    public static AdjustDataStore getInstance() {
        return INSTANCE;
    }

    public void update(SelectionPanel data) {
        this.data = data;
    }

    public SelectionPanel getData() {
        return data;
    }
}
