package com.baidu;

import com.baidu.input.search.CSrc;

/**
 * Remembers where the next search was started from (candidate bar, clipboard, notification ...),
 * so that the page that opens the search can pass it on and then clear it.
 */
public final class SearchSourceHolder {

    private static volatile CSrc src;

    private SearchSourceHolder() {
    }

    /** The source of the pending search, or null. */
    public static CSrc getSrc() {
        return src;
    }

    /** Sets the source of the next search; null clears it. */
    public static void setSrc(CSrc source) {
        src = source;
    }
}
