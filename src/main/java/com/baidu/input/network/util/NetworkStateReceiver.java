package com.baidu.input.network.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.net.ConnectivityManager;

import com.baidu.AppConfig3;
import com.baidu.NetworkCallback;
import com.baidu.NetworkUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hears the device's network changes (registered on the application at its start, it passes each
 * connectivity broadcast to the listener set), and answers whether the device has a working network
 * connection. The check runs on a background
 * thread and the callback is called there, so callers that touch views post to the main thread.
 */
public final class NetworkStateReceiver {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** Told of each network change. */
    public interface Listener {
        void onNetworkChanged(Context context, Intent intent);
    }

    private static volatile Listener listener;
    private static BroadcastReceiver receiver;

    private NetworkStateReceiver() {
    }

    public static void setNetworkStateReceiverListener(Listener networkListener) {
        listener = networkListener;
    }

    /** Starts hearing connectivity changes; a second call while registered does nothing. */
    public static synchronized void registerReceiver(Application application) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Listener current = listener;
                if (current != null) {
                    current.onNetworkChanged(context, intent);
                }
            }
        };
        application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregisterReceiver(Application application) {
        if (receiver != null) {
            application.unregisterReceiver(receiver);
            receiver = null;
        }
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
            // The answer arrives on the main thread, where the callers show what it decides.
            boolean available = connected;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (available) {
                    callback.onAvailable();
                } else {
                    callback.onUnavailable();
                }
            });
        });
    }
}
