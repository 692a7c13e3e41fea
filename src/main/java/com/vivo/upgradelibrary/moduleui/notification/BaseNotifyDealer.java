package com.vivo.upgradelibrary.moduleui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.common.utils.DeviceUtils;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.upmode.notifymode.NotifyDealer;

/**
 * What the library's dealers share: the first notification is the progress one, redrawn every 1%,
 * with the downloaded and total sizes as its text; the channel is named in the current locale.
 */
public abstract class BaseNotifyDealer extends NotifyDealer {

    public static String getApplicationName(Context context) {
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : pm.getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    @Override
    public Notification createNotification(int progress, long fileSize) {
        return createUpdateNotification(progress, fileSize);
    }

    @Override
    public int getNotifyProgressGap() {
        return 1;
    }

    /** Makes the channel group and channel again; an existing channel takes the new names. */
    @Override
    public void createNotificationChannel(Context context) {
        NotificationManager manager = getNotificationManager();
        if (manager == null || context == null || !DeviceUtils.supportsNotificationChannel()) {
            return;
        }
        manager.createNotificationChannelGroup(new NotificationChannelGroup("vivo_upgrade_channel_group_id",
                context.getString(R.string.vivo_upgrade_notification_channel_category)));
        NotificationChannel channel = new NotificationChannel("vivo_upgrade_channel_id",
                context.getString(R.string.vivo_upgrade_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
        channel.setGroup("vivo_upgrade_channel_group_id");
        manager.createNotificationChannel(channel);
    }

    /** "12.5MB/40.0MB": the part downloaded and the package's size. */
    public String getCreateUpdateNotificationProgress(int progress, long fileSize) {
        if (fileSize <= 0) {
            return "";
        }
        return ExtendUtils.formatSize(fileSize * progress / 100) + "/" + ExtendUtils.formatSize(fileSize);
    }
}
