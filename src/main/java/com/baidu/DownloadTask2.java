/*
 * Runs one file download as a worker. setConfig marks the config ready when both url and savePath
 * are set. start then picks the target path and skips the network when a resumable file already
 * has the expected size and md5; otherwise it calls downloadFile. downloadFile builds a request
 * through DownloadTask4.Builder and subscribes to it. Progress and result callbacks are routed
 * through toUI under key 40 for progress and 73 for completion. toUI scales progress, moves a temp
 * file to the save path, and either tries again, up to five attempts per start, or calls finish
 * with the size and checksum outcome.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;

public class DownloadTask2 extends BaseWorker implements DownloadResultProvider {

    /**
     * Attempts made since the last start; start resets it and downloadFile stops at 5.
     */
    public int retryCount;
    public String filePath;
    /**
     * Percent already on disk when the current attempt began; toUI scales new progress into the
     * remaining part.
     */
    public int progress2;
    public DownloadConfig config;
    public DownloadTask4 requestTask;
    public Pausable downloadHandle;

    /**
     * Set back to 0 by a result callback and to the mapped error code by onFail.
     */
    public int resultCode = 0;

    @Override
    public boolean doWork() {
        AppMethodBeat.i(148557);
        // A null config, or one that setConfig did not mark ready, cannot be worked on.
        boolean ready = config != null && DownloadConfig.isReady(config);
        AppMethodBeat.o(148557);
        return ready;
    }

    public DownloadConfig getConfig() {
        return config;
    }

    public DownloadTask2 setConfig(DownloadConfig config) {
        AppMethodBeat.i(148556);
        this.config = config;

        if (this.config != null) {
            // Ready only when both url and savePath are non-null.
            DownloadConfig.setReady(this.config, config != null && config.url != null && config.savePath != null);
            // Resuming is turned on here, never off, when a positive size and an md5 are known.
            if (!this.config.resumable) {
                this.config.resumable = config.size > 0 && config.md5 != null;
            }
        }

        AppMethodBeat.o(148556);
        return this;
    }

    @Override
    public void start() {
        AppMethodBeat.i(148558);
        if (config != null && DownloadConfig.isReady(config)) {

            if (config.useTempFile) {
                // The temp file lives under the external files path in /.download/ and is named by
                // the md5 of the url.
                filePath = FilePathManager.getInstance().getExternalFilesPath("/.download/") + getResultCodeName();
            } else {
                filePath = config.savePath;
            }

            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            if (config.resumable && config.size > 0) {
                // A file that already has the full size and a matching checksum finishes as
                // success without downloading.
                if (file.length() == config.size && verifyChecksum(file, config.md5)) {
                    finish(true);
                    AppMethodBeat.o(148558);
                    return;
                }

                // A file of full or greater size that failed the check above is deleted, so the
                // download starts from zero.
                if (file.length() >= config.size) {
                    file.delete();
                }
            }

            retryCount = 0;
            downloadFile();
            notifyProgressChanged();
            setProgress(progress2);
            AppMethodBeat.o(148558);
        } else {
            finish(false);
            AppMethodBeat.o(148558);
        }
    }

    @Override
    public void stop() {
        AppMethodBeat.i(148562);
        if (downloadHandle != null) {
            downloadHandle.stop();
        }
        AppMethodBeat.o(148562);
    }

    public final void downloadFile() {
        AppMethodBeat.i(148560);
        // After five attempts since start, the task finishes as failed.
        if (retryCount >= 5) {
            finish(false);
            AppMethodBeat.o(148560);
            return;
        }

        // Any earlier request is stopped before a new one is subscribed.
        stop();

        if (config.resumable && config.size > 0) {
            // Example: 300 of 1200 bytes already on disk gives 300*100/1200 = 25.
            progress2 = (int) ((new File(filePath).length() * 100) / config.size);
        } else {
            progress2 = 0;
        }

        ++retryCount;
        DownloadTask4.Builder builder = new DownloadTask4.Builder();
        builder.setUrl(config.url);
        builder.setTargetFile(new File(filePath));
        builder.setResumeEnabled(config.resumable);
        // Progress is reported to the listener as the body is written.
        builder.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long contentLength, boolean quickCallback) {
                AppMethodBeat.i(148804);
                if (downloadHandle != null && downloadHandle.isActive()) {
                    // Only a handle that is still active reports progress. Example: 512 of 2048
                    // bytes sends "25".
                    toUI(40, new String[]{String.valueOf((int) (bytesWritten * 1.0 / contentLength * 100D))});
                }
                AppMethodBeat.o(148804);
            }
        });
        builder.cacheEnabled = config.cacheable;
        requestTask = builder.build();
        // The returned handle is what stop cancels and what the progress listener checks.
        downloadHandle = requestTask.download().subscribe(new ResponseCallback2() {
            public void handleResult(DownloadTask4.DownloadResult downloadResult) {
                AppMethodBeat.i(148208);
                resultCode = 0;
                // The success flag and the path are sent as two strings under key 73.
                toUI(73, new String[]{downloadResult.isSuccess() ? "true" : "false", filePath});
                AppMethodBeat.o(148208);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                AppMethodBeat.i(148207);
                resultCode = DownloadErrors.toResultCode(errorCode);
                toUI(73, new String[]{"false", filePath});
                AppMethodBeat.o(148207);
            }

            @Override
            public void onSuc(Object object) {
                AppMethodBeat.i(148209);
                handleResult((DownloadTask4.DownloadResult) object);
                AppMethodBeat.o(148209);
            }
        });
        AppMethodBeat.o(148560);
    }

    @Override
    public void toUI(int key, String[] params) {
        AppMethodBeat.i(148559);
        // Missing or empty params end the task as failed.
        if (params == null || params.length == 0) {
            finish(false);
            AppMethodBeat.o(148559);
            return;
        }

        switch (key) {
            case 40:
                // For resumable downloads, a reported value of "-1" discards the partial file and
                // starts a new attempt.
                if (config.resumable && "-1".equals(params[0])) {
                    new File(filePath).delete();
                    downloadFile();
                } else {
                    try {
                        // Example: progress2 25 and a reported 40 give 25 + (75*40)/100 = 55.
                        // Unparsable values are ignored.
                        setProgress(progress2 + (int) (((100 - progress2) * Float.parseFloat(params[0])) / 100));
                    } catch (NumberFormatException ignored) {
                    }
                }
                break;
            case 73:
                File targetFile = new File(params[1]);

                if ("true".equals(params[0])) {
                    if (config.useTempFile) {
                        File finalFile = new File(config.savePath);
                        if (!finalFile.getParentFile().exists()) {
                            finalFile.getParentFile().mkdirs();
                        }
                        // Renames first, and falls back to copy and delete; an IO failure is
                        // ignored and left to the size and checksum test below.
                        if (targetFile.exists() && !targetFile.renameTo(finalFile)) {
                            try {
                                FileUtils8.copyFileOrDirectory(targetFile, finalFile);
                                targetFile.delete();
                            } catch (IOException ignored) {
                            }
                        }
                        targetFile = finalFile;
                    }
                }

                // A resumable file that is still short starts another attempt, which counts toward
                // the five-attempt cap.
                if (config.resumable && targetFile.length() < config.size) {
                    downloadFile();
                } else {
                    // Success needs the true flag, a matching size unless size is 0, and a
                    // matching md5 when one is given.
                    finish((config.size == 0 || targetFile.length() == config.size) && "true".equals(params[0]) && verifyChecksum(targetFile, config.md5));
                }

                break;
        }
        AppMethodBeat.o(148559);
    }

    /**
     * A null file fails; a null md5 passes without reading the file. The comparison ignores case.
     */
    public static boolean verifyChecksum(File file, String md5) {
        AppMethodBeat.i(148561);
        if (file == null) {
            AppMethodBeat.o(148561);
            return false;
        }

        if (md5 == null) {
            AppMethodBeat.o(148561);
            return true;
        }

        boolean result = md5.equalsIgnoreCase(Md5Utils2.fileMd5(file));
        AppMethodBeat.o(148561);
        return result;
    }

    public static class DownloadConfig {
        public String url;
        public String savePath;
        public String md5;
        public int size;
        public boolean resumable;
        public boolean useTempFile;
        public boolean cacheable;
        public String fileName;
        public String tag;

        /**
         * Written only through setReady, which setConfig calls.
         */
        public boolean ready;

        public DownloadConfig() {
        }

        public static boolean isReady(DownloadConfig config) {
            return config.ready;
        }

        public static boolean setReady(DownloadConfig config, boolean ready) {
            config.ready = ready;
            return ready;
        }

        public DownloadConfig(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        public DownloadConfig(String url, String savePath, String md5, int size) {
            this.url = url;
            this.savePath = savePath;
            this.md5 = md5;
            this.size = size;
        }

        public DownloadConfig(String url, String savePath, boolean cacheable) {
            this.url = url;
            this.savePath = savePath;
            this.cacheable = cacheable;
        }
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public int getProgress() {
        // Returns the inherited progress field, not progress2.
        return progress;
    }

    /** The name of the temp file under /.download/: the md5 of the url, one file per url. */
    public String getResultCodeName() {
        return Md5Utils2.md5(config.url);
    }

}
