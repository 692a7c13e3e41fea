package com.baidu;

/**
 * Maps a zero-based tab index of the AR emotion panel to the sub type (page number) that the
 * emotion manager switches to: the pages are numbered from one, so tab 0 is sub type 1 (see
 * ArCandLinearView.restoreState, which reads the tab back as sub type minus one).
 */
public final class ActionCodes {
    private ActionCodes() {
    }

    /** The sub type of the tab at zero-based index index. */
    public static int fromIndex(int index) {
        return index + 1;
    }

    /** Same as {@link #fromIndex(int)}. */
    public static int of(int index) {
        return fromIndex(index);
    }
}
