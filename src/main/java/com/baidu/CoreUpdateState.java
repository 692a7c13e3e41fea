package com.baidu;

/**
 * Whether the input core (its engine and dictionaries) waits for an update: one was found and
 * not yet installed, or the installed core is older than the one this version needs. The update
 * check sets both; a version change starts the update when either holds.
 */
public final class CoreUpdateState {
    public static final CoreUpdateState INSTANCE = new CoreUpdateState();

    private volatile boolean pendingUpdate;
    private volatile boolean outdated;

    private CoreUpdateState() {
    }

    public boolean hasPendingUpdate() {
        return pendingUpdate;
    }

    public void setPendingUpdate(boolean pending) {
        this.pendingUpdate = pending;
    }

    public boolean isOutdated() {
        return outdated;
    }

    public void setOutdated(boolean outdated) {
        this.outdated = outdated;
    }
}
