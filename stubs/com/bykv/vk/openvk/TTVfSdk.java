/*
 * Stand-in for com.bykv.vk.openvk.TTVfSdk, the entry point of the bykv "openvk" ad SDK, which
 * cannot be had here. It keeps the configuration it is given and starts once it has one; its
 * requests never serve an ad (TTVfNative), and it has no mall page to show.
 */
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTVfSdk {
    private static volatile TTVfConfig config;
    private static final TTVfManager MANAGER = new TTVfManager();

    private TTVfSdk() {
    }

    public static void init(Context context, TTVfConfig vfConfig) {
        config = vfConfig;
    }

    /** Starts the SDK; the callback is told on the main thread. */
    public static void start(Callback callback) {
        final boolean initialized = config != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialized) {
                callback.success();
            } else {
                callback.fail(4000, "init first");
            }
        });
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }

    /** Takes new personalisation data for the requests that follow. */
    public static void updateAdConfig(TTVfConfig vfConfig) {
        if (config != null) {
            config = vfConfig;
        }
    }

    /** The SDK's own mall page, shown when a mall ad cannot be: there is none here. */
    public static View getEcMallBackUpView() {
        return null;
    }

    /** Hears the SDK's start. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
