package com.baidu;

/**
 * Listener for a view's selection state.
 */
public interface SelectionListener2 {
    /**
     * Called when the selection state changes.
     *
     * @param isSelected {@code true} if the view is selected, false otherwise
     */
    void onSelectedChanged(boolean isSelected);
}
