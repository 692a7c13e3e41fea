/*
 * Declares a callback-driven preview session. init reports readiness or failure through
 * ReadyCallback, startPreview draws into a TextureView of the given size, and touch, frame and
 * mute requests answer through the nested callback types, each carrying an error code and message
 * on failure.
 */
package com.baidu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.TextureView;

public interface PreviewController {
    interface ReadyCallback {
        void onReady();

        void onFail(int code, String message);
    }

    interface FailCallback {
        void onFail(int code, String message);
    }

    interface ResultCallback {
        void onResult(boolean result);

        void onFail(int code, String message);
    }

    interface DataCallback {
        void onData(byte[] data);

        void onFail(int code, String message);
    }

    /**
     * The one callback type with no failure path; it only signals completion.
     */
    interface ActionCallback {
        void onComplete();
    }

    void init(Context context, ReadyCallback readyCallback);

    boolean isReleased();

    void onTouch(MotionEvent motionEvent, int width, int height, ActionCallback actionCallback);

    void release();

    void startPreview(TextureView textureView, int width, int height, FailCallback failCallback);

    void setFrameCallback(DataCallback dataCallback);

    void setMuted(boolean muted, ResultCallback resultCallback);
}
