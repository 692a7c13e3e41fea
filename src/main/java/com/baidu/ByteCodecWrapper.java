/*
 * Holds one ByteCodec built with the argument 32 and forwards encode and decode to it unchanged,
 * wrapping each call in AppMethodBeat trace markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteCodecWrapper {

    /**
     * Public and not final, so outside code can swap the codec that both encode and decode use.
     */
    public ByteCodec codec;

    public ByteCodecWrapper() {
        AppMethodBeat.i(4759);
        codec = new ByteCodec(32);
        AppMethodBeat.o(4759);
    }

    public byte[] encode(byte[] bArr) {
        AppMethodBeat.i(4765);
        byte[] result = this.codec.encode(bArr);
        AppMethodBeat.o(4765);
        return result;
    }

    public byte[] decode(byte[] bArr) {
        AppMethodBeat.i(4761);
        byte[] result = this.codec.decode(bArr);
        AppMethodBeat.o(4761);
        return result;
    }
}
