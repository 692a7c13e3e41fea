package com.vivo.upgradelibrary.upmode.notifymode;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Makes the notifications of a download: the first one, its progress, its failure. A host may give
 * its own dealer to draw them its way.
 */
public abstract class NotifyDealer {
    /** The first notification of a download; null when the dealer shows none. */
    public abstract Notification createNotification(int progress, long fileSize);

    public abstract Notification createUpdateNotification(int progress, long fileSize);

    public abstract Notification createFailedNotification(int failed);

    public abstract NotificationManager getNotificationManager();

    /** The progress, in percent, that must be gained before the notification is redrawn. */
    public abstract int getNotifyProgressGap();

    /** Makes the notification's channel again (its name follows the locale). */
    public abstract void createNotificationChannel(Context context);
}
