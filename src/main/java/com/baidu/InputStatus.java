package com.baidu;

/**
 * Flags of the input method service about the input going on.
 */
public class InputStatus {
    /** The handwriting state is to be reset when the candidate popup next cleans up. */
    public boolean pendingReset;
    /** Handwriting takes touches on the whole keyboard. */
    public boolean hwInputEnabled;
}
