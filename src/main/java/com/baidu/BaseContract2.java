package com.baidu;

/**
 * A presenter of a tabbed page: told which tab the user picked.
 */
public interface BaseContract2 {
    void onTabSelected(int index);
}
