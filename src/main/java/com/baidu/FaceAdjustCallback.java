package com.baidu;

/** Receives the result of a face adjustment request: the info and a code (0 ok, -2 unusable picture). */
public interface FaceAdjustCallback {
    void onFaceAdjustResult(FaceAdjustInfo info, int code);
}
