package com.baidu;

/**
 * Callback of a {@link CloudPopup}: told when the popup's layout or its position on screen
 * changes, so that the owner can follow it. Both methods do nothing unless overridden.
 */
public interface PanelListener {

    /** The popup's layout changed. */
    default void onLayoutChanged() {
    }

    /** The popup moved to a new position. */
    default void onPositionChanged() {
    }
}
