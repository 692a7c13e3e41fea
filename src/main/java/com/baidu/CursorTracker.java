package com.baidu;

/**
 * A cursor over the composing buffer that an editing session moves: it is begun and ended around
 * a session, moved to a position, by a step or to a code point, and inserts segments; a commit
 * writes the position back to the buffer and answers it.
 */
public abstract class CursorTracker {
    /** Starts an editing session. */
    public abstract void begin();

    /** Ends the editing session. */
    public abstract void end();

    public abstract void setPosition(int position);

    /** Inserts the segment for the code point at the cursor. */
    public abstract void insert(String segment, int codePoint);

    /** Inserts like {@link #insert} and commits at once. */
    public abstract void insertAndCommit(String segment, int codePoint);

    /** Whether the cursor stands before the limit. */
    public abstract boolean isBefore(int limit);

    /** Writes the cursor position back to the buffer and answers it. */
    public abstract int commit();

    /** Moves the cursor by the step. */
    public abstract void advance(int step);

    /** Moves the cursor to where the code point stands in the buffer. */
    public abstract void moveTo(int codePoint);
}
