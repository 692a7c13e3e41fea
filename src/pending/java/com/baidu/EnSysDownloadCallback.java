/*
 * Listens to a download and installs its result when it finishes: onFinish copies the file at
 * sourcePath to en5down.bin in the internal files path and passes that copy to the cache manager's
 * installEnSys. The outcome reaches callback.onSuccess as a flag, and download errors are
 * forwarded to callback.onError.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class EnSysDownloadCallback extends EmptyLifecycleListener {

    public final lxb callback;

    public final File file;

    public final String sourcePath;

    public EnSysDownloadCallback(EnSysInstaller installer, File file, String sourcePath, lxb callback) {
        this.file = file;
        this.sourcePath = sourcePath;
        this.callback = callback;
    }

    @Override
    public void onProgress(long bytesSoFar, long bytesTotal) {
        AppMethodBeat.i(105699);
        ImeLog.info("cdf", "ensys download: " + bytesSoFar + ", file size: " + this.file.length());
        AppMethodBeat.o(105699);
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(105707);
        String ensysDownFile = FilePathManager.getInstance().getInternalFilesPath("en5down.bin");
        boolean result = false;
        // Install counts as successful only for a non-negative return; a failed copy or a thrown
        // error reports false, and onSuccess is called in every case.
        if (EnSysInstaller.copyFile(this.sourcePath, ensysDownFile)) {
            try {
                int ret = ImeGlobal.getCacheManager().installEnSys(ensysDownFile);
                ImeLog.info("cdf", "install enSysDown ret :" + ensysDownFile + ", " + ret);
                result = ret >= 0;
            } catch (Throwable t) {
                ImeLog.error(t);
            }
        } else {
            ImeLog.info("cdf", "ensys copy failed");
        }
        this.callback.onSuccess(result);
        AppMethodBeat.o(105707);
    }

    @Override
    public void onError(Exception exception) {
        AppMethodBeat.i(105708);
        this.callback.onError(exception);
        AppMethodBeat.o(105708);
    }
}
