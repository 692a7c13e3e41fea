package com.baidu;

/**
 * The base of the composing state that the input bars draw: whether the bar is in its compact
 * (editable) form, where the cursor stands, and whether a position is the first or the last one
 * that the arrows can reach.
 */
public interface BaseSettingsProvider {
    boolean isCompact();

    int getCursorIndex();

    boolean isFirstPosition(int position);

    boolean isLastPosition(int position);
}
