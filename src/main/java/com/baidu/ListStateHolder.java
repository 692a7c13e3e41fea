package com.baidu;

/**
 * Keeps the latest list state (the candidate list's tabs, count and filter) that the core
 * published, for the candidate controller to read.
 */
public class ListStateHolder {
    private IptListState state;

    /** Takes over the published state. */
    public void update(IptListState state) {
        this.state = state;
    }

    /** The latest state, or null before the first update. */
    public IptListState getState() {
        return state;
    }
}
