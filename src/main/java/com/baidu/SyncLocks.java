/*
 * Creates two shared static Objects and a default timeout of 10000, all set once when the class
 * loads.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SyncLocks {
    public static Object lockA;
    public static Object lockB;
    public static final Long defaultTimeoutMs;

    static {
        AppMethodBeat.i(26038);
        lockA = new Object();
        lockB = new Object();
        defaultTimeoutMs = 10000L;
        AppMethodBeat.o(26038);
    }
}
