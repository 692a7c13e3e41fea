package com.baidu;

/**
 * Told when a drawn (not a View) button is clicked.
 */
public interface ClickListener {
    void onClick();
}
