package com.baidu;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.baidu.input.VivoUpgradeActivity;
import com.baidu.input.VivoUpgradeDialog;
import com.baidu.input.noti.UpgradeBean;
import com.baidu.input.noti.VivoNotiBroadcastReceiver;
import com.baidu.input.spdownload.store.DownloadInfo;
import com.baidu.input_vivo.R;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;

/**
 * Runs the upgrade prompt ({@link VivoUpgradeDialog}) of the version that the upgrade notification
 * offers ({@link VivoNotiBroadcastReceiver#upgradeInfo}): "update now" downloads its apk with the
 * dialog's progress, "download in background" leaves the download running and closes the prompt
 * (its end is then told by the upgrade notification, whose touch brings the prompt back as
 * downloaded or to download again), "install" hands the apk to the system's installer, and cancel
 * stops a running download. In activity mode the hosting screen closes with the dialog.
 */
public class UpgradeController implements DialogInterface.OnDismissListener {
    /** The id of the upgrade notification; the prompt's screen removes it when it opens. */
    public static final int NOTIFICATION_ID = 8738;

    /** The download of the offered version; it outlives the prompt that started it. */
    private static DownloadInfo download;
    /** The prompt on show, which the running download reports to. */
    private static UpgradeController current;

    private final Context context;
    private final VivoUpgradeDialog dialog;
    private boolean activityMode;
    private boolean reDownload;

    public UpgradeController(Context context, boolean cancelable) {
        this.context = context;
        dialog = new VivoUpgradeDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnOkListener((View.OnClickListener) v -> onOk());
        dialog.setOnCancelListener((View.OnClickListener) v -> onCancel());
        dialog.setOnDismissListener(this);
    }

    /** The apk of the offered version, under the app's files. */
    public static File getApkFile(AppUpdateInfo info) {
        return new File(AppConfig3.getApplication().getFilesDir(), "upgrade_" + info.vercode + ".apk");
    }

    /** Whether the offered version's apk is downloaded whole. */
    public static boolean isDownloaded(AppUpdateInfo info) {
        if (info == null) {
            return false;
        }
        File apk = getApkFile(info);
        return apk.isFile() && (info.size <= 0 || apk.length() == info.size);
    }

    /** Whether the dialog's dismissal closes the screen that hosts it. */
    public void setActivityMode(boolean activityMode) {
        this.activityMode = activityMode;
    }

    /** Whether the next download starts over instead of going on from what an earlier one left. */
    public void setReDownload(boolean reDownload) {
        this.reDownload = reDownload;
    }

    public void updateState(VivoUpgradeDialog.DialogState state) {
        dialog.updateState(state);
    }

    public void setTip(String tip) {
        dialog.setTip(tip);
    }

    public void setVersion(String version) {
        dialog.setNewestVersion(version);
    }

    public void setDesc(String desc) {
        dialog.setUpgradeDesc(desc);
    }

    public void setSize(int size) {
        dialog.setNewVersionSize(size);
    }

    /** Shows the prompt; a download that runs already shows its progress in it. */
    public void showDialog() {
        current = this;
        DownloadInfo running = download;
        if (running != null && running.isRunning()) {
            dialog.updateState(VivoUpgradeDialog.DialogState.DOWNLOADING);
        }
        dialog.show();
    }

    /** The screen goes: the prompt goes with it, a running download goes on. */
    public void release() {
        if (current == this) {
            current = null;
        }
        if (dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    private void onOk() {
        switch (dialog.getCurrentState()) {
            case NORMAL:
            case REDOWNLOADED:
                startDownload();
                break;
            case DOWNLOADING:
                // The download goes on in the background: from now on its end is told in the
                // notification, also when it ends before the dialog's dismissal is delivered.
                if (current == this) {
                    current = null;
                }
                dialog.dismiss();
                break;
            case DOWNLOADED:
                AppUpdateInfo info = VivoNotiBroadcastReceiver.upgradeInfo;
                if (info != null) {
                    ApkInstaller.install(context, getApkFile(info).getPath());
                }
                dialog.dismiss();
                break;
        }
    }

    private void onCancel() {
        VivoUpgradeDialog.DialogState state = dialog.getCurrentState();
        if (state == VivoUpgradeDialog.DialogState.DOWNLOADING || state == VivoUpgradeDialog.DialogState.REDOWNLOADED) {
            DownloadInfo running = download;
            download = null;
            if (running != null) {
                running.cancel();
            }
        }
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (current == this) {
            current = null;
        }
        if (activityMode && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void startDownload() {
        final AppUpdateInfo info = VivoNotiBroadcastReceiver.upgradeInfo;
        if (info == null || info.durl == null) {
            dialog.updateState(VivoUpgradeDialog.DialogState.REDOWNLOADED);
            dialog.setTip(context.getString(R.string.upgrade_download_io_exception));
            return;
        }
        final File apk = getApkFile(info);
        if (reDownload) {
            apk.delete();
            new File(apk.getPath() + ".part").delete();
            reDownload = false;
        }
        dialog.updateState(VivoUpgradeDialog.DialogState.DOWNLOADING);
        dialog.updateDownloadProgress(0);
        final DownloadInfo started = new DownloadInfo.Builder().setUrl(info.durl).setPath(apk.getPath())
                .setOverwrite(true).networkCondition(true).build();
        download = started;
        started.start(new EmptyLifecycleListener() {
            @Override
            public void onProgress(long curSize, long totalSize) {
                UpgradeController shown = current;
                long total = totalSize > 0 ? totalSize : info.size;
                if (shown != null && total > 0) {
                    shown.dialog.updateDownloadProgress(Math.min(1f, curSize / (float) total));
                }
            }

            @Override
            public void onComplete() {
                if (download == started) {
                    download = null;
                }
                UpgradeController shown = current;
                if (shown != null) {
                    shown.dialog.updateDownloadProgress(1f);
                    shown.dialog.updateState(VivoUpgradeDialog.DialogState.DOWNLOADED);
                } else {
                    notifyEnd(info, true);
                }
            }

            @Override
            public void onError(Exception e) {
                if (download == started) {
                    download = null;
                }
                UpgradeController shown = current;
                if (shown != null) {
                    shown.dialog.updateState(VivoUpgradeDialog.DialogState.REDOWNLOADED);
                    shown.dialog.setTip(shown.context.getString(R.string.upgrade_download_io_exception));
                    shown.reDownload = true;
                } else {
                    notifyEnd(info, false);
                }
            }
        });
    }

    /**
     * Tells the end of a download that went on in the background in the upgrade notification; its
     * touch opens the prompt as downloaded, or to download again.
     */
    private void notifyEnd(AppUpdateInfo info, boolean done) {
        Context app = context.getApplicationContext();
        UpgradeBean bean = new UpgradeBean();
        bean.setVersion(info.vername);
        bean.setDesc(info.description);
        bean.setSize(info.size);
        Intent intent = new Intent(app, VivoUpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("app_upgrade_info", bean);
        intent.putExtra("app_downloaded_and_from_noti", done);
        intent.putExtra("app_upgrade_noti_background", !done);
        intent.putExtra("app_upgrade_re_download", !done);
        PendingIntent pi = PendingIntent.getActivity(app, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "UPGRADE_NOTI")
                .setSmallIcon(R.drawable.noti)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(app.getText(R.string.vivo_publish_new_version_title))
                .setContentText(app.getText(done ? R.string.upgrade_download_done : R.string.upgrade_download_failed))
                .setAutoCancel(true)
                .setContentIntent(pi);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
