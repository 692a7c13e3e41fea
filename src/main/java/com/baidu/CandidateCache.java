package com.baidu;

import com.baidu.input.pub.CoreString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The candidates already fetched for an input text, so that a field that asks again for the same
 * text is answered without the core. It is dropped whenever the focus moves to another field.
 */
public final class CandidateCache {
    private static final CandidateCache INSTANCE = new CandidateCache();
    private final Map<String, List<CoreString>> entries = new HashMap<>();

    private CandidateCache() {
    }

    public static CandidateCache getInstance() {
        return INSTANCE;
    }

    /** The candidates kept for an input text, or null. */
    public synchronized List<CoreString> get(String input) {
        return entries.get(input);
    }

    /** Keeps the candidates of an input text. */
    public synchronized void put(String input, List<CoreString> candidates) {
        entries.put(input, candidates);
    }

    /** Forgets every input text. */
    public synchronized void clear() {
        entries.clear();
    }
}
