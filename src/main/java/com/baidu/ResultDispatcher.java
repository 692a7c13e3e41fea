package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Dispatch result in current thread: the key itself is handed to the callback at once, as the
 * resource needs no fetching.
 */
public class ResultDispatcher implements DiskCache {

    @Override
    public void fetch(String response, ResultCallback result) {
        AppMethodBeat.i(100642);
        result.onResult(response);
        AppMethodBeat.o(100642);
    }
}
