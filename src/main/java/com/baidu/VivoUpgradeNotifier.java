/*
 * Checks for an app upgrade and posts a notification about it. checkUpgrade runs the query only
 * when a mode flag and an A/B option allow it, at least 8 hours after process start and 24 hours
 * after the last query, and then passes the listener to UpgradeManager. The listener sends only
 * results with stat 210 to showNotification, which asks shouldNotify before building and posting
 * the notice. shouldNotify keeps per-version counts in preferences, so one version is announced at
 * most three times.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.noti.VivoNotiBroadcastReceiver;
import com.baidu.input_vivo.R;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class VivoUpgradeNotifier {

    public OnUpgradeQueryListener listener;

    public Context context;

    public VivoUpgradeNotifier(Context context) {
        AppMethodBeat.i(136200);
        // A null result is dropped, and results with any other stat are ignored.
        listener = info -> {
            AppMethodBeat.i(136212);
            if (info == null) {
                AppMethodBeat.o(136212);
                return;
            }
            if (info.stat == 210) {
                showNotification(info);
            }
            AppMethodBeat.o(136212);
        };
        this.context = context;
        AppMethodBeat.o(136200);
    }

    public void checkUpgrade() {
        AppMethodBeat.i(136202);
        // The query runs only when mode is above 0 and option 2439 is on; a missing A/B config
        // also stops it.
        if (AppConfig3.mode <= 0 || ImeGlobal.abTestConfig == null || !ImeGlobal.abTestConfig.getBoolOption(2439)) {
            AppMethodBeat.o(136202);
            return;
        }

        long now = System.currentTimeMillis();
        long lastStartTime = AppPrefs.defaultLog.getLong("process_start_time", 0);

        // 8 * 60 * 60 * 1000 = 28,800,000 ms. With no stored start time, the default 0 makes the
        // gap large, so this check passes.
        if (now - lastStartTime < 8 * 60 * 60 * 1000) { // 进程启动 8 小时内不弹出通知
            AppMethodBeat.o(136202);
            return;
        }

        long lastNotiTime = AppPrefs.legacyLog.getLong("vivo_upgrade_noti_time", 0);

        if (now - lastNotiTime < 24 * 60 * 60 * 1000) { // 1 天内不重复查询
            AppMethodBeat.o(136202);
            return;
        }

        UpgradeManager.queryUpgrade(listener);
        // The time is saved when the query starts, not when a notice is shown, so a query that
        // finds nothing still holds off the next one for a day.
        AppPrefs.legacyLog.putLong("vivo_upgrade_noti_time", System.currentTimeMillis()).apply();
        AppMethodBeat.o(136202);
    }

    public final boolean shouldNotify(AppUpdateInfo info) {
        AppMethodBeat.i(136206);

        if (info == null) {
            AppMethodBeat.o(136206);
            return false;
        }

        String currVersion = info.vername;

        // Only a version newer than the installed one is offered.
        if (!ImeGlobal.abTestConfig.isVersionNewer(currVersion, AppConfig3.valueText)) {
            AppMethodBeat.o(136206);
            return false;
        }

        String lastNotiVersion = AppPrefs.legacyLog.getString("key_vivo_upgrade_noti_version_new", "");

        // 兼容老版本
        if (TextUtils.isEmpty(lastNotiVersion)) {
            // When the string key is empty, a long stored under the other key is formatted into a
            // version string, and 0 there leaves it empty.
            long oldVersion = AppPrefs.legacyLog.getLong("vivo_upgrade_noti_version", 0);
            if (oldVersion != 0) {
                lastNotiVersion = ImeGlobal.abTestConfig.formatVersion(oldVersion);
            }
        }

        // A version already announced that is newer than the offered one stops the notice.
        if (ImeGlobal.abTestConfig.isVersionNewer(lastNotiVersion, currVersion)) {
            AppMethodBeat.o(136206);
            return false;
        }

        int times = AppPrefs.legacyLog.getInt("vivo_upgrade_noti_times", 0);

        // For the same version as last time, each call counts up while the count is below 3, so
        // the notice shows at counts 1, 2 and 3 and then stops. A different version saves itself
        // and starts the count at 1; each true result has already been recorded here.
        if (TextUtils.equals(lastNotiVersion, currVersion)) {
            if (times >= 3) {
                AppMethodBeat.o(136206);
                return false;
            } else {
                AppPrefs.legacyLog.putInt("vivo_upgrade_noti_times", times + 1).apply();
                AppMethodBeat.o(136206);
                return true;
            }
        } else {
            AppPrefs.legacyLog.putString("key_vivo_upgrade_noti_version_new", currVersion).putInt("vivo_upgrade_noti_times", 1).apply();
            AppMethodBeat.o(136206);
            return true;
        }
    }

    @SuppressLint("NewApi")
    public final void showNotification(AppUpdateInfo info) {
        AppMethodBeat.i(136209);

        if (!shouldNotify(info)) {
            AppMethodBeat.o(136209);
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "UPGRADE_NOTI");

        Bundle bundle = new Bundle();
        // The icon goes into the vivo.summaryIconRes extra as well as being set as the small icon.
        bundle.putInt("vivo.summaryIconRes", R.drawable.noti);
        builder.setSmallIcon(R.drawable.noti);
        builder.setExtras(bundle);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti);
        builder.setLargeIcon(bitmap);

        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(2);

        CharSequence nameStr = AppConfig3.getApplication().getText(R.string.vivo_publish_new_version_title);
        builder.setContentTitle(nameStr);

        CharSequence textStr = AppConfig3.getApplication().getText(R.string.vivo_publish_new_version_content);
        if (!TextUtils.isEmpty(info.vername)) {
            // Each $ in the content string is replaced with the version name, and an empty name
            // leaves the text as it is.
            textStr = textStr.toString().replace("$", info.vername);
        }
        builder.setContentText(textStr);

        builder.setAutoCancel(true);

        Intent intent = new Intent(context, VivoNotiBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        // The info is kept in a static field of the receiver instead of the intent, so a later
        // notice replaces what a click will see.
        VivoNotiBroadcastReceiver.upgradeInfo = info;

        // Request code 0 with FLAG_ONE_SHOT, so the pending intent can be sent only once.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);

        Notification notification = builder.build();
        if (notificationManager != null) {
            // The fixed id 8738 makes each new notice replace any earlier one posted here.
            notificationManager.notify(8738, notification);
        }
        AppMethodBeat.o(136209);
    }
}
