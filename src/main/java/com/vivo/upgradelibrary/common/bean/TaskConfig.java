/*
 * Describes one file task: its name, path and hash, plus a worker count fixed at construction.
 */
package com.vivo.upgradelibrary.common.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TaskConfig {

    /**
     * 线程数：CPU核数，最多6
     */
    public final int threadCount;

    public String fileName;

    public String filePath;

    public String hash;

    public TaskConfig() {
        AppMethodBeat.i(113173);
        // Caps the worker count at six. For example, 8 cores give 6 and 4 cores give 4.
        threadCount = Math.min(Runtime.getRuntime().availableProcessors(), 6);
        AppMethodBeat.o(113173);
    }

}
