/*
 * Keeps one module instance per class in a shared map, creating it on first request through
 * ClassRegistry and caching it. init must store the Application before the first creation, since
 * create hands that field to new modules. get, register, has and remove use the map while holding
 * the ServiceLocator2 class lock. createOrFallback instead asks ModuleManager2 and, when that
 * throws IllegalStateException, can substitute an instance from FallbackImplFactory.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.utils.FallbackImplFactory;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ServiceLocator2 {
    public static final ServiceLocator2 INSTANCE;
    public static Application application;
    /**
     * Cache from module class to its instance; each class has at most one entry, and a later put
     * replaces the earlier one.
     */
    public static volatile HashMap<Class, Object> modules;

    static {
        AppMethodBeat.i(126339);
        INSTANCE = new ServiceLocator2();
        AppMethodBeat.o(126339);
        AppMethodBeat.i(56474);
        modules = new HashMap<>();
        AppMethodBeat.o(56474);
    }

    public final <T> T fallbackImpl(Class<T> clazz) {
        AppMethodBeat.i(126330);
        Object impl = FallbackImplFactory.INSTANCE.create(clazz);
        AppMethodBeat.o(126330);
        return (T) impl;
    }

    /**
     * Bit 2 of the mask marks the flag as omitted, so it defaults to true; for example, mask 2
     * turns a false flag into true, while mask 0 keeps the caller's value.
     */
    public static Object createOrFallback$default(Class cls, boolean z, int i, Object obj2) {
        AppMethodBeat.i(126325);
        if ((i & 2) != 0) {
            z = true;
        }
        Object createOrFallback = createOrFallback(cls, z);
        AppMethodBeat.o(126325);
        return createOrFallback;
    }

    public static final <T> T createOrFallback(Class<T> cls, boolean z) {
        AppMethodBeat.i(126319);
        Intrinsics.checkNotNullParameter(cls, "clazz");
        T t;
        try {
            t = ModuleManager2.get(cls);
        } catch (IllegalStateException e) {
            // The original exception is rethrown when fallback is off or the factory returns null,
            // so a failed lookup never turns into a null result.
            if (z) {
                t = INSTANCE.fallbackImpl(cls);
            } else {
                t = null;
            }
            if (t == null) {
                AppMethodBeat.o(126319);
                throw e;
            }
        }
        AppMethodBeat.o(126319);
        return t;
    }

    public static void init(Application app) {
      application = app;
    }

    /**
     * The lookup and any creation happen under the class lock, so two threads asking at once
     * receive the same instance.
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
        AppMethodBeat.o(56429);
        throw e;
      }
      // Only an instance that was already cached reaches this check; a started AppStateHolder has
      // its started state reset before being returned, while a freshly created one is returned
      // untouched.
      if (existing instanceof AppStateHolder) {
        AppStateHolder helper = (AppStateHolder) existing;
        if (helper.isStarted()) {
          helper.resetStarted();
        }
      }
      AppMethodBeat.o(56429);
      return result;
    }

    /**
     * init must run before the first create; otherwise the module receives a null Application. A
     * module that is an AppStateHolder is handed the application.
     */
    public static <T> T create(Class<T> module) {
      // Takes no lock itself; get calls it while holding the class lock.
      AppMethodBeat.i(56471);
      T result = ClassRegistry.findModule(module);
      if (result == null) {
        IllegalStateException exception = new IllegalStateException("Cannot find module: " + module.getName());
        AppMethodBeat.o(56471);
        throw exception;
      }

      if (result instanceof AppStateHolder) {
        ((AppStateHolder) result).setApplication(application);
      }
      if (result instanceof ObserverPresenter) {
        ((ObserverPresenter<?>) result).attach(application);
      }

      // Caching here makes later get calls return this same instance until remove or register
      // replaces it.
      modules.put(module, result);
      AppMethodBeat.o(56471);
      return result;
    }

    /** Keeps this instance as the module serving the class, in place of any made before. */
    public static synchronized <T> void register(Class<T> module, T instance) {
      modules.put(module, instance);
    }

    /** Whether an instance is kept for the class or a class is bound to it. */
    public static synchronized boolean has(Class<?> module) {
      return modules.containsKey(module) || ClassRegistry.has(module);
    }

    /**
     * Removes a module and, if it was registered, notifies it.
     *
     * @param module the module class to remove
     */
    public static void remove(Class module) {
      AppMethodBeat.i(56440);
      Object m;
      synchronized (ServiceLocator2.class) {
        // The map changes under the lock, but onReady runs after the lock is released.
        m = modules.remove(module);
      }
      if (m instanceof AppStateHolder) {
        AppStateHolder helper = (AppStateHolder) m;
        helper.onReady();
      }
      AppMethodBeat.o(56440);
    }
}
