/*
 * Supplies a DynamicClickAction by building a new DynamicClickActionModule on every get call and
 * returning what its create produces.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider7 implements Supplier3<DynamicClickAction> {
    @Override
    public DynamicClickAction get() {
        AppMethodBeat.i(142037);
        DynamicClickAction dynamicClickAction = new DynamicClickActionModule().create();
        AppMethodBeat.o(142037);
        return dynamicClickAction;
    }
}
