/*
 * Supplies a LoadCallback2 by building a new DynamicClickActionModule on each get call and
 * returning its callback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider5 implements Supplier3<LoadCallback2> {
    @Override
    public LoadCallback2 get() {
        AppMethodBeat.i(128872);
        LoadCallback2 callback = new DynamicClickActionModule().provideLoadCallback();
        AppMethodBeat.o(128872);
        return callback;
    }
}
