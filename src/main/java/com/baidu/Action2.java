/*
 * Callback with no arguments and no result, run through execute().
 */
package com.baidu;

public interface Action2 {
    void execute();
}
