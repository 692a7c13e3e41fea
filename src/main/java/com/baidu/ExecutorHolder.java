/*
 * Creates one cached thread pool when the class loads; every instance's executor field refers to
 * that same shared pool.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static final ExecutorService threadPool;
    public ExecutorService executor = threadPool;

    static {
        AppMethodBeat.i(32338);
        threadPool = Executors.newCachedThreadPool();
        AppMethodBeat.o(32338);
    }
}
