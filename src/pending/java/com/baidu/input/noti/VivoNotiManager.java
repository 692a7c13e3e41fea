/*
 * Decides when to ask for an app upgrade and posts a system notification about it. notifyIfNeeded
 * checks the process count, whether id 2439 is enabled on AppCore.actionSender, eight hours since
 * the stored process start time and one day since the last query, then passes upgradeQueryListener
 * to VivoUpgradeQuery.query and records the query time. The listener sends results whose stat is
 * 210 to showUpgradeNotification. That method asks shouldNotify, which caps each version at three
 * notices using counters in upgradePrefs, before it posts a notification that leads to
 * VivoNotiBroadcastReceiver.
 */
package com.baidu.input.noti;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.PrefsHolder;
import com.baidu.VivoUpgradeQuery;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class VivoNotiManager {
    /**
     * Set in the constructor; it drops a null result and any stat other than 210.
     */
    public OnUpgradeQueryListener upgradeQueryListener;

    private final static String CHANNEL_UPGRADE_NOTI = "UPGRADE_NOTI";

    // 用户每天检测一次，不打扰用户
    private static final long MONITOR_INTERVAL = DateUtils.DAY_IN_MILLIS;// 一天监控一次
    /**
     * 8 * 60 minutes is eight hours, measured from "process_start_time" in startupPrefs.
     */
    private final static long WAIT_TIME_AFTER_PROC_START = 8 * 60 * DateUtils.MINUTE_IN_MILLIS;// 进程启动n小时后才去请求接口
    /**
     * Used to get the notification service, create the builder and target the broadcast intent.
     */
    public Context context;

    public VivoNotiManager(Context context) {
        AppMethodBeat.i(127686);
        upgradeQueryListener = (AppUpdateInfo info) -> {
            AppMethodBeat.i(127691);
            if (info == null) {
                AppMethodBeat.o(127691);
                return;
            }
            if (info.stat == 210) {
                showUpgradeNotification(info);
            }
            AppMethodBeat.o(127691);
        };
        this.context = context;
        AppMethodBeat.o(127686);
    }

    public void notifyIfNeeded() {
        AppMethodBeat.i(127687);
        //判断进程存活时间
        if (AppContext.processCount <= 0 || AppCore.actionSender == null || !AppCore.actionSender.isEnabled(2439)) {
            AppMethodBeat.o(127687);
            return;
        }
        // If "process_start_time" was never written, the default of 0 makes the gap the whole
        // epoch time, so this wait is passed.
        long time = System.currentTimeMillis();
        long startTime = PrefsHolder.startupPrefs.getLong("process_start_time", 0);
        long timeGap = time - startTime;
        if (timeGap < WAIT_TIME_AFTER_PROC_START) {
            AppMethodBeat.o(127687);
            return;
        }

        //上次提示时间
        long vivoUpgradeNotiTime = PrefsHolder.upgradePrefs.getLong("vivo_upgrade_noti_time", 0);

        // Example: with the last query at 10:00 yesterday and now 09:59, the gap is one minute
        // short of a day, so nothing happens; a missing stamp (0) always passes.
        if (time - vivoUpgradeNotiTime < MONITOR_INTERVAL) {
            AppMethodBeat.o(127687);
            return;
        }

        // The stamp below is written whether or not the listener later sees stat 210, so every
        // query blocks the next one for a full day.
        VivoUpgradeQuery.query(upgradeQueryListener);

        // 记录一下上次提示时间
        PrefsHolder.upgradePrefs.putLong("vivo_upgrade_noti_time", System.currentTimeMillis()).apply();
        AppMethodBeat.o(127687);
    }

    public final boolean shouldNotify(AppUpdateInfo updateInfo) {
        AppMethodBeat.i(127688);
        if (updateInfo == null) {
            AppMethodBeat.o(127688);
            return false;
        }
        String latestVersion = updateInfo.vername;
        // No notice when the offered version matches the installed one.
        if (AppCore.actionSender.isSameVersion(latestVersion, AppContext.currentVersion)) {
            AppMethodBeat.o(127688);
            return false;
        }

        // This is the last version notified; if it is empty, it falls back to the older long key,
        // which is converted only when it is nonzero.
        String lastest = PrefsHolder.upgradePrefs.getString("key_vivo_upgrade_noti_version_new", "");

        if (TextUtils.isEmpty(lastest)) {
            long versionPref = PrefsHolder.upgradePrefs.getLong("vivo_upgrade_noti_version", 0);
            // 兼容之前版本的做法
            if (versionPref != 0) {
                lastest = AppCore.actionSender.toVersionString(Long.valueOf(versionPref));
            }
        }

        if (AppCore.actionSender.isSameVersion(lastest, latestVersion)
                && PrefsHolder.upgradePrefs.getInt("vivo_upgrade_noti_times", 0) >= 3) {
            AppMethodBeat.o(127688);
            return false;
        }

        //已提示的次数
        int vivoUpgradeNotiTimes = PrefsHolder.upgradePrefs.getInt("vivo_upgrade_noti_times", 0);

        // This is an exact string match, unlike the isSameVersion check above, so a version that
        // counts as the same there but is spelled differently falls through to the reset. Trace:
        // the first offer of "x" stores it with count 1 and returns true; the next two calls raise
        // the count to 2 and then 3; the fourth returns false.
        if (TextUtils.equals(lastest, latestVersion)) {
            if (vivoUpgradeNotiTimes >= 3) {
                AppMethodBeat.o(127688);
                return false;
            }
            vivoUpgradeNotiTimes++;
            PrefsHolder.upgradePrefs.putInt("vivo_upgrade_noti_times", vivoUpgradeNotiTimes).apply();
            AppMethodBeat.o(127688);
            return true;
        }
        // 最新版本已经不一样了 重置次数，并记录新的版本
        PrefsHolder.upgradePrefs.putString("key_vivo_upgrade_noti_version_new", latestVersion)
                .putInt("vivo_upgrade_noti_times", 1).apply();
        AppMethodBeat.o(127688);
        return true;
    }

    @SuppressLint("NewApi")
    public final void showUpgradeNotification(AppUpdateInfo updateInfo) {
        AppMethodBeat.i(127690);
        // shouldNotify already bumped the counter, so a notice counts even if mNM below turns out
        // null.
        if (!shouldNotify(updateInfo)) {
            AppMethodBeat.o(127690);
            return;
        }
        NotificationManager mNM = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_UPGRADE_NOTI);
        final String KEY_SUMMARY_ICON = "vivo.summaryIconRes";
        final int REST_SUMMARY_ICON = R.drawable.noti;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SUMMARY_ICON, REST_SUMMARY_ICON);
        builder.b(R.drawable.noti);
        builder.a(bundle);
        builder.b(BitmapFactory.decodeResource(context.getResources(), R.drawable.noti));
        builder.a(System.currentTimeMillis());// 设置该通知发生的时间-毫秒
        builder.a(NotificationCompat.PRIORITY_MAX);// 设置通知的优先级：最大
        builder.b(AppContext.getContext().getText(R.string.vivo_publish_new_version_title));// 设置通知的标题
        CharSequence content = AppContext.getContext().getText(R.string.vivo_publish_new_version_content);// 设置通知的内容
        // A "$" in the content text is replaced by the version name; with an empty name, the text
        // is shown unchanged.
        if (!TextUtils.isEmpty(updateInfo.vername)) {
            content = content.toString().replace("$", updateInfo.vername);
        }
        builder.a(content);// 通知的内容
        builder.a(true);// 设置这个标志当用户单击面板就可以让通知将自动取消

        Intent installIntent = new Intent(context, VivoNotiBroadcastReceiver.class);
        installIntent.setAction("notification_clicked");
        // The intent carries only the action, and the update info stays in a static field that
        // each call overwrites.
        VivoNotiBroadcastReceiver.upgradeInfo = updateInfo;
        // Request code 0 together with FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, 0,
                installIntent, PendingIntent.FLAG_ONE_SHOT);
        builder.a(pendingUpdateIntent);
        notification = builder.a();// 获取Notification

        if (mNM != null) {
            // With a fixed id, each new upgrade notice replaces the previous one instead of
            // stacking.
            mNM.notify(8738, notification);
        }
        AppMethodBeat.o(127690);
    }

}
