package com.baidu;

/** Told whether the AR engine's face detector sees a face. */
public interface ArEngineStateListener {
    void onFaceDetected(boolean found);
}
