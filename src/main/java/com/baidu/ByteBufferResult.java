/*
 * Wraps a byte array as a sized resource whose size is the array length and whose recycle does
 * nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteBufferResult implements SizedResource<byte[]> {
    public final byte[] data;

    @Override
    public void recycle() {
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        AppMethodBeat.i(25564);
        byte[] data = getData();
        AppMethodBeat.o(25564);
        return data;
    }

    /**
     * A null array is rejected by Preconditions2.checkNotNull before it is stored, so getSize
     * never reads a null field.
     */
    public ByteBufferResult(byte[] bArr) {
        AppMethodBeat.i(25550);
        Preconditions2.checkNotNull(bArr);
        this.data = bArr;
        AppMethodBeat.o(25550);
    }

    @Override
    public int getSize() {
        // Size is counted in bytes; for example, a 1024-byte array reports 1024.
        return this.data.length;
    }

    public byte[] getData() {
        return this.data;
    }
}
