package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class ServiceLocator2 {
  public static Application application;
  public static volatile HashMap<Class, Object> modules;

  static {
    AppMethodBeat.i(56474);
    modules = new HashMap<>();
    AppMethodBeat.o(56474);
  }

  public static void init(Application app) {
    application = app;
  }

  /**
   * Lookup and creation share one lock, so callers going through get receive a single instance per
   * class. Only an instance that already existed has its started flag reset; a freshly created one
   * is returned as is.
   */
  public static <T> T get(Class<T> module) {
    AppMethodBeat.i(56429);
    Object existing;
    T result;
    try {
      synchronized (ServiceLocator2.class) {
        result = (T) modules.get(module);
        if (result == null) {
          result = create(module);
          existing = null;
        } else {
          existing = result;
        }
      }
    } catch (Throwable e) {
      // Closes the trace before rethrowing, so entry and exit stay paired.
      AppMethodBeat.o(56429);
      throw e;
    }
    if (existing != null) {
      AppStateHolder helper = (AppStateHolder) existing;
      if (helper.isStarted()) {
        helper.resetStarted();
      }
    }
    AppMethodBeat.o(56429);
    return result;
  }

  /**
   * init must run before the first create; otherwise the module receives a null Application. Every
   * module must be an AppStateHolder, or the cast throws ClassCastException.
   */
  public static <T> T create(Class<T> module) {
    AppMethodBeat.i(56471);
    T result = (T) ClassRegistry.findModule(module);
    if (result == null) {
      IllegalStateException exception = new IllegalStateException("Cannot find module: " + module.getName());
      AppMethodBeat.o(56471);
      throw exception;
    }

    AppStateHolder helper = (AppStateHolder) result;
    helper.setApplication(application);

    modules.put(module, result);
    AppMethodBeat.o(56471);
    return result;
  }

  /**
   * Removes a module and, if it was registered, notifies it.
   *
   * @param module the module class to remove
   */
  public static void remove(Class module) {
    AppMethodBeat.i(56440);
    // Removing a class that was never registered does nothing.
    Object m = modules.remove(module);
    if (m != null) {
      AppStateHolder helper = (AppStateHolder) m;
      helper.onReady();
    }
    AppMethodBeat.o(56440);
  }
}
