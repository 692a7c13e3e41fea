/*
 * Factory functions for byte sinks and sources. newBuffer returns a NoOpSink, while bufferSink and
 * bufferSource wrap a given sink or source in RealBufferedSink or RealBufferedSource.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BufferKt {
    public static final ByteSink newBuffer() {
        AppMethodBeat.i(70672);
        NoOpSink noOpSink = new NoOpSink();
        AppMethodBeat.o(70672);
        return noOpSink;
    }

    public static final BufferedByteSink bufferSink(ByteSink sink) {
        AppMethodBeat.i(70668);
        // The argument is passed to Preconditions4.checkParameterIsNotNull under the Kotlin
        // receiver name "$this$buffer" before it is wrapped.
        Preconditions4.checkParameterIsNotNull(sink, "$this$buffer");
        RealBufferedSink realBufferedSink = new RealBufferedSink(sink);
        AppMethodBeat.o(70668);
        return realBufferedSink;
    }

    public static final ByteSource2 bufferSource(ByteSource source) {
        AppMethodBeat.i(70665);
        Preconditions4.checkParameterIsNotNull(source, "$this$buffer");
        RealBufferedSource realBufferedSource = new RealBufferedSource(source);
        AppMethodBeat.o(70665);
        return realBufferedSource;
    }
}
