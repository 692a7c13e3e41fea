/*
 * Wraps a byte array and turns it into text on demand through TextCodec.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        AppMethodBeat.i(28504);
        // Keeps the caller's array itself, so later writes to it change what toText returns.
        this.bytes = bytes;
        AppMethodBeat.o(28504);
    }

    public final String toText() {
        AppMethodBeat.i(28510);
        // Decodes again on every call; the result is not cached.
        String text = TextCodec.decode(this.bytes);
        AppMethodBeat.o(28510);
        return text;
    }
}
