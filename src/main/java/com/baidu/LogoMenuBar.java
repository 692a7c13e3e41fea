package com.baidu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The logo menu row of the candidate panel: a row of labelled items above (or beside) the
 * candidates, with a key focus, a press and a drag. Items are spread evenly over the bounds.
 * State 0 is idle, 1 pressed, 2 dragged, 5 expanded (the focus is then kept by the menu itself).
 */
public class LogoMenuBar {

    /** Layout style: 0 layer 1 compact, 1 layer 1 full, 2 layer 2 compact, 3 layer 2 full. */
    public static class Config {
        public byte style;
    }

    public static final byte FLAG_SHOWN = 2;
    /** A press longer than this opens the item's long-press action instead of a click. */
    public static final long LONG_PRESS_MS = 500L;
    public static final int DRAG_SLOP = 16;

    public final Config config = new Config();
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String[] items = new String[0];
    public byte state;
    public byte flags = FLAG_SHOWN;
    public int height;
    public int headerHeight;
    public int focus = -1;
    public boolean focusShown;
    public int pressed = -1;
    public int pressX;
    public int pressY;
    public boolean dragged;
    public long pressDuration;
    public boolean dirty;

    public LogoMenuBar(int height) {
        this.height = height;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean hasFlag(byte flag) {
        return (flags & flag) != 0;
    }

    public void setFlag(byte flag, boolean on) {
        flags = (byte) (on ? flags | flag : flags & ~flag);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        height = bottom - top;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * @param compact whether the items are laid out in the compact style
     */
    public void setItems(String[] items, boolean compact) {
        this.items = items == null ? new String[0] : items;
        config.style = (byte) ((config.style >= 2 ? 2 : 0) + (compact ? 0 : 1));
        if (focus >= this.items.length) {
            focus = this.items.length - 1;
        }
        dirty = true;
    }

    /** Items for the given input state. */
    public void setItems(Object inputState, String[] items) {
        setItems(items, config.style == 0 || config.style == 2);
    }

    public void reset() {
        focus = -1;
        focusShown = false;
        pressed = -1;
        dragged = false;
        dirty = true;
    }

    private int itemWidth() {
        return items.length == 0 ? 0 : Math.max(1, bounds.width() / items.length);
    }

    /** Index of the item at x, y, or -1. */
    public int indexAt(int x, int y) {
        if (!contains(x, y) || items.length == 0) {
            return -1;
        }
        return Math.min(items.length - 1, (x - bounds.left) / itemWidth());
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y + headerHeight);
    }

    /** Presses the item at x, y and returns its index, or -1 when none is there. */
    public int press(int x, int y) {
        int index = indexAt(x, y);
        if (index >= 0) {
            pressed = index;
            focus = index;
            pressX = x;
            pressY = y;
            dragged = false;
            state = 1;
            dirty = true;
        }
        return index;
    }

    /** A move of the press; beyond the slop it becomes a drag. */
    public void onMove(int lastX, int lastY, int x, int y) {
        if (pressed < 0) {
            return;
        }
        if (Math.abs(x - pressX) > DRAG_SLOP || Math.abs(y - pressY) > DRAG_SLOP) {
            dragged = true;
            state = 2;
        }
        if (lastX != x || lastY != y) {
            dirty = true;
        }
    }

    public void onRelease(int x, int y) {
        if (!dragged && pressed >= 0 && indexAt(x, y) != pressed) {
            pressed = -1;
        }
        if (state != 5) {
            state = 0;
        }
        dirty = true;
    }

    public void setPressDuration(long duration) {
        pressDuration = duration;
    }

    public boolean isDragged() {
        return dragged;
    }

    public void resetDrag() {
        dragged = false;
        pressed = -1;
    }

    public boolean needsRedraw() {
        return dirty;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = Math.max(-1, Math.min(items.length - 1, focus));
        dirty = true;
    }

    public void restoreFocus(int focus) {
        setFocus(focus);
    }

    public void showFocus() {
        focusShown = focus >= 0;
        dirty = true;
    }

    /** Moves the focus by delta; false when it is already at that end. */
    public boolean moveFocus(int delta) {
        int next = focus + delta;
        if (items.length == 0 || next < 0 || next >= items.length) {
            return false;
        }
        focus = next;
        dirty = true;
        return true;
    }

    /** The row has one line, so moving up goes to the first item. */
    public boolean moveFocusUp() {
        if (focus <= 0) {
            return false;
        }
        focus = 0;
        dirty = true;
        return true;
    }

    /**
     * Clicks the item at index: a long press hands the item's code to the dispatcher's listeners.
     *
     * @return 0 when nothing was clicked, 1 when a listener took the long press, 2 when the item is
     * selected (the caller runs its action)
     */
    public int click(int index, boolean fromKey, KeyDispatcher dispatcher, boolean notify) {
        pressed = -1;
        dirty = true;
        if (index < 0 || index >= items.length) {
            return 0;
        }
        if (!fromKey && pressDuration >= LONG_PRESS_MS && notify && dispatcher != null && dispatcher.dispatch(index)) {
            return 1;
        }
        focus = index;
        return 2;
    }

    /** Draws the items with the focused or pressed one highlighted, shifted down by offsetY. */
    public void draw(Canvas canvas, int offsetY) {
        dirty = false;
        if (items.length == 0 || bounds.isEmpty()) {
            return;
        }
        int w = itemWidth();
        paint.setTextSize(bounds.height() * 0.4f);
        float baseline = bounds.top + offsetY + (bounds.height() - paint.ascent() - paint.descent()) / 2f;
        for (int i = 0; i < items.length; i++) {
            int left = bounds.left + i * w;
            if (i == pressed || (focusShown && i == focus)) {
                paint.setColor(0x33000000);
                canvas.drawRect(left, bounds.top + offsetY, left + w, bounds.bottom + offsetY, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (items[i] != null) {
                canvas.drawText(items[i], left + w / 2f, baseline, paint);
            }
        }
    }
}
