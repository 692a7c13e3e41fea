/*
 * Drives the single upgrade-download notification from progress and status codes. sendProgress may
 * be called from any thread. It posts codes to a NotifyHandler on the main looper, which calls
 * back into the handle and show methods here, so those run on the main thread. Progress updates
 * are throttled against lastProgress, notificationShown and, on Rom3, lastUpdateTime. Notification
 * objects come from the dealer, and every post uses one fixed id, so each new notification
 * replaces the previous one. The NotificationManager is fetched lazily through the dealer on the
 * first update, failure check or enable check.
 */
package com.vivo.upgradelibrary.moduleui.notification;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.upgrademode.UpdateReporter;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadService;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.upmode.notifymode.NotifyDealer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NotifyManager implements INotification {

    /**
     * Shared by every notify and cancel call, so one entry at most is ever shown.
     */
    private static final int NOTIFICATION_ID = 10000000;

    public final NotifyHandler handler;

    public NotifyDealer dealer;
    public NotificationManager notificationManager;
    /**
     * The detail state last recorded through setDetailState.
     */
    public INotification.NOTIFICATIONSTATE state = INotification.NOTIFICATIONSTATE.NONE;

    public long fileSize;
    /**
     * Percentage of the last update posted or reported, used as the base for the throttling gap.
     */
    public int lastProgress = 0;
    public long lastUpdateTime;
    /**
     * Latest percentage received by sendProgress, whether or not it was forwarded.
     */
    public int pendingProgress = 0;
    public boolean notificationShown = false;
    public boolean notificationEnabled = false;

    /**
     * If building the dealer throws, dealer stays null, and each method here checks for that
     * before using it.
     */
    public NotifyManager(Context context) {
        this.notificationManager = null;
        if (context == null) {
            Logger2.info("NotifyManager", "context is null");
        }
        handler = new NotifyHandler(this, Looper.getMainLooper());
        try {
            dealer = new DefaultNotifyDealer(context);
        } catch (Exception e) {
            Logger2.debug("NotifyManager", "getAppName", e);
        }
    }

    /**
     * Control codes are forwarded unchanged. Code 2000 goes to the front of the queue, so the
     * CHECKING state and the progress reset run before any update already queued.
     */
    @Override
    public void sendProgress(int progress) {
        if (handler == null) {
            return;
        }
        switch (progress) {
        case 1000:
        case 1500:
        case -1000:
            handler.obtainMessage(progress).sendToTarget();
            break;
        case 2000:
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2000));
            break;
        case 2100:
        case 2200:
        case 3000:
        case -1:
        case -2:
        case -3:
        case -4:
            handler.obtainMessage(progress).sendToTarget();
            break;
        }
        // A percentage is forwarded only if no notification is shown yet, if it has moved by at
        // least the dealer's gap, or if on Rom3 60000 ms have passed since the last update. For
        // example, with lastProgress 20 and a gap of 5, 24 is dropped and 25 is sent.
        // pendingProgress is recorded either way so that the Rom3 repeat uses it.
        if (progress >= 0 && progress <= 100) {
            if (dealer != null) {
                pendingProgress = progress;
                boolean shouldSend = !notificationShown 
                        || progress >= lastProgress + dealer.getNotifyProgressGap()
                        || OsVersionUtils.isRom3 &&
                        SystemClock.elapsedRealtime() - lastUpdateTime >= 60000;
                if (shouldSend) {
                    handler.obtainMessage(0, progress, 0).sendToTarget();
                }
            } else {
                handler.obtainMessage(0, progress, 0).sendToTarget();
            }
        }
    }

    /**
     * When notifications are allowed, the download service is in use and the dealer's
     * createNotification returns non-null, the progress is reported through UpdateReporter instead
     * of posted here. Otherwise, if enabled, the update notification is posted directly. The state
     * ends as DOWNLOADING on both paths.
     */
    void handleEnableNotification() {
        Logger2.info("NotifyManager", "handleEnableNotification");
        Context context = ModuleBridge.instance.getContext();
        if (areNotificationsEnabled(context) && BuildFlags.useDownloadService(context)
                && (dealer != null)
                && (dealer.createNotification(pendingProgress, fileSize) != null)) {
            UpdateReporter.reportProgress(pendingProgress, fileSize);
            lastProgress = pendingProgress;
            lastUpdateTime = SystemClock.elapsedRealtime();
        } else {
            int progress = pendingProgress;
            if (notificationEnabled && dealer != null) {
                NotificationManager nm = notificationManager;
                Notification notification = dealer.createUpdateNotification(progress, fileSize);
                if (nm != null && notification != null) {
                    Logger2.info("NotifyManager", "setNotificationState: true");
                    notificationShown = true;
                    nm.notify(NOTIFICATION_ID, notification);
                }
                lastProgress = progress;
                lastUpdateTime = SystemClock.elapsedRealtime();
                setDetailState(INotification.NOTIFICATIONSTATE.DOWNLOADING);
            }
        }
        setDetailState(INotification.NOTIFICATIONSTATE.DOWNLOADING);
    }

    /**
     * Values outside 0 to 100 are ignored. The first in-range update fetches the manager and posts
     * the dealer's createNotification. If notificationEnabled is set, the same call then posts the
     * update notification over it under the same id.
     */
    void handleUpdateNotification(int progress) {
        Logger2.info("NotifyManager", "handleUpdateNotification " + progress);
        boolean progressInRange = progress >= 0 && progress <= 100;
        if (!progressInRange) {
            return;
        }
        if (notificationManager == null) {
            long size = fileSize;
            if (dealer != null) {
                notificationManager = dealer.getNotificationManager();
                if (notificationManager == null) {
                    Logger2.error("NotifyManager", 
                            "mNotificationManager is null please return a NotificationManager!!!");
                } else {
                    Notification notification = dealer.createNotification(progress, size);
                    if (notification != null) {
                        Logger2.info("NotifyManager", "setNotificationState: true");
                        notificationShown = true;
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    }
                    lastProgress = progress;
                }
            }
            // Without a manager nothing can be posted, so later steps are skipped and the next
            // update tries the fetch again.
            if (notificationManager == null) {
                Logger2.error("NotifyManager", 
                        "mNotificationManager is null please return a NotificationManager!!!");
                return;
            }
        }
        if (notificationEnabled && dealer != null) {
            NotificationManager nm = notificationManager;
            Notification notification = dealer.createUpdateNotification(progress, fileSize);
            if (nm != null && notification != null) {
                Logger2.info("NotifyManager", "setNotificationState: true");
                notificationShown = true;
                nm.notify(NOTIFICATION_ID, notification);
            }
            lastProgress = progress;
            lastUpdateTime = SystemClock.elapsedRealtime();
            setDetailState(INotification.NOTIFICATIONSTATE.DOWNLOADING);
        }
    }

    /**
     * Cancels first, then resets lastProgress so that a restarted download is not throttled
     * against the old value.
     */
    void handleDownloadCanceled() {
        Logger2.info("NotifyManager", "handleDownloadCanceled");
        cancelNotification();
        lastProgress = 0;
    }

    /**
     * lastProgress is reset even when nothing is posted. No manager means no notification was ever
     * posted, so the method returns. When the builder disables failure notifications, the current
     * one is cancelled instead.
     */
    public void showFailedNotification(int failed) {
        lastProgress = 0;
        if (notificationManager == null) {
            return;
        }
        if (!UpgradeModleBuilder.isShowFailedNotification()) {
            cancelNotification();
            return;
        }
        if (dealer == null) {
            return;
        }
        Notification notification = dealer.createFailedNotification(failed);
        NotificationManager nm = notificationManager;
        if (nm != null && notification != null) {
            Logger2.info("NotifyManager", "setNotificationState: true");
            notificationShown = true;
            nm.notify(NOTIFICATION_ID, notification);
        }
        Logger2.info("NotifyManager", "failed tip: " + failed);
    }

    /**
     * In download-service mode, the static running flag is cleared and ACTION_STOP_SERVICE is sent
     * before the notification goes. Any exception from starting the service is logged and does not
     * stop the cancel.
     */
    public void cancelNotification() {
        Context context = ModuleBridge.instance.getContext();
        if (context != null && BuildFlags.useDownloadService(context)) {
            Logger2.debug("UpgradeManager",
                    "stopDownloadService DownloadService.isRunningStartService = false;");
            DownloadService.isRunningStartService = false;
            try {
                Intent intent = new Intent(context, DownloadService.class);
                intent.setAction("ACTION_STOP_SERVICE");
                context.startService(intent);
            } catch (Exception e) {
                Logger2.error("UpgradeManager",
                        "stop download service error!" + e.getMessage());
            }
        }
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(NOTIFICATION_ID);
        Logger2.info("NotifyManager", "setNotificationState: false");
        notificationShown = false;
        setDetailState(INotification.NOTIFICATIONSTATE.NONE);
    }

    /**
     * Unlike the overload without a context, this also drops queued progress messages and clears
     * notificationEnabled. The notification is cancelled through a manager taken from the given
     * context, so it works even if no manager was ever cached.
     */
    public void cancelNotification(Context context) {
        if (context == null) {
            return;
        }
        Context applicationContext = ModuleBridge.instance.getContext();
        if (applicationContext != null && BuildFlags.useDownloadService(applicationContext)) {
            Logger2.debug("UpgradeManager",
                    "stopDownloadService DownloadService.isRunningStartService = false;");
            DownloadService.isRunningStartService = false;
            try {
                Intent intent = new Intent(applicationContext, DownloadService.class);
                intent.setAction("ACTION_STOP_SERVICE");
                applicationContext.startService(intent);
            } catch (Exception e) {
                Logger2.error("UpgradeManager",
                        "stop download service error!" + e.getMessage());
            }
        }
        handler.removeMessages(0);
        notificationEnabled = false;
        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        Logger2.info("NotifyManager", "setNotificationState: false");
        notificationShown = false;
        setDetailState(INotification.NOTIFICATIONSTATE.NONE);
    }

    /**
     * Returns false without a context or a manager. From API 24 on, the manager answers directly.
     * On API levels 19 to 23 the OP_POST_NOTIFICATION app-op is checked by reflection, and a mode
     * of 0 means allowed. Below 19, or if any reflective step fails, notifications count as
     * enabled.
     */
    public boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        if (notificationManager == null && dealer != null) {
            notificationManager = dealer.getNotificationManager();
        }
        NotificationManager manager = notificationManager;
        if (manager == null) {
            return false;
        }
        boolean enabled;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            enabled = manager.areNotificationsEnabled();
        } else if (sdkInt >= 19) {
            AppOpsManager appOps = (AppOpsManager)
                    context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            enabled = true;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is static, so the object passed to get is ignored.
                int value = ((Integer) opPostNotification.get(Integer.class)).intValue();
                Object result = checkOpNoThrow.invoke(appOps, Integer.valueOf(value),
                        Integer.valueOf(uid), pkg);
                enabled = ((Integer) result).intValue() == 0;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException |
                    InvocationTargetException |
                    IllegalAccessException | RuntimeException e) {
                // treated as enabled when the check cannot be made
            }
        } else {
            enabled = true;
        }
        Logger2.debug("NotifyManager", "areNotificationsEnabled is " + enabled);
        return enabled;
    }

    /**
     * A null state is logged but leaves the current state in place.
     */
    public void setDetailState(INotification.NOTIFICATIONSTATE detailState) {
        Logger2.info("NotifyManager", "setNotificationDetailState: " + detailState);
        if (detailState != null) {
            state = detailState;
        }
    }

    /**
     * Maps a code to a log label, and returns null for codes without one.
     */
    String getInstructionsMsg(int instructions) {
        String msg = null;
        switch (instructions) {
        case -1:
            msg = "NOTIFY_NET_FAILED";
            break;
        case -2:
            msg = "NOTIFY_DISK_FAILED";
            break;
        case -1000:
            msg = "NOTIFY_DISABLED";
            break;
        case 0:
            msg = "NOTIFY_UPDATE";
            break;
        case 1000:
            msg = "NOTIFY_ENABLED";
            break;
        case 1500:
            msg = "NOTIFY_CANCELED";
            break;
        case 2000:
            msg = "NOTIFY_OVER";
            break;
        case 2100:
            msg = "NOTIFY_CHECK_FAILED";
            break;
        case 2200:
            msg = "NOTIFY_CHECK_SUCCESS";
            break;
        case 3000:
            msg = "NOTIFY_INSTALL";
            break;
        }
        return msg;
    }
}
