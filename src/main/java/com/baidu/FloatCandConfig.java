package com.baidu;

/**
 * Settings of the float candidate bar's window. ScreenCapability asks whether the float
 * candidate state draws the game float background with its nine-patch padding.
 */
public final class FloatCandConfig {
    private static final FloatCandConfig INSTANCE = new FloatCandConfig();

    /**
     * Starts on, so the float candidate state keeps the background padding like the other float
     * states.
     */
    private volatile boolean backgroundPadding = true;

    public static FloatCandConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the float candidate window keeps the padding of its background. */
    public boolean usesBackgroundPadding() {
        return backgroundPadding;
    }

    public void setBackgroundPadding(boolean backgroundPadding) {
        this.backgroundPadding = backgroundPadding;
    }
}
