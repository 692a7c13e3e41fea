/*
 * Turns a card-type download into a Completable that writes each response body, as a string, to a
 * fixed target file. Nothing loads until the Completable is subscribed, and every subscription
 * starts a new load.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public class ResponseToFileTask implements RecommendLoader {

    public CardRepository source;

    public String targetPath;

    public ResponseToFileTask(CardRepository source, String targetPath) {
        this.source = source;
        this.targetPath = targetPath;
    }

    @Override
    public Completable update() {
        AppMethodBeat.i(143209);
        Completable create = Completable.create(emitter -> {
            AppMethodBeat.i(143210);
            // body.string() reads the whole body into memory before writing. The load's error and
            // completion pass straight to the emitter.
            source.loadCardTypes().subscribe((Consumer<ResponseBody>) body -> {
                AppMethodBeat.i(143213);
                FileUtils8.writeStringToFile(body.string(), new File(targetPath));
                AppMethodBeat.o(143213);
            }, (Consumer<Throwable>) error -> {
                AppMethodBeat.i(143212);
                emitter.onError(error);
                AppMethodBeat.o(143212);
            }, () -> {
                AppMethodBeat.i(143211);
                emitter.onComplete();
                AppMethodBeat.o(143211);
            });
            AppMethodBeat.o(143210);
        });
        AppMethodBeat.o(143209);
        return create;
    }
}
