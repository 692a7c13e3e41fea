/*
 * Callback that receives a new width and height as ints.
 */
package com.baidu;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
