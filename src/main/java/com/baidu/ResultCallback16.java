/*
 * Callback with two onResult overloads, each passing a BottomNavItem.
 */
package com.baidu;

public interface ResultCallback16 {
    void onResult(int i, int j, BottomNavItem item);

    void onResult(int i, BottomNavItem item);
}
