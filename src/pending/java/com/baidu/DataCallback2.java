package com.baidu;

public interface DataCallback2 {

    /**
     * Receives a byte buffer together with its rotation and timestamp.
     */
    void onData(byte[] byteBuffer,
                Rotation rotation,
                long timestamp);
}
