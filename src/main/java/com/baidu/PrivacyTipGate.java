package com.baidu;

/**
 * Lets a one-time tip through until it has been shown once in this process.
 */
public class PrivacyTipGate {
    private volatile boolean shown;

    /** The tip has not been shown yet. */
    public boolean shouldShow() {
        return !shown;
    }

    public void markShown() {
        shown = true;
    }

    /** Lets the tip through once more (the quick settings changed what it tells of). */
    public void reset() {
        shown = false;
    }

    /** The user left while the tip could be seen: it counts as shown. */
    public void updateState() {
        markShown();
    }
}
