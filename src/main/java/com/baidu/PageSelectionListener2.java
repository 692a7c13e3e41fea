/*
 * Callback told the position of a newly selected page.
 */
package com.baidu;

public interface PageSelectionListener2 {
    void onPageSelected(int position);
}
