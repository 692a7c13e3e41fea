package com.baidu;

/**
 * Counts the commits that the input side makes during one input session, so that statistics and
 * the candidate panel can tell whether anything was committed since the session began.
 */
public class InputTracker {
    private static final InputTracker INSTANCE = new InputTracker();

    private int commitCount;

    /** The one tracker of the process. */
    public static InputTracker getInstance() {
        return INSTANCE;
    }

    /** A candidate or text was committed to the editor. */
    public void onCommit() {
        commitCount++;
    }

    /** Starts a new session: the count goes back to zero. */
    public void reset() {
        commitCount = 0;
    }
}
