package com.baidu.stats.impl;

import com.baidu.AppConfig3;

/**
 * Stats of queries (voice and search): one line per query, with the action that came before it
 * ({@link #preAction}, 0 for none) in front.
 */
public class QueryStats extends BaseStats {
    public static final String PATH = "query_stats";

    /** What the user did just before the next query (1: selected text on the keyboard). */
    public static int preAction;

    public QueryStats() {
        super(AppConfig3.getApplication(), PATH);
    }

    /** Writes one query record of the given type; the pending action is used up. */
    public void log(byte type, String trace) {
        if (trace == null) {
            return;
        }
        String line = type + "\t" + preAction + "\t" + trace + "\n";
        preAction = 0;
        getWriter(this).writeBytes(line.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
