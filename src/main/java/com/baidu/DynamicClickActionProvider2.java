/*
 * Supplier that builds a new DynamicClickActionModule on each get call and returns the click
 * action it provides, so nothing is cached between calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider2 implements Supplier3<ClickListener2>
{
    @Override
    public ClickListener2 get() {
        AppMethodBeat.i(140393);
        final ClickListener2 action = new DynamicClickActionModule().provideClickAction();
        AppMethodBeat.o(140393);
        return action;
    }
}
