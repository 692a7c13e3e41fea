package com.baidu;

/** Counts the key events sent to the editor that it has not answered yet (reset on resume). */
public class KeyEventTracker {
    /** Key events sent and not yet answered. */
    public int pendingCount;
}
