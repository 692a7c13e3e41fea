package com.baidu;

/**
 * A mesh warping resource for the system light effect: the packed mesh bytes that are handed to
 * the compositor as they are.
 */
public class MeshWarpingData {
    public final byte[] data;

    public MeshWarpingData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
