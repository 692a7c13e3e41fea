/*
 * Returns a new SearchCardFactory on every get() call, so callers never share an instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ObjectSupplier implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(139597);
        SearchCardFactory searchCardFactory = new SearchCardFactory();
        AppMethodBeat.o(139597);
        return searchCardFactory;
    }
}
