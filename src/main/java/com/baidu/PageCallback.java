package com.baidu;

/**
 * The paged key state of a keyboard view: which page of candidate cells is up and which cell is
 * selected, whether the pages can be swiped, and the long-press hold on a cell. The touch view
 * keeps one ({@code AbstractImeTouchView.inputState}) and asks it before it swipes or holds.
 */
public class PageCallback {
    /** A candidate cell of a page: its index and text. */
    public static class CandidateCell {
        public int index;
        public String text;
    }

    /** The state waiting to be attached to the next keyboard view, if any. */
    public static PageCallback pendingCallback;

    /** Mode of the pages (0: normal, 2: raw text). */
    public int mode;
    /** Layout and input type the pages belong to. */
    public int layout;
    public int type;
    public int pageIndex;
    public int pageCount;
    public int selectedIndex = -1;
    public boolean showing;
    public boolean running;
    public boolean holding;
    public boolean holdable = true;
    public boolean gestureActive;
    public boolean trailEnabled;
    public KeyItem2[] keys;

    public PageCallback() {
    }

    public PageCallback(int layout) {
        this.layout = layout;
    }

    /** Forgets the state waiting to be attached. */
    public static void resetCache() {
        pendingCallback = null;
    }

    /** Takes the keys of a newly loaded layout; the selection starts over. */
    public void applyStyle(KeyItem2[] keys) {
        this.keys = keys;
        this.selectedIndex = -1;
    }

    /** Whether the pages take touches now: showing, and no gesture owns the touch. */
    public boolean isInteractive() {
        return showing && !gestureActive;
    }

    public boolean isShowing() {
        return showing;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean canSwipe() {
        return pageCount > 1;
    }

    public boolean canSwipeLeft() {
        return pageIndex + 1 < pageCount;
    }

    public boolean canSwipeRight() {
        return pageIndex > 0;
    }

    /** Shows the next page. */
    public void swipeLeft() {
        if (canSwipeLeft()) {
            pageIndex++;
            selectedIndex = -1;
        }
    }

    /** Shows the previous page. */
    public void swipeRight() {
        if (canSwipeRight()) {
            pageIndex--;
            selectedIndex = -1;
        }
    }

    public boolean canHold() {
        return holdable && !holding && selectedIndex >= 0;
    }

    /** Starts or ends the hold on the selected cell. */
    public void enterHold(boolean hold) {
        this.holding = hold;
    }

    public void updateGesture(boolean active, boolean trailEnabled) {
        this.gestureActive = active;
        this.trailEnabled = trailEnabled;
    }

    /** Ends what is running: the hold, and the selection. */
    public void stop() {
        running = false;
        holding = false;
        selectedIndex = -1;
    }

    /** Back to the first page with nothing selected. */
    public void refresh() {
        pageIndex = 0;
        selectedIndex = -1;
        holding = false;
    }

    /** Selects the cell at this index of the page (-1 for none). */
    public void setSelection(int index) {
        this.selectedIndex = index;
    }
}
