package com.baidu;

/**
 * Whether downloads go over a carrier's free data plan (free flow), so screens can say a download
 * costs no data. Off until the plan is found active and set.
 */
public final class FreeFlowManager {
    private static final FreeFlowManager INSTANCE = new FreeFlowManager();

    private volatile boolean freeFlowEnabled;

    private FreeFlowManager() {
    }

    public static FreeFlowManager getInstance() {
        return INSTANCE;
    }

    public boolean isFreeFlowEnabled() {
        return freeFlowEnabled;
    }

    public void setFreeFlowEnabled(boolean enabled) {
        freeFlowEnabled = enabled;
    }
}
