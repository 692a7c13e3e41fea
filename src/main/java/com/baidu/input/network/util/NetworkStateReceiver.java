package com.baidu.input.network.util;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.NetworkCallback;
import com.baidu.NetworkUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers whether the device has a working network connection. The check runs on a background
 * thread and the callback is called there, so callers that touch views post to the main thread.
 */
public final class NetworkStateReceiver {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private NetworkStateReceiver() {
    }

    public static void requestNetworkState(final NetworkCallback callback) {
        if (callback == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            Context context = AppConfig3.getApplication();
            boolean connected;
            try {
                connected = context != null && NetworkUtil.isNetworkConnected(context);
            } catch (RuntimeException e) {
                connected = false;
            }
            if (connected) {
                callback.onAvailable();
            } else {
                callback.onUnavailable();
            }
        });
    }
}
