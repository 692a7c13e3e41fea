/*
 * Base for decoders: subclasses implement decode over a byte array, while offset, limit and count
 * are public fields exposed through plain getters.
 */
package com.baidu;

import com.baidu.cesium.codec.DecodeResult;

public abstract class PacketDecoder {
    public int offset;
    public int limit;
    public int count;

    public int getLimit() {
        return limit;
    }

    public abstract DecodeResult decode(byte[] data, int length, int offset);

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }
}
