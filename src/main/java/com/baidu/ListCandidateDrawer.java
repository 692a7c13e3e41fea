package com.baidu;

/**
 * The plain drawer of the "more candidates" panel: all words in one scrolling list, one word a
 * row, selected with the arrow keys and committed on release.
 */
public final class ListCandidateDrawer extends CandidateDrawer {
    public ListCandidateDrawer() {
        this.expanded = true;
    }

    @Override
    public boolean moveSelectionDown() {
        if (selectedIndex + 1 >= items.length) {
            return pageDown();
        }
        selectedIndex++;
        if (selectedPage < 0) {
            selectedPage = 0;
        }
        keepSelectionVisible();
        announceSelection();
        return true;
    }

    @Override
    public boolean moveSelectionUp() {
        if (selectedIndex <= 0) {
            return pageUp();
        }
        selectedIndex--;
        keepSelectionVisible();
        announceSelection();
        return true;
    }

    /** Scrolls just enough that the selected row is on screen. */
    private void keepSelectionVisible() {
        if (cellHeight <= 0) {
            return;
        }
        int top = selectedIndex * cellHeight;
        if (top < scrollOffset) {
            scrollOffset = top;
        } else if (top + cellHeight > scrollOffset + getPageHeight()) {
            scrollOffset = top + cellHeight - getPageHeight();
        }
    }
}
