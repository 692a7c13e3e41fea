package com.baidu;

/**
 * How the keyboard hands candidate text to the search. When the full query is not allowed, a
 * candidate sent to the search is cut to its first 20 characters (ImeInputController
 * commitCandidate).
 */
public final class SearchConfig {
    /**
     * Whether the full query may be used: off, so candidates are cut as the caller does when it
     * is off.
     */
    private static final boolean FULL_QUERY_ALLOWED = false;

    private SearchConfig() {
    }

    /** Whether a candidate goes to the search whole. */
    public static boolean isFullQueryAllowed() {
        return FULL_QUERY_ALLOWED;
    }
}
