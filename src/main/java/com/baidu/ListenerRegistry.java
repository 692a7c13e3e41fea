/*
 * A process-wide singleton that holds a list of OperationCallback objects, which callers add to
 * and read directly.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
  /**
   * volatile, so double-checked locking in getInstance publishes a fully built registry.
   */
  public static volatile ListenerRegistry instance;
  public List<OperationCallback> listeners;
  public ListenerRegistry() {
    AppMethodBeat.i(49097);
    this.listeners = new ArrayList<>();
    AppMethodBeat.o(49097);
  }

  public static ListenerRegistry getInstance() {
    AppMethodBeat.i(49107);
    if (instance == null) {
      synchronized (ListenerRegistry.class){
        // The second check inside the lock keeps two threads from both creating an instance.
        if (instance == null) {
          instance = new ListenerRegistry();
        }
      }
    }
    ListenerRegistry registry = instance;
    AppMethodBeat.o(49107);
    return registry;
  }
  /**
   * There is no duplicate check, so one callback can be added twice.
   */
  public void addListener(OperationCallback ojbOperationCenterListener) {
    AppMethodBeat.i(49112);
    this.listeners.add(ojbOperationCenterListener);
    AppMethodBeat.o(49112);
  }
  public List<OperationCallback> getListeners() {
    // Returns the live list, not a copy.
    return this.listeners;
  }
}
