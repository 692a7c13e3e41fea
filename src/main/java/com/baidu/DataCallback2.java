package com.baidu;

public interface DataCallback2 {

    /**
     * Receives a preview frame together with the camera it came from and its timestamp.
     */
    void onData(byte[] byteBuffer,
                CameraApi camera,
                long timestamp);
}
