package com.vivo.upgradelibrary.common.modulebridge.bridge;

import android.content.Context;

/**
 * Told when the last of the host's activities has been destroyed, the moment an install that
 * waits for the user to leave the app can run.
 */
public interface AllPageFinishListener {
    void onAllPageFinish(Context context);
}
