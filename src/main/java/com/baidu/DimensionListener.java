/*
 * Callback that is given the new width and height when a dimension changes.
 */
package com.baidu;

public interface DimensionListener {
    void onDimensionChanged(int width, int height);
}
