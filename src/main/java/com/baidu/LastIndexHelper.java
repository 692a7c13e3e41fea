/*
 * Uses the int list as a stack: selectIndex pushes, getLastStart pops the top value and getLastEnd
 * reads it without removing it. Both read index size() - 1, so they need a non-empty list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LastIndexHelper extends IntArrayList {

    public final void selectIndex(int i) {
        AppMethodBeat.i(40315);
        add(i);
        AppMethodBeat.o(40315);
    }

    public final int getLastStart() {
        AppMethodBeat.i(40322);
        int value = removeAt(size() - 1);
        AppMethodBeat.o(40322);
        return value;
    }

    public final int getLastEnd() {
        AppMethodBeat.i(40327);
        int value = get(size() - 1);
        AppMethodBeat.o(40327);
        return value;
    }
}
