/*
 * Exposes one shared instance, created in the static initializer, implementing both HolderContract
 * and Listener2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Shared singleton instance.
 */
public final class NoOpHolder implements HolderContract, Listener2 {
  public static final NoOpHolder INSTANCE;

  static {
    AppMethodBeat.i(12242);
    INSTANCE = new NoOpHolder();
    AppMethodBeat.o(12242);
  }
}
