/*
 * Supplier that builds a new CCLogProvider on each get call instead of caching one.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ObjectProvider
        implements Supplier3 {

    @Override
    public Object get() {
        AppMethodBeat.i(141404);
        CCLogProvider logProvider = new CCLogProvider();
        AppMethodBeat.o(141404);
        return logProvider;
    }
}
