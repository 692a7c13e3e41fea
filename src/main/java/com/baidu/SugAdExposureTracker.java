package com.baidu;

import java.util.HashSet;
import java.util.Set;

/**
 * The sug ads reported as shown (exposed) while the sug bar lives, so that each is counted once;
 * the sug bar clears it when it is released ({@link SugBarView}).
 */
public final class SugAdExposureTracker {
    public static final SugAdExposureTracker INSTANCE = new SugAdExposureTracker();

    private final Set<String> exposed = new HashSet<>();

    private SugAdExposureTracker() {
    }

    /** Forgets the ads reported so far: the next showing of each is reported again. */
    public synchronized void clear() {
        exposed.clear();
    }
}
