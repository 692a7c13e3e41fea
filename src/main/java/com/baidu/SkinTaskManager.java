package com.baidu;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.baidu.input.spdownload.store.DownloadInfo;
import com.baidu.input.theme.ThemeInfo;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The skin work that waits on the keyboard's layout. A refresh of the skin is not applied at
 * once: it stays pending until the next layout has loaded, which then takes it ({@link
 * SkinLoadListener} clears the pending refresh and attaches that layout again). The attached
 * layout is the one the skin's bitmaps are drawn for.
 */
public final class SkinTaskManager {
    private static DeviceLevel attached;
    private static volatile boolean pending;

    private SkinTaskManager() {
    }

    /** The skin changed: the next layout that loads takes the change. */
    public static void refresh() {
        pending = true;
    }

    /** Whether a refresh of the skin waits for a layout. */
    public static boolean hasPending() {
        return pending;
    }

    /** Forgets the waiting refresh (the layout that loaded takes it). */
    public static void clearPending() {
        pending = false;
    }

    /** The skin's work is done on this layout from now: its bitmaps are made again for the skin. */
    public static synchronized void attach(DeviceLevel layout) {
        attached = layout;
        if (layout != null) {
            layout.refreshBitmapCache();
        }
    }

    /** The layout no longer takes the skin's work (when it is the one attached). */
    public static synchronized void detach(DeviceLevel layout) {
        if (attached == layout) {
            attached = null;
        }
    }

