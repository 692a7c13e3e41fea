/*
 * Callback that receives a rectangle's new position and size together with its old width and
 * height.
 */
package com.baidu;

public interface RectUpdateListener {
    void onRectChanged(int x, int y, int width, int height, int oldWidth, int oldHeight);
}
