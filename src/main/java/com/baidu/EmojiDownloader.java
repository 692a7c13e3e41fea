package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.input.emotion.data.manager.EmojiPkgManager;
import com.baidu.input.layout.store.emoji.EmojiDetailDialog;
import com.baidu.input.layout.widget.DownloadButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads and installs the emoji store's packages. A package is a zip (the ".bde" file at the
 * entry's save path) of its pictures under "images/" (a symbol package: its texts, see
 * {@link SymbolPackageReader}); installing unpacks it into the entry's local path (under
 * {@link EmojiPkgManager#getPackageDir}) and writes the version beside them. A running
 * download is kept by {@link DownloadTaskFactory} under its address and file, so that a second
 * screen finds it. The symbol pages of the symbol packages shown are kept here too.
 */
public class EmojiDownloader {
    private static EmojiDownloader instance;

    public final Map<String, EmojiDetailDialog.SymbolDetailData> symbolData = new HashMap<>();
    /** Told of every download's states (the list page that started them). */
    public DownloadJob.Listener observer;

    public static synchronized EmojiDownloader getInstance() {
        if (instance == null) {
            instance = new EmojiDownloader();
        }
        return instance;
    }

    public EmojiDetailDialog.SymbolDetailData getSymbolData(String packageId) {
        return packageId == null ? null : symbolData.get(packageId);
    }

    public void putSymbolData(String packageId, EmojiDetailDialog.SymbolDetailData data) {
        if (packageId != null) {
            symbolData.put(packageId, data);
        }
    }

    public void setObserver(DownloadJob.Listener observer) {
        this.observer = observer;
    }

    /** Forgets the observer and the kept symbol pages; the running downloads go on. */
    public void release() {
        observer = null;
        symbolData.clear();
    }

    /**
     * Downloads the entry's package and installs it once it has arrived; listener (or, when it is
     * null, the entry's download button) hears the download's states. A download of the same file
     * that runs already only gets the listener.
     */
    public DownloadJob download(final EmojiStoreData.EmojiInfo info, DownloadJob.Listener listener) {
        if (info.localPath == null || info.savePath == null) {
            info.refreshStatus();
        }
        if (listener == null && info.downloadButton != null) {
            listener = new ProgressListener(info.downloadButton, info);
        }
        DownloadTaskFactory factory = DownloadTaskFactory.getInstance();
        String key = factory.getTaskKey(info.downloadUrl, info.savePath);
        DownloadJob running = factory.getTask(key);
        if (running != null) {
            running.addListener(listener);
            return running;
        }
        DownloadTask2.DownloadConfig config = new DownloadTask2.DownloadConfig(info.downloadUrl, info.savePath);
        DownloadJob job = new DownloadJob(AppConfig3.getAppContext(), config, (byte) 2, new BaseWorker.StateListener() {
            @Override
            public void onStateChanged(BaseWorker worker, int state) {
                if (state == 3 && ((DownloadJob) worker).isSuccess()) {
                    info.install();
                }
            }
        });
        job.setNotifyEnabled(false);
        job.addListener(listener);
        final DownloadJob.Listener watcher = new DownloadJob.Listener() {
            @Override
            public void onDownloadProgress(DownloadJob task, int state) {
                DownloadJob.Listener current = observer;
                if (current != null) {
                    current.onDownloadProgress(task, state);
                }
            }
        };
        job.addListener(watcher);
        factory.register(key, job);
        job.execute();
        return job;
    }

    /**
     * Unpacks the entry's downloaded package into its local path; true when its pictures are
     * there.
     */
    public boolean install(EmojiStoreData.EmojiInfo info) {
        File pack = new File(info.savePath);
        File dir = new File(info.localPath);
        if (!pack.isFile()) {
            // Installed already (the file is dropped once unpacked).
            return getInstalledVersion(info.localPath) >= 0;
        }
        dir.mkdirs();
        if (ZipExtractor.extractTo(pack, dir) <= 0) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, VERSION_FILE))) {
            out.write(String.valueOf(info.version).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        pack.delete();
        return true;
    }

    /** The file beside an installed package's pictures that holds its version. */
    public static final String VERSION_FILE = "version";

    /** The installed version of the package at path, or -1 when none is installed there. */
    public static int getInstalledVersion(String path) {
        File dir = new File(path);
        if (!new File(dir, VERSION_FILE).isFile()) {
            return -1;
        }
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(dir, VERSION_FILE).toPath());
            return Integer.parseInt(new String(bytes, StandardCharsets.UTF_8).trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    /** Takes the entry as the one chosen: its state is read again and the list is told. */
    public void apply(EmojiStoreData.EmojiInfo info) {
        if (info == null) {
            return;
        }
        if (info.getDownloadTask() == null) {
            info.refreshStatus();
        }
        if (info.downloadButton instanceof DownloadButton && info.getDownloadTask() == null) {
            ((DownloadButton) info.downloadButton).setState(info.status == 3 ? 1 : 0);
        }
    }

    /** Told when a download that a button shows has ended; hasUpdate when the package was newer. */
    public interface FinishCallback {
        void onFinish(boolean hasUpdate);
    }

    /**
     * Shows a download's progress on a download button: the percent while it runs, then done
     * (state 1) once the package is installed, or ready again (state 0) when it failed.
     */
    public static class ProgressListener implements DownloadJob.Listener {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        public final View button;
        public final EmojiStoreData.EmojiInfo info;
        public FinishCallback finishCallback;

        public ProgressListener(View button, EmojiStoreData.EmojiInfo info) {
            this.button = button;
            this.info = info;
        }

        @Override
        public void onDownloadProgress(final DownloadJob task, final int state) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    DownloadButton view = button instanceof DownloadButton ? (DownloadButton) button : null;
                    if (state != 3) {
                        if (view != null) {
                            view.setState(2);
                            view.setProgress(task.getProgress());
                        }
                        return;
                    }
                    boolean installed = task.isSuccess() && info.status == 3;
                    if (view != null) {
                        view.setState(installed ? 1 : 0);
                    }
                    if (installed && finishCallback != null) {
                        finishCallback.onFinish(false);
                    }
                }
            });
        }
    }
}
