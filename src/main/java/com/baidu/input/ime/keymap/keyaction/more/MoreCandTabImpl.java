package com.baidu.input.ime.keymap.keyaction.more;

import com.baidu.ByteWriter;

/**
 * Touch handler of the "more candidates" panel's tab row. It follows one touch from down to up,
 * and a touch that ends near where it started is a tap: the tab byte written last (by
 * {@link #writeByte}) is then taken as the tab to show, in the mode set by {@link #setMode}.
 */
public class MoreCandTabImpl implements ByteWriter {
    /** Movement in pixels up to which a touch still counts as a tap. */
    public static final int TAP_SLOP = 16;

    public byte mode;
    public byte pendingTab = -1;
    public byte selectedTab = -1;
    public int downX;
    public int downY;
    public boolean tracking;
    public boolean moved;

    @Override
    public void onDown(int x, int y) {
        downX = x;
        downY = y;
        tracking = true;
        moved = false;
    }

    @Override
    public void onMove(int x, int y) {
        if (tracking && (Math.abs(x - downX) > TAP_SLOP || Math.abs(y - downY) > TAP_SLOP)) {
            moved = true;
        }
    }

    @Override
    public void onUp(int x, int y) {
        onMove(x, y);
        if (tracking && !moved && pendingTab >= 0) {
            selectedTab = pendingTab;
        }
        tracking = false;
        pendingTab = -1;
    }

    @Override
    public void setMode(byte mode) {
        this.mode = mode;
    }

    /** Writable while a touch is being followed. */
    @Override
    public boolean isWritable() {
        return tracking;
    }

    /** Records the tab under the finger. */
    @Override
    public void writeByte(byte b) {
        pendingTab = b;
    }
}
