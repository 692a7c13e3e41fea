package com.baidu;

/**
 * Contract for a panel of indexed items that exposes state, mode, count, offset, size, padding,
 * scale and progress, and answers selection queries.
 */
public interface SelectionPanel {

    int getCurrentState();

    void setCurrentState(int state);

    int getMode();

    void setMode(int mode);

    int getCount();

    void setCount(int count);

    int getOffset();

    void setOffset(int offset);

    int getWidth();

    int getHeight();

    int getPadding();

    float getScale();

    int[] getSelectedIndexes();

    /**
     * Returns the indexes starting from offset, with isFullPanel choosing between the full-panel
     * and partial-panel result.
     */
    int[] getIndexes(int offset, boolean isFullPanel);

    byte getFlags();

    /**
     * Maps a horizontal coordinate to an index, returned as a byte.
     */
    byte pickIndex(float x);

    void setEditable(boolean editable);

    void reset();

    float getProgress();

    void onDismiss();

    int getTotal();
}
