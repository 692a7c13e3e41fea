package com.baidu;

import android.app.Notification;

import com.baidu.input_vivo.R;

/**
 * One notification that NotificationHelper posts: it builds the notification for its id, and is
 * told when the notification is cancelled (its listeners are let go).
 */
public abstract class BaseNotificationFactory {
    /** The small icon of the notification. */
    public int smallIcon = R.drawable.noti;
    /** The notification's text, where its kind sets one. */
    public String contentText;

    public abstract Notification buildNotification(int id);

    public abstract void clearListener();
}
