package com.baidu;

import android.graphics.Rect;

/**
 * One candidate on the candidate bar: its text, its kind, where it is drawn and whether it is
 * pressed.
 */
public class CandidateItem {
    /** Plain word candidate. */
    public static final int TYPE_WORD = 0;

    public String candidate;
    public int type;
    public final Rect bounds = new Rect();
    public boolean pressed;
    /** Extra data that came with the candidate, or null. */
    public Object dataBox;

    public CandidateItem(String candidate, int type) {
        this.candidate = candidate;
        this.type = type;
    }

    public String getText() {
        return candidate;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        return pressed;
    }

    /** Whether the point lies in the area the candidate is drawn in. */
    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }

    public String getTypeName() {
        return type == TYPE_WORD ? "word" : "type" + type;
    }
}
