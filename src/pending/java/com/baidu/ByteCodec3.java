/*
 * Wraps a Compressor. create builds one set to level 2, configure passes its settings straight
 * through, and compress runs it over a whole array. Use create rather than new, because a
 * ByteCodec3 made with new has a null compressor and its methods throw NullPointerException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteCodec3 {
    public Compressor compressor;

    public static ByteCodec3 create() {
        AppMethodBeat.i(4855);
        ByteCodec3 byteCodec3 = new ByteCodec3();
        byteCodec3.compressor = new Compressor();
        byteCodec3.compressor.setLevel(2);
        AppMethodBeat.o(4855);
        return byteCodec3;
    }

    public void configure(int i, ByteRange byteRange) {
        AppMethodBeat.i(4858);
        this.compressor.configure(i, byteRange);
        AppMethodBeat.o(4858);
    }

    /**
     * Always compresses the full array from offset 0. A null input throws IllegalArgumentException
     * before the compressor is reached.
     */
    public final byte[] compress(byte[] bArr) {
        AppMethodBeat.i(4865);
        if (bArr != null) {
            byte[] compress = this.compressor.compress(bArr, 0, bArr.length);
            AppMethodBeat.o(4865);
            return compress;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Null input buffer");
        AppMethodBeat.o(4865);
        throw illegalArgumentException;
    }
}
