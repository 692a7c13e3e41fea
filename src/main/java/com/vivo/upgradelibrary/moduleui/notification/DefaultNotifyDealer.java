/*
 * Builds the library's download notifications: a progress notification, a failure notification,
 * and the NotificationManager used to post them. Both kinds of notification start from
 * createBuilder, which applies the icon chosen in the constructor, a tap action that opens
 * VivoUpgradeActivityDialog, the title and, on channel-capable devices, the channel id.
 * getNotificationManager is lazy: its first call caches the manager, fills applicationName and
 * registers the channel group and channel. Titles set by createBuilder and channel-based posting
 * therefore depend on that first call having run.
 */
package com.vivo.upgradelibrary.moduleui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.DeviceUtils;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

public final class DefaultNotifyDealer extends BaseNotifyDealer {

    public final Context context; // context used to build notifications.
    public final int icon; // common down load notification icon.
    public final int failedIcon; // download failed notification icon.

    public String applicationName; // application name. 

    /**
     * Cached by getNotificationManager and null until its first call.
     */
    public NotificationManager notificationManager;

    /**
     * Chooses the normal and failed small icons once, in this order: channel-capable devices get
     * the android8/rom8 pair, otherwise Rom3 devices get the rom3 pair, and all others get the
     * default pair.
     */
    public DefaultNotifyDealer(Context context) {
        this.notificationManager = null;
        Logger2.info("DefaultNotifyDealer", "create DefaultNotifyDealer instance.");
        this.context = context;
        if (DeviceUtils.supportsNotificationChannel()) {
            failedIcon = R.drawable.vivo_upgrade_notify_downloadfailed_white_rom8;
            icon = R.drawable.vivo_upgrade_download_notification_icon_android8;
        } else if (OsVersionUtils.isRom3) {
            failedIcon = R.drawable.vivo_upgrade_downloadfailed_notification_icon_rom3;
            icon = R.drawable.vivo_upgrade_download_notification_icon_rom3;
        } else {
            failedIcon = R.drawable.vivo_upgrade_downloadfailed_notification_icon;
            icon = R.drawable.vivo_upgrade_download_notification_icon;
        }
    }

    /**
     * The progress bar has a fixed maximum of 100, so progress is a percentage. For example,
     * progress 42 draws the bar at 42 and sets the content info to "42%". On a "tablet" device
     * type the content text is the bare percentage. Otherwise it is the text from
     * getCreateUpdateNotificationProgress, and it is left unset when that text is empty.
     */
    @Override
    public Notification createUpdateNotification(int progress, long fileSize) {
        Notification notification;
        Notification.Builder builder = createBuilder();
        builder.setProgress(100, progress, false).
                setContentInfo(String.valueOf(progress) + "%");
        if ("tablet".equalsIgnoreCase(SystemUtils.getDeviceType())) {
            builder.setContentText(String.valueOf(progress) + "%");
        } else {
            String content = getCreateUpdateNotificationProgress(progress, fileSize);
            if (!TextUtils.isEmpty(content)) {
                builder.setContentText(content);
            }
        }
        // When the notification time is shown and the API level is below 36, the percentage is
        // repeated as sub-text.
        if (DeviceUtils.isNotificationTimeShown() && Build.VERSION.SDK_INT < 36) {
            builder.setSubText(String.valueOf(progress) + "%");
        }
        // build() is used from JELLY_BEAN on, and older levels fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * Codes 1 to 5 all resolve to the same localized failure string. Any other code, or a null
     * context, keeps the literal "error" (failed 3 gives the string resource, failed 6 gives
     * "error").
     */
    @Override
    public Notification createFailedNotification(int failed) {
        String content = "error";
        if (context != null) {
            int resId = -1;
            if (failed == 1 || failed == 2 || 
                    failed == 3 || failed == 4 || failed == 5) {
                resId = R.string.vivo_upgrade_download_notification_download_failed_os11;
            }
            if (resId > 0) {
                content = context.getString(resId);
            }
        }
        Notification notification;
        Notification.Builder builder = createBuilder();
        // Replaces the normal icon that createBuilder set with the failure icon.
        builder.setSmallIcon(failedIcon);
        builder.setContentText(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * Returns the cached manager on later calls, so the application name lookup and channel
     * registration run only until a non-null manager has been stored.
     */
    @Override
    public NotificationManager getNotificationManager() {
        if (notificationManager != null) {
            return notificationManager;
        }
        applicationName = BaseNotifyDealer.getApplicationName(context);
        Logger2.info("DefaultNotifyDealer", "createNotification application name : " +
                applicationName);
        notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // The group is registered before the channel that names it by id. Low importance posts
        // without sound.
        if (DeviceUtils.supportsNotificationChannel()) {
            CharSequence channelGroupCategory = context.getString(R.string.vivo_upgrade_notification_channel_category);
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(
                "vivo_upgrade_channel_group_id", channelGroupCategory);

            CharSequence channelName = context.getString(R.string.vivo_upgrade_notification_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel("vivo_upgrade_channel_id",
                channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setGroup("vivo_upgrade_channel_group_id");

            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return notificationManager;
    }

    /**
     * Returns a builder that is not yet built, so callers can still override the icon, text and
     * progress before building.
     */
    public Notification.Builder createBuilder() {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(icon);
        // tapping the notification opens the upgrade dialog
        Intent intent = new Intent();
        intent.setClass(context, VivoUpgradeActivityDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("intent_start_activity_show_back_flag", true);
        // Request code 0 and an immutable PendingIntent, so every notification from this class
        // opens the dialog with the same extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent).setAutoCancel(true);
        // The title is normally shown. When the device hides titles, it is still set on API level
        // 36 and above.
        if (!DeviceUtils.isTitleHidden()) {
            builder.setContentTitle(applicationName);
        } else {
            if (Build.VERSION.SDK_INT >= 36) {
                builder.setContentTitle(applicationName);
            }
        }
        if (DeviceUtils.isNotificationTimeShown()) {
            builder.setShowWhen(true);
        }
        // The channel id must match the one registered in getNotificationManager. The extras
        // bundle supplies a summary icon resource under the "vivo.summaryIconRes" key.
        if (DeviceUtils.supportsNotificationChannel()) {
            builder.setChannelId("vivo_upgrade_channel_id");
            Bundle bundle = new Bundle();
            bundle.putInt("vivo.summaryIconRes", R.drawable.vivo_upgrade_stat_sys_download_android8);
            builder.setExtras(bundle);
        }
        return builder;
    }
}
