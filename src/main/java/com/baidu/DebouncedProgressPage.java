/*
 * Shows a LazyPhrasePanel as its content view and feeds it progress values through a debounced
 * subject. setProgress pushes values, and only a value followed by 100 ms without a new one
 * reaches handleKey on the main thread. onFinish ends the subscription and drops the subject, so
 * it must be the last call.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class DebouncedProgressPage implements ContainerBase {

    public LazyPhrasePanel progressView;
    public PublishSubject<Integer> progressSubject;
    public Disposable subscription;

    public DebouncedProgressPage(Context context) {
        AppMethodBeat.i(145181);
        progressView = new LazyPhrasePanel(context);
        progressSubject = PublishSubject.create();
        // Example: setProgress(10), then 20, then 30, each 50 ms apart, delivers only 30, 100 ms
        // after the last call; errors from the stream are ignored.
        subscription = progressSubject
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) integer -> {
                    AppMethodBeat.i(145185);
                    if (progressView != null) {
                        progressView.handleKey(integer);
                    }
                    AppMethodBeat.o(145185);
                }, (Consumer<Throwable>) throwable -> {
                });
        AppMethodBeat.o(145181);
    }

    @Override
    public View getContentView() {
        AppMethodBeat.i(145183);
        View rootView = progressView.getRootView();
        AppMethodBeat.o(145183);
        return rootView;
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(145184);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // setProgress must not be called after this, because progressSubject is now null.
        progressSubject = null;
        AppMethodBeat.o(145184);
    }

    @Override
    public void setProgress(int progress) {
        AppMethodBeat.i(145182);
        progressSubject.onNext(progress);
        AppMethodBeat.o(145182);
    }
}
