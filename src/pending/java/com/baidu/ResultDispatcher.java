package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Dispatch result in current thread
 */
public class ResultDispatcher implements DiskCache {

    @Override
    public void deliver(String response, ResultCallback result) {
        AppMethodBeat.i(100642);
        result.onResult((String) response);
        AppMethodBeat.o(100642);
    }
}
