/*
 * Callback that receives a position and a boolean result and returns a boolean.
 */
package com.baidu;

public interface GridIndentListener {
    boolean onResult(int position, boolean result);
}
