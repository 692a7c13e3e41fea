package com.baidu;

/**
 * Flags the service raises for the input controller; {@link #needsRestore()} tells the keyboard
 * view to restore the controller's input state when it is shown again.
 */
public class StateFlags {
    private boolean restore;

    /** Asks ({@code true}) or stops asking for the input state to be restored. */
    public void setNeedsRestore(boolean restore) {
        this.restore = restore;
    }

    /** Whether the input state is to be restored when the keyboard shows again. */
    public boolean needsRestore() {
        return restore;
    }

    private boolean active;
    private boolean appSupport;

    /** Whether the feature is switched on. */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the app in front supports the feature. */
    public boolean isAppSupport() {
        return appSupport;
    }

    public void setAppSupport(boolean appSupport) {
        this.appSupport = appSupport;
    }
}
