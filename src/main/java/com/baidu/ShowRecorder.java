package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each piece of content (card, ad, search result, by its id) was shown, so that
 * shows can be capped and reported.
 */
public final class ShowRecorder {
    private static final ShowRecorder INSTANCE = new ShowRecorder();

    private final Map<String, Integer> counts = new HashMap<>();

    private ShowRecorder() {
    }

    public static ShowRecorder getInstance() {
        return INSTANCE;
    }

    /** Notes one show of this content; a null id is ignored. */
    public synchronized void record(String contentId) {
        if (contentId != null) {
            Integer count = counts.get(contentId);
            counts.put(contentId, count == null ? 1 : count + 1);
        }
    }

    /** How often this content was shown. */
    public synchronized int getCount(String contentId) {
        Integer count = counts.get(contentId);
        return count == null ? 0 : count;
    }
}
