package com.baidu;

/**
 * Where one candidate sits in the candidate bar, as measured before it is drawn: its kind, its
 * start and end offset along the bar, the width of its text body and the padding before the text.
 * Candidates are laid out one after another, so the end offset is where the next one starts.
 */
public class CandidateMeasure {
    private final int type;
    private final int left;
    private final int right;
    private final int width;
    private final int padding;

    public CandidateMeasure(int type, int left, int right, int width, int padding) {
        this.type = type;
        this.left = left;
        this.right = right;
        this.width = width;
        this.padding = padding;
    }

    /** Kind of the candidate (15: a cloud candidate). */
    public int getType() {
        return type;
    }

    /** Start offset along the bar. */
    public int getLeft() {
        return left;
    }

    /** End offset along the bar. */
    public int getRight() {
        return right;
    }

    /** Width of the text body. */
    public int getWidth() {
        return width;
    }

    /** Padding between the start and the text. */
    public int getPadding() {
        return padding;
    }

    /**
     * The offset reached after this candidate, where the next one is measured from (the bar's
     * running extent, the same as {@link #getRight()}).
     */
    public int getHeight() {
        return right;
    }
}
