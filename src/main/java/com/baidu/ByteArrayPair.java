/*
 * Holds two byte arrays in public final fields, readable directly or through the getters. The
 * constructor stores the references as passed, without copying.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        AppMethodBeat.i(21244);
        this.first = first;
        this.second = second;
        AppMethodBeat.o(21244);
    }

    public byte[] getFirst() {
        return this.first;
    }

    public byte[] getSecond() {
        return this.second;
    }
}
