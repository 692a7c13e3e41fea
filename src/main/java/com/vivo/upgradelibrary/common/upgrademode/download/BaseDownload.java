package com.vivo.upgradelibrary.common.upgrademode.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.bean.TaskConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.patch.PatchManager;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.upgrademode.BaseUpgrade;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallTask;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of an upgrade package: fetches downloadUrl into tempFile (going on from the part
 * already there), moves it to targetFile, checks its SHA-256 against the update info and, for a
 * patch, combines it into the full package. Progress and the outcome reach the upgrade mode on the
 * main thread; the subclass decides what each outcome means (retries, reports).
 */
public abstract class BaseDownload implements Runnable {
    private static final String TAG = "BaseDownload";

    public AppUpdateInfo appUpdateInfo;
    public BaseUpgrade upgrade;
    /** Whether the upgrade shows the download's progress in its dialog. */
    public boolean forceUpgrade;
    public boolean silent;
    public String tag;
    public File targetFile;
    public File tempFile;
    public long totalSize;
    public String downloadUrl;
    public String downloadKey;
    public ReportManager reporter;
    public InstallTask installTask = ModuleBridge.instance.installer;
    /** A failed download waits for the network to come back instead of failing at once. */
    public boolean isNeedWaitingToTry = true;
    public NetWorkChangeMonitor netWorkChangeMonitor;
    public String errorMessage;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean cancelled;
    public volatile boolean cancelCalled;
    public volatile boolean running;
    public Object longTask;
    public Method acquireMethod;
    public Method releaseMethod;
    public Method isHeldMethod;
    private int lastPercent = -1;

    /** True when the file still has to be fetched; false when the outcome is already reported. */
    public abstract boolean startDownload();

    public abstract void onDownloadResult(DownloadResult downloadResult);

    @Override
    public final void run() {
        running = true;
        try {
            if (startDownload()) {
                fetch();
            }
        } finally {
            running = false;
            releaseLongTask();
        }
    }

    /** Stops the download; with notify the mode hears of it when the running fetch ends. */
    public final void cancel(boolean notify) {
        cancelCalled = true;
        cancelled = true;
        if (!notify) {
            DownloadHolder.checker.remove(downloadKey, this);
        }
    }

    /** The part already fetched, 0 to 1. */
    public final float getCachedProgress() {
        File part = partFile();
        return totalSize <= 0 || !part.exists() ? 0f : Math.min(1f, part.length() / (float) totalSize);
    }

    public final void onDownloadError(final DownloadResult result) {
        Logger2.warn(TAG, "download " + downloadKey + " failed: " + result);
        final INotification notification = BridgeRegistry.holder.upgradeBridge;
        mainHandler.post(() -> {
            finish();
            if (notification != null) {
                notification.sendProgress(result.code == 3 ? -2 : -1);
            }
            upgrade.onDownloadFailed(result);
        });
    }

    /** Takes the task out of the registry and marks the package as no longer downloading. */
    public final void finish() {
        DownloadHolder.checker.remove(downloadKey, this);
        StateRegistry.INSTANCE.setDownloadPercent(40, downloadKey);
    }

    private File partFile() {
        return tempFile != null ? tempFile : new File(targetFile.getPath() + ".part");
    }

    private void fetch() {
        File part = partFile();
        File parent = part.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long done = part.exists() ? part.length() : 0L;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0 && done < totalSize) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && done > 0 && done < totalSize;
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                onDownloadResult(new DownloadResult("server answered " + code, 1));
                return;
            }
            if (!append) {
                done = 0L;
            }
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (cancelled) {
                        onDownloadResult(new DownloadResult("cancel download", 5));
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    postProgress(done);
                }
            }
        } catch (IOException e) {
            errorMessage = e.toString();
            boolean noSpace = e.getMessage() != null && e.getMessage().contains("ENOSPC");
            onDownloadResult(new DownloadResult(errorMessage, noSpace ? 3 : 2));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (done != totalSize) {
            onDownloadResult(new DownloadResult("size " + done + " is not " + totalSize, 2));
            return;
        }
        File targetParent = targetFile.getParentFile();
        if (targetParent != null && !targetParent.exists()) {
            targetParent.mkdirs();
        }
        targetFile.delete();
        if (!part.renameTo(targetFile)) {
            onDownloadResult(new DownloadResult("cannot move " + part + " to " + targetFile, 4));
            return;
        }
        String expected = targetFile.getName().endsWith(".patch")
                ? appUpdateInfo.getPatchSha256() : appUpdateInfo.getSha256();
        String actual = ModuleBridge.instance.getStringProvider().getFileSha256(targetFile.getAbsolutePath());
        if (!TextUtils.isEmpty(expected) && !expected.equalsIgnoreCase(actual)) {
            AppFileManagerHolder.pathManager.deleteFile(targetFile.getAbsolutePath());
            onDownloadResult(new DownloadResult("sha256 of " + targetFile.getName() + " does not match", 23));
            return;
        }
        if (targetFile.getName().endsWith(".patch")) {
            TaskConfig config = new TaskConfig();
            config.fileName = AppInfoBridge.INSTANCE.packageInfo == null
                    ? "" : AppInfoBridge.INSTANCE.packageInfo.applicationInfo.sourceDir;
            config.filePath = targetFile.getAbsolutePath();
            config.hash = AppFileManagerHolder.pathManager.getApkPath(downloadKey);
            int result = PatchManager.instance.getPatcher(appUpdateInfo.getPatchVersion()).patch(config);
            if (result != 0) {
                onDownloadResult(new DownloadResult("patch combine failed " + result, 21));
                return;
            }
        }
        onDownloadResult(new DownloadResult("0", 0));
    }

    private void postProgress(long done) {
        final int percent = (int) (done * 100 / totalSize);
        if (percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        final float progress = done / (float) totalSize;
        final boolean patch = targetFile.getName().endsWith(".patch");
        final INotification notification = BridgeRegistry.holder.upgradeBridge;
        if (notification != null) {
            notification.sendProgress(percent);
        }
        mainHandler.post(() -> upgrade.onProgressUpdate(progress, patch));
    }

    private void releaseLongTask() {
        try {
            if (longTask != null && (Boolean) isHeldMethod.invoke(longTask)) {
                releaseMethod.invoke(longTask);
            }
        } catch (Exception e) {
            Logger2.log(TAG, "LongTask releaseLongTask failed");
        }
    }
}
