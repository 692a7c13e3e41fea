/*
 * Implements ImeProductRepository with fixed behavior: existsIn reports false through its
 * callback, and each of the other five methods throws kotlin NotImplementedError without invoking
 * its callback. NotImplementedError is an Error, so callers catching only Exception will not stop
 * it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import kotlin.NotImplementedError;

//TODO 待实现接口的功能
public final class ItemStoreStub implements ImeProductRepository {

    @Override
    public void fetchAll(Consumer2<List<ClipEntry>> callback) {
        AppMethodBeat.i(100527);
        // The trace pair is closed before throwing so the i call with this number has a matching o
        // call; the other throwing methods keep the same order.
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100527);
        throw e;
    }

    @Override
    public void removeAll(List<ClipEntry> entryList,
                          Consumer2<Boolean> callback) {
        AppMethodBeat.i(100550);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100550);
        throw e;
    }

    @Override
    public void countMatching(List<ClipEntry> entries,
                              Consumer2<Integer> callback) {
        AppMethodBeat.i(100537);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100537);
        throw e;
    }

    @Override
    public void existsIn(ClipEntry entry,
                         Consumer2<Boolean> callback) {
        AppMethodBeat.i(100531);
        // Every entry, null included, is reported as absent; the callback receives the false that
        // RxUtils.just emits.
        RxUtils.just(false).subscribe(callback);
        AppMethodBeat.o(100531);
    }

    @Override
    public void addAll(List<ClipEntry> entries,
                       Consumer2<Boolean> callback) {
        AppMethodBeat.i(100546);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100546);
        throw e;
    }

    @Override
    public void areEqual(ClipEntry first, ClipEntry second,
                         Consumer2<Boolean> callback) {
        AppMethodBeat.i(100556);
        NotImplementedError e = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100556);
        throw e;
    }

}
