package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

/**
 * Loads a response from source and writes its body text to targetPath.
 */
public class ResponseToFileTask implements UpdateTask {

    public CardRepository source;

    public String targetPath;

    public ResponseToFileTask(CardRepository source, String targetPath) {
        this.source = source;
        this.targetPath = targetPath;
    }

    @Override
    public Observable5 update() {
        AppMethodBeat.i(143209);
        Observable5 create = Observable5.create(emitter -> {
            AppMethodBeat.i(143210);
            source.load().subscribe((ThrowingConsumer<alc>) body -> {
                AppMethodBeat.i(143213);
                // Each body is written to the file. Nothing is emitted downstream, so subscribers
                // see only completion or the load error.
                FileUtils2.writeStringToFile(body.string(), new File(targetPath));
                AppMethodBeat.o(143213);
            }, (ThrowingConsumer<Throwable>) error -> {
                AppMethodBeat.i(143212);
                // Load errors are forwarded to the emitter unchanged.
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
