/*
 * Wraps two byte arrays into a new ByteRangeImpl, returned as a ByteRange, with a trace pair
 * around construction.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteArrayPairFactory {

    public static ByteRange create(byte[] bytes, byte[] bytes2) {
        AppMethodBeat.i(4845);
        ByteRangeImpl lByteRangeImpl = new ByteRangeImpl(bytes, bytes2);
        AppMethodBeat.o(4845);
        return lByteRangeImpl;
    }
}
