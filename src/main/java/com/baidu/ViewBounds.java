/*
 * Snapshot of a view's edges and rotation taken by captureFrom. width and height are computed from
 * the stored edges, so they reflect the moment of capture, not the live view.
 */
package com.baidu;

import android.view.View;

public class ViewBounds {
    public int bottom;
    public int left;
    public int right;
    public float rotation;
    public int top;

    public void captureFrom(View view) {
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
        this.rotation = view.getRotation();
    }

    public int width() {
        return this.right - this.left;
    }

    public int height() {
        return this.bottom - this.top;
    }
}
