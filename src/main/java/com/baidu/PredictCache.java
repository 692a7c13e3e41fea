package com.baidu;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The predictions (next-word candidates) kept for the input typed so far, by that input. It is
 * emptied whenever the input is reset (ImeInputController.resetAll), so no prediction outlives
 * the text it was made for.
 */
public final class PredictCache {
    private static volatile PredictCache instance;

    private final Map<String, String[]> predictions = new LinkedHashMap<>();

    private PredictCache() {
    }

    /** The one cache of the process. */
    public static PredictCache getInstance() {
        if (instance == null) {
            synchronized (PredictCache.class) {
                if (instance == null) {
                    instance = new PredictCache();
                }
            }
        }
        return instance;
    }

    /** Drops every kept prediction. */
    public synchronized void clear() {
        predictions.clear();
    }
}
