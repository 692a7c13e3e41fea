/*
 * Stateless ResettableValue whose value is always zero and whose reset does nothing; callers share
 * INSTANCE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class NoopDefault implements ResettableValue {

  public static final NoopDefault INSTANCE;
  public static final int VALUE;

  static {
    AppMethodBeat.i(49516);
    VALUE = 0;
    INSTANCE = new NoopDefault();
    AppMethodBeat.o(49516);
  }

  @Override
  public int getValue() {
    return VALUE;
  }

  @Override
  public void onReset() {

  }
}
