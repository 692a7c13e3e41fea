package com.baidu;

/**
 * A tab of the main screen that can open one of its detail pages when the screen is started for
 * it.
 */
public interface DetailTabActionView {

    /** Opens the detail page with this index; -1 asks for none. */
    void showDetails(int index);
}
