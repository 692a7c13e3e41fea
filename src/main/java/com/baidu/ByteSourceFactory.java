package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps the given source in okio's buffered source, with a new instance on each call.
 */
public class ByteSourceFactory {
    public static BufferedSource create(Source byteSource) {
        AppMethodBeat.i(43599);
        BufferedSource f = Okio.buffer(byteSource);
        AppMethodBeat.o(43599);
        return f;
    }
}
