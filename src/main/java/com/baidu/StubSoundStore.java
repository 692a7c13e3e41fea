/*
 * Implements ImeProductRepository as a placeholder. Five of its six operations throw
 * NotImplementedError, and existsIn always reports false. A caller of any other method fails at
 * once and gets no callback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import io.reactivex.Observable;

import kotlin.NotImplementedError;

public final class StubSoundStore implements ImeProductRepository {
    @Override
    public void fetchAll(ValueConsumer2<List<ClipEntry>> callback) {
        AppMethodBeat.i(78223);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        // The exit marker is recorded before throwing, so the entry marker with the same number is
        // closed on this path too; the other throwing methods follow the same order.
        AppMethodBeat.o(78223);
        throw e;
    }

    @Override
    public void countMatching(List<ClipEntry> clips, ValueConsumer2<Integer> callback) {
        AppMethodBeat.i(78233);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(78233);
        throw e;
    }

    @Override
    public void existsIn(ClipEntry item, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(78227);
        // Observable.just with no scheduler emits when subscribed, so callback receives false on
        // the calling thread before existsIn returns.
        Observable.just(Boolean.valueOf(false)).subscribe(callback::accept);
        AppMethodBeat.o(78227);
    }

    @Override
    public void areEqual(ClipEntry first, ClipEntry second, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(78265);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(78265);
        throw e;
    }

    @Override
    public void addAll(List<ClipEntry> list, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(78246);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(78246);
        throw e;
    }

    @Override
    public void removeAll(List<ClipEntry> list, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(78251);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(78251);
        throw e;
    }
}
