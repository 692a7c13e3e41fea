package com.baidu;

/**
 * A view's timing record: whether it counts as shown now, when it was last shown, and its
 * timestamps as one line of text.
 */
public interface TimingTracker {
    boolean isEnabled();

    long getTime();

    String getText();
}
