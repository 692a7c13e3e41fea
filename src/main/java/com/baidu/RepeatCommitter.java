package com.baidu;

/**
 * Commits one text again and again while a finger holds it: the holder runs {@link #commit} after
 * each {@link #getDelay} until the finger lets go.
 */
public interface RepeatCommitter {
    /** Milliseconds until the next commit. */
    long getDelay();

    /** Commits the text once more. */
    void commit();

    /** How many commits this hold has made. */
    int getCount();

    /** A new hold begins: the count starts again. */
    void reset();

    /** Whether the finger sliding off the held item ends the commits (else only letting go does). */
    boolean isCancelable();
}
