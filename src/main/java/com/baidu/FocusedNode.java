package com.baidu;

import android.graphics.Rect;

/**
 * A virtual view (for instance one candidate) as accessibility services see it: its text and its
 * bounds in the host view.
 */
public class FocusedNode {
    public final CharSequence text;
    public final Rect bounds;

    public FocusedNode(CharSequence text, Rect bounds) {
        this.text = text;
        this.bounds = bounds;
    }

    public CharSequence getText() {
        return text;
    }

    public Rect getBounds() {
        return bounds;
    }
}
