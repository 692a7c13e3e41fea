package com.baidu;

/**
 * A stretch of the composing text that the spell check marks (the input bar draws a wave under
 * it): where it starts in the text and how many characters it covers.
 */
public class SpellSpan {
    /** Offset of the first marked character in the composing text. */
    public int start;
    /** Number of marked characters. */
    public int length;

    public SpellSpan(int start, int length) {
        this.start = start;
        this.length = length;
    }

    /** Offset just past the last marked character. */
    public int getEnd() {
        return start + length;
    }
}
