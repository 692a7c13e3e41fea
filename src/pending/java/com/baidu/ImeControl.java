/*
 * Static pass-throughs that send update and clear calls to the input handler of the running
 * keyboard instance. Each call is wrapped in AppMethodBeat i and o calls that carry a per-method
 * id for tracing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class ImeControl
{

  public static void update(int flag) {
    AppMethodBeat.i(102819);
    SimejiIME.getInstance().getInputHandler().update(flag);
    AppMethodBeat.o(102819);
  }

  public static void clear() {
    AppMethodBeat.i(102825);
    SimejiIME.getInstance().getInputHandler().clear();
    AppMethodBeat.o(102825);
  }
}
