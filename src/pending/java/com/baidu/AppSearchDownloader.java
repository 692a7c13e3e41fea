/*
 * Drives a chain of notification tasks that fetch an app package, then download and install it. A
 * first loader's result says whether a download is offered; its URL and md5 go into the shared
 * config, and a second loader fetches the package size from that URL. That result starts a
 * FileDownloadTask, or for type 3 opens the URL in a browser. Every task uses notification id 238
 * and reports back to onStateChanged, which moves the chain on. A finished file is installed, and
 * the install source data is saved once.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.task.NotificationTask;
import com.baidu.input_vivo.R;

import java.io.File;

public class AppSearchDownloader implements BaseWorker.StateListener, NotificationTask.DialogCallback, DialogInterface.OnClickListener {
    public Context context;
    public FileDownloadTask.DownloadConfig config;
    /**
     * Eight bytes of install source data; byte 0 is set to the type, and the array is dropped
     * after the first save.
     */
    public byte[] statData;
    public NotificationTask task;
    public int type;

    /**
     * The global helpers are initialized before the application context and download config are
     * stored.
     */
    public AppSearchDownloader(Context context, int i) {
        AppMethodBeat.i(147351);
        AppInitializer.init(context);
        ResourceStrings.init(context, false);
        NetworkStateUtils.updateNetworkInfo(context);
        AppSearchHelper.initCachedValues(context);
        this.context = context.getApplicationContext();
        this.type = i;
        this.config = new FileDownloadTask.DownloadConfig();
        // The APK is always saved to the same external path, so a new download overwrites an
        // earlier one.
        this.config.savePath = FilePathManager.getInstance().getExternalFilesPath("appserach.apk");
        this.statData = new byte[8];
        AppMethodBeat.o(147351);
    }

    /**
     * Called for every task in the chain; the inner worker's class decides which step just
     * finished.
     */
    @Override
    public void onStateChanged(BaseWorker baseWorker, int i) {
        AppMethodBeat.i(147353);
        // Only state 3 is acted on; all other state changes return immediately.
        if (i != 3) {
            AppMethodBeat.o(147353);
            return;
        }
        // Any failed step gets a network-unavailable message and a click intent that restarts the
        // update. The failure notification is posted only for workers of type 2.
        if (!baseWorker.isSuccessful()) {
            NotificationTask notificationTask = (NotificationTask) baseWorker;
            StringBuilder sb = new StringBuilder();
            sb.append(this.context.getString(R.string.str_network_unavailable));
            sb.append(",");
            sb.append(this.context.getString(R.string.str_click_download));
            notificationTask.setMessage(sb.toString());
            notificationTask.setClickIntent(AppSearchHelper.createUpdateIntent(this.context, this.type), NotificationTask.IntentType.ACTIVITY);
            if (baseWorker.getType() == 2) {
                NotificationTasks.notifyFailure(this.context, baseWorker);
            }
            AppMethodBeat.o(147353);
            return;
        }
        NotificationTask notificationTask2 = (NotificationTask) baseWorker;
        BaseWorker innerWorker = notificationTask2.getInnerWorker();
        if (innerWorker instanceof StringArrayLoader) {
            // Version check result: "true" with url and md5, "false", or the package size
            String[] values = ((StringArrayLoader) innerWorker).getValues();
            // values[0] acts as a selector: true carries the URL and md5 in values[1] and
            // values[2], false cancels, and any other value is parsed as the package size.
            if (values[0].equals("true")) {
                this.config.url = values[1];
                this.config.md5 = values[2];
                // An empty md5 deletes any earlier file at the save path, so nothing stale is
                // installed.
                if (this.config.md5.length() == 0) {
                    File file = new File(this.config.savePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // The next loader reads from the URL just stored, and its result comes back to
                // this method as the size step.
                StringArrayLoader stringArrayLoader = new StringArrayLoader();
                ResultBridge resultBridge = new ResultBridge(this.config.url, BaseTaskInterface.DEFAULT_HANDLER);
                resultBridge.execute();
                stringArrayLoader.loadFrom(resultBridge.getResultFlow(), resultBridge.getResultMapper());
                NotificationTask notificationTask3 = new NotificationTask(stringArrayLoader);
                // Registering this object as both state listener and dialog callback is what keeps
                // the chain moving and makes cancellation possible.
                notificationTask3.setStateListener((BaseWorker.StateListener) this);
                notificationTask3.setDialogCallback((NotificationTask.DialogCallback) this);
                Context context = this.context;
                notificationTask3.show(context, 238, notificationTask2.getIcon(), context.getString(R.string.download) + AppSearchHelper.cachedValues[2]);
                notificationTask3.start(238);
            } else if (values[0].equals("false")) {
                baseWorker.cancel();
            } else {
                // A value that is not an integer makes parseInt throw here.
                this.config.size = Integer.parseInt(values[0]);
                // Type 3 hands the URL to a browser instead of downloading, and cancels the task.
                if (this.type == 3) {
                    openInBrowser(this.context, this.config.url);
                    baseWorker.cancel();
                    AppMethodBeat.o(147353);
                    return;
                }
                // The download reuses the shared config, which by now holds the URL, md5, size and
                // save path.
                FileDownloadTask downloadTask = new FileDownloadTask();
                downloadTask.setConfig(this.config);
                NotificationTask notificationTask4 = new NotificationTask(downloadTask);
                notificationTask4.setStateListener((BaseWorker.StateListener) this);
                notificationTask4.setDialogCallback((NotificationTask.DialogCallback) this);
                Context context2 = this.context;
                notificationTask4.show(context2, 238, notificationTask2.getIcon(), context2.getString(R.string.download) + AppSearchHelper.cachedValues[2]);
                notificationTask4.start(238);
            }
        }
        // Reached after a loader step too; those steps skip this block and only set auto-cancel in
        // the else branch.
        if (innerWorker instanceof FileDownloadTask) {
            notificationTask2.setAutoCancel(true);
            Context context3 = this.context;
            notificationTask2.notifyState(3, context3.getString(R.string.download) + AppSearchHelper.cachedValues[2] + this.context.getString(R.string.success), new Intent(), NotificationTask.IntentType.ACTIVITY);
            installApk(this.context, this.config.savePath);
            // The install source is written once, after installation starts; statData is then
            // cleared.
            byte[] bArr = this.statData;
            bArr[0] = (byte) this.type;
            InstallSourceWriter.saveAll(this.context, AppSearchHelper.secondaryHelper, (byte) 2, bArr);
            this.statData = null;
        } else {
            notificationTask2.setAutoCancel(true);
        }
        AppMethodBeat.o(147353);
    }

    /**
     * Does nothing while a task with id 238 is running.
     */
    public void retry() {
        AppMethodBeat.i(147352);
        if (NotificationTasks.isTaskRunning(238)) {
            AppMethodBeat.o(147352);
        } else {
            cleanup();
            AppMethodBeat.o(147352);
        }
    }

    /**
     * Answers the confirm dialog shown in onTaskAttached: the code -1 cancels the attached task,
     * and every answer clears the stored task.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(147355);
        if (i == -1) {
            NotificationTask notificationTask = this.task;
            if (notificationTask != null) {
                notificationTask.cancel();
            }
        }
        this.task = null;
        AppMethodBeat.o(147355);
    }

    public final void cleanup() {
    }

    /**
     * Does nothing when no file exists at the path.
     */
    public final void installApk(Context context, String str) {
        AppMethodBeat.i(147356);
        if (new File(str).exists()) {
            ApkInstaller.install(context, str);
        }
        AppMethodBeat.o(147356);
    }

    /**
     * Stores the task so onClick can cancel it, then shows the cancel prompt with this object as
     * the click listener.
     */
    @Override
    public void onTaskAttached(NotificationTask notificationTask, ConfirmDialog confirmDialog) {
        AppMethodBeat.i(147354);
        this.task = notificationTask;
        confirmDialog.show(AppSearchHelper.cachedValues[6] + "\n" + this.context.getString(R.string.installer_cancel_downloading), (DialogInterface.OnClickListener) this);
        AppMethodBeat.o(147354);
    }

    /**
     * The explicit browser component is tried first; if no such activity exists, the component is
     * cleared and the intent is sent implicitly. A second failure is silently dropped.
     */
    public final void openInBrowser(Context context, String str) {
        AppMethodBeat.i(147357);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.setFlags(268435456);
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setComponent(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
            }
        }
        AppMethodBeat.o(147357);
    }
}
