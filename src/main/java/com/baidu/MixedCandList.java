package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * The candidate list of the mixed mode, where the composing text is item 0 and the candidates
 * follow it.
 */
public class MixedCandList {
    public final CandidatePanel core;
    public int start;

    public MixedCandList(CandidatePanel core) {
        this.core = core;
    }

    public void reset() {
        start = 0;
    }

    /** Item index: 0 is the composing text, index n the candidate n - 1. */
    public CoreString get(int index) {
        if (index == 0) {
            return core.getComposing();
        }
        return core.getCandidate(index - 1);
    }

    /** Opens the list from start and returns how many items it holds from there. */
    public int loadPage(int start, int flags, boolean refresh) {
        this.start = Math.max(0, start);
        core.loadPage(Math.max(0, this.start - 1), flags, refresh, false, this.start == 0);
        int total = core.getCount() + 1;
        return Math.max(0, total - this.start);
    }
}
