package com.baidu;

/**
 * One rule of the logo menu: decides whether an entry may be shown. The menu shows an entry only
 * when every filter in its list accepts it.
 */
public abstract class AbstractFilter {
    /**
     * Returns true when the entry passes this rule. Each filter casts the entry to the type it
     * reads, so a wrong type throws ClassCastException.
     */
    public abstract boolean accept(Object item);
}
