/*
 * Supplies a ContextTextListener on demand: each get() builds a new DynamicClickActionModule and
 * returns the listener it provides.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider4
  implements Supplier3<ContextTextListener>
{
  @Override
  public ContextTextListener get()
  {
    AppMethodBeat.i(142814);
    ContextTextListener listener = new DynamicClickActionModule().provideContextTextListener();
    AppMethodBeat.o(142814);
    return listener;
  }
}
