package com.baidu;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/**
 * The notification that shows an ad of the notification slot: the ad's title, at the ad's level
 * (a newer ad replaces a shown one of a level no higher than its own limit).
 */
public class TraceItem extends BaseNotificationFactory {
    public final AdInfo2 source;

    public TraceItem(AdInfo2 source) {
        this.source = source;
        this.contentText = source.title;
    }

    public AdInfo2 getSource() {
        return source;
    }

    public int getLevel() {
        return source.level;
    }

    @Override
    public Notification buildNotification(int id) {
        return new NotificationCompat.Builder(AppConfig3.getApplication(), "MESSAGE_NOTI")
                .setSmallIcon(smallIcon)
                .setContentTitle(source.title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .build();
    }

    @Override
    public void clearListener() {
    }

    /** Makes the notification of one ad. */
    public static final class Builder {
        public final AdInfo2 ad;

        public Builder(AdInfo2 ad) {
            this.ad = ad;
        }

        public TraceItem create() {
            return ad.title == null ? null : new TraceItem(ad);
        }
    }
}
