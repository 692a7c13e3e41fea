/*
 * Settles a single with the result of a dictionary download. onComplete checks that the file
 * exists, compares its MD5 with the expected value ignoring case, and on a match installs it with
 * installCell2(6, path) and deletes it once the install returns a non-negative result. onError
 * deletes the file and passes the exception on. Each callback signals the emitter exactly once.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.SingleEmitter;

import java.io.File;

public class PostDictDownloadListener extends EmptyLifecycleListener {
    public final String mFilePath;
    public final String mExpectedMd5;
    public final SingleEmitter<Boolean> mObserver;

    /**
     * syncTask is accepted but not stored.
     */
    public PostDictDownloadListener(NewPpDictHandler syncTask, String filePath, String expectedMd5, SingleEmitter<Boolean> observer) {
        this.mFilePath = filePath;
        this.mExpectedMd5 = expectedMd5;
        this.mObserver = observer;
    }

    @Override
    public void onComplete() {
        AppMethodBeat.i(153120);
        File file = new File(this.mFilePath);
        if (file.exists()) {
            String md5String = Md5Utils.getFileMd5(file);
            // A null expected hash counts as a mismatch, and a mismatched file stays on disk.
            if (this.mExpectedMd5 == null || !this.mExpectedMd5.equalsIgnoreCase(md5String)) {
                Logger5.error("PostpositionDict", "PostpositionDictHandler md5 check fail");
                this.mObserver.onSuccess(false);
            } else {
                Logger5.info("PostpositionDict", "PostpositionDictHandler md5 check sucess");
                // A negative install result keeps the file, yet the single still gets true because
                // the MD5 matched.
                if (IptCoreManager.getFeatureConfig().installCell2(6, this.mFilePath) >= 0) {
                    Logger5.info("PostpositionDict", "download dict success，version");
                    FileUtils8.forceDelete(file);
                }
                this.mObserver.onSuccess(true);
            }
        } else {
            Logger5.info("PostpositionDict", "download dict failed, file :" + file + ", result:0");
            // Deleting here clears the path of any leftover before reporting false.
            FileUtils8.forceDelete(new File(this.mFilePath));
            this.mObserver.onSuccess(false);
        }
        AppMethodBeat.o(153120);
    }

    @Override
    public void onError(Exception exc) {
        AppMethodBeat.i(153121);
        Logger5.info("PostpositionDict", "download dict failed");
        FileUtils8.forceDelete(new File(this.mFilePath));
        this.mObserver.onError(exc);
        AppMethodBeat.o(153121);
    }

    @Override
    public void onProgress(long current, long total) {
    }
}
