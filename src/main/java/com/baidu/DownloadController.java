package com.baidu;

import android.os.Handler;
import android.os.Looper;

/**
 * Drives an {@link ArLoadingView} through the download of the AR module with
 * {@link ArModuleManager}: {@link #start()} takes over a background download that is already
 * running, or else offers the module; the view's button starts and cancels the download. The
 * finish listener hears true once the module has been downloaded.
 */
public class DownloadController implements ArLoadingPresenter {
    public final ArLoadingView view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Callback2<Boolean> onFinishListener;
    /** The running download, or null. */
    public Pausable task;

    public DownloadController(ArLoadingView view) {
        this.view = view;
    }

    public void setOnFinishListener(Callback2<Boolean> listener) {
        this.onFinishListener = listener;
    }

    /**
     * Shows the state of the module download: a running background download is taken over and
     * shown with its progress; otherwise the view offers the download (as an update when a module
     * zip is already on disk).
     */
    public void start() {
        if (ArModuleManager.isDownloading()) {
            view.showDownloadStart();
            task = ArModuleManager.resumeDownload(this::onProgress, this::onResult);
            if (task != null) {
                return;
            }
        }
        view.showModuleHint(ArModuleManager.hasModuleZip());
    }

    @Override
    public boolean isDownloading() {
        return task != null;
    }

    @Override
    public void startDownload() {
        if (isDownloading()) {
            return;
        }
        view.showDownloadStart();
        task = ArModuleManager.downloadAtFrontDesk(this::onProgress, this::onResult);
    }

    @Override
    public void cancelDownload() {
        stopTask();
        view.showDownloadCanceled();
    }

    @Override
    public void onViewDismissed() {
        stopTask();
    }

    @Override
    public void onBack() {
        stopTask();
    }

    @Override
    public void destroy() {
        stopTask();
        onFinishListener = null;
    }

    public final void stopTask() {
        Pausable running = task;
        task = null;
        if (running != null) {
            running.stop();
        }
    }

    /** Progress arrives on the download thread; the view is told on the main thread. */
    public final void onProgress(long current, long total, boolean completed) {
        if (total <= 0) {
            return;
        }
        final float progress = (float) current / total;
        handler.post(() -> view.updateProgress(progress));
    }

    public final void onResult(Boolean success) {
        handler.post(() -> {
            task = null;
            boolean ok = success != null && success;
            if (ok) {
                view.showDownloadSuccess();
            } else {
                view.showDownloadFailed();
            }
            if (onFinishListener != null) {
                onFinishListener.onResult(ok);
            }
        });
    }
}
