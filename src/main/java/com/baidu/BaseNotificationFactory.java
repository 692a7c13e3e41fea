package com.baidu;

import android.app.Notification;

/**
 * One notification that NotificationHelper posts: it builds the notification for its id, and is
 * told when the notification is cancelled.
 */
public abstract class BaseNotificationFactory {
    public abstract Notification build(int id);

    public abstract void cancel();
}
