package com.vivo.upgradelibrary.common.upgrademode.download;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;

/**
 * Keeps a download that runs in the background alive as a foreground service, showing its
 * notification with the progress it is given; ACTION_STOP_SERVICE ends it.
 */
public class DownloadService extends Service {
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_FILE_SIZE = "file_size";
    private static final int NOTIFICATION_ID = 10000000;

    public static volatile boolean isRunningStartService;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || "ACTION_STOP_SERVICE".equals(intent.getAction())) {
            isRunningStartService = false;
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        int progress = intent.getIntExtra(EXTRA_PROGRESS, 0);
        long fileSize = intent.getLongExtra(EXTRA_FILE_SIZE, 0L);
        Object bridge = BridgeRegistry.holder.upgradeBridge;
        if (bridge instanceof NotifyManager && ((NotifyManager) bridge).dealer != null) {
            Notification notification = ((NotifyManager) bridge).dealer.createUpdateNotification(progress, fileSize);
            if (notification != null) {
                startForeground(NOTIFICATION_ID, notification);
            }
        } else {
            Logger2.warn("DownloadService", "no notification to show");
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
