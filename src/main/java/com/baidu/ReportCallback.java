/*
 * Observer for the close-ad report request. It logs a success line when the response's error field
 * is 0 and otherwise ignores the result, including any failure.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ReportCallback implements Observer<ApiResponse5<Void>> {

    @Override
    public void onSubscribe(Disposable d) {
        AppMethodBeat.i(28281);
        AppMethodBeat.o(28281);
    }

    @Override
    public void onNext(ApiResponse5<Void> voidApiResponse) {
        AppMethodBeat.i(28296);
        handleResponse(voidApiResponse);
        AppMethodBeat.o(28296);
    }

    /**
     * Failures are swallowed without logging, so a failed report leaves no trace here.
     */
    @Override
    public void onError(Throwable e) {
        AppMethodBeat.i(28285);
        AppMethodBeat.o(28285);
    }

    public void handleResponse(ApiResponse5<Void> t) {
        AppMethodBeat.i(28291);
        // A non-zero error field produces no log and no retry.
        if (0 == t.error) {
            Logger5.log("AdFeedBack", "reportCloseAd成功结果");
        }
        AppMethodBeat.o(28291);
    }

    @Override
    public void onComplete() {
    }
}
