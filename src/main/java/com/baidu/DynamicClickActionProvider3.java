/*
 * Supplies an EmoticonDetailListener on demand: each get call builds a fresh
 * DynamicClickActionModule and returns what its d method produces.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider3 implements Supplier3<EmoticonDetailListener> {
    @Override
    public EmoticonDetailListener get() {
        AppMethodBeat.i(148008);
        EmoticonDetailListener dynamicClickAction = new DynamicClickActionModule().d();
        AppMethodBeat.o(148008);
        return dynamicClickAction;
    }
}
