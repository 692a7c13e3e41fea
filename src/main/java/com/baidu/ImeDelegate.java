/*
 * Static bridge that forwards active-state and status calls to an optional controller held in
 * delegate, with each call wrapped in matching AppMethodBeat enter/exit markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeDelegate {
  public static ImeStateController delegate;

  public static void setActive(boolean active) {
    AppMethodBeat.i(45309);
    // Without a delegate, setActive does nothing and isActive reports false.
    if (delegate != null) {
      delegate.setActive(active);
    }
    AppMethodBeat.o(45309);
  }

  public static boolean isActive() {
    AppMethodBeat.i(45312);
    if (delegate != null && delegate.isActive()) {
      AppMethodBeat.o(45312);
      return true;
    }
    AppMethodBeat.o(45312);
    return false;
  }

  public static int getStatus() {
    AppMethodBeat.i(45319);
    // No null check here: calling this with no delegate set throws a NullPointerException.
    int status = delegate.getStatus();
    AppMethodBeat.o(45319);
    return status;
  }
}
