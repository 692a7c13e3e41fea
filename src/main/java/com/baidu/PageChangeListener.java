/*
 * Callbacks for scroll-state changes, scroll progress and page selection, each taking an int.
 */
package com.baidu;

public interface PageChangeListener {
    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i);

    void onPageSelected(int i);
}
