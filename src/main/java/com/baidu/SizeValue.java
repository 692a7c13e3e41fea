package com.baidu;

/**
 * The window a presented view (the candidate window, the soft keymap window) shows in, as its
 * presenter sees it: whether it is active, its visibility changes, and dismissing it.
 */
public interface SizeValue extends WindowVisibilityHandler {
}
