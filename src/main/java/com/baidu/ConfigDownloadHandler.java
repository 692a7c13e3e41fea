/*
 * Handles the outcome of a config file download for DataCollectorHandler. onStop, which logs
 * success, reads the whole downloaded file into a string, logs it and passes it to
 * DataCollectorHandler.uploadFrom together with the file path, the emitter and mode. A read
 * failure and any download error both end in the emitter's onError.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import io.reactivex.ObservableEmitter;

public class ConfigDownloadHandler extends EmptyLifecycleListener {
    public final ObservableEmitter<Boolean> callback;
    public final File configFile;
    public final DataCollectorHandler controller;
    /**
     * Opaque int carried unchanged into uploadFrom.
     */
    public final int mode;

    public ConfigDownloadHandler(DataCollectorHandler dataCollectorHandler, File file, ObservableEmitter<Boolean> dataCollectCallback, int i) {
        this.controller = dataCollectorHandler;
        this.configFile = file;
        this.callback = dataCollectCallback;
        this.mode = i;
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(7677);
        Log.i("DataCollectorHandler", "config file download success");
        try {
            byte[] readBytes = IoUtils4.readBytes(new FileInputStream(this.configFile));
            // Decodes with the platform default charset.
            String str = new String(readBytes);
            Log.i("DataCollectorHandler", "read config file:" + str);
            DataCollectorHandler.uploadFrom(this.controller, this.callback, this.mode, this.configFile.getPath(), str);
        } catch (IOException e) {
            Logger5.error("DataCollectorHandler", Log.getStackTraceString(e));
            // On a read failure uploadFrom is skipped, and the emitter ends with the IOException.
            this.callback.onError(e);
        }
        AppMethodBeat.o(7677);
    }

    @Override
    public void onProgress(long j, long j2) {
    }

    @Override
    public void onError(Exception exc) {
        AppMethodBeat.i(7682);
        this.callback.onError(exc);
        Logger5.error("DataCollectorHandler", "download fail:" + Log.getStackTraceString(exc));
        AppMethodBeat.o(7682);
    }
}
