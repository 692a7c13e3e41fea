/*
 * Lets callers read tab ids, tab names and per-index enabled flags.
 */
package com.baidu;

public interface TabSource {
    boolean isTabEnabled(int i);

    int[] getTabIds();

    String[] getTabNames();
}
