package com.baidu;

/**
 * Whether an overlay covers the keyboard (a full panel shown over the keys); while one does, the
 * predictor does not start a composition.
 */
public final class OverlayStateManager {
    private static final OverlayStateManager INSTANCE = new OverlayStateManager();

    private volatile boolean active;

    private OverlayStateManager() {
    }

    public static OverlayStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    /** An overlay opens (true) or closes (false). */
    public void setActive(boolean active) {
        this.active = active;
    }
}
