package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

/**
 * Deletes the cool font through the CoreKeyboard router and returns the router's boolean result.
 */
public class CoolFontHelper {

  public static boolean deleteCoolFont2() {
    AppMethodBeat.i(26354);
    boolean ret = CoreKeyboard.instance().getRouter().deleteCoolFont();
    AppMethodBeat.o(26354);
    return ret;
  }
}
