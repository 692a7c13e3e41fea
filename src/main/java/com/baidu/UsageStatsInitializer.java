package com.baidu;

import com.baidu.stats.impl.QueryStats;

/**
 * Sets up the usage (query) stats that the voice input writes to.
 */
public class UsageStatsInitializer {
    public static void init() {
        // The usage stats are QueryStats, the one stats module no other initializer registers
        ServiceLocator5.register(QueryStats.class);
    }
}
