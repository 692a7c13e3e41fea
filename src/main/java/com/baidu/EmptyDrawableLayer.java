/*
 * A candidate layer with no content: every hit test and touch handler returns false, the count and
 * word type are zero, and reset and drawing do nothing.
 */
package com.baidu;

import android.graphics.Canvas;

public class EmptyDrawableLayer extends CandidateView5 {
    @Override
    public boolean hitTestGroup(int i, int i2) {
        return false;
    }

    @Override
    public byte getWordType(int i) {
        return 0;
    }

    @Override
    public int getCandidateCount() {
        return 0;
    }

    @Override
    public void resetCandidates() {
    }

    @Override
    public boolean hitTestWord(int i, int i2) {
        return false;
    }

    @Override
    public void drawContent3(Canvas canvas) {
    }

    @Override
    public boolean handleTouchAt(int i, int i2, int i3) {
        return false;
    }
}
