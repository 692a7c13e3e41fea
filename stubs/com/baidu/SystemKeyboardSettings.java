/*
 * Stand-in for the keyboard settings of the phone maker's system (the height level, side offsets,
 * row gap and scale that the system's own keyboard settings choose for every input method), which
 * cannot be had. It answers as a phone whose system sets none of them: no offsets, no row gap, a
 * scale of 100 percent and the app's own default height level.
 */
package com.baidu;

public class SystemKeyboardSettings implements ConfigProvider {

    /** The app's default height level for the display (the system chose none). */
    @Override
    public int getSoftHeight() {
        return ImeConfig.getScaleLevel();
    }

    @Override
    public int getLeftOffset() {
        return 0;
    }

    @Override
    public int getRightOffset() {
        return 0;
    }

    @Override
    public int getLineGap() {
        return 0;
    }

    @Override
    public int getScalePercent() {
        return 100;
    }

    /** The system keeps no height level, so there is nothing to put back. */
    @Override
    public void resetSoftHeight() {
    }
}
