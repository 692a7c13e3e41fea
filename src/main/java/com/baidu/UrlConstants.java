package com.baidu;

/**
 * URLs that the keyboard opens in its browser screen.
 */
public final class UrlConstants {
    private UrlConstants() {
    }

    /**
     * The page opened when the search has nothing to search for, formatted with three strings
     * (ImeInputController passes three empty ones).
     * <p>
     * It is the search address the app gives ({@link com.baidu.input.ImeSearchActivity#SEARCH_URL})
     * followed by the three strings.
     */
    public static final String TEMPLATE = com.baidu.input.ImeSearchActivity.SEARCH_URL + "%s%s%s";
}
