/*
 * Builds the status-bar notification for a download from the state, progress and appName fields,
 * which must be set before buildNotification is called. Above SDK 14 it goes through
 * updateProgressNotification, which keeps one builder in progressBuilder across calls so each
 * rebuild only changes the title, text and bar. On older versions it builds a fresh builder with a
 * custom RemoteViews layout each time. Either way the notification opens ImeUpdateActivity when
 * tapped and sends it a second intent when dismissed, the two told apart by request codes from
 * buildRequestCode.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RemoteViews;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input_vivo.R;

public class DownloadNotification extends BaseNotificationFactory {
    public DialogHandler listener;
    public String appName;
    /**
     * Reused by updateProgressNotification and null until its first call, so that first call fixes
     * the starting icon and content intent.
     */
    public NotificationHelper.NotificationBuilder progressBuilder;
    /**
     * Percentage, shown as text and as the bar's value out of 100.
     */
    public int progress;
    /**
     * 1 shows the downloading title with no bar value, 2 adds the bar at progress, 3 shows the
     * finished title; any other value gives a bare builder.
     */
    public int state;
    /**
     * When true, the platform download icons replace smallIcon, switching to the done icon for
     * state 3.
     */
    public boolean useSystemIcon;

    public interface DialogHandler {
        void showDialog(int i, Context context, DialogInterface.OnDismissListener onDismissListener);
    }

    /**
     * For example buildRequestCode(50331648, 7) gives 50331655 and buildRequestCode(0, 7) gives 7,
     * so the tap and dismiss intents for one id get different codes; ids that agree in their low
     * 24 bits share codes.
     */
    public static final int buildRequestCode(int code, int id) {
        // low 24 bits carry the id, the bits above carry the action code
        return (id & 0xffffff) | code;
    }

    @Override
    public Notification buildNotification(int id) {
        NotificationHelper.NotificationBuilder builder;
        AppMethodBeat.i(139585);
        Context context = AppConfig3.getApplication();
        Intent intent = new Intent(context, ImeUpdateActivity.class);
        intent.putExtra("type", (byte) 18);
        intent.setAction("com.baidu.input.notification.ACTION_DOWNLOADNOTIFICATION");
        intent.putExtra("noti_action", 0);
        intent.putExtra("id", id);
        PendingIntent callbackIntent = PendingIntent.getActivity(context, buildRequestCode(0, id), intent, 67108864);
        if (AppConfig3.getSdkVersion() > 14) {
            switch (this.state) {
                case 1:
                    // Progress 0 fails the range check in updateProgressNotification, so no bar
                    // value is set for state 1.
                    builder = updateProgressNotification(context.getResources().getString(R.string.now_downloading_text) + this.appName, this.progress + "%", 0, false, callbackIntent);
                    break;
                case 2:
                    builder = updateProgressNotification(context.getResources().getString(R.string.now_downloading_text) + this.appName, this.progress + "%", this.progress, false, callbackIntent);
                    break;
                case 3:
                    // Passing -1 with done true still gives a full bar, since the done branch
                    // replaces progress with 100.
                    builder = updateProgressNotification(this.appName + context.getResources().getString(R.string.download_finished), contentText, -1, true, callbackIntent);
                    break;
                default:
                    // Unknown states get a new builder with none of the shared setup, only the
                    // intents and build below.
                    builder = new NotificationHelper.NotificationBuilder(context, "PROGRESS_NOTI");
                    break;
            }
        } else {
            int res = smallIcon;
            builder = new NotificationHelper.NotificationBuilder(context, "PROGRESS_NOTI");
            switch (this.state) {
                case 1:
                    if (useSystemIcon) {
                        res = android.R.drawable.stat_sys_download;
                    }
                    builder.setSmallIcon(res);
                    builder.setTicker(context.getResources().getString(R.string.now_downloading_text) + this.appName);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setOngoing(true);
                    // State 1 fills only the title view; state 2 fills the percentage and the bar
                    // but not the title.
                    RemoteViews downloadHint = new RemoteViews(context.getPackageName(), R.layout.status_progress);
                    downloadHint.setTextViewText(R.id.status_title, context.getResources().getString(R.string.now_downloading_text) + this.appName);
                    downloadHint.setOnClickPendingIntent(R.layout.status_progress, callbackIntent);
                    builder.setContent(downloadHint);
                    break;
                case 2:
                    if (useSystemIcon) {
                        res = android.R.drawable.stat_sys_download;
                    }
                    builder.setSmallIcon(res);
                    builder.setTicker(context.getResources().getString(R.string.now_downloading_text) + this.appName);
                    builder.setWhen(System.currentTimeMillis());
                    RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.status_progress);
                    contentView.setTextViewText(R.id.status_description, this.progress + "%");
                    contentView.setProgressBar(R.id.status_progress_bar, 100, this.progress, false);
                    contentView.setOnClickPendingIntent(R.layout.status_progress, callbackIntent);
                    builder.setContent(contentView);
                    break;
                case 3:
                    if (useSystemIcon) {
                        res = android.R.drawable.stat_sys_download_done;
                    }
                    builder.setSmallIcon(res);
                    builder.setTicker(this.appName + context.getResources().getString(R.string.download_finished));
                    builder.setWhen(System.currentTimeMillis());
                    // The finished state uses the standard title and text instead of a custom
                    // layout, and cancels itself when tapped.
                    builder.setContentTitle(this.appName + context.getResources().getString(R.string.download_finished));
                    builder.setContentText((CharSequence) contentText);
                    builder.setContentIntent(callbackIntent);
                    builder.setAutoCancel(true);
                    builder.build();
                    break;
            }
        }
        // Same action and extras as the tap intent except noti_action, so ImeUpdateActivity can
        // tell a dismissal from a tap.
        Intent clickIntent = new Intent(context, ImeUpdateActivity.class);
        clickIntent.setAction("com.baidu.input.notification.ACTION_DOWNLOADNOTIFICATION");
        clickIntent.putExtra("type", (byte) 18);
        clickIntent.putExtra("noti_action", 50331648);
        clickIntent.putExtra("id", id);
        // PendingIntent matching ignores extras, so without a different request code this would
        // match the tap intent's PendingIntent.
        PendingIntent clickIntentResult = PendingIntent.getActivity(context, buildRequestCode(50331648, id), clickIntent, 67108864);
        // Set again after the switch so every path, including the default case and the reused
        // builder, opens the tap intent.
        builder.setContentIntent(callbackIntent);
        builder.setDeleteIntent(clickIntentResult);
        Notification retNotification = builder.build();
        AppMethodBeat.o(139585);
        return retNotification;
    }

    /**
     * The builder is created once and reused. The starting icon, the ongoing flag and the content
     * intent are set by the first call; done clears the ongoing flag. Later calls change the title,
     * the text and the bar.
     */
    @TargetApi(14)
    public final NotificationHelper.NotificationBuilder updateProgressNotification(String title, String text, int progress, boolean done, PendingIntent callbackIntent) {
        AppMethodBeat.i(139590);
        Application app = AppConfig3.getApplication();
        if (this.progressBuilder == null) {
            this.progressBuilder = new NotificationHelper.NotificationBuilder(app, "PROGRESS_NOTI");
            if (this.useSystemIcon) {
                this.progressBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
            } else {
                this.progressBuilder.setSmallIcon(smallIcon);
            }
            this.progressBuilder.setOngoing(true);
            this.progressBuilder.setContentIntent(callbackIntent);
        }
        // The icon switches to the finished one only when useSystemIcon is set; otherwise the icon
        // chosen on the first call stays.
        if (done) {
            if (this.useSystemIcon) {
                this.progressBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            }
            this.progressBuilder.setOngoing(false);
            this.progressBuilder.setAutoCancel(true);
            // Forced to 100 so the range check below always fills the bar on completion.
            progress = 100;
        }
        this.progressBuilder.setContentTitle(title);
        this.progressBuilder.setContentText((CharSequence) text);
        // Values outside 1..100, such as the 0 from state 1, skip setProgress, so the reused
        // builder keeps whatever bar an earlier call set.
        if (progress > 0 && progress <= 100) {
            this.progressBuilder.setProgress(100, progress, false);
        }
        // The same instance is returned on every call, so the caller's later setters also change
        // the shared builder.
        NotificationHelper.NotificationBuilder ret = this.progressBuilder;
        AppMethodBeat.o(139590);
        return ret;
    }

    @Override
    public void clearListener() {
        this.listener = null;
    }

    public void setListener(DialogHandler listener) {
        this.listener = listener;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int theState) {
        this.state = theState;
    }

    public void setProgress(int theProgress) {
        this.progress = theProgress;
    }

    public DialogHandler getListener() {
        return this.listener;
    }

    public void setAppName(String string) {
        this.appName = string;
    }
}
