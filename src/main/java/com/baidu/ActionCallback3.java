/*
 * Callback that takes no arguments and returns nothing, invoked through run.
 */
package com.baidu;

public interface ActionCallback3 {
    void run();
}
