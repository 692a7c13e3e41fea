package com.baidu;

/**
 * Switch that a stats cache asks before it records (0), flushes (1) or uploads (2) its data.
 */
public interface StatsFilter {

    /** Whether the stats operation of the given type may run now. */
    boolean isEnabled(int type);
}
