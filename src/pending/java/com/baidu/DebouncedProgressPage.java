package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class DebouncedProgressPage implements ContainerBase {

    public LazyPhrasePanel progressView;
    public PublishSubject<Integer> progressSubject;
    public RxSubscription subscription;

    public DebouncedProgressPage(Context context) {
        AppMethodBeat.i(145181);
        progressView = new LazyPhrasePanel(context);
        progressSubject = PublishSubject.create();
        subscription = progressSubject
                .c(100L, TimeUnit.MILLISECONDS)
                .a(MainThreadSchedulers.mainThread())
                .a((ThrowingConsumer<Integer>) integer -> {
                    AppMethodBeat.i(145185);
                    if (progressView != null) {
                        progressView.handleKey(integer);
                    }
                    AppMethodBeat.o(145185);
                }, (ThrowingConsumer<Throwable>) throwable -> {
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
        // The subject is nulled after disposal, so setProgress must not be called after onFinish;
        // it would throw NullPointerException.
        progressSubject = null;
        AppMethodBeat.o(145184);
    }

    @Override
    public void setProgress(int progress) {
        AppMethodBeat.i(145182);
        progressSubject.b(progress);
        AppMethodBeat.o(145182);
    }
}
