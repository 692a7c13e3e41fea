package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Wraps the given source in a BufferedByteSource, with a new instance on each call.
 */
public class ByteSourceFactory {
    public static ByteSource2 create(ByteSource byteSource) {
        AppMethodBeat.i(43599);
        ByteSource2 f = new BufferedByteSource(byteSource);
        AppMethodBeat.o(43599);
        return f;
    }
}
