package com.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Follows the external storage's state: when it is mounted, removed or ejected the app reads again
 * whether it is there (AppConfig3.sdcardMounted, which the screens check before they read or write
 * files there).
 */
public final class StorageMonitor {
    private static final StorageMonitor INSTANCE = new StorageMonitor();

    private BroadcastReceiver receiver;

    private StorageMonitor() {
    }

    public static StorageMonitor getInstance() {
        return INSTANCE;
    }

    /** Starts following the storage's state; a second call while started does nothing. */
    public synchronized void start() {
        Context context = AppConfig3.getApplication();
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppInitializer.checkExternalStorage();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addDataScheme("file");
        context.registerReceiver(receiver, filter);
    }
}
