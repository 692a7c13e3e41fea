/*
 * Worker that fetches a string array through an ApiCall and reports progress and success to its
 * BaseWorker base. A source must be set first with setSource or loadFrom, which wraps the call
 * into a progress task bound to resultCallback. start runs that task, and the callback stores a
 * copy of the array and finishes the work. stop stops and drops the task, after which start does
 * nothing, getProgress reports 0 and doWork reports false until a new source is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StringArrayLoader extends BaseWorker {
    public ProgressTaskInterface loader;
    public String[] result;
    public RequestCallback<String[]> resultCallback;

    public StringArrayLoader() {
        AppMethodBeat.i(152205);
        // This callback is created but not kept.
        new UiCallback() {
            @Override
            public void toUI(int i, String[] strArr) {
                AppMethodBeat.i(144524);
                StringArrayLoader.this.result = strArr == null ? null : strArr.clone();
                boolean z = strArr != null && strArr.length > 0;
                if (z) {
                    StringArrayLoader.this.setProgress(100);
                }
                StringArrayLoader.this.finish(z);
                AppMethodBeat.o(144524);
            }
        };
        // Success with a non-empty array sets progress to 100 and finishes true; a null or empty
        // array, or a failure, finishes false. The stored result is a clone, so later changes to
        // the delivered array do not show through getResult.
        this.resultCallback = new RequestCallback<String[]>() {
            public void handleResult(String[] strArr) {
                AppMethodBeat.i(149903);
                StringArrayLoader.this.result = strArr == null ? null : strArr.clone();
                boolean z = strArr != null && strArr.length > 0;
                if (z) {
                    StringArrayLoader.this.setProgress(100);
                }
                StringArrayLoader.this.finish(z);
                AppMethodBeat.o(149903);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(149902);
                StringArrayLoader.this.finish(false);
                AppMethodBeat.o(149902);
            }

            @Override
            public void onSuc(String[] obj) {
                AppMethodBeat.i(149904);
                handleResult(obj);
                AppMethodBeat.o(149904);
            }
        };
        AppMethodBeat.o(152205);
    }

    @Override
    public boolean doWork() {
        // Reports only whether a source has been set; the fetch itself runs in start.
        return this.loader != null;
    }

    public String[] getResult() {
        return this.result;
    }

    @Override
    public void start() {
        AppMethodBeat.i(152209);
        ProgressTaskInterface progressTaskInterface = this.loader;
        if (progressTaskInterface == null) {
            // The trace exit is also called on this early return, so every enter stays matched by
            // an exit.
            AppMethodBeat.o(152209);
            return;
        }
        progressTaskInterface.start();
        notifyProgressChanged();
        setProgress(0);
        AppMethodBeat.o(152209);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(152210);
        ProgressTaskInterface progressTaskInterface = this.loader;
        if (progressTaskInterface != null) {
            progressTaskInterface.stop();
            this.loader = null;
        }
        AppMethodBeat.o(152210);
    }

    public <T> void loadFrom(ApiCall<T> resultCall, ApiFunction<T, String[]> resultMapper) {
        AppMethodBeat.i(152207);
        if (resultCall != null && resultMapper != null) {
            // The mapper turns the call's result into the string array. If either argument is null
            // nothing changes and any earlier source stays in place.
            setSource(resultCall.map(resultMapper));
        }
        AppMethodBeat.o(152207);
    }

    public void setSource(ApiCall<String[]> resultCall) {
        AppMethodBeat.i(152208);
        if (resultCall != null) {
            // A second call replaces the stored task with a new one built on the same callback.
            this.loader = ProgressTasks.create(resultCall, this.resultCallback);
        }
        AppMethodBeat.o(152208);
    }

    @Override
    public int getProgress() {
        AppMethodBeat.i(152211);
        ProgressTaskInterface progressTaskInterface = this.loader;
        if (progressTaskInterface == null) {
            AppMethodBeat.o(152211);
            return 0;
        }
        int progress = progressTaskInterface.getProgress();
        AppMethodBeat.o(152211);
        return progress;
    }
}
