/*
 * Turns a download response into emitter events. On success it emits the target file's path,
 * completes the emitter, and then sends event code 28 through a new RewardVideoAdManager built
 * from the host's application context and ad token. Every failure path emits an error instead.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResourceDownloadCallback implements ResponseCallback2 {
    public final SspRewardController host;
    public final Emitter callback;
    public final AdData listener;

    public ResourceDownloadCallback(SspRewardController host, Emitter callback, AdData listener) {
        this.host = host;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onSuc(Object o) {
        AppMethodBeat.i(43712);
        // The cast expects every success payload to be a DownloadResult; any other type throws
        // ClassCastException.
        onDownloaded((DownloadTask2.DownloadResult) o);
        AppMethodBeat.o(43712);
    }

    @Override
    public void onFail(int statusCode, String errorMsg) {
        AppMethodBeat.i(43690);
        callback.onError(new Exception("download fail"));
        AppMethodBeat.o(43690);
    }

    public void onDownloaded(DownloadTask2.DownloadResult result) {
        AppMethodBeat.i(43707);
        // A null result, or one not marked successful, gets the same "download fail" error as a
        // transport failure, so subscribers cannot tell the cases apart.
        if (result == null || !result.isSuccess()) {
            callback.onError(new Exception("download fail"));
            AppMethodBeat.o(43707);
            return;
        }

        // onNext comes before onComplete, and the ad event is sent only after the emitter has
        // completed.
        callback.onNext(result.getTargetFile().getPath());
        callback.onComplete();
        new RewardVideoAdManager(SspRewardController.getActivityOf(host).getApplicationContext(), null,
                SspRewardController.getAdTokenOf(host)).onEventWithCode(listener, 28);
        AppMethodBeat.o(43707);
    }
}
