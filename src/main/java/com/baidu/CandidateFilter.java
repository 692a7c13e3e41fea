package com.baidu;

import android.text.TextUtils;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides which special candidates reach the bar: the cloud candidates that came for the current
 * input (and whether cloud results are held back), kaomoji (yan) candidates, and lookups of a text
 * among them or the emoji table.
 */
public final class CandidateFilter {
    private static final CandidateFilter INSTANCE = new CandidateFilter();
    private final List<CoreString> cloudCandidates = new ArrayList<>();
    private volatile boolean blocked;

    private CandidateFilter() {
    }

    public static CandidateFilter getInstance() {
        return INSTANCE;
    }

    /** Replaces the cloud candidates of the current input; null drops them. */
    public synchronized void setCloudCandidates(List<CoreString> candidates) {
        cloudCandidates.clear();
        if (candidates != null) {
            cloudCandidates.addAll(candidates);
        }
    }

    /** Whether cloud results are held back (their width counts as 0 and they are not drawn). */
    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * The candidate for a text: a cloud candidate with that value, else the emoji that the text
     * is, else null.
     */
    public synchronized CoreString findCandidate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (CoreString candidate : cloudCandidates) {
            if (candidate != null && text.equals(candidate.value)) {
                CoreString copy = new CoreString();
                copy.copy(candidate);
                return copy;
            }
        }
        return CoreStringUtils.findString(text, false);
    }

    /**
     * Readies a kaomoji candidate for the bar: true keeps it. It is dropped when it has no text,
     * or, as it comes from the online input, when online input is being cancelled.
     */
    public boolean prepareYan(CoreString candidate, boolean cancelOnlineInput) {
        if (candidate == null || TextUtils.isEmpty(candidate.value)) {
            return false;
        }
        if (cancelOnlineInput && candidate.isCloudType()) {
            return false;
        }
        candidate.value = candidate.value.trim();
        return !candidate.value.isEmpty();
    }

    /** Drops the cloud candidates and lets cloud results through again. */
    public synchronized void clear() {
        cloudCandidates.clear();
        blocked = false;
    }
}
