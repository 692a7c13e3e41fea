package com.baidu.simeji.theme.dynamic;

/**
 * Told when a frame has been decoded, or could not be.
 */
public interface FrameCallback {
    void onSuccess(BitmapWrapper result);

    void onFailed(String error);
}