    /** Runs the skin downloads and installs one after another. */
    private static ExecutorService executor;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs a skin download or install off the main thread; the listener hears its progress and
     * its end on the main thread. Cancelling the returned future ends it with onCancel.
     */
    public static synchronized Future<?> submit(final SkinTask task, final SkinTaskListener listener) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                SkinTaskResult result;
                try {
                    result = task.run(listener);
                } catch (Exception e) {
                    result = task.newResult(SkinTaskResult.FAILED);
                }
                final SkinTaskResult done = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (done.cancelled) {
                            listener.onCancel(done);
                        } else {
                            listener.onComplete(done);
                        }
                    }
                });
            }
        });
    }

    /** Hears a skin task: its progress and its end (on the main thread). */
    public interface SkinTaskListener {
        void onComplete(SkinTaskResult result);

        void onProgress(SkinTaskResult result);

        void onCancel(SkinTaskResult result);
    }

    /**
     * How a skin task ended: 0 done, 1 the storage card is not there, 2 the download failed, 3 and
     * 4 the network failed (no answer, a bad answer), 5 the downloaded file is unusable, 6 the
     * install failed, 7 the task failed otherwise. themeInfo is the task's skin.
     */
    public static class SkinTaskResult {
        public static final int OK = 0;
        public static final int NO_STORAGE = 1;
        public static final int DOWNLOAD_FAILED = 2;
        public static final int NETWORK_FAILED = 3;
        public static final int BAD_RESPONSE = 4;
        public static final int BAD_FILE = 5;
        public static final int INSTALL_FAILED = 6;
        public static final int FAILED = 7;

        public int resultCode;
        public ThemeInfo themeInfo;
        public boolean cancelled;
    }

    /** The progress or end of a skin download: theme is the skin, progress its percent. */
    public static class SkinDownloadResult extends SkinTaskResult {
        public ThemeInfo theme;
        public int progress;
    }

    /** A skin task for {@link #submit}. */
    public abstract static class SkinTask {
        public final ThemeInfo theme;

        protected SkinTask(ThemeInfo theme) {
            this.theme = theme;
        }

        /** Does the work on the task thread; may report progress to listener. */
        public abstract SkinTaskResult run(SkinTaskListener listener) throws Exception;

        /** A result of this task with the given code. */
        public SkinTaskResult newResult(int code) {
            SkinTaskResult result = new SkinTaskResult();
            result.resultCode = code;
            result.themeInfo = theme;
            return result;
        }
    }

    /**
     * Downloads a store skin from its url to its path (theme.url, theme.path) through {@link
     * DownloadInfo}. With reportProgress the listener hears the percent as it goes; keepOld is kept
     * with the request (the old file is replaced only once the new one is complete either way).
     */
    public static final class SkinInstallRequest extends SkinTask {
        public final boolean reportProgress;
        public final boolean keepOld;

        public SkinInstallRequest(ThemeInfo theme, boolean reportProgress, boolean keepOld) {
            super(theme);
            this.reportProgress = reportProgress;
            this.keepOld = keepOld;
        }

        @Override
        public SkinTaskResult newResult(int code) {
            SkinDownloadResult result = new SkinDownloadResult();
            result.resultCode = code;
            result.themeInfo = theme;
            result.theme = theme;
            return result;
        }

        @Override
        public SkinTaskResult run(final SkinTaskListener listener) throws Exception {
            if (theme == null || theme.url == null || theme.url.isEmpty() || theme.path == null) {
                return newResult(SkinTaskResult.DOWNLOAD_FAILED);
            }
            File target = new File(theme.path);
            String external = Environment.getExternalStorageDirectory().getPath();
            if (theme.path.startsWith(external)
                    && !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return newResult(SkinTaskResult.NO_STORAGE);
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return newResult(SkinTaskResult.NO_STORAGE);
            }
            // The file comes as a DownloadInfo download; -1 marks a cancelled one.
            final int[] code = {SkinTaskResult.OK};
            final CountDownLatch finished = new CountDownLatch(1);
            DownloadInfo download = new DownloadInfo.Builder().url(theme.url).path(theme.path).overwrite(true).build();
            download.start(new EmptyLifecycleListener() {
                private int lastPercent = -1;

                @Override
                public void onProgress(long done, long total) {
                    if (reportProgress && listener != null && total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final SkinDownloadResult progress = (SkinDownloadResult) newResult(SkinTaskResult.OK);
                            progress.progress = percent;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onComplete() {
                    finished.countDown();
                }

                @Override
                public void onPaused() {
                    code[0] = -1;
                    finished.countDown();
                }

                @Override
                public void onError(Exception e) {
                    // DownloadInfo names a bad answer "HTTP <code> ..."; anything else failed the transfer.
                    code[0] = String.valueOf(e.getMessage()).startsWith("HTTP ") ? SkinTaskResult.BAD_RESPONSE : SkinTaskResult.DOWNLOAD_FAILED;
                    finished.countDown();
                }
            });
            try {
                finished.await();
            } catch (InterruptedException e) {
                download.cancel();
                code[0] = -1;
            }
            if (code[0] == -1) {
                SkinTaskResult result = newResult(SkinTaskResult.FAILED);
                result.cancelled = true;
                return result;
            }
            if (code[0] != SkinTaskResult.OK) {
                return newResult(code[0]);
            }
            SkinDownloadResult result = (SkinDownloadResult) newResult(SkinTaskResult.OK);
            result.progress = 100;
            return result;
        }
    }

    /**
     * Installs a downloaded skin: its file must be there; it becomes the selected skin of {@link
     * SkinManager} and the keyboard takes it with its next layout ({@link #refresh()}).
     */
    public static final class SkinInstallTask extends SkinTask {
        public SkinInstallTask(ThemeInfo theme) {
            super(theme);
        }

        @Override
        public SkinTaskResult run(SkinTaskListener listener) {
            if (theme == null || theme.path == null) {
                return newResult(SkinTaskResult.INSTALL_FAILED);
            }
            File file = new File(theme.path);
            if (!file.isFile() || file.length() == 0) {
                return newResult(SkinTaskResult.INSTALL_FAILED);
            }
            SkinManager.getInstance().setSelected(theme);
            refresh();
            return newResult(SkinTaskResult.OK);
        }
    }
}
