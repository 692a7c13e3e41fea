package com.baidu;

import android.graphics.Canvas;

import com.baidu.input.pub.CoreString;

/**
 * A candidate drawer that lays its words out in one row, left to right, as many as fit (at most
 * {@link #maxSlots}). The candidate panel picks a subclass by region type and style
 * (KeyboardPanel.createFaceView); TextDrawer does the measuring and the drawing of each word.
 */
public abstract class RowCandidateDrawer extends TextDrawer {
    /** Ints per slot in TextDrawer.advances (left, right, width, type, half padding). */
    private static final int SLOT_INTS = 5;

    /** The most words the row shows at once. */
    public final int maxSlots;

    protected RowCandidateDrawer(int maxSlots) {
        super();
        this.maxSlots = maxSlots;
    }

    /** Lays the held words out from the row's left edge; returns the last visible index. */
    @Override
    public int getCandidateCount() {
        CoreString[] words = candStrings;
        if (words == null) {
            return getLastVisibleIndex();
        }
        int limit = Math.min(Math.min(words.length, maxSlots), advances.length / SLOT_INTS);
        int right = 0;
        int offset = 0;
        for (int i = 0; i < limit; i++) {
            if (words[i] == null) {
                this.atEnd = true;
                break;
            }
            right = layoutCandidate(offset, right, words[i], 0, 0);
            if (right < 0) {
                break;
            }
            offset += SLOT_INTS;
        }
        if (limit == words.length) {
            this.atEnd = true;
        }
        return getLastVisibleIndex();
    }

    /** A touch at (x, y): the word under x becomes the one pressed. */
    @Override
    public boolean handleTouchAt(int x, int y, int originX) {
        int index = indexAt(x);
        this.candidateIndex = (short) index;
        return index >= 0;
    }

    /** A row has no word groups. */
    @Override
    public boolean hitTestGroup(int x, int y) {
        return false;
    }

    @Override
    public boolean hitTestWord(int x, int y) {
        return indexAt(x) >= 0;
    }

    @Override
    public void drawContent3(Canvas canvas) {
        drawCandidates(canvas);
    }

    /** Every word of a row is a plain word (type 0). */
    @Override
    public byte getWordType(int index) {
        return 0;
    }
}
