package com.baidu;

/**
 * An update of the candidates for a candidate state: whether the standard candidates are to come
 * back, and otherwise how many results there are and under which category tag.
 */
public class CandUpdate {
    /** True: go back to the standard candidate state. */
    public boolean enabled;
    /** Number of results; 0 none. */
    public int count;
    /** The category the results belong to, or null. */
    public String tag;

    public CandUpdate(boolean enabled, int count, String tag) {
        this.enabled = enabled;
        this.count = count;
        this.tag = tag;
    }
}
