/*
 * Downloads the file described by a DownloadTask2.DownloadConfig and first queries its size when
 * that is unknown. This object listens to both the size query and the download. On state code 3
 * from a paused worker, onStateChanged stores the queried size and starts the download, or runs
 * the callback when the download reported it.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SugRequestTask implements NetworkWorker.StateListener {

    public Context context;
    public int position;
    public int count;
    public DownloadTask2.DownloadConfig config;
    public Runnable callback;

    public SugRequestTask(Context context, int position, int count, DownloadTask2.DownloadConfig config, Runnable callback) {
        AppMethodBeat.i(136488);
        // Only the application context is kept and passed to the workers.
        this.context = context.getApplicationContext();
        this.position = position;
        this.count = count;
        this.config = config;
        this.callback = callback;
        AppMethodBeat.o(136488);
    }

    public void startRequest() {
        AppMethodBeat.i(136489);
        // When RetryHelper.shouldStop(count) is true, nothing starts and the callback never runs.
        if (RetryHelper.shouldStop(count)) {
            AppMethodBeat.o(136489);
            return;
        }
        // With no md5 the download starts at once, even when the size is unknown.
        if (config.size <= 0 && config.md5 != null) {
            // Size unknown: query it before downloading.
            StringArrayLoader loader = new StringArrayLoader();
            ResultBridge bridge = new ResultBridge(config.url, BaseTaskInterface.SIZE_QUERY);
            bridge.initSources();
            loader.loadFrom(bridge.getResultFlow(), bridge.getResultMapper());
            loader.setListener(this);
            loader.init(count, position, context);
        } else {
            DownloadTask2 downloadTask = new DownloadTask2();
            downloadTask.setConfig(config);
            downloadTask.setListener(this);
            downloadTask.init(count, position, context);
        }
        AppMethodBeat.o(136489);
    }

    @Override
    public void onStateChanged(NetworkWorker worker, int stateCode) {
        AppMethodBeat.i(136490);
        // Only state code 3 is handled; all other codes return at once.
        if (stateCode != 3) {
            AppMethodBeat.o(136490);
            return;
        }
        // From a worker that is not paused, state 2 goes to RetryHelper.handleFailure and any
        // other state is dropped.
        if (!worker.isPaused()) {
            if (worker.getState() == 2) {
                RetryHelper.handleFailure(context, worker);
            }
            AppMethodBeat.o(136490);
            return;
        }
        if (worker instanceof StringArrayLoader) {
            StringArrayLoader loader = (StringArrayLoader)worker;
            String[] str = loader.getResult();
            // The first result string becomes the size, so "2048" sets config.size to 2048; a
            // non-numeric string throws NumberFormatException. Because config is shared, a later
            // startRequest with it skips the query.
            config.size = Integer.parseInt(str[0]);
            DownloadTask2 downloadTask = new DownloadTask2();
            downloadTask.setConfig(config);
            downloadTask.setListener(this);
            downloadTask.init(count, position, context);
        } else if (worker instanceof DownloadTask2) {
            // With no callback, a finished download ends silently.
            if (callback != null) {
                callback.run();
            }
        }
        AppMethodBeat.o(136490);
    }
}
