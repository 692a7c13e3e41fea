package com.baidu;

/**
 * Told about the camera frames in which the face tracker found a face.
 */
public interface FrameListener {
    /** A face was found in the frame whose detection started at timeMillis. */
    void recordFrameTime(long timeMillis);
}
