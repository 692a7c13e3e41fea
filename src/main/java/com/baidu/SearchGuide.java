package com.baidu;

/**
 * The guide to the search from the keyboard: once the user has opened the search (logo menu
 * search, ImeInputController), the guide counts as shown.
 */
public final class SearchGuide {
    private static volatile boolean shown;

    private SearchGuide() {
    }

    /** Marks the guide as shown (true) or due again (false). */
    public static void setShown(boolean value) {
        shown = value;
    }
}
