/*
 * Supplies a page resource callback: each get call builds a new DynamicClickActionModule and
 * returns the callback that module provides.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider  implements Supplier3<PageResourceCallback> {
    @Override
    public PageResourceCallback get() {
        AppMethodBeat.i(153279);
        PageResourceCallback callback = new DynamicClickActionModule().providePageResourceCallback();
        AppMethodBeat.o(153279);
        return callback;
    }
}
