/*
 * Supplies a new, separate DataHolder on each get call, between AppMethodBeat entry and exit
 * markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DataHolderFactory implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(61845);
        DataHolder dataHolder = new DataHolder();
        AppMethodBeat.o(61845);
        return dataHolder;
    }
}
